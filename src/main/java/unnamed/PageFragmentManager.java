package unnamed;

import android.support.v4.app.FragmentManager;

/**
 * The fragment manager of a FragmentHostActivity, handed to a PageFragmentAdapter.
 */
public class PageFragmentManager {

    final FragmentManager fragmentManager;

    public PageFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
