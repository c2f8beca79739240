/*
 * Robolectric tests of ListActivity and DetailsActivity: an item click saves its step in the
 * FileShareXD settings and opens DetailsActivity, through a delayed interstitial on the clicks
 * listed in string_clicks_ad. DetailsActivity shows the saved step's title and body when online,
 * and its reload, up and back actions finish it.
 */
package com.app.testcodesource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import com.app.testcodesource.ActivityPack.DetailsActivity;
import com.app.testcodesource.ActivityPack.ListActivity;
import com.app.testcodesource.ActivityPack.MainActivity;
import com.app.testcodesource.UtilsList.ConstantFile;
import com.app.testcodesource.adspacker.AdManagers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ListDetailsTest extends AppTestBase {

    private static SharedPreferences steps() {
        // The settings file whose StepXD entry holds the chosen step.
        return app().getSharedPreferences("FileShareXD", Context.MODE_PRIVATE);
    }

    @Test
    public void eachItemSavesItsStepAndOpensDetailsThroughAnAdOnlyWhenItsDigitIsListed() {
        set(ConstantFile.string_clicks_ad, "13");
        startMain();
        ListActivity list = start(ListActivity.class);
        // click_count starts at 0 after the reset, so item i + 1 is also click i + 1.
        int[] items = {R.id.title1, R.id.title2, R.id.title3, R.id.title4};
        for (int i = 0; i < items.length; i++) {
            list.findViewById(items[i]).performClick();
            assertEquals("step" + (i + 1), steps().getString("StepXD", null));
            // Every click, with or without an ad, records DetailsActivity as the screen to open
            // next.
            assertEquals(AdManagers.x_to_detail, settings().getString(AdManagers.next_activity, null));
            // With "13", clicks 1 and 3 (i = 0 and 2) go through the ad and open only after the
            // delay; clicks 2 and 4 open at once.
            if (i % 2 == 0) {
                assertNull(nextScreen());
                idle(1500);
            }
            assertEquals(DetailsActivity.class.getName(), nextScreen());
        }
    }

    /** A restored process recreates the top screen alone: MainActivity.onCreate has not run. */
    @Test
    public void aRestoredListOrDetailsScreenReadsTheSettingsItself() {
        set(ConstantFile.string_clicks_ad, "1");
        // Null statics are what the screen sees when MainActivity.onCreate has not run; ads and
        // banners are not set in the settings, so they must default to on.
        MainActivity.enable_ads = MainActivity.enable_banner = MainActivity.clicks_show_ads = null;
        ListActivity list = start(ListActivity.class);
        assertEquals(1, ((FrameLayout) list.findViewById(R.id.AdFramebanner)).getChildCount());
        // Click 1 is listed in "1", so the open waits for the ad.
        list.findViewById(R.id.title1).performClick();
        assertNull(nextScreen());
        idle(1500);
        assertEquals(DetailsActivity.class.getName(), nextScreen());

        MainActivity.enable_ads = MainActivity.enable_banner = MainActivity.clicks_show_ads = null;
        DetailsActivity details = start(DetailsActivity.class);
        assertEquals(1, ((FrameLayout) details.findViewById(R.id.AdFramebanner)).getChildCount());
    }

    @Test
    public void detailsShowTheChosenStepOnlineAndOnlyTheToastOffline() {
        startMain();
        steps().edit().putString("StepXD", "step3").commit();
        DetailsActivity details = start(DetailsActivity.class);
        assertEquals(details.getString(R.string.step_3), text(details, R.id.text_title));
        assertEquals(details.getString(R.string.step_3_txt), text(details, R.id.text_body));

        offline();
        details = start(DetailsActivity.class);
        // Offline the title is left unfilled and only the toast shows.
        assertEquals("", text(details, R.id.text_title));
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reloadRestartsDetailsWithTheSameStepAndUpAndBackCloseThem() {
        startMain();
        steps().edit().putString("StepXD", "step2").commit();
        DetailsActivity details = start(DetailsActivity.class);
        shadowOf(details).clickMenuItem(R.id.reloader);
        assertTrue(details.isFinishing());
        Intent restart = shadowOf(app()).getNextStartedActivity();
        assertEquals(details.getIntent().getComponent(), restart.getComponent());

        // The restart is built from the reload's intent, and the step still comes from StepXD, so
        // it shows step 2 again.
        details = Robolectric.buildActivity(DetailsActivity.class, restart).setup().get();
        assertEquals(details.getString(R.string.step_2), text(details, R.id.text_title));
        shadowOf(details).clickMenuItem(android.R.id.home);
        assertTrue(details.isFinishing());

        details = start(DetailsActivity.class);
        details.onBackPressed();
        assertTrue(details.isFinishing());
    }
}
