/*
 * Home screen. It loads the ad switches from preferences into static fields that the other screens
 * share, may show a rating dialog, and sends its two buttons to the list or the policy screen
 * through AdManagers. Each button first records its destination with set_next_activity and then
 * asks for an interstitial, but only while online. read_settings assigns the three static
 * switches, so each screen that reads them calls it in its own onCreate. onResume rebuilds the
 * banner, and back must be pressed twice within two seconds to end the process.
 */
package com.app.testcodesource.ActivityPack;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.app.testcodesource.R;
import com.app.testcodesource.UtilsList.ConstantFile;
import com.app.testcodesource.UtilsList.Utilfile;
import com.app.testcodesource.adspacker.AdManagers;
import com.app.testcodesource.adspacker.IronBanner;
import com.ironsource.mediationsdk.IronSource;

public class MainActivity extends AppCompatActivity {


    TextView txtplay, txtpolicy;
    /**
     * This is the double-back window in milliseconds that onBackPressed checks.
     */
    private static final int Time_Delay = 2000;
    /**
     * Holds the time of the last back press in milliseconds. Being static, it outlives this
     * instance. It starts at 0, so the first press always takes the toast branch.
     */
    private static long backpress;
    /**
     * Read from preferences in onCreate. Only the exact value "yes" shows the rating dialog.
     */
    String show_rate;

    /**
     * Set by read_settings below, from onCreate. ListActivity and DetailsActivity read them, and
     * call read_settings in their own onCreate too, for a process that restores them without this
     * screen.
     */
    public static String enable_banner;
    public static String enable_ads;
    public static String clicks_show_ads;

    /**
     * Copies three switches that SplashActivity saved. A missing key yields "yes", so ads and
     * banners are on by default, and clicks_show_ads becomes "yes", which contains none of the
     * digits 1 to 4 that ListActivity looks for.
     */
    static void read_settings(SharedPreferences fshare) {
        enable_ads = fshare.getString(ConstantFile.string_enable_ads, "yes");
        enable_banner = fshare.getString(ConstantFile.string_enable_banner, "yes");
        clicks_show_ads = fshare.getString(ConstantFile.string_clicks_ad, "yes");
    }


    /**
     * Builds and shows a cancelable rating dialog. The close icon and the "later" text only
     * dismiss it, while any rating change dismisses it too, after opening the store page for
     * ratings of four or more.
     */
    public static void showRating(Context context) {

        final Dialog rate = new Dialog(context);
        rate.setContentView(R.layout.rate_app_dialog);
        if (rate.getWindow() != null) {
            // The transparent window background leaves only the shape drawn by rate_app_dialog
            // visible.
            rate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        rate.setCancelable(true);
        rate.show();

        final TextView later = rate.findViewById(R.id.text_view_later);
        View imageView = rate.findViewById(R.id.image_view_dialog_close);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rate.isShowing()) {
                    rate.dismiss();
                }
            }
        });
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rate.isShowing()) {
                    rate.dismiss();
                }
            }
        });

        RatingBar ratingBar = rate.findViewById(R.id.rating_bar_simple);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // v is the new rating. For example, 3.5 only closes the dialog, while 4.0 first
                // opens the store page for this app's package name.
                if (v >= 4) {
                    String url = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                    // ACTION_VIEW on an https URL lets the system choose which installed app opens
                    // the store page.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                if (rate.isShowing()) {
                    rate.dismiss();
                }
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //set action bar
        setSupportActionBar(findViewById(R.id.mtoolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        //read ad settings saved in shared preferences

        SharedPreferences fshare = getSharedPreferences(ConstantFile.string_sharedprefer, Context.MODE_PRIVATE);
        // Defaults to "yes" when SplashActivity stored nothing for this key.
        show_rate = fshare.getString(ConstantFile.string_show_rate, "yes");
        read_settings(fshare);

        txtplay = findViewById(R.id.txt_play);
        txtpolicy = findViewById(R.id.txt_privacy);


        // The rating dialog and show_loading_dialog run only when online.
        if (Utilfile.Network_Checker(getApplicationContext())) {
            // The rating dialog can appear on every launch while online, because nothing here
            // records that it was shown.
            if (show_rate.equals("yes")) {
                showRating(this);
            }
            Utilfile.show_loading_dialog(this);
        } else {
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_LONG).show();
        }


        txtplay.setOnClickListener(view -> {
            Utilfile.vibrate(getApplicationContext());
            // set_next_activity gets the destination before the interstitial call. This screen
            // starts no activity itself, so offline a click ends with the toast.
            AdManagers.set_next_activity(MainActivity.this, AdManagers.x_to_list);

            if (Utilfile.Network_Checker(getApplicationContext())) {
                // The interstitial call comes after set_next_activity, so the destination is
                // already known to AdManagers.
                AdManagers.display_interstitial(MainActivity.this);
            } else {
                Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
            }

        });


        txtpolicy.setOnClickListener(view -> {
            Utilfile.vibrate(getApplicationContext());
            // This has the same flow as the play button, with the policy screen as the recorded
            // destination.
            AdManagers.set_next_activity(MainActivity.this, AdManagers.x_to_policy);

            if (Utilfile.Network_Checker(getApplicationContext())) {
                AdManagers.display_interstitial(MainActivity.this);
            } else {
                Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
            }


        });


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.detail_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.reloader) {
            // Unlike the other screens, reload here only vibrates and reports the item as handled;
            // nothing is restarted.
            Utilfile.vibrate(getApplicationContext());
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            // Home does not finish this screen; it falls through to super.
            Utilfile.vibrate(getApplicationContext());
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // Worked example: a press at 10000 ms stores 10000. A second press at 11500 finds 12000 >
        // 11500 and exits, while a press at 12500 instead shows the toast again.
        if (backpress + Time_Delay > System.currentTimeMillis()) {
            finish();
            // System.exit ends the whole process, not only this activity.
            System.exit(0);
        } else {
            Toast.makeText(getBaseContext(), "click again to close!", Toast.LENGTH_SHORT).show();
        }
        // Updated on every press, so each press starts a new two-second window.
        backpress = System.currentTimeMillis();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // read_settings ran in onCreate, so these fields are set before the first resume.
        if (enable_ads.equals("yes")) {
            if (enable_banner.equals("yes")){
                if (Utilfile.Network_Checker(getApplicationContext())){
                    IronSource.destroyBanner(IronBanner.iron_banner);
                    AdManagers.display_banner_iron(this);
                }
            }
        }


    }
}
