package com.mitabex.securevpn.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.mitabex.securevpn.R;

/**
 * Membership plans: "1month" is a subscription, "3months", "6months" and "1year" are purchases.
 * A purchase the billing processor confirms makes the user premium and opens MainActivity with
 * the "subscribed" extra, which MainActivity stores.
 */
public class MembershipActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    /**
     * Set by SplashActivity from the billing state and by a confirmed purchase here; read by
     * MainActivity.
     */
    private static boolean premium = false;

    public BillingProcessor bp;
    LinearLayout background;
    Button month1, months3, months6, year1;

    public static void setPremium(boolean value) {
        premium = value;
    }

    public static boolean getPremium() {
        return premium;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership);

        background = findViewById(R.id.background);
        month1 = findViewById(R.id.plan_1month);
        months3 = findViewById(R.id.plan_3months);
        months6 = findViewById(R.id.plan_6months);
        year1 = findViewById(R.id.plan_1year);

        //release License key
        bp = new BillingProcessor(this, "YOUR_LICENSE_KEY", "YOUR_MERCHANT_ID", this);

        month1.setOnClickListener(v -> bp.subscribe(this, "1month"));
        months3.setOnClickListener(v -> bp.purchase(this, "3months"));
        months6.setOnClickListener(v -> bp.purchase(this, "6months"));
        year1.setOnClickListener(v -> bp.purchase(this, "1year"));

        NightBackground.apply(background);
    }


    @Override
    public void onProductPurchased(String s, PurchaseInfo purchaseInfo) {
        // Premium is granted only when the processor confirms the purchased id, as in
        // SplashActivity.
        if (purchaseInfo != null && bp != null && (bp.isSubscribed(s) || bp.isPurchased(s))) {
            setPremium(true);
            Intent intent = new Intent(MembershipActivity.this, MainActivity.class);
            intent.putExtra("subscribed", true);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(this, R.string.purchase_not_completed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBillingError(int i, Throwable throwable) {
        // The user stays free.
        Toast.makeText(this, R.string.purchase_not_completed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBillingInitialized() {

    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    /**
     * MainActivity finished itself to open this screen, so Back starts it again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(MembershipActivity.this, MainActivity.class));
    }
}
