// Stand-in for the ad glue over the ad networks, which are not rebuilt here: a banner slot is an
// empty LinearLayout and no ad loads.
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

import com.revmob.RevMob;
import com.revmob.RevMobBanner;

public class AdHelper {
    public RevMob revMob;
    public RevMobBanner revMobBanner;

    public LinearLayout createAdView(Activity activity) {
        return new LinearLayout(activity);
    }

    public void loadAds(Activity activity) {
    }
}
