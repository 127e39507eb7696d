/*
 * Reaches the first screen by taking the package manager's launch intent, building that activity,
 * and then repeatedly building whatever activity the latest one started until none is left. The
 * printed class is therefore where the start-up chain stops. The server is started and stopped by
 * hand around the whole run.
 */
package com.valneza.RedLight;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part and no more: starts the server stand-in, then the manifest's launcher
 * activity with the real RedLightApp, follows the activities it starts, prints the screen it
 * reaches and saves a screenshot to target/screen.png. Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {

    @Test
    public void launch() throws Exception {
        // The rule's before and after are called directly rather than through @Rule. after runs in
        // finally, so the server stops even when a launch throws.
        StandInServerRule server = new StandInServerRule();
        server.before();
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The launcher class is loaded by name from the intent's component, so whichever
            // activity the manifest marks as launcher is the one started.
            Activity activity = Robolectric.buildActivity(Activity.class.getClassLoader()
                    .loadClass(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            Intent next;
            // The loop ends on a started intent with no component, since there is no class to
            // build from it.
            while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null) {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            }
            // Idling runs the main looper's posted work before the decor view is measured and
            // drawn.
            ShadowLooper.idleMainLooper();
            System.out.println("Screen reached: " + activity.getClass().getName());
            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size under the w360dp-h640dp-xhdpi
            // qualifiers, and native graphics mode lets the draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // FileOutputStream does not create the target directory, so it must already exist.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/screen.png");
        } finally {
            server.after();
        }
    }
}
