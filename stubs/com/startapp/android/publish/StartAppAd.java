// Stand-in for the StartApp ad SDK's interstitial, which is not rebuilt here: no ad loads or shows.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public void showAd() {
    }

    public void loadAd() {
    }
}
