/*
 * Checks that the typed message has non-blank text, then builds a SENDTO mailto intent carrying
 * the subject and the message and lets the system pick the e-mail app.
 */
package com.mitabex.securevpn.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mitabex.securevpn.R;

/**
 * Help / contact screen: Send hands the typed message to an e-mail app, addressed to the support
 * address.
 */
public class MessageActivity extends AppCompatActivity {

    LinearLayout background;
    EditText message;
    Button send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        background = findViewById(R.id.background);
        message = findViewById(R.id.message);
        send = findViewById(R.id.send);

        send.setOnClickListener(v -> {
            String text = message.getText().toString();
            // Whitespace-only input counts as empty, yet the untrimmed text is what gets sent.
            if (text.trim().isEmpty()) {
                Toast.makeText(this, R.string.help_empty_message, Toast.LENGTH_SHORT).show();
                return;
            }
            // SENDTO with a mailto URI limits the choice to apps that handle e-mail.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.support_email)));
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.help_subject));
            intent.putExtra(Intent.EXTRA_TEXT, text);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException unused) {
                Toast.makeText(this, R.string.help_no_email_app, Toast.LENGTH_SHORT).show();
            }
        });

        // The background follows the stored night mark, as on the other newer screens.
        NightBackground.apply(background);
    }

}
