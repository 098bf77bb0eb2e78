/*
 * Reads the installed version code and offers an update dialog. getApp only shows the dialog;
 * comparing versions to decide when to show it is left to callers.
 */
package com.garsator.ischool.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

public class VersionUtils {

    /**
     * The installed version code, 0 if the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            // versionCode is the integer build number and is deprecated on newer platforms. A
            // missing package gives 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Offers the newer version: on consent the app's page in the store opens.
     */
    public static void getApp(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("版本更新")
                .setMessage("发现新版本，是否前往更新？")
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The market scheme asks a store app to open the details page for this
                        // package name.
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName()));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
