/*
 * Robolectric tests of the app's ad flows against the IronSource stub: which play click shows a
 * rewarded video, which screens load a banner on resume, when none loads, and which networks count
 * as online. Each test writes settings, starts screens, idles the main looper, then reads the
 * stub's log and the next started screen.
 */
package com.app.testcodesource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.FrameLayout;

import com.app.testcodesource.ActivityPack.DetailsActivity;
import com.app.testcodesource.ActivityPack.ListActivity;
import com.app.testcodesource.ActivityPack.MainActivity;
import com.app.testcodesource.UtilsList.ConstantFile;
import com.app.testcodesource.UtilsList.Utilfile;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

public class AdsTest extends AppTestBase {

    @Test
    public void onlyTheVideoTimerthCountedClickShowsTheRewardedVideoAndItsCloseOpensTheNextScreen() {
        set(ConstantFile.string_video_timer, "2");
        set(ConstantFile.string_rewarded_id, "unit-rewarded");
        MainActivity main = startMain();
        for (int click = 1; click <= 3; click++) {
            // Clearing the log makes adCalls hold only this click's calls.
            ShadowLog.clear();
            main.findViewById(R.id.txt_play).performClick();
            // The next screen and the stub's callbacks run from main-looper tasks, so the clock
            // must move before anything is checked.
            idle(1500);
            // With string_video_timer at "2", only click 2 of clicks 1, 2 and 3 must show the
            // rewarded unit; clicks 1 and 3 still open ListActivity.
            assertEquals("click " + click, click == 2, adCalls().contains("showRewardedVideo unit-rewarded"));
            assertEquals(ListActivity.class.getName(), nextScreen());
        }
    }

    @Test
    public void resumeOfMainListAndDetailsLoadsABannerInAdFramebanner() {
        set(ConstantFile.string_banner_id, "unit-banner");
        // MainActivity comes first, so its onCreate has run before the others start; ads and
        // banners are not set in the settings, so both must default to on.
        for (Class<? extends Activity> screen : List.of(MainActivity.class, ListActivity.class, DetailsActivity.class)) {
            ShadowLog.clear();
            FrameLayout frame = start(screen).findViewById(R.id.AdFramebanner);
            assertEquals(screen.getSimpleName(), 1, frame.getChildCount());
            assertTrue(frame.getChildAt(0) instanceof IronSourceBannerLayout);
            // An exact list: a resume asks the stub for nothing but the one banner, named by
            // string_banner_id.
            assertEquals(List.of("loadBanner unit-banner"), adCalls());
        }
    }

    @Test
    public void noBannerWithBannersOffOrOffline() {
        set(ConstantFile.string_enable_banner, "no");
        assertEquals(0, ((FrameLayout) startMain().findViewById(R.id.AdFramebanner)).getChildCount());

        set(ConstantFile.string_enable_banner, "yes");
        offline();
        assertEquals(0, ((FrameLayout) startMain().findViewById(R.id.AdFramebanner)).getChildCount());
        // The log is not cleared in between, so this covers both starts: neither the banners-off
        // nor the offline start called the stub.
        assertEquals(List.of(), adCalls());
    }

    @Test
    public void onlyAConnectedWifiOrMobileNetworkCountsAsOnline() {
        network(ConnectivityManager.TYPE_MOBILE, false);
        network(ConnectivityManager.TYPE_WIFI, false);
        network(ConnectivityManager.TYPE_ETHERNET, true);
        assertFalse(Utilfile.Network_Checker(app()));

        network(ConnectivityManager.TYPE_WIFI, true);
        assertTrue(Utilfile.Network_Checker(app()));
    }

    private static void network(int type, boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is always marked available; only its connected flag and state follow the
        // connected argument.
        shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(connected
                ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected));
    }
}
