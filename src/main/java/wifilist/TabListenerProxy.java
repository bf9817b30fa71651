/*
 * Keeps the tab strip in step with the pager when the user swipes. Its onPageSelected selects the
 * matching tab, while WifiTabListener handles the other direction.
 */
package wifilist;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obriria.wifimasterpassword.wifilist.WifiListActivity;

/**
 * A swiped page selects its tab.
 */
public final class TabListenerProxy extends ViewPager2.OnPageChangeCallback {
    public final WifiListActivity activity;

    public TabListenerProxy(int mode, WifiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        TabLayout tabLayout = activity.binding.tabLayout;
        // The bound check keeps getTabAt from returning null for a page without a tab, and
        // skipping the already selected tab avoids selecting it again.
        if (position < tabLayout.getTabCount() && tabLayout.getSelectedTabPosition() != position) {
            tabLayout.getTabAt(position).select();
        }
    }
}
