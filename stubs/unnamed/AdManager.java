// Stand-in for the ad glue over the ad networks, which are not rebuilt here: a banner slot is an
// empty LinearLayout and no ad loads.
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

import com.revmob.RevMob;

public class AdManager {
    public FullscreenAd fullscreenAd;
    public String adUnitId;
    public RevMob revMob;

    public LinearLayout createBannerLayout(Activity activity) {
        return new LinearLayout(activity);
    }

    public void prepareAds(Activity activity) {
    }
}
