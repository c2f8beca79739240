/*
 * Robolectric tests of MainActivity: the rate dialog and its outcomes, the play button's path to
 * ListActivity through an interstitial, the privacy button, and the back and reload actions.
 * Settings are written before startMain, and the stub's log and the started intents show what each
 * click did.
 */
package com.app.testcodesource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.RatingBar;

import com.app.testcodesource.ActivityPack.ActivityPrivacy;
import com.app.testcodesource.ActivityPack.ListActivity;
import com.app.testcodesource.ActivityPack.MainActivity;
import com.app.testcodesource.UtilsList.ConstantFile;
import com.app.testcodesource.adspacker.AdManagers;
import com.app.testcodesource.adspacker.IronInterstitals;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class MainScreenTest extends AppTestBase {

    /** The newest rate dialog shown (MainActivity shows the loading dialog after it). */
    private static Dialog rateDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // getShownDialogs keeps every dialog shown in the test, dismissed ones included, so the
        // newest match is the current one.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).findViewById(R.id.rating_bar_simple) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    @Test
    public void rateDialogClosesOnCloseLaterAndAnyRatingAndFourOpensTheStore() {
        MainActivity main = startMain();
        Dialog rate = rateDialog();
        assertTrue(rate.isShowing());
        // The close icon, "later" and any rating each dismiss the dialog; showRating reopens it
        // for the next case.
        rate.findViewById(R.id.image_view_dialog_close).performClick();
        assertFalse(rate.isShowing());

        MainActivity.showRating(main);
        rate = rateDialog();
        rate.findViewById(R.id.text_view_later).performClick();
        assertFalse(rate.isShowing());

        MainActivity.showRating(main);
        rate = rateDialog();
        ((RatingBar) rate.findViewById(R.id.rating_bar_simple)).setRating(3);
        assertFalse(rate.isShowing());
        // 3 stars only closes the dialog; 4 (below) also opens the app's Play Store page.
        assertNull(nextScreen());

        MainActivity.showRating(main);
        rate = rateDialog();
        ((RatingBar) rate.findViewById(R.id.rating_bar_simple)).setRating(4);
        assertFalse(rate.isShowing());
        Intent store = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.app.testcodesource", store.getDataString());
    }

    @Test
    public void noRateDialogWhenShowRateIsNoOrOffline() {
        set(ConstantFile.string_show_rate, "no");
        startMain();
        assertNull(rateDialog());

        set(ConstantFile.string_show_rate, "yes");
        offline();
        startMain();
        // rateDialog searches every dialog shown in this test, so this covers both starts.
        assertNull(rateDialog());
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playRecordsTheListAndOpensItAfterTheInterstitial() {
        MainActivity main = startMain();
        IronInterstitals.load_IronAds(main);
        // The stub marks the interstitial ready in a posted task, so without idling
        // isInterstitialReady is still false when play is clicked.
        idle(0);
        main.findViewById(R.id.txt_play).performClick();
        assertEquals(AdManagers.x_to_list, settings().getString(AdManagers.next_activity, null));
        // Nothing opens at the click; after 1500 ms the interstitial has been shown and
        // ListActivity started.
        assertNull(nextScreen());
        idle(1500);
        assertTrue(adCalls().contains("showInterstitial ca000000"));
        assertEquals(ListActivity.class.getName(), nextScreen());
    }

    @Test
    public void playWithInterstitialsOrAdsOffOpensAtOnceAndOfflineOnlyToasts() {
        set(ConstantFile.string_enable_interstitial, "no");
        MainActivity main = startMain();
        main.findViewById(R.id.txt_play).performClick();
        // Interstitials off: no delay, ListActivity starts at once.
        assertEquals(ListActivity.class.getName(), nextScreen());

        set(ConstantFile.string_enable_interstitial, "yes");
        set(ConstantFile.string_enable_ads, "no");
        main.findViewById(R.id.txt_play).performClick();
        assertEquals(ListActivity.class.getName(), nextScreen());

        set(ConstantFile.string_enable_ads, "yes");
        offline();
        main.findViewById(R.id.txt_play).performClick();
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        // 2000 ms is past the 1500 ms ad delay, so offline nothing opens within it.
        idle(2000);
        assertNull(nextScreen());
    }

    @Test
    public void privacyLoadsAnInterstitialWhenNoneIsReadyAndShowsThePolicy() {
        MainActivity main = startMain();
        main.findViewById(R.id.txt_privacy).performClick();
        // The reset left the stub with no interstitial ready, so the click requests one, and the
        // policy screen still opens.
        idle(1500);
        assertTrue(adCalls().contains("loadInterstitial"));
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(ActivityPrivacy.class.getName(), intent.getComponent().getClassName());

        ActivityPrivacy privacy = Robolectric.buildActivity(ActivityPrivacy.class, intent).setup().get();
        assertTrue(texts(privacy.getWindow().getDecorView()).contains(privacy.getString(R.string.privacy_policy_txt)));
        privacy.onBackPressed();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void firstBackAsksForASecondAndReloadOnlyVibrates() {
        MainActivity main = startMain();
        main.onBackPressed();
        assertEquals("click again to close!", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // Unlike DetailsActivity, where reload restarts the screen, here it only vibrates.
        shadowOf(main).clickMenuItem(R.id.reloader);
        assertTrue(shadowOf((Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertFalse(main.isFinishing());
        assertNull(nextScreen());
    }
}
