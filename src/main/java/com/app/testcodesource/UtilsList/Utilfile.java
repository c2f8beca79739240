/*
 * Static helpers for screens: a short vibration, a Wi-Fi or mobile connectivity test, debug toasts
 * and a timed loading dialog. The ad classes check connectivity before requesting ads and send
 * every ad event through mToast, which, like the dialog's duration, depends on static values in
 * mApplication.
 */
package com.app.testcodesource.UtilsList;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import com.app.testcodesource.mApplication;

public class Utilfile {

    /**
     * Vibrates once for 40 ms, using VibrationEffect on API 26 and later and the plain millisecond
     * overload below that; does nothing when the device has no vibrator.
     */
    public static void vibrate(Context context){
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator.hasVibrator()){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(40);
            }
        }
    }

    /**
     * True when at least one network of type WIFI or MOBILE reports connected; other types are
     * ignored, so a device on Ethernet alone yields false.
     */
    public static boolean Network_Checker(Context context){
        boolean yes_connect = false;
        boolean wifi_connect = false;
        boolean mobile_connect = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] network_info = connectivityManager.getAllNetworkInfo();
        for (NetworkInfo networkInfo : network_info) {
            if (networkInfo.getTypeName().equalsIgnoreCase("WIFI")){
                if (networkInfo.isConnected()) {
                    wifi_connect = true;
                }
            }
            if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE")){
                if (networkInfo.isConnected()) {
                    mobile_connect = true;
                }
            }
        }
        if(wifi_connect || mobile_connect){
            yes_connect=true;
        }
        return yes_connect;
    }

    /**
     * Always logs the message at error level, but shows a toast only when
     * mApplication.toast_notification is exactly yes.
     */
    public static void mToast(Activity activity, String input_text) {
        Log.e("xdxd", input_text + "");
        if (mApplication.toast_notification.equals("yes")) {
            Toast.makeText(activity, input_text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The dialog cannot be cancelled and closes after mApplication.loading_dialog milliseconds;
     * the caller gets no handle to close it sooner.
     */
    public static void show_loading_dialog(Activity activity){
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> progressDialog.dismiss(),mApplication.loading_dialog);
    }
}
