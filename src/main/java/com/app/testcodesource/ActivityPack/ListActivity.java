/*
 * Lists four steps and routes a tap on any of them to DetailsActivity, sometimes through an
 * interstitial ad. Each tap stores its step key under StepXD in the FileShareXD preferences, which
 * DetailsActivity reads in its onCreate. The tap also tells AdManagers that the detail screen
 * comes next. An interstitial is tried only when the tapped item's digit appears in
 * MainActivity.clicks_show_ads; otherwise this activity starts DetailsActivity itself. onResume
 * rebuilds the shared banner, and the reload menu item restarts the screen.
 */
package com.app.testcodesource.ActivityPack;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.app.testcodesource.R;
import com.app.testcodesource.UtilsList.ConstantFile;
import com.app.testcodesource.UtilsList.Utilfile;
import com.app.testcodesource.adspacker.AdManagers;
import com.app.testcodesource.adspacker.IronBanner;
import com.ironsource.mediationsdk.IronSource;

public class ListActivity extends AppCompatActivity {


    TextView textView1, textView2, textView3, textView4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.listaa);

        //set action bar
        setSupportActionBar(findViewById(R.id.mtoolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // A restored process recreates this screen without MainActivity.onCreate.
        MainActivity.read_settings(getSharedPreferences(ConstantFile.string_sharedprefer, Context.MODE_PRIVATE));

        SharedPreferences mshareprefer = getSharedPreferences("FileShareXD", Context.MODE_PRIVATE);
        // One editor is captured by all four listeners. Each listener overwrites StepXD with its
        // own key, so the last tap decides what DetailsActivity shows.
        SharedPreferences.Editor meditor = mshareprefer.edit();

        textView1 = findViewById(R.id.title1);
        textView2 = findViewById(R.id.title2);
        textView3 = findViewById(R.id.title3);
        textView4 = findViewById(R.id.title4);

        Utilfile.show_loading_dialog(this);


        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utilfile.vibrate(getApplicationContext());
                // set_next_activity runs before the branch, so it gets x_to_detail whether or not
                // an interstitial is shown.
                AdManagers.set_next_activity(ListActivity.this, AdManagers.x_to_detail);
                // apply updates the in-memory preferences at once and writes to disk later.
                // DetailsActivity's getString therefore sees step1 even if the disk write has not
                // finished.
                meditor.putString("StepXD", "step1");
                meditor.apply();

                // ads impression code here
                if (MainActivity.clicks_show_ads.contains("1")) {
                    // The test above is a substring check. With clicks_show_ads set to "13", items
                    // 1 and 3 try the interstitial while 2 and 4 open DetailsActivity directly.
                    // The default "yes" holds no digit, so every item opens it directly.
                    AdManagers.display_interstitial(ListActivity.this);
                } else {
                    // This activity starts DetailsActivity itself only when this item's digit is
                    // absent from clicks_show_ads.
                    Intent intent2 = new Intent(getApplicationContext(), DetailsActivity.class);
                    startActivity(intent2);
                }
            }

        });


        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utilfile.vibrate(getApplicationContext());
                // This follows the same flow as the first item, with key step2 and digit "2".
                AdManagers.set_next_activity(ListActivity.this, AdManagers.x_to_detail);
                meditor.putString("StepXD", "step2");
                meditor.apply();

                // ads impression code here
                if (MainActivity.clicks_show_ads.contains("2")) {
                    // A value such as "24" also matches here, because contains finds the digit
                    // anywhere in the string.
                    AdManagers.display_interstitial(ListActivity.this);
                } else {
                    Intent intent2 = new Intent(getApplicationContext(), DetailsActivity.class);
                    startActivity(intent2);
                }
            }

        });


        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utilfile.vibrate(getApplicationContext());
                // This follows the same flow with key step3, and it tries the interstitial when
                // "3" occurs in clicks_show_ads.
                AdManagers.set_next_activity(ListActivity.this, AdManagers.x_to_detail);
                meditor.putString("StepXD", "step3");
                meditor.apply();

                // ads impression code here
                if (MainActivity.clicks_show_ads.contains("3")) {
                    AdManagers.display_interstitial(ListActivity.this);
                } else {
                    Intent intent2 = new Intent(getApplicationContext(), DetailsActivity.class);
                    startActivity(intent2);
                }
            }

        });

        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utilfile.vibrate(getApplicationContext());
                // This follows the same flow with key step4 and digit "4". This is the last of the
                // four listeners set up in onCreate.
                AdManagers.set_next_activity(ListActivity.this, AdManagers.x_to_detail);
                meditor.putString("StepXD", "step4");
                meditor.apply();

                // ads impression code here
                if (MainActivity.clicks_show_ads.contains("4")) {
                    AdManagers.display_interstitial(ListActivity.this);
                } else {
                    Intent intent2 = new Intent(getApplicationContext(), DetailsActivity.class);
                    startActivity(intent2);
                }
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
            Utilfile.vibrate(getApplicationContext());
            // Restarting through getIntent recreates the list and its listeners. StepXD is left as
            // it was.
            finish();
            startActivity(getIntent());
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            Utilfile.vibrate(getApplicationContext());
            // Home finishes this screen and then falls through to super for the return value.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The banner is rebuilt on each resume, so returning from DetailsActivity or an
        // interstitial shows a new banner here.
        if (MainActivity.enable_ads.equals("yes")) {
            if (MainActivity.enable_banner.equals("yes")){
                if (Utilfile.Network_Checker(getApplicationContext())){
                    // Destroys the shared banner before showing a new one.
                    IronSource.destroyBanner(IronBanner.iron_banner);
                    AdManagers.display_banner_iron(this);
                }
            }
        }

    }


    @Override
    public void onBackPressed() {
        // Back closes only this screen, returning to MainActivity when it is still on the stack.
        finish();
    }

}
