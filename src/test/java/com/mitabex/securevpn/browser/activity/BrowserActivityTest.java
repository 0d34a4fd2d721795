/*
 * Drives the browser screen from the main screen: browse taps the globe, lets queued work run and
 * returns the activity that was opened, and the test then loads a typed address, bookmarks it, and
 * checks that the bookmark survives leaving and reopening the browser.
 */
package com.mitabex.securevpn.browser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.mitabex.securevpn.AppTest;
import com.mitabex.securevpn.R;
import com.mitabex.securevpn.view.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 13: the main screen's globe opens the browser. */
public class BrowserActivityTest extends AppTest {

    private static BrowserActivity browse(Activity main) {
        main.findViewById(R.id.browse).performClick();
        idle();
        return next(main);
    }

    /** Go loads the typed address; Bookmark lists the page, kept for the next visit, where a tap opens it. */
    @Test
    public void loadsAndKeepsBookmarks() {
        BrowserActivity browser = browse(start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)));
        String url = "https://example.com/a";
        browser.address.setText("example.com/a");
        browser.go.performClick();
        assertEquals(url, shadowOf(browser.webView).getLastLoadedUrl());
        browser.bookmark.performClick();
        idle();
        assertEquals(url + "\n" + url + "\n", texts(browser.bookmarkList));

        // Back leaves the browser, and browsing again builds a new BrowserActivity, so the list it
        // shows must come from what was stored.
        browser.onBackPressed();
        BrowserActivity again = browse(next(browser));
        ListView list = again.bookmarkList;
        assertEquals(url + "\n" + url + "\n", texts(list));
        // The reopened page loads nothing on its own, so the URL seen after the tap can only come
        // from the bookmark.
        assertNull(shadowOf(again.webView).getLastLoadedUrl());
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(url, shadowOf(again.webView).getLastLoadedUrl());
    }
}
