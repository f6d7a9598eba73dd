// Stand-in for the RevMob ad SDK, which is not rebuilt here: a session that shows no ad.
package com.revmob;

import android.app.Activity;

public class RevMob {

    public static RevMob start(Activity activity) {
        return new RevMob();
    }

    public RevMobBanner createBanner(Activity activity) {
        return new RevMobBanner();
    }

    public void showBanner(Activity activity) {
    }

    public void showFullscreen(Activity activity) {
    }
}
