/*
 * Runs the splash with the package's launch intent, then builds whichever activity it started from
 * that same intent. It waits for the app's background work, then prints the screen's texts and
 * draws it to a PNG.
 */
package com.pribevel.corasproject;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.pribevel.corasproject.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a device would: the stub server, then PribevelApp and the manifest's launcher
 * activity; prints the activity on screen with its texts and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // This must come first: it sets the base URL property, resets the server data and starts
        // the Rx task tracking that settle relies on.
        TestSupport.startServer();
        Intent launch = TestSupport.app().getPackageManager()
                .getLaunchIntentForPackage(TestSupport.app().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The target class is read from the intent, so the test follows whatever route the splash
        // picks.
        Class<? extends Activity> shown = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window so the decor view gets a size; a zero width or height
        // would make createBitmap below throw.
        Activity activity = Robolectric.buildActivity(shown, next).setup().visible().get();
        TestSupport.settle();
        System.out.println("Activity: " + activity.getClass().getName());
        System.out.println("Texts: " + TestSupport.texts(activity));
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create the target directory, so it must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/screen.png");
    }
}
