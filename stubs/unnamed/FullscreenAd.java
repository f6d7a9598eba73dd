// Stand-in for a fullscreen ad, whose ad network is not rebuilt here: it loads and shows nothing.
package unnamed;

import android.content.Context;

public class FullscreenAd {

    public FullscreenAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequestOptions request) {
    }

    public void setAdListener(FullscreenAdListener listener) {
    }
}
