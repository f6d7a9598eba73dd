package unnamed;

import android.support.v4.app.FragmentActivity;

/**
 * An activity that hosts pages of fragments.
 */
public class FragmentHostActivity extends FragmentActivity {

    public PageFragmentManager getPageFragmentManager() {
        return new PageFragmentManager(getSupportFragmentManager());
    }
}
