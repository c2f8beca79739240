/*
 * Creates a standard-size IronSource banner, places it in a FrameLayout supplied by the caller and
 * loads it with the banner unit ID from shared preferences. AdManagers.display_banner_iron gets an
 * instance through ironAd and calls ironlayout on it. The created layout is kept in a static field
 * shared by all instances, and its listener only reports events as debug toasts.
 */
package com.app.testcodesource.adspacker;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import com.app.testcodesource.UtilsList.ConstantFile;
import com.app.testcodesource.UtilsList.Utilfile;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronBanner {
    private final Activity activity;

    /**
     * Static, so it holds the layout from the latest ironlayout call across all instances;
     * ironAd_listener reads it, so it has to be assigned before the listener is attached.
     */
    public static IronSourceBannerLayout iron_banner;
    public IronBanner(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new instance on each call; nothing is cached per activity.
     */
    public static IronBanner ironAd(Activity activity) {
        return new IronBanner(activity);
    }

    /**
     * Clearing the frame first leaves one banner in it per call, and attaching the listener before
     * loadBanner lets load results reach it. The unit ID defaults to xxx000 when none is stored.
     */
    public void ironlayout(FrameLayout frameLayout) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences(ConstantFile.string_sharedprefer, Context.MODE_PRIVATE);
        String str_unit_banner =sharedPreferences.getString(ConstantFile.string_banner_id,"xxx000");
        iron_banner = IronSource.createBanner(activity, ISBannerSize.BANNER);
        frameLayout.removeAllViews();
        frameLayout.addView(iron_banner);
        ironAd_listener();
        IronSource.loadBanner(iron_banner, str_unit_banner);
    }

    /**
     * Each callback only posts a debug toast; a failed load is not retried.
     */
    private void ironAd_listener() {
        iron_banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                Utilfile.mToast(activity, "IronSource banner loaded");
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                Utilfile.mToast(activity, "IronSource banner failed " + error.getErrorMessage());
            }

            @Override
            public void onBannerAdClicked() {
                Utilfile.mToast(activity, "IronSource banner click");
            }

            @Override
            public void onBannerAdScreenPresented() {
                Utilfile.mToast(activity, "IronSource banner Screen Presented");
            }

            @Override
            public void onBannerAdScreenDismissed() {
                Utilfile.mToast(activity, "IronSource banner screen Dismissed");
            }

            @Override
            public void onBannerAdLeftApplication() {
                Utilfile.mToast(activity, "IronSource banner left");
            }
        });

    }

}
