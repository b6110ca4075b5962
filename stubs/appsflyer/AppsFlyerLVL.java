// Stand-in for AppsFlyer's licence-verification module (com.appsflyer.lvl), which the registry does not serve and
// which asks a licence server: the analytics SDK calls it while stopping or starting tracking; it always refuses.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    private AppsFlyerLVL() {
    }

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception error);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("licence check refused"));
    }
}
