/*
 * Checks the server list opened from MainActivity's server row, and the rules of its row views.
 * open starts MainActivity, taps the server row and waits for all list children; tests then click
 * a country header and act on the row under it. Images arrive as decoded bitmaps, so assertShows
 * matches one pixel's colour within a tolerance. stopApi and startApi bracket the cases where a
 * config can't be fetched.
 */
package com.mitabex.securevpn.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mindorks.placeholderview.ExpandablePlaceHolderView;
import com.mitabex.securevpn.AppTest;
import com.mitabex.securevpn.R;
import com.mitabex.securevpn.model.Api;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Base64;
import java.util.Map;

/** Job 5: the server list opened from the main screen's server row, and the rules of its rows. */
public class ServerListTest extends AppTest {

    /** Free tier first, each tier grouped by country, rows collapsed; a free row is chosen and shown on the main screen. */
    @Test
    public void choosingAFreeServerSavesItAndMainShowsIt() {
        ServerActivity list = open();
        // Ten headers, each with its server count: the first five are the free tier and the last
        // five premium. United States appears in both groups.
        assertEquals("Netherlands\n(2)\nGermany\n(1)\nFrance\n(1)\nUnited Kingdom\n(1)\nUnited States\n(1)\n"
                + "United States\n(2)\nGermany\n(1)\nCanada\n(1)\nJapan\n(1)\nSingapore\n(1)\n", texts(list.listView));
        // Child 0 is the Netherlands header and child 1 is the first server under it.
        View country = list.listView.getChildAt(0), row = list.listView.getChildAt(1);
        assertShows(country.findViewById(R.id.iconImg), R.drawable.nl_flag);
        country.performClick();
        // The row shows its address only after the header click expands it.
        assertEquals("203.0.113.11\n", texts(row));
        assertShows(row.findViewById(R.id.iconImg), R.drawable.nl_flag);
        idle();
        row.findViewById(R.id.serverItemLayout).performClick();
        // Runs one main-thread task only: a toast at this point would mean the config had been
        // fetched on the main thread.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertNull("the tap waited for the config on the main thread", ShadowToast.getTextOfLatestToast());
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Server selected", ShadowToast.getTextOfLatestToast());
        SharedPreferences chosen = list.getSharedPreferences("SecureVPNPreference", 0);
        assertEquals("Netherlands", chosen.getString("server_country", ""));
        assertEquals(R.drawable.nl_flag, chosen.getInt("server_flag", 0));
        // The config is saved Base64-encoded; decoded, it names the row's address with port 1194.
        assertTrue(new String(Base64.getDecoder().decode(chosen.getString("server_ovpn", "")))
                .contains("remote 203.0.113.11 1194"));
        // Choosing a row switches the adapter to "api", so MainActivity uses this server.
        assertEquals("api", list.getSharedPreferences("key", 0).getString("adapter", ""));
        MainActivity main = next(list);
        assertEquals("Netherlands", ((TextView) main.findViewById(R.id.txt_server)).getText().toString());
        assertShows(main.findViewById(R.id.selectedServerIcon), R.drawable.nl_flag);
    }

