/*
 * Shows the about screen with privacy and terms links that open DetailActivity, each passing its
 * page address under the "link" extra. The background is picked from the "mark" string in the
 * "key" preferences, which the night switch in AccountActivity writes. Pressing back also starts
 * MainActivity.
 */
package com.mitabex.securevpn.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mitabex.securevpn.MyApplication;
import com.mitabex.securevpn.R;

public class AboutActivity extends AppCompatActivity {
    RelativeLayout background;
    SharedPreferences pref;
    TextView privacy, term;
    String privacytx, termtx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        background = findViewById(R.id.background);
        privacy = findViewById(R.id.privacy);
        term = findViewById(R.id.term);

        privacytx = "https://legal.example/privacy.html";
        termtx = "https://legal.example/terms.html";

        privacy.setOnClickListener(v -> {
            Intent intent = new Intent(AboutActivity.this, DetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("link", privacytx);
            startActivity(intent);

        });

        term.setOnClickListener(v -> {
            Intent intent = new Intent(AboutActivity.this, DetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("link", termtx);
            startActivity(intent);

        });

        checkBack();

    }

    private void checkBack() {
        pref = MyApplication.getContext().getSharedPreferences("key", MODE_PRIVATE);
        String back = pref.getString("mark", "");
        // Only the exact value "night" selects the dark background. "day", any other value, and
        // the empty default when nothing is saved all give the light one.
        if(back.equals("night")){
            background.setBackgroundResource(R.drawable.back_main_dark);
        }else {
            background.setBackgroundResource(R.drawable.back_main_light);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this screen first, and MainActivity is then started
        // explicitly rather than simply returned to.
        startActivity(new Intent(AboutActivity.this, MainActivity.class));
    }

}
