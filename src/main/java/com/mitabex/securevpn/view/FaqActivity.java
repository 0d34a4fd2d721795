/*
 * Shows the FAQ screen with a background chosen from a stored theme mark. onCreate also reads the
 * subscribe flag from the MyPref file into prem, then calls checkBack to pick the background.
 */
package com.mitabex.securevpn.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.mitabex.securevpn.MyApplication;
import com.mitabex.securevpn.R;

public class FaqActivity extends AppCompatActivity {

    ImageView background;
    SharedPreferences pref;
    public static final String PREF_FILE = "MyPref";
    public static final String SUBSCRIBE_KEY = "subscribe";
    SharedPreferences prefs;
    boolean prem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

        prefs = MyApplication.getContext().getSharedPreferences(PREF_FILE, 0);
        prem = prefs.getBoolean(SUBSCRIBE_KEY, false);

        background = findViewById(R.id.background);

        checkBack();
    }

    private void checkBack() {
        pref = MyApplication.getContext().getSharedPreferences("key", MODE_PRIVATE);
        String back = pref.getString("mark", "");

        // Only the exact value "night" selects the dark image; any other value, or a missing mark,
        // gives the light one.
        if (back.equals("night")) {

            background.setBackgroundResource(R.drawable.back_main_dark);


        } else {

            background.setBackgroundResource(R.drawable.back_main_light);

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, MainActivity is started again, so pressing back leads
        // to the main screen.
        startActivity(new Intent(FaqActivity.this, MainActivity.class));
    }
}
