// Stand-in for the app's ad-consent (GDPR) form, written for this project: no consent service here.
package com.mitabex.securevpn;

import android.app.Activity;

/**
 * Ad consent. With no ads, there is nothing to ask.
 */
public class GDPR {

    public GDPR(Activity activity) {
    }

    /**
     * Would ask for or refresh the consent status; does nothing.
     */
    public void updateGDPRConsentStatus() {
    }
}
