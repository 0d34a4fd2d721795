package com.mitabex.securevpn.view;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.mindorks.placeholderview.ExpandablePlaceHolderView;
import com.mitabex.securevpn.APITask;
import com.mitabex.securevpn.R;
import com.mitabex.securevpn.manager.SQLiteManager;
import com.mitabex.securevpn.model.Api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Server list. Refreshes the server cache with APITask, then shows the cached free servers and
 * then the premium ones, each tier grouped by country under a CountryView row. IpView's click
 * saves the chosen server and opens MainActivity.
 */
public class ServerActivity extends AppCompatActivity {

    LinearLayout background;
    Button back;
    ExpandablePlaceHolderView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);

        background = findViewById(R.id.background);
        back = findViewById(R.id.back);
        listView = findViewById(R.id.server_list);

        back.setOnClickListener(v -> onBackPressed());

        NightBackground.apply(background);

        // The callback runs on the main thread once the cache is refreshed.
        new APITask(this::showServers).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Fills the list from the SQLite cache: free tier (field16 0) first, then premium (field16 1).
     */
    private void showServers() {
        SQLiteManager manager = new SQLiteManager(this);
        listView.removeAllViews();
        addTier(manager.getData(0), false);
        addTier(manager.getData(1), true);
    }

    /**
     * Adds one CountryView per country (field6), in the order the countries first appear, each
     * followed by that country's IpView rows.
     */
    private void addTier(List<Api> apis, boolean premium) {
        Map<String, List<Api>> byCountry = new LinkedHashMap<>();
        for (Api api : apis) {
            List<Api> group = byCountry.get(api.getField6());
            if (group == null) {
                group = new ArrayList<>();
                byCountry.put(api.getField6(), group);
            }
            group.add(api);
        }
        for (Map.Entry<String, List<Api>> entry : byCountry.entrySet()) {
            listView.addView(new CountryView(this, entry.getKey(), entry.getValue().size()));
            for (Api api : entry.getValue()) {
                listView.addView(new IpView(this, api, premium));
            }
        }
    }

}
