package unnamed;

import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages of PageFragments for a ViewPager.
 */
public abstract class PageFragmentAdapter extends FragmentPagerAdapter {

    public PageFragmentAdapter(PageFragmentManager fm) {
        super(fm.fragmentManager);
    }
}
