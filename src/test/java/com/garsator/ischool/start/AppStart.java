package com.garsator.ischool.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lzy.okgo.OkGo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.Dispatcher;
import schoolserver.SchoolServer;

/**
 * The start (README): the server stand-in on a loopback port behind the JVM's proxy settings, then the
 * app under Robolectric as a device starts it (the Application the manifest names, then the activity
 * the manifest marks as launcher); once the first answers are in, the screen is saved as a PNG under
 * target/ and its path printed. Not a test: surefire's default includes leave it out of `mvn test`;
 * run it with `mvn -B test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private static SchoolServer server;

    @BeforeClass
    public static void startServer() {
        server = SchoolServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.out.println("Server stand-in on 127.0.0.1:" + server.port());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo;
        launch.setClassName(info.packageName, info.name);
        System.out.println("Application " + app.getClass().getName() + ", launcher " + info.name);
        Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), launch).setup().get();

        // The first answers are in once no request has been under way for a while.
        Dispatcher http = OkGo.getInstance().getOkHttpClient().dispatcher();
        long quietSince = System.currentTimeMillis(), end = quietSince + 20000;
        while (System.currentTimeMillis() - quietSince < 1500 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (http.runningCallsCount() + http.queuedCallsCount() > 0) quietSince = System.currentTimeMillis();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();

        View screen = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        File png = new File(System.getProperty("basedir", "."), "target/app-start.png").getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
        server.stop();
    }
}
