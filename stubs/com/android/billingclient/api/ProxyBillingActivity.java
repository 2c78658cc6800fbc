// Stand-in for Play Billing's ProxyBillingActivity (not served). The stand-in store hands out no buy
// intent, so nothing starts it.
package com.android.billingclient.api;

import android.app.Activity;

/**
 * Empty here, whereas Play Billing's activity launches the buy intent and relays its result.
 */
public class ProxyBillingActivity extends Activity {
}
