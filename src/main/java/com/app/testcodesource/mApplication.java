/*
 * Holds app-wide static flags read by other classes. At process start it initializes the Audience
 * Network SDK when online, and otherwise shows a toast.
 */
package com.app.testcodesource;

import android.app.Application;
import android.widget.Toast;

import com.app.testcodesource.UtilsList.Utilfile;
import com.facebook.ads.AudienceNetworkAds;

public class mApplication extends Application {
    public static String toast_notification = "no";
    /**
     * SplashActivity.init_iron_sdk reads this flag; only "yes" turns on its integration check.
     */
    public static String DEBUG__IRONSOURCE = "no";
    public static int loading_dialog = 4000;



    @Override
    public void onCreate() {
        super.onCreate();

        //initialize facebook sdk in application class
        if (Utilfile.Network_Checker(getApplicationContext())){
            AudienceNetworkAds.initialize(getApplicationContext());
        }else {
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
        }


    }

}
