/*
 * Moves the pager to the tab the user selects, the reverse direction of TabListenerProxy.
 */
package wifilist;

import com.google.android.material.tabs.TabLayout;
import com.obriria.wifimasterpassword.wifilist.WifiListActivity;

/**
 * A selected tab shows its page.
 */
public final class WifiTabListener implements TabLayout.OnTabSelectedListener {
    public final WifiListActivity activity;

    public WifiTabListener(WifiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Tab positions are used as page indices, so tabs and pages must stay in the same order.
        activity.binding.viewPager.setCurrentItem(tab.getPosition());
    }
}
