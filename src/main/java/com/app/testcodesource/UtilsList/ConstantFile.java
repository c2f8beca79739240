/*
 * Holds the shared-preference file name, preference keys and two click counters as public static,
 * non-final fields that any class can reassign. The string_ values are keys the ad classes read
 * from that file, such as ad switches, unit IDs and a click threshold. Each firebase_ value
 * repeats one of those keys without the str_ prefix, and firebase_code_id has no string_
 * counterpart.
 */
package com.app.testcodesource.UtilsList;

public class ConstantFile {
    public static int clickNot = 2;
    public static int clickNot_2 = 2;
    public static String string_sharedprefer = "shared_pref_file";
    public static String string_appkey_id = "str_appkey_id";
    public static String string_enable_ads = "str_enable_ads";
    public static String string_enable_banner ="str_enable_banner";
    public static String string_banner_id = "str_banner_id";
    public static String string_enable_interstitial = "str_enable_interstitial";
    public static String string_interstitial_id = "str_interstitial_id";
    public static String string_rewarded_id = "str_rewarded_id";
    public static String string_clicks_ad = "str_clicks_show_ads";
    /**
     * AdManagers.display_interstitial parses the value under this key as an integer click
     * threshold, not a timer.
     */
    public static String string_video_timer = "str_video_timer";
    public static String string_show_rate = "str_show_rate";
    //Firebase
    public static String firebase_code_id = "data";
    public static String firebase_appkey_id ="appkey_id";
    public static String firebase_enable_ads = "enable_ads";
    public static String firebase_enable_banner ="enable_banner";
    public static String firebase_banner_id = "banner_id";
    public static String firebase_enable_interstitial = "enable_interstitial";
    public static String firebase_interstitial_id = "interstitial_id";
    public static String firebase_rewarded_id = "rewarded_id";
    public static String firebase_clicks_ad = "clicks_show_ads";
    public static String firebase_video_timer = "video_timer";
    public static String firebase_show_rate = "show_rate";

}
