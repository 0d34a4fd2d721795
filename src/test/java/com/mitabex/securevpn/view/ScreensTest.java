package com.mitabex.securevpn.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mitabex.securevpn.AppTest;
import com.mitabex.securevpn.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Setup, web page, update, membership and help screens, driven through their views. */
public class ScreensTest extends AppTest {
    private static final String PRIVACY = "https://legal.example/privacy.html";
    private final Context app = RuntimeEnvironment.getApplication();

    /** Job 2: Privacy and Terms open DetailActivity with their links; Next stores "auto" and opens MainActivity. */
    @Test
    public void setupLinksAndNext() {
        ConfigActivity config = start(new Intent(app, ConfigActivity.class));
        config.privacy.performClick();
        assertDetail(shadowOf(config).getNextStartedActivity(), PRIVACY);
        config.term.performClick();
        assertDetail(shadowOf(config).getNextStartedActivity(), "https://legal.example/terms.html");
        config.next.performClick();
        assertEquals("auto", app.getSharedPreferences("key", 0).getString("adapter", null));
        assertEquals(MainActivity.class, next(config).getClass());
    }

    /** Job 3: the link loads in the WebView; the progress bar hides when a page is done and shows when one starts. */
    @Test
    public void detailLoadsLinkWithProgress() {
        ConfigActivity config = start(new Intent(app, ConfigActivity.class));
        config.privacy.performClick();
        DetailActivity detail = next(config);
        assertEquals(PRIVACY, shadowOf(detail.webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(detail.webView).getWebViewClient();
        client.onPageFinished(detail.webView, PRIVACY);
        assertEquals(View.GONE, detail.pro.getVisibility());
        client.onPageStarted(detail.webView, PRIVACY, null);
        assertEquals(View.VISIBLE, detail.pro.getVisibility());
    }

    /** Job 12: a newer remote version leads to UpdateActivity, whose button opens the store page. */
    @Test
    public void updateOpensStore() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("version", "1.4"));
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        UpdateActivity update = next(splash);
        assertTrue(texts(update.background).contains(app.getString(R.string.update_text)));
        update.update.performClick();
        idle();
        Intent store = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.mitabex.securevpn", store.getDataString());
    }

    /** Job 11: with billing unpaid, a subscription and a one-time plan leave the user free with a toast. */
    @Test
    public void unpaidPlansLeaveUserFree() {
        MembershipActivity membership = start(new Intent(app, MembershipActivity.class));
        for (View plan : new View[]{membership.month1, membership.year1}) {
            ShadowToast.reset();
            plan.performClick();
            assertEquals(app.getString(R.string.purchase_not_completed), ShadowToast.getTextOfLatestToast());
            assertFalse(MembershipActivity.getPremium());
            assertNull(shadowOf(membership).getNextStartedActivity());
        }
    }

    /** Job 11: a purchase the processor confirms sets premium and MainActivity stores "subscribe". */
    @Test
    public void confirmedPurchaseSubscribes() {
        BillingProcessor.setOwnedForTesting("1month");
        MembershipActivity membership = start(new Intent(app, MembershipActivity.class));
        membership.month1.performClick();
        assertTrue(MembershipActivity.getPremium());
        assertEquals(MainActivity.class, next(membership).getClass());
        assertTrue(app.getSharedPreferences("MyPref", 0).getBoolean("subscribe", false));
    }

    /** Job 10: Send mails the message to the support address; an empty message starts nothing. */
    @Test
    public void helpSendsMail() {
        MessageActivity help = start(new Intent(app, MessageActivity.class));
        help.send.performClick();
        assertNull(shadowOf(help).getNextStartedActivity());
        help.message.setText("Cannot connect");
        help.send.performClick();
        Intent mail = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + app.getString(R.string.support_email), mail.getDataString());
        assertEquals("Cannot connect", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static void assertDetail(Intent intent, String link) {
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(link, intent.getStringExtra("link"));
    }
}
