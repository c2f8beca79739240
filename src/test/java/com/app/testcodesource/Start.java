/*
 * A runnable walk-through rather than a check: it asserts nothing and only prints, so it passes
 * unless an exception is thrown. Each second of looper time is followed by draining the
 * started-activity queue, so a screen started while another is being set up is still built in the
 * same second.
 */
package com.app.testcodesource;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.app.testcodesource.ActivityPack.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/**
 * Starts the app on Robolectric as a launcher would: the manifest's Application, then
 * SplashActivity. It runs the main looper through the splash's delays, starts each activity that
 * the app asks for and prints every screen's class and texts. Run: see README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * getShownDialogs keeps all dialogs shown so far, so this set stops a dialog from being
     * printed again with a later screen.
     */
    private final Set<Dialog> printed = new HashSet<>();

    @Test
    public void start() throws ClassNotFoundException {
        // Sends all Log output, the stubs' ad and database lines included, to the console between
        // the screen prints.
        ShadowLog.stream = System.out;
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        show(Robolectric.buildActivity(SplashActivity.class, intent).setup().get());
        // Ten one-second steps cover the splash's 8000 ms of delays with room to spare.
        for (int second = 0; second < 10; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                show(Robolectric.buildActivity(screen, next).setup().get());
            }
        }
    }

    private void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + AppTestBase.texts(activity.getWindow().getDecorView()));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && printed.add(dialog)) {
                System.out.println("   dialog: " + AppTestBase.texts(dialog.getWindow().getDecorView()));
            }
        }
    }
}
