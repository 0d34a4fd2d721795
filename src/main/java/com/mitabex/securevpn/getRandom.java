package com.mitabex.securevpn;

import android.os.AsyncTask;
import android.util.Log;

import androidx.core.util.Consumer;

import com.mitabex.securevpn.manager.SQLiteManager;
import com.mitabex.securevpn.model.Api;

import java.util.List;
import java.util.Random;

/**
 * Picks a random free server (field16 = 0) from the cache and fetches its config. The server list
 * is fetched into the cache first when it holds no free server. The result is the config as the
 * API gives it (base64); when none could be had the task is cancelled, so get() throws. The
 * callback gets the result on the main thread, and only when a config was had.
 */
public class getRandom extends AsyncTask<Void, Void, String> {
    private static final String TAG = "getRandom";

    private final Consumer<String> callback;

    public getRandom(Consumer<String> callback) {
        this.callback = callback;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            SQLiteManager db = new SQLiteManager(MyApplication.getContext());
            List<Api> free = db.getData(0);
            if (free.isEmpty()) {
                APITask.refreshCache();
                free = db.getData(0);
            }
            if (free.isEmpty()) {
                Log.e(TAG, "No free server");
                cancel(false);
                return null;
            }
            Api api = free.get(new Random().nextInt(free.size()));
            return getConfig.fetchConfig(api.getId());
        } catch (Exception e) {
            Log.e(TAG, "Random server config not fetched", e);
            cancel(false);
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        callback.accept(result);
    }
}
