package com.mitabex.securevpn;

import android.os.AsyncTask;
import android.util.Log;

import androidx.core.util.Consumer;

import java.io.IOException;

/**
 * Fetches one server's OpenVPN config by its API id. The result is the text exactly as the API
 * gives it (base64); when the fetch fails the task is cancelled, so get() throws. The callback gets
 * the result on the main thread, and only when the fetch succeeded.
 */
public class getConfig extends AsyncTask<Void, Void, String> {
    private static final String TAG = "getConfig";

    private final String id;
    private final Consumer<String> callback;

    public getConfig(String id, Consumer<String> callback) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            return fetchConfig(id);
        } catch (IOException e) {
            Log.e(TAG, "Config not fetched for server " + id, e);
            // Cancelled, so get() throws; a throw from here would kill the app on AsyncTask's thread.
            cancel(false);
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        callback.accept(result);
    }

    /**
     * Returns the body of {api_url}/config/{id}.
     */
    static String fetchConfig(String id) throws IOException {
        return APITask.httpGet(MyApplication.getContext().getString(R.string.api_url) + "/config/" + id);
    }
}
