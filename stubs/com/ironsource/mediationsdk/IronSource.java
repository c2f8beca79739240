/*
 * Stand-in for the ironSource mediation SDK, an ad service that no registry reachable here serves.
 * It draws no ads and calls no server: it only hands the app the callbacks that a filled request
 * gets, each posted to the main looper and given to the listener that is set when it runs.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Arrays;
import java.util.function.Consumer;

public class IronSource {

    public enum AD_UNIT { INTERSTITIAL, BANNER, REWARDED_VIDEO }

    private static final String TAG = "IronSource";
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static boolean interstitialReady;

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        // Only logs, and no later call here depends on it; the real SDK starts its ad units for
        // the app key.
        Log.i(TAG, "init " + appKey + " " + Arrays.toString(adUnits));
    }

    public static void setUserId(String userId) {
        Log.i(TAG, "setUserId " + userId);
    }

    /** This host has no advertising id. */
    public static String getAdvertiserId(Context context) {
        // A fixed value, where the real SDK returns the device's advertising id.
        return "";
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        Log.i(TAG, "loadBanner " + placementName);
        post(() -> {
            if (banner.bannerListener != null) {
                banner.bannerListener.onBannerAdLoaded();
            }
        });
    }

    /** The app passes null before its first banner. */
    public static void destroyBanner(IronSourceBannerLayout banner) {
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void loadInterstitial() {
        Log.i(TAG, "loadInterstitial");
        post(() -> interstitialReady = true);
        interstitial(InterstitialListener::onInterstitialAdReady);
    }

    public static void showInterstitial(String placementName) {
        Log.i(TAG, "showInterstitial " + placementName);
        if (interstitialReady) {
            interstitialReady = false;
            interstitial(InterstitialListener::onInterstitialAdOpened);
            interstitial(InterstitialListener::onInterstitialAdShowSucceeded);
            interstitial(InterstitialListener::onInterstitialAdClosed);
        } else {
            interstitial(listener -> listener.onInterstitialAdShowFailed(new IronSourceError(509, "No ads to show")));
        }
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void showRewardedVideo(String placementName) {
        // Always opens, rewards and closes with no load needed; the real SDK reports a show
        // failure when no video is available.
        Log.i(TAG, "showRewardedVideo " + placementName);
        rewardedVideo(RewardedVideoListener::onRewardedVideoAdOpened);
        rewardedVideo(listener -> listener.onRewardedVideoAdRewarded(new Placement(placementName)));
        rewardedVideo(RewardedVideoListener::onRewardedVideoAdClosed);
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    private static void interstitial(Consumer<InterstitialListener> callback) {
        post(() -> {
            if (interstitialListener != null) {
                callback.accept(interstitialListener);
            }
        });
    }

    private static void rewardedVideo(Consumer<RewardedVideoListener> callback) {
        post(() -> {
            if (rewardedVideoListener != null) {
                callback.accept(rewardedVideoListener);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
