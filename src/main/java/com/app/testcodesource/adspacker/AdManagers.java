/*
 * Decides on each call from a screen whether to show an IronSource banner, interstitial or
 * rewarded video, using switches and unit IDs from the preferences file named in ConstantFile. A
 * screen first stores a destination token with set_next_activity, then calls display_interstitial.
 * That call either navigates at once when ads are off, or hands off to an ad whose close or
 * show-failure callback calls gotoNextActivity, which maps the token to a screen. A static click
 * counter shared by all screens picks the rewarded video on one particular call.
 */
package com.app.testcodesource.adspacker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.app.testcodesource.ActivityPack.ActivityPrivacy;
import com.app.testcodesource.ActivityPack.DetailsActivity;
import com.app.testcodesource.ActivityPack.ListActivity;
import com.app.testcodesource.R;
import com.app.testcodesource.UtilsList.ConstantFile;
import com.app.testcodesource.UtilsList.Utilfile;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * Chooses which ad to show and where to navigate afterwards. The destination is kept in
 * SharedPreferences under the key next_activity.
 */
public class AdManagers {

    /**
     * Counts display_interstitial calls made while both ad switches are on and is never reset in
     * this code. With a threshold of 4, the fourth such call shows the rewarded video, and the
     * fifth and later calls fall back to interstitials.
     */
    private static int click_count;
    /**
     * Preference key under which the destination token is stored; the three x_to_ values are the
     * only tokens gotoNextActivity acts on.
     */
    public static String next_activity = "WhatsNextApp";
    public static String x_to_list = "x_to_listx";
    public static String x_to_detail = "x_to_detailx";
    public static String x_to_policy = "x_to_policyx";

    /**
     * Both switches default to yes when unset. The current layout needs a view with id
     * AdFramebanner, because ironlayout uses the found view directly.
     */
    public static void display_banner_iron(Activity activity){
        SharedPreferences sharedPreferences = activity.getSharedPreferences(ConstantFile.string_sharedprefer, Context.MODE_PRIVATE);
        String str_enable_ads = sharedPreferences.getString(ConstantFile.string_enable_ads, "yes");
        String str_enable_banner = sharedPreferences.getString(ConstantFile.string_enable_banner, "yes");
        if (str_enable_ads.equals("yes") && str_enable_banner.equals("yes")) {
            if (Utilfile.Network_Checker(activity)) {
                FrameLayout frameLayout = activity.findViewById(R.id.AdFramebanner);
                IronBanner.ironAd(activity).ironlayout(frameLayout);
            }
        }
    }

    public static void display_interstitial(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences(ConstantFile.string_sharedprefer, Context.MODE_PRIVATE);
            String str_unit_rewarded = sharedPreferences.getString(ConstantFile.string_rewarded_id, "0000");
            String enable_ads = sharedPreferences.getString(ConstantFile.string_enable_ads, "yes");
            String interstitial_enable = sharedPreferences.getString(ConstantFile.string_enable_interstitial, "yes");
            // The threshold defaults to 4; a stored value that is not a whole number makes
            // parseInt throw NumberFormatException.
            int clicks_adjustment = Integer.parseInt( sharedPreferences.getString(ConstantFile.string_video_timer,"4") );

            if(enable_ads.equals("yes")) {
                // This switch matches any value containing yes, unlike the equals test above.
                if (interstitial_enable.contains("yes")) {
                    click_count++;
                    if (click_count == clicks_adjustment) {
                        // The listener is set before the video shows so that its close or
                        // show-failure callback performs the navigation.
                        listener_reward(activity);
                        show__reward_ad(activity, str_unit_rewarded);
                    }
                    else{
                        // show_IronAds navigates by itself, either at once when no interstitial is
                        // ready or when the shown ad closes.
                        IronInterstitals.show_IronAds(activity);
                    }
                } else {
                    gotoNextActivity(activity);
                }
            }
            else {
                gotoNextActivity(activity);
            }

    }

    /**
     * Keeps a non-cancelable dialog up for 1500 ms, then shows the rewarded video for the stored
     * unit ID (default 0000).
     */
    private static void show__reward_ad(Activity activity, String str_unit_rewarded) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading ad...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            IronSource.showRewardedVideo(str_unit_rewarded);
            progressDialog.dismiss();
        }, 1500);
    }

    /**
     * Only a close or a show failure moves the user on; the other callbacks just post debug
     * toasts, so a granted reward has no effect here.
     */
    public static void listener_reward(Activity activity) {
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() {
                Utilfile.mToast(activity, "Reward Opened");
            }

            @Override
            public void onRewardedVideoAdClosed() {
                Utilfile.mToast(activity, "Reward Closed");
                gotoNextActivity(activity);
            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean isAvailable) {
                Utilfile.mToast(activity, "Reward Changed --> " + isAvailable);
            }

            @Override
            public void onRewardedVideoAdStarted() {
                Utilfile.mToast(activity, "Reward Started");
            }

            @Override
            public void onRewardedVideoAdEnded() {
                Utilfile.mToast(activity, "Reward Ended");
            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                Utilfile.mToast(activity, "Reward Rewarded --> " + placement);
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError error) {
                Utilfile.mToast(activity, "Reward Show Failed --> " + error.getErrorMessage());
                gotoNextActivity(activity);
            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
                Utilfile.mToast(activity, "Reward Clicked --> " + placement);
            }

        });
    }

    /**
     * apply writes to disk in the background but updates the in-memory preferences at once, so an
     * immediate gotoNextActivity sees the new token.
     */
    public static void set_next_activity(Activity activity, String destination){
        SharedPreferences sharedPreferences = activity.getSharedPreferences(ConstantFile.string_sharedprefer,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(next_activity,destination);
        editor.apply();
    }

    /**
     * Starts the matching screen without finishing the current one. With no stored token, the
     * default matches nothing and no screen opens. The token is not cleared, so repeat calls open
     * the same screen.
     */
    public static void gotoNextActivity(Activity activity){
        SharedPreferences sharedPreferences = activity.getSharedPreferences(ConstantFile.string_sharedprefer,Context.MODE_PRIVATE);
        String destination = sharedPreferences.getString(next_activity, "default");
        if (destination.equals(x_to_list)){
            activity.startActivity(new Intent(activity, ListActivity.class));
        } else if (destination.equals(x_to_detail)){
            activity.startActivity(new Intent(activity, DetailsActivity.class));
        } else if (destination.equals(x_to_policy)){
            activity.startActivity(new Intent(activity, ActivityPrivacy.class));
        }
    }

}
