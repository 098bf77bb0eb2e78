/*
 * Runs shell commands through su and returns the exit code, or sets a file's mode to 644 by
 * running chmod directly. Both calls block until the child process finishes.
 */
package com.garsator.ischool.utils;

import android.util.Log;

import java.io.DataOutputStream;
import java.io.IOException;

public class SystemManager {
    // 以 root 身份执行命令，返回进程退出码，失败时返回 -1
    public static  int RootCommand(String command) {
        Process process = null;
        DataOutputStream os = null;
        int i=-1;
        try{

            process = Runtime.getRuntime().exec("su");

            os = new DataOutputStream(process.getOutputStream());//输出
            // Commands are fed to the su shell on its standard input. The following "exit" ends
            // that shell so waitFor can return.
            os.writeBytes(command + "\n");

            os.writeBytes("exit\n");
            os.flush();
            i = process.waitFor();
            Log.d("SystemManager", "i:" + i);

        }catch (Exception e){
            Log.d("SystemManager", e.getMessage());
        }finally {
            // Cleanup runs on success and failure alike, and errors during close are ignored.
            try {
                if (os!=null)
                    os.close();
                if (process!=null)
                    process.destroy();
            }catch (Exception e){
            }

        }
        return  i ;
    }

    public static void setPermission(String filePath) {
        // The argument array passes filePath as a single argument with no shell parsing. 644 gives
        // the owner read and write and everyone else read only.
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
