package com.test.volumebooster_v2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric (README: `mvn -B test -Dtest=AppLauncher`): launches the
 * launcher activity, follows the screens it opens, prints the last one's name and saves its
 * screenshot as target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // This is the launcher-facing splash in the screen package, not the consent screen of the
        // same name.
        Activity screen = Robolectric.buildActivity(com.test.volumebooster_v2.screen.SplashActivity.class).setup().get();
        Intent next;
        // getNextStartedActivity consumes each intent. Screens are built in turn until one starts
        // no other.
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            // Needs an explicit component; an implicit intent has none to name.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
        // Let the screen's delayed work and entrance animations run.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // The line above advances the clock by 4 s, and this runs whatever became due in that
        // time.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + screen.getClass().getName());

        View root = screen.getWindow().getDecorView();
        // The decor view must already have a non-zero size, because createBitmap rejects zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
