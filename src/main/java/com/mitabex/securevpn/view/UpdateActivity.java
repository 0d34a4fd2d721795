package com.mitabex.securevpn.view;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.mitabex.securevpn.R;

/**
 * Shown by SplashActivity when the remote version is above the app's: asks for the newer version
 * and opens the store page through AccountActivity.openStore, as its Rate button does.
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
            new Handler().post(() -> AccountActivity.openStore(this));
        });

        NightBackground.apply(background);
    }

}
