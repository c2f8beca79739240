/*
 * Shows the title and body text of one step chosen in ListActivity, with a banner ad while online.
 * onCreate reloads the ad switches into MainActivity's static fields. It then reads the step key
 * that ListActivity wrote under StepXD in the FileShareXD preferences and fills the two text views
 * from string resources. onResume rebuilds the banner each time the screen comes to the front. The
 * reload menu item finishes and restarts this same activity with its original intent.
 */
package com.app.testcodesource.ActivityPack;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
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

public class DetailsActivity extends AppCompatActivity {

    TextView txttitle, txtbody;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_details);
        setSupportActionBar(findViewById(R.id.mtoolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        // A restored process recreates this screen without MainActivity.onCreate.
        MainActivity.read_settings(getSharedPreferences(ConstantFile.string_sharedprefer, Context.MODE_PRIVATE));

        // When no step was saved, the key is "default". That matches no case below, so both text
        // views keep the text they were inflated with.
        SharedPreferences msharedpreferences = getSharedPreferences("FileShareXD", Context.MODE_PRIVATE);
        String stepkey = msharedpreferences.getString("StepXD", "default");


        txttitle = findViewById(R.id.text_title);
        txtbody = findViewById(R.id.text_body);

        // This is called before the network check, so it runs whether or not the device is online.
        Utilfile.show_loading_dialog(this);


        if (Utilfile.Network_Checker(getApplicationContext())) {

            // Only step1 to step4 set any text. Any other value leaves the views unchanged.
            switch (stepkey) {
                case "step1":
                    txttitle.setText(getString(R.string.step_1));
                    txtbody.setText(getString(R.string.step_1_txt));
                    break;

                case "step2":
                    txttitle.setText(getString(R.string.step_2));
                    txtbody.setText(getString(R.string.step_2_txt));
                    break;

                case "step3":
                    txttitle.setText(getString(R.string.step_3));
                    txtbody.setText(getString(R.string.step_3_txt));
                    break;

                case "step4":
                    txttitle.setText(getString(R.string.step_4));
                    txtbody.setText(getString(R.string.step_4_txt));
                    break;

            }


        } else {
            // Offline, the step text is not filled in and only this toast appears.
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_LONG).show();
        }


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
            // finish followed by startActivity(getIntent()) builds a fresh instance, which rereads
            // StepXD and checks the network again.
            finish();
            startActivity(getIntent());
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            Utilfile.vibrate(getApplicationContext());
            // After finishing, the call still falls through to super, so the return value is the
            // superclass result.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // Back only finishes this screen, returning to whatever started it.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // All three checks must pass, and the two switches must equal "yes" exactly. read_settings
        // in onCreate gives them a value before the first resume.
        if (MainActivity.enable_ads.equals("yes")) {
            if (MainActivity.enable_banner.equals("yes")){
                if (Utilfile.Network_Checker(getApplicationContext())){
                    // The banner held in IronBanner is destroyed before a new one is shown here.
                    // This runs on every resume, including the first after onCreate.
                    IronSource.destroyBanner(IronBanner.iron_banner);
                    AdManagers.display_banner_iron(this);
                }
            }
        }

    }
}
