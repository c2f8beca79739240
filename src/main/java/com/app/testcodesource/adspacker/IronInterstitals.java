/*
 * Loads and shows IronSource interstitials and navigates to the stored destination when an ad
 * finishes or cannot be shown. AdManagers.display_interstitial calls show_IronAds, which shows an
 * ad if one is ready or otherwise starts a load and moves on. Because IronSource holds a single
 * interstitial listener, inter__listener is re-registered with the current activity before loading
 * or showing, so callbacks act on the latest screen. A close triggers a preload for the next
 * screen.
 */
package com.app.testcodesource.adspacker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.app.testcodesource.UtilsList.ConstantFile;
import com.app.testcodesource.UtilsList.Utilfile;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronInterstitals {
    /**
     * Does nothing when offline. Without braces, the else covers only loadInterstitial, so the
     * listener is re-registered for this activity whether or not an ad was already ready.
     */
    public static void load_IronAds(Activity activity){
        if(Utilfile.Network_Checker(activity)) {
            if (IronSource.isInterstitialReady()) {
                Utilfile.mToast(activity, "IronSource inter already loaded");
            } else
                IronSource.loadInterstitial();
            inter__listener(activity);
        }
    }

    /**
     * Reads the interstitial unit ID (default ca000000). After a 1500 ms non-cancelable dialog, it
     * either shows a ready ad or starts a load and sends the user on without waiting for it.
     */
    public static void show_IronAds(Activity activity){
        SharedPreferences sharedPreferences = activity.getSharedPreferences(ConstantFile.string_sharedprefer, Context.MODE_PRIVATE);
        String str_unit_interstitial = sharedPreferences.getString(ConstantFile.string_interstitial_id,"ca000000");
            ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Loading ad...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                progressDialog.cancel();
                if (IronSource.isInterstitialReady()) {
                    // The ad may have been loaded on an earlier screen: its close moves on from
                    // this one.
                    inter__listener(activity);
                    IronSource.showInterstitial(str_unit_interstitial);
                } else {
                    // When offline, load_IronAds does nothing, but the navigation below still
                    // happens.
                    load_IronAds(activity);
                    AdManagers.gotoNextActivity(activity);
                    Utilfile.mToast(activity, "IronSource Interstitial loading...");
                }
            }, 1500);

    }
     static void inter__listener(Activity activity){
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                Utilfile.mToast(activity,"IronSource Interstitial ready");
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
                // A load failure only toasts; on the show path the user has already been sent on
                // by then.
                Utilfile.mToast(activity,"IronSource Interstitial error "+error.getErrorMessage());
            }

            @Override
            public void onInterstitialAdOpened() {
                Utilfile.mToast(activity,"IronSource Interstitial open");
            }

            @Override
            public void onInterstitialAdClosed() {
                Utilfile.mToast(activity,"IronSource Interstitial closed");
                // Loading again before navigating lets a later screen find an ad ready.
                load_IronAds(activity);
                AdManagers.gotoNextActivity(activity);
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
                Utilfile.mToast(activity,"IronSource Interstitial show fail" + error.getErrorMessage());
                AdManagers.gotoNextActivity(activity);
            }

            @Override
            public void onInterstitialAdClicked() {
                Utilfile.mToast(activity,"IronSource Interstitial clicked");
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
                Utilfile.mToast(activity,"IronSource Interstitial Show Succeeded");
            }
        });
    }
}
