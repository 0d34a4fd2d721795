package com.mitabex.securevpn.view;

import android.content.Context;
import android.view.View;

import com.mitabex.securevpn.MyApplication;
import com.mitabex.securevpn.R;

/**
 * Background of the newer screens, by the same rule as AboutActivity's checkBack: "night" in
 * "mark" of the "key" file gives the dark image, anything else the light one.
 */
final class NightBackground {
    private NightBackground() {
    }

    static void apply(View background) {
        String mark = MyApplication.getContext().getSharedPreferences("key", Context.MODE_PRIVATE).getString("mark", "");
        background.setBackgroundResource(mark.equals("night") ? R.drawable.back_main_dark : R.drawable.back_main_light);
    }
}
