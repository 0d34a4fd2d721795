package com.mitabex.securevpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.AsyncTask;

import com.mitabex.securevpn.manager.SQLiteManager;
import com.mitabex.securevpn.model.Api;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Issue 4: the server cache when the API can't be reached. */
public class ServerCacheTest extends AppTest {

    /** With the API down, a refresh leaves the cache as it was and still runs its callback. */
    @Test
    public void unreachableApiKeepsTheCache() throws Exception {
        refresh();
        List<String> free = addresses(0), premium = addresses(1);
        assertFalse(free.isEmpty() || premium.isEmpty());
        stopApi();
        try {
            refresh();
        } finally {
            startApi();
        }
        assertEquals(free, addresses(0));
        assertEquals(premium, addresses(1));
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
}
