/*
 * Tests extend this for shared setup and helpers: statics reset before each test, the app's
 * settings file, the paused main looper, an offline switch, and read-backs of started screens,
 * stub ad calls and on-screen texts. A test writes settings, starts screens, calls idle so posted
 * and delayed work runs, then checks nextScreen and adCalls.
 */
package com.app.testcodesource;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.testcodesource.ActivityPack.MainActivity;
import com.app.testcodesource.UtilsList.ConstantFile;
import com.app.testcodesource.adspacker.AdManagers;
import com.ironsource.mediationsdk.IronSource;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the tests share: the app's settings, the main looper's clock, the started screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The click count and the ad stand-in's state are statics that outlive a test. */
    @Before
    public void resetAdStatics() throws Exception {
        // Names must match the private fields exactly; a renamed field makes getDeclaredField
        // throw, failing every test in this step.
        setStatic(AdManagers.class, "click_count", 0);
        setStatic(IronSource.class, "interstitialReady", false);
        // Otherwise a listener left by an earlier test's screen would receive this test's posted
        // callbacks.
        setStatic(IronSource.class, "interstitialListener", null);
        setStatic(IronSource.class, "rewardedVideoListener", null);
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences settings() {
        return app().getSharedPreferences(ConstantFile.string_sharedprefer, Context.MODE_PRIVATE);
    }

    static void set(String key, String value) {
        // commit writes before returning, so the value is in place for the next screen that reads
        // it.
        settings().edit().putString(key, value).commit();
    }

    static void idle(long millis) {
        // Runs every main-looper task due within the span, delayed ones included; idle(0) runs
        // only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void offline() {
        // With no active network the app takes its offline path.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The class name of the next screen that the app started, or null. */
    static String nextScreen() {
        // Each call takes the intent off the queue, so a later call sees only later starts.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** MainActivity sets the statics that the other screens read. */
    static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static <T extends Activity> T start(Class<T> screen) {
        // setup() also runs resume, so work done there, such as loading a banner, has happened on
        // return.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** What the ad stand-in was asked to do. */
    static List<String> adCalls() {
        List<String> calls = new ArrayList<>();
        // The stub logs each call under this tag, so this is every call in order since the log was
        // last cleared.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("IronSource")) {
            calls.add(item.msg);
        }
        return calls;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
