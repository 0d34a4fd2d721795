package com.mitabex.securevpn.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.mitabex.securevpn.R;

/**
 * Shown by SplashActivity when the remote version is above the app's: asks for the newer version
 * and opens the store page, as AccountActivity's Rate does.
 */
public class UpdateActivity extends AppCompatActivity {

    LinearLayout background;
    Button update;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);

        background = findViewById(R.id.background);
        update = findViewById(R.id.update);

        update.setOnClickListener(v -> {
            new Handler().post(() -> {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.addFlags(1208483840);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            });
        });

        NightBackground.apply(background);
    }

}