    /** A non-subscriber's premium row: the overlay takes the tap, Get premium opens Membership; a subscriber picks it. */
    @Test
    public void premiumRowsAreForSubscribersOnly() {
        ServerActivity list = open();
        // The free tier fills children 0 to 10 (five headers and six rows), so child 11 is the
        // first premium header and child 12 is its first row.
        View row = list.listView.getChildAt(12);
        list.listView.getChildAt(11).performClick();
        idle();
        // For a non-subscriber, the overlay "part" covers the row.
        assertEquals(View.VISIBLE, row.findViewById(R.id.part).getVisibility());
        // tap sends a raw touch instead of performClick, so the overlay can catch it as it would a
        // finger. Nothing must be chosen or started.
        tap(row);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
        row.findViewById(R.id.getpremium).performClick();
        assertEquals(MembershipActivity.class, next(list).getClass());

        list.getSharedPreferences("MyPref", 0).edit().putBoolean("subscribe", true).commit();
        // A new list is opened so that its rows are built with subscribe set.
        list = open();
        row = list.listView.getChildAt(12);
        list.listView.getChildAt(11).performClick();
        idle();
        assertEquals(View.GONE, row.findViewById(R.id.part).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.getpremium).getVisibility());
        tap(row);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The first premium row belongs to United States.
        assertEquals("United States", list.getSharedPreferences("SecureVPNPreference", 0).getString("server_country", ""));
        assertEquals(MainActivity.class, next(list).getClass());
    }

    /** With the API down, a tap on a server leaves the chosen server and adapter as they were and starts nothing. */
    @Test
    public void unfetchedConfigIsNotChosen() throws Exception {
        ServerActivity list = open();
        // Both preference files are copied before the tap, so any change can be detected
        // afterwards.
        Map<String, ?> chosen = list.getSharedPreferences("SecureVPNPreference", 0).getAll();
        Map<String, ?> key = list.getSharedPreferences("key", 0).getAll();
        list.listView.getChildAt(0).performClick();
        stopApi();
        try {
            list.listView.getChildAt(1).findViewById(R.id.serverItemLayout).performClick();
            // Waits for getConfig to log, then runs anything it posted, before checking that
            // nothing changed.
            await(() -> !ShadowLog.getLogsForTag("getConfig").isEmpty());
            idle();
        } finally {
            startApi();
        }
        assertEquals(chosen, list.getSharedPreferences("SecureVPNPreference", 0).getAll());
        assertEquals(key, list.getSharedPreferences("key", 0).getAll());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    /** IpView ping bands: below 16 high, 16 to 45 medium, 46 and up low. */
    @Test
    public void pingBands() {
        ExpandablePlaceHolderView rows = rows();
        // The pings sit on either side of each band edge (15/16 and 45/46). Each row's icon is
        // checked right after that row is added, so child i is that row.
        int[] pings = {15, 16, 45, 46};
        int[] icons = {R.drawable.quality_high, R.drawable.quality_medium, R.drawable.quality_medium, R.drawable.quality_low};
        for (int i = 0; i < pings.length; i++) {
            Api api = new Api();
            api.setField2("198.51.100.1");
            api.setField4(String.valueOf(pings[i]));
            api.setField7("NL");
            rows.addView(new IpView(rows.getContext(), api, false));
            assertShows(rows.getChildAt(i).findViewById(R.id.signal), icons[i]);
        }
    }

    /** CountryView: a known country shows its name and flag, any other name "Earth" and earth_flag; count in brackets. */
    @Test
    public void countryRows() {
        ExpandablePlaceHolderView rows = rows();
        // "Atlantis" stands for any name with no flag of its own.
        rows.addView(new CountryView(rows.getContext(), "Japan", 3)).addView(new CountryView(rows.getContext(), "Atlantis", 0));
        assertEquals("Japan\n(3)\n", texts(rows.getChildAt(0)));
        assertShows(rows.getChildAt(0).findViewById(R.id.iconImg), R.drawable.jp_flag);
        assertEquals("Earth\n(0)\n", texts(rows.getChildAt(1)));
        assertShows(rows.getChildAt(1).findViewById(R.id.iconImg), R.drawable.earth_flag);
    }

    private static ServerActivity open() {
        MainActivity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.holder_server).performClick();
        idle();
        ServerActivity list = next(main);
        // 22 children are 10 country headers plus 12 servers (six per tier); reaching that count
        // means the list has been filled.
        await(() -> list.listView.getChildCount() == 22);
        return list;
    }

    private static ExpandablePlaceHolderView rows() {
        // ServerActivity only supplies a context; the view is not attached to its layout.
        return new ExpandablePlaceHolderView(start(new Intent(RuntimeEnvironment.getApplication(), ServerActivity.class)), null);
    }

    /** A finger tap near the row's left edge, where no label is. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Down and up share one time and position, (4,4), so the pair reads as a tap with no
        // movement.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 4, 4, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 4, 4, 0));
        idle();
    }

    /** Glide hands over a decoded bitmap; the drawables are solid colours, so the colour (up to scaling error) names the drawable. */
    private static void assertShows(ImageView view, int drawable) {
        await(() -> view.getDrawable() != null);
        // Decoding the resource gives the expected colour at the same pixel.
        int want = BitmapFactory.decodeResource(view.getResources(), drawable).getPixel(1, 1);
        int got = ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(1, 1);
        // Compares each 8-bit channel of the ARGB int: blue at shift 0, green at 8, red at 16,
        // alpha at 24. Each may differ by at most 7.
        for (int shift = 0; shift < 32; shift += 8) {
            assertTrue(Math.abs((want >> shift & 255) - (got >> shift & 255)) < 8);
        }
    }
}
