package com.mitabex.securevpn;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.mitabex.securevpn.manager.SQLiteManager;
import com.mitabex.securevpn.model.Api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the server list from the API and replaces the SQLiteManager cache with it, then runs the
 * callback on the main thread. The callback runs also when the fetch fails; the cache is then left
 * as it was.
 */
public class APITask extends AsyncTask<Void, Void, Void> {
    private static final String TAG = "APITask";
    private static final int TIMEOUT_MS = 5000;

    private final Runnable callback;

    public APITask(Runnable callback) {
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            refreshCache();
        } catch (IOException | JSONException e) {
            Log.e(TAG, "Server list not fetched", e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        callback.run();
    }

    /**
     * Reads {api_url}/servers into Api rows, then empties the cache and stores them. A failed
     * fetch or parse throws before the cache is touched. Synchronized so that two refreshes never
     * interleave their truncate and insert.
     */
    static synchronized void refreshCache() throws IOException, JSONException {
        Context context = MyApplication.getContext();
        JSONArray array = new JSONArray(httpGet(context.getString(R.string.api_url) + "/servers"));
        List<Api> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            Api api = new Api();
            api.setId(item.getString("id"));
            api.setVpn_servers(item.getString("vpn_servers"));
            api.setField2(item.getString("field2"));
            api.setField4(item.getString("field4"));
            api.setField6(item.getString("field6"));
            api.setField7(item.getString("field7"));
            api.setField16(item.getString("field16"));
            list.add(api);
        }
        SQLiteManager db = new SQLiteManager(context);
        db.truncate();
        db.addData(list);
    }

    /**
     * Returns the body of a GET on url as UTF-8 text, unchanged. Throws on a connection failure,
     * a timeout or a non-2xx status.
     */
    static String httpGet(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
