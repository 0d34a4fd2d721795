package com.mitabex.securevpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;

import com.mitabex.securevpn.manager.SQLiteManager;
import com.mitabex.securevpn.model.Api;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Issue 4: the API tasks and the SQLite server cache. */
public class ServerCacheTest extends AppTest {
    private static final List<String> FREE = Arrays.asList(
            "203.0.113.11", "203.0.113.12", "203.0.113.21", "203.0.113.31", "203.0.113.51", "203.0.113.41");
    private static final List<String> PREMIUM = Arrays.asList(
            "203.0.113.42", "203.0.113.43", "203.0.113.22", "203.0.113.71", "203.0.113.61", "203.0.113.81");

    /** APITask stores the list; getData(0) / getData(1) split free and premium. */
    @Test
    public void serverListReachesCacheByTier() {
        refresh();
        assertEquals(FREE, addresses(0));
        assertEquals(PREMIUM, addresses(1));
    }

    /** getField15 gives the chosen server's config, getRandom a free server's (fetching the list into the empty cache). */
    @Test
    public void configTasksGiveTheServersProfile() throws Exception {
        AtomicInteger done = new AtomicInteger();
        getField15 chosen = new getField15("7", done::incrementAndGet);
        getRandom random = new getRandom(done::incrementAndGet);
        chosen.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        random.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        await(() -> done.get() == 2);
        assertEquals("203.0.113.42", remote(chosen.get()));
        assertTrue(FREE.contains(remote(random.get())));
    }

    /** With the API down, a refresh leaves the cache as it was and still runs its callback. */
    @Test
    public void unreachableApiKeepsTheCache() throws Exception {
        refresh();
        stopApi();
        try {
            refresh();
        } finally {
            startApi();
        }
        assertEquals(FREE, addresses(0));
        assertEquals(PREMIUM, addresses(1));
    }

    private static void refresh() {
        AtomicInteger done = new AtomicInteger();
        new APITask(done::incrementAndGet).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        await(() -> done.get() == 1);
    }

    private static List<String> addresses(int tier) {
        List<String> out = new ArrayList<>();
        for (Api api : new SQLiteManager(MyApplication.getContext()).getData(tier)) out.add(api.getField2());
        return out;
    }

    private static String remote(String config) {
        Matcher m = Pattern.compile("remote (\\S+) 1194").matcher(new String(Base64.getDecoder().decode(config)));
        assertTrue(m.find());
        return m.group(1);
    }
}
