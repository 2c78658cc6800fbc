// Stand-in for the Play Store's in-app billing service (not rebuilt): it sells nothing, so every buy
// intent request answers 3 (billing unavailable) and carries no BUY_INTENT.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

public class IInAppBillingService {
    /**
     * Every buy-intent call returns this one bundle and ignores its arguments, whereas the Play
     * Store service answers each request and adds a BUY_INTENT on success.
     */
    private static Bundle unavailable() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 3);
        return bundle;
    }

    /** getBuyIntentExtraParams */
    public Bundle a(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams) throws RemoteException {
        return unavailable();
    }

    /** getBuyIntentToReplaceSkus */
    public Bundle a(int apiVersion, String packageName, List<String> oldSkus, String newSku, String type, String developerPayload) throws RemoteException {
        return unavailable();
    }

    /** getBuyIntent */
    public Bundle a(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException {
        return unavailable();
    }
}
