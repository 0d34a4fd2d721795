/*
 * Wires an address box, a WebView and a bookmark list together. Go and a bookmark tap both pass
 * through open, which remembers the address before loading it. The bookmark button then takes the
 * WebView's current page, or that remembered address, appends it to the shared bookmarks list and
 * rewrites the stored array. Bookmarks are read from preferences once, in onCreate, before the
 * adaptor gets the list.
 */
package com.mitabex.securevpn.browser.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mitabex.securevpn.R;
import com.mitabex.securevpn.browser.adapter.BookmarkAdaptor;
import com.mitabex.securevpn.browser.model.Bookmark;
import com.mitabex.securevpn.view.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Small browser: loads a typed address in a WebView and keeps bookmarks, stored as one JSON array
 * string in the "bookmarks" preferences file and listed with BookmarkAdaptor.
 */
public class BrowserActivity extends AppCompatActivity {

    private static final String BOOKMARK_FILE = "bookmarks";
    private static final String BOOKMARK_KEY = "list";

    EditText address;
    Button go, bookmark;
    WebView webView;
    ListView bookmarkList;
    BookmarkAdaptor adaptor;
    /**
     * Given to BookmarkAdaptor in onCreate; item clicks index into it by position, and addBookmark
     * appends to it and then calls notifyDataSetChanged.
     */
    final List<Bookmark> bookmarks = new ArrayList<>();
    SharedPreferences pref;
    /**
     * The address last handed to the WebView, used when the WebView has no URL yet.
     */
    String lastUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);

        address = findViewById(R.id.address);
        go = findViewById(R.id.go);
        bookmark = findViewById(R.id.bookmark);
        webView = findViewById(R.id.webview);
        bookmarkList = findViewById(R.id.bookmark_list);

        // Links open inside this WebView rather than in another app.
        webView.setWebViewClient(new WebViewClient());

        pref = getSharedPreferences(BOOKMARK_FILE, MODE_PRIVATE);
        // Filled before the adaptor is built, so the list starts with the stored entries.
        loadBookmarks();
        adaptor = new BookmarkAdaptor(this, bookmarks);
        bookmarkList.setAdapter(adaptor);

        go.setOnClickListener(v -> {
            String url = address.getText().toString().trim();
            // Blank or whitespace-only input does nothing.
            if (url.isEmpty()) {
                return;
            }
            if (!url.contains("://")) {
                url = "https://" + url;
            }
            open(url);
        });

        bookmark.setOnClickListener(v -> addBookmark());

        bookmarkList.setOnItemClickListener((parent, view, position, id) -> {
            Bookmark item = bookmarks.get(position);
            // Keeps the address box showing the bookmark's address.
            address.setText(item.getUrl());
            open(item.getUrl());
        });
    }

    private void open(String url) {
        lastUrl = url;
        webView.loadUrl(url);
    }

    /**
     * Adds the page shown now; the title falls back to the address when the page has none.
     */
    private void addBookmark() {
        String url = webView.getUrl();
        // WebView.getUrl is null before any page has loaded.
        if (url == null || url.isEmpty()) {
            url = lastUrl;
        }
        // Still nothing when no page was ever opened here.
        if (url == null || url.isEmpty()) {
            Toast.makeText(this, R.string.browser_no_page, Toast.LENGTH_SHORT).show();
            return;
        }
        String title = webView.getTitle();
        if (title == null || title.isEmpty()) {
            title = url;
        }
        // Duplicates are not checked, so the same page can be saved twice.
        bookmarks.add(new Bookmark(title, url));
        // Saved before the list is redrawn; each save rewrites the entire array.
        saveBookmarks();
        adaptor.notifyDataSetChanged();
        Toast.makeText(this, R.string.browser_bookmark_added, Toast.LENGTH_SHORT).show();
    }

    private void loadBookmarks() {
        try {
            // An unset key reads as "[]", so a first run loads no bookmarks.
            JSONArray array = new JSONArray(pref.getString(BOOKMARK_KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                bookmarks.add(new Bookmark(item.getString("title"), item.getString("url")));
            }
        } catch (JSONException e) {
            // If the stored text or an entry is malformed, loading stops there; entries already
            // read stay in the list.
            e.printStackTrace();
        }
    }

    private void saveBookmarks() {
        JSONArray array = new JSONArray();
        try {
            for (Bookmark item : bookmarks) {
                JSONObject object = new JSONObject();
                object.put("title", item.getTitle());
                object.put("url", item.getUrl());
                array.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Overwrites the stored string with the full list; apply commits in the background.
        pref.edit().putString(BOOKMARK_KEY, array.toString()).apply();
    }

    /**
     * Goes back in the page history first; otherwise returns to MainActivity, which finished
     * itself to open the browser.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
            startActivity(new Intent(BrowserActivity.this, MainActivity.class));
        }
    }
}
