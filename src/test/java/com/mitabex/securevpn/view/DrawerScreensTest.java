/*
 * Checks the Account, About and FAQ screens reached from MainActivity's navigation drawer. A step
 * run before each test makes the app context return the same preferences object that
 * AccountActivity holds statically, then clears it, so the values written here are the ones the
 * screen reads. fromDrawer starts MainActivity, fires one menu item and returns the screen that
 * opened. started checks which activity an intent targets.
 */
package com.mitabex.securevpn.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.format.DateUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.mitabex.securevpn.AppTest;
import com.mitabex.securevpn.R;
import com.mitabex.securevpn.SaveSharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/** Screens opened from the main screen's drawer: Account (job 7), About (job 8), FAQ (job 9). */
public class DrawerScreensTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * This is AccountActivity's own static preferences object, which oneMyPref places in the
     * context's cache.
     */
    private final SharedPreferences myPref = AccountActivity.prefs2;

    /** One Application a process, as on a device: the app's "MyPref" is the one static prefs2 holds. */
    @Before
    public void oneMyPref() {
        // Reaches the base context's internal preferences cache by reflection, so the context does
        // not open a second object for the same file whose writes the screen would not see.
        Map<File, Object> cache = ReflectionHelpers.callInstanceMethod(
                ((ContextWrapper) app).getBaseContext(), "getSharedPreferencesCacheLocked");
        // Keyed by the file path of PREF_FILE, so later lookups of that name return myPref.
        cache.put(app.getSharedPreferencesPath(AccountActivity.PREF_FILE), myPref);
        // The object is static and outlives a test, so clearing it gives each test no points and
        // no expiry.
        myPref.edit().clear().commit();
    }

    private <T extends Activity> T fromDrawer(int item) {
        MainActivity main = start(new Intent(app, MainActivity.class));
        // Runs the item as if it were tapped in the drawer; idle lets the start it causes be
        // queued before next reads it.
        main.navigationView.getMenu().performIdentifierAction(item, 0);
        idle();
        return next(main);
    }

    private static Intent started(Activity from, Class<?> to) {
        // Takes the newest started intent off the queue, so successive calls see successive
        // starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Job 7: +10 points per rewarded ad; exchange refused under 3000, else confirmed: an expiry set is replaced by now + 30 days. */
    @Test
    public void accountEarnsAndExchangesPoints() {
        // 2990 is 10 short of 3000, so the first exchange is refused and one reward of 10 brings
        // the balance to exactly 3000.
        myPref.edit().putInt("point", 2990).commit();
        AccountActivity account = fromDrawer(R.id.account);
        assertEquals("2990 points", account.point.getText().toString());
        assertEquals(View.GONE, account.expire.getVisibility());

        account.poinex.performClick();
        idle();
        assertEquals(app.getString(R.string.not_enought_point), ShadowToast.getTextOfLatestToast());
        assertEquals(2990, myPref.getInt("point", 0));

        account.poinget.performClick();
        idle();
        assertEquals("3000 points", account.point.getText().toString());

        long before = System.currentTimeMillis();
        // An expiry 100 days out is stored first: if the exchange extended it, the result would be
        // 130 days out and would fail the bound below.
        myPref.edit().putLong("exp", before + 100 * DateUtils.DAY_IN_MILLIS).commit();
        account.poinex.performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Taking 30 days off the stored expiry must land between before and now. For example, a
        // click at before + 5 ms stores before + 5 ms + 30 days.
        long exp = myPref.getLong("exp", 0) - 30 * DateUtils.DAY_IN_MILLIS;
        assertTrue(exp >= before && exp <= System.currentTimeMillis());
        assertEquals("0 points", account.point.getText().toString());
        // Formats the stored expiry as yyyy/MM/dd, the form the label is expected to show.
        String day = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date(myPref.getLong("exp", 0)));
        assertEquals(View.VISIBLE, account.expire.getVisibility());
        assertEquals(app.getString(R.string.membership_expire) + " " + day, account.expire.getText().toString());
    }

    /** Job 7: night switch saves and applies night; Rate opens the store; Share a chooser with the link. */
    @Test
    public void accountNightRateAndShare() {
        AccountActivity account = fromDrawer(R.id.account);
        // Both links end in the package id; only the prefix differs between Rate and Share.
        String link = "details?id=" + app.getPackageName();
        account.rate.performClick();
        idle();
        Intent rate = shadowOf(account).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://" + link, rate.getDataString());

        account.share.performClick();
        idle();
        Intent share = shadowOf(account).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/" + link, send.getStringExtra(Intent.EXTRA_TEXT));

        // One click from the cleared state turns night on, which is checked four ways: the saved
        // state, "mark", the delegate's local mode, and which background shows.
        account.switchCompat.performClick();
        idle();
        assertTrue(new SaveSharedPreference(app).getState());
        assertEquals("night", app.getSharedPreferences("key", 0).getString("mark", ""));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, account.getDelegate().getLocalNightMode());
        assertEquals(View.VISIBLE, account.night_bg.getVisibility());
        assertEquals(View.GONE, account.day_bg.getVisibility());
    }

    /** Job 8: night background; Privacy and Terms open DetailActivity; Back returns to MainActivity. */
    @Test
    public void aboutLinksNightBackgroundAndBack() {
        // About reads "mark" when it opens, so night is stored before fromDrawer.
        app.getSharedPreferences("key", 0).edit().putString("mark", "night").commit();
        AboutActivity about = fromDrawer(R.id.about);
        assertEquals(R.drawable.back_main_dark, shadowOf(about.background.getBackground()).getCreatedFromResId());
        about.privacy.performClick();
        assertEquals("https://legal.example/privacy.html", started(about, DetailActivity.class).getStringExtra("link"));
        about.term.performClick();
        assertEquals("https://legal.example/terms.html", started(about, DetailActivity.class).getStringExtra("link"));
        about.onBackPressed();
        started(about, MainActivity.class);
    }

    /** Job 9: questions with their answers on the day background; Back returns to MainActivity. */
    @Test
    public void faqAnswersDayBackgroundAndBack() {
        FaqActivity faq = fromDrawer(R.id.faq);
        String shown = texts(faq.findViewById(android.R.id.content));
        // In the collected text, each question must be followed directly by the start of its
        // answer; on failure, the message prints the whole text.
        assertTrue(shown, shown.contains("What does a VPN do?\nIt sends your traffic")
                && shown.contains("What are points?\nEach rewarded ad"));
        // With no "mark" stored, the FAQ uses the light background.
        assertEquals(R.drawable.back_main_light, shadowOf(faq.background.getBackground()).getCreatedFromResId());
        faq.onBackPressed();
        started(faq, MainActivity.class);
    }
}
