package com.garsator.ischool.utils;

import android.util.Log;

import java.io.DataOutputStream;
import java.io.IOException;

public class SystemManager {
    // 以 root 身份执行命令，返回进程退出码，失败时返回 -1
    public static  int RootCommand(String paramString) {
        Process localProcess = null;
        DataOutputStream localDataOutputStream = null;
        int i=-1;
        try{

            // Commands are written to su's standard input.
            localProcess = Runtime.getRuntime().exec("su");

            localDataOutputStream = new DataOutputStream(localProcess.getOutputStream());//输出
            localDataOutputStream.writeBytes(paramString + "\n");

            // "exit" ends the shell; without it waitFor would block.
            localDataOutputStream.writeBytes("exit\n");
            localDataOutputStream.flush();
            int j = localProcess.waitFor();
            Log.d("SystemManager", "i:" + j);
            i = j;

        }catch (Exception localException){
            Log.d("SystemManager", localException.getMessage());
        }finally {
            // The process is always destroyed, even when waitFor failed, so no shell is left
            // running.
            try {
                if (localDataOutputStream!=null)
                    localDataOutputStream.close();
                if (localProcess!=null)
                    localProcess.destroy();
            }catch (Exception e){
            }

        }
        return  i ;
    }

    public static void setPermission(String filePath) {
        String[] command = {"chmod", "644", filePath};
        Runtime runtime = Runtime.getRuntime();
        try {
            Process process = runtime.exec(command);
            process.waitFor();
            process.destroy();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
    }
}
