/*
 * Startup screen. It reads the ad configuration once from a Firebase Realtime Database node, saves
 * it to preferences, then starts the IronSource SDK and moves to MainActivity. load__data fetches
 * the data, and load__sdk runs from both its success and its cancel callback, so a failed read
 * falls back to values saved earlier or to defaults. load__sdk schedules an interstitial load
 * after 4 seconds and the move to MainActivity after 8 seconds on one main-thread Handler, which
 * onDestroy clears. Offline, only a toast appears and no navigation is scheduled.
 */
package com.app.testcodesource.ActivityPack;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.app.testcodesource.R;
import com.app.testcodesource.UtilsList.ConstantFile;
import com.app.testcodesource.UtilsList.Utilfile;
import com.app.testcodesource.adspacker.IronInterstitals;
import com.app.testcodesource.mApplication;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;

public class SplashActivity extends AppCompatActivity {

    /**
     * The node reference is assigned in load__data.
     */
    DatabaseReference reference;
    // Holds the delayed load and navigation, so that onDestroy can drop them.
    final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        if (Utilfile.Network_Checker(getApplicationContext())) {
            // Firebase is read only when a network is available; otherwise this screen stays open.
            load__data();
        } else {
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_LONG).show();
        }

    }


    private void load__data() {

        //get data from firebase and save in shared preferences
        reference = FirebaseDatabase.getInstance().getReference().child(ConstantFile.firebase_code_id);

        // A single-value listener is called once with the node's current data and is then removed,
        // so later changes to the node are not seen here.
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // A child missing from the node reads as null, and putString with null removes
                // that setting, so its readers fall back to their own defaults.
                String firebase_app_id = child_value(dataSnapshot, ConstantFile.firebase_appkey_id);
                String firebase_banner = child_value(dataSnapshot, ConstantFile.firebase_banner_id);
                String firebase_interstitial = child_value(dataSnapshot, ConstantFile.firebase_interstitial_id);
                String firebase_rewarded = child_value(dataSnapshot, ConstantFile.firebase_rewarded_id);
                String firebase_enabled_ads = child_value(dataSnapshot, ConstantFile.firebase_enable_ads);
                String firebase_enable_interstitial = child_value(dataSnapshot, ConstantFile.firebase_enable_interstitial);
                String firebase_enable_banner = child_value(dataSnapshot, ConstantFile.firebase_enable_banner);
                String firebase_show_rate = child_value(dataSnapshot, ConstantFile.firebase_show_rate);
                String firebase_video_timer = child_value(dataSnapshot, ConstantFile.firebase_video_timer);
                String firebase_clicks_ad = child_value(dataSnapshot, ConstantFile.firebase_clicks_ad);

                SharedPreferences fshare = getSharedPreferences(ConstantFile.string_sharedprefer, Context.MODE_PRIVATE);
                SharedPreferences.Editor feditor = fshare.edit();
                // Values are stored under the string_ keys that load__sdk and
                // MainActivity.read_settings read back.
                feditor.putString(ConstantFile.string_appkey_id, firebase_app_id);
                feditor.putString(ConstantFile.string_interstitial_id, firebase_interstitial);
                feditor.putString(ConstantFile.string_rewarded_id, firebase_rewarded);
                feditor.putString(ConstantFile.string_banner_id, firebase_banner);
                feditor.putString(ConstantFile.string_enable_ads, firebase_enabled_ads);
                feditor.putString(ConstantFile.string_enable_interstitial, firebase_enable_interstitial);
                feditor.putString(ConstantFile.string_enable_banner, firebase_enable_banner);
                feditor.putString(ConstantFile.string_show_rate, firebase_show_rate);
                feditor.putString(ConstantFile.string_video_timer, firebase_video_timer);
                feditor.putString(ConstantFile.string_clicks_ad, firebase_clicks_ad);
                // apply updates the in-memory copy at once, so load__sdk reads the new values when
                // it is called just after.
                feditor.apply();


                Utilfile.mToast(SplashActivity.this, "firebase completed");

                // Called only after the preferences are updated, so the SDK starts with the fresh
                // key and switches.
                load__sdk();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Utilfile.mToast(SplashActivity.this, "firebase cancel");
                // On cancel, load__sdk uses whatever an earlier launch saved, or its own defaults
                // on a first run.
                load__sdk();

            }


        });


    }


    /**
     * The value is turned into a string, so a number 5 in the database becomes "5", and a boolean
     * true becomes "true", which does not equal "yes".
     */
    private static String child_value(DataSnapshot dataSnapshot, String key) {
        Object value = dataSnapshot.child(key).getValue();
        return value == null ? null : value.toString();
    }

    private void load__sdk() {

        SharedPreferences fshare = getSharedPreferences(ConstantFile.string_sharedprefer, Context.MODE_PRIVATE);
        // This fallback is used when no key has been stored.
        String app_id = fshare.getString(ConstantFile.string_appkey_id, "0000000");
        String enable_ads = fshare.getString(ConstantFile.string_enable_ads, "yes");
        String enable_interstitial = fshare.getString(ConstantFile.string_enable_interstitial, "yes");


        // With ads disabled, neither the SDK init nor the interstitial load runs, but navigation
        // is still scheduled below.
        if (enable_ads.equals("yes")) {

            //initialize ironsource ads sdk
            init_iron_sdk(app_id);

            if (enable_interstitial.equals("yes")) {
                //ironsource interstitial load
                handler.postDelayed(() -> IronInterstitals.load_IronAds(SplashActivity.this), 4000L);
            }
        }


        //navigate to main activity
        handler.postDelayed(() -> {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            // finish removes the splash from the back stack, so back on MainActivity does not
            // return here.
            finish();
        }, 8000L);

    }

    /**
     * Starts IronSource with the given app key for interstitial, banner and rewarded video units.
     * When mApplication.DEBUG__IRONSOURCE is "yes", it first runs the integration check and sets
     * the advertiser id as the user id.
     */
    private void init_iron_sdk(String appkey) {

        //ironsource sdk init
        if (mApplication.DEBUG__IRONSOURCE.equals("yes")) {
            IntegrationHelper.validateIntegration(this);
            IronSource.setUserId(IronSource.getAdvertiserId(getApplicationContext()));
        }

        IronSource.init(this, appkey, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.BANNER, IronSource.AD_UNIT.REWARDED_VIDEO);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback, so a splash closed early neither loads ads
        // nor opens MainActivity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        finish();
        // Back from the splash ends the whole process, not just this activity.
        System.exit(0);
    }

}
