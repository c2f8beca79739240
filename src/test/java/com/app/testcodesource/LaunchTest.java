/*
 * Robolectric tests of the launch through SplashActivity, with the database stub reading the JSON
 * file named by firebase.database.file. They check that the ten remote settings are copied into
 * the app's settings, that the ad SDK is started and an interstitial loaded on a fixed timeline
 * before MainActivity opens, and what a failed read, a missing setting, ads turned off or no
 * network change.
 */
package com.app.testcodesource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.app.testcodesource.ActivityPack.MainActivity;
import com.app.testcodesource.ActivityPack.SplashActivity;
import com.app.testcodesource.UtilsList.ConstantFile;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class LaunchTest extends AppTestBase {

    /**
     * What the stub's init log line appends: Arrays.toString of the three ad units the app passes.
     */
    private static final String UNITS = " [INTERSTITIAL, BANNER, REWARDED_VIDEO]";

    @After
    public void defaultDatabase() {
        // System properties outlive a test, so without this a later test would read the last temp
        // file.
        System.clearProperty("firebase.database.file");
    }

    private static JSONObject database() throws Exception {
        // Relative to the working directory, which must hold stubs/.
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/firebase-database.json")), StandardCharsets.UTF_8));
    }

    /** Points the database at a copy of the default file with one setting changed. */
    private static void databaseWith(String key, String value) throws Exception {
        JSONObject database = database();
        // org.json's put with a null value removes the key, which is how a test drops one setting.
        database.getJSONObject(ConstantFile.firebase_code_id).put(key, value);
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), database.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", file.getPath());
    }

    @Test
    public void launchSavesTheTenSettingsStartsTheAdsAndOpensMain() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        // The stub answers on the main looper, so idle(0) delivers the data without moving the
        // clock.
        idle(0);
        JSONObject data = database().getJSONObject(ConstantFile.firebase_code_id);
        String[][] names = {
                {ConstantFile.firebase_appkey_id, ConstantFile.string_appkey_id},
                {ConstantFile.firebase_enable_ads, ConstantFile.string_enable_ads},
                {ConstantFile.firebase_enable_banner, ConstantFile.string_enable_banner},
                {ConstantFile.firebase_banner_id, ConstantFile.string_banner_id},
                {ConstantFile.firebase_enable_interstitial, ConstantFile.string_enable_interstitial},
                {ConstantFile.firebase_interstitial_id, ConstantFile.string_interstitial_id},
                {ConstantFile.firebase_rewarded_id, ConstantFile.string_rewarded_id},
                {ConstantFile.firebase_clicks_ad, ConstantFile.string_clicks_ad},
                {ConstantFile.firebase_video_timer, ConstantFile.string_video_timer},
                {ConstantFile.firebase_show_rate, ConstantFile.string_show_rate}};
        for (String[] name : names) {
            assertEquals(name[1], data.getString(name[0]), settings().getString(name[1], null));
        }
        assertEquals(List.of("init " + data.getString(ConstantFile.firebase_appkey_id) + UNITS), adCalls());

        // Timeline from launch: the interstitial load comes at exactly 4000 ms (not at 3999), and
        // MainActivity opens at 8000 ms (not at 7999) as the splash finishes.
        idle(3999);
        assertFalse(adCalls().contains("loadInterstitial"));
        idle(1);
        assertTrue(adCalls().contains("loadInterstitial"));
        idle(3999);
        assertNull(nextScreen());
        idle(1);
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aCancelledReadGoesOnWithStoredValuesOrDefaults() {
        System.setProperty("firebase.database.file", "no-such-database.json");
        set(ConstantFile.string_appkey_id, "stored-key");
        start(SplashActivity.class);
        idle(8000);
        // Only the key this test stored is there: a cancelled read writes nothing, and the stored
        // app key is the one used for init.
        assertEquals(1, settings().getAll().size());
        assertEquals(List.of("init stored-key" + UNITS, "loadInterstitial"), adCalls());
        assertEquals(MainActivity.class.getName(), nextScreen());
    }

    @Test
    public void aMissingSettingDropsOnlyThatOneAndTheLaunchGoesOn() throws Exception {
        databaseWith(ConstantFile.firebase_show_rate, null);
        set(ConstantFile.string_show_rate, "no");
        start(SplashActivity.class);
        idle(8000);
        // The missing node removes the earlier "no" rather than keeping it, while the other nine
        // settings are still written.
        assertFalse(settings().contains(ConstantFile.string_show_rate));
        assertEquals(9, settings().getAll().size());
        assertEquals(MainActivity.class.getName(), nextScreen());
    }

    @Test
    public void interstitialsOffLoadNoneAndAdsOffStartNoSdk() throws Exception {
        databaseWith(ConstantFile.firebase_enable_interstitial, "no");
        start(SplashActivity.class);
        idle(8000);
        // Interstitials off: the SDK is still started, with the default file's app key, but
        // nothing is loaded.
        assertEquals(List.of("init demo-app-key" + UNITS), adCalls());
        assertEquals(MainActivity.class.getName(), nextScreen());

        ShadowLog.clear();
        // databaseWith starts from the default file again, so only enable_ads differs in this
        // second launch.
        databaseWith(ConstantFile.firebase_enable_ads, "no");
        start(SplashActivity.class);
        idle(8000);
        assertEquals(List.of(), adCalls());
        assertEquals(MainActivity.class.getName(), nextScreen());
    }

    @Test
    public void offlineTheSplashToastsAndStays() {
        offline();
        SplashActivity splash = start(SplashActivity.class);
        idle(10000);
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), adCalls());
        assertNull(nextScreen());
        assertFalse(splash.isFinishing());
    }
}
