package com.mitabex.securevpn.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mitabex.securevpn.MyApplication;
import com.mitabex.securevpn.R;

public class ConfigActivity extends AppCompatActivity {

    ImageView next;
    TextView privacy, term;
    String privacytx, termtx;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);

        privacy = findViewById(R.id.privacy);
        term = findViewById(R.id.term);
        next = findViewById(R.id.next);

        privacytx = "https://legal.example/privacy.html";
        termtx = "https://legal.example/terms.html";

        privacy.setOnClickListener(v -> {
            Intent intent = new Intent(ConfigActivity.this, DetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("link", privacytx);
            startActivity(intent);

        });

        term.setOnClickListener(v -> {
            Intent intent = new Intent(ConfigActivity.this, DetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("link", termtx);
            startActivity(intent);

        });

        // apply updates the in-memory preferences at once, so MainActivity sees the choice even if
        // the disk write has not finished yet.
        next.setOnClickListener(v -> {
            SharedPreferences pref = MyApplication.getContext().getSharedPreferences("key", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("adapter", "auto");
            editor.apply();
            startActivity(new Intent(ConfigActivity.this, MainActivity.class));
        });

    }
}
