/*
 * Shows a web page in a WebView, with a progress bar that is visible while a page loads. onCreate
 * configures the WebView settings, reads the address from the launching intent's "link" extra and
 * starts loading it. It then installs a client whose page-start and page-finish callbacks show and
 * hide the bar.
 */
package com.mitabex.securevpn.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.mitabex.securevpn.R;

public class DetailActivity extends AppCompatActivity {

    public static final String PREF_FILE = "MyPref";
    public static final String SUBSCRIBE_KEY = "subscribe";

    WebView webView;
    ProgressBar pro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);




        pro = findViewById(R.id.progressbar);

        webView = findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are enabled for pages that need scripts, while cross access
        // from file URLs stays off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);


        // The launching intent must carry extras with a "link" string; getExtras() returns null
        // when there are no extras, and this line would then throw.
        String link = getIntent().getExtras().getString("link");


        webView.loadUrl(link);
        webView.setWebViewClient(new WebViewClient());

        // This client replaces the plain one set just above, so only these overrides receive page
        // events.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pro.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pro.setVisibility(View.GONE);
            }
        });
    }
}
