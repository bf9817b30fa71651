/*
 * Supplies the pager with two fragments created once per adapter: position 0 returns
 * WifiSecondListFragment and position 1 WifiListFragment. createFragment hands back these same
 * instances rather than new ones.
 */
package com.obriria.wifimasterpassword.wifilist;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class WifiPagerAdapter extends FragmentStateAdapter {
    public final Fragment[] fragments = {
            new WifiListActivity.WifiSecondListFragment(),
            new WifiListActivity.WifiListFragment()
    };
    public WifiPagerAdapter(WifiListActivity activity) {
        super(activity);
    }

    @Override
    public final int getItemCount() {
        return fragments.length;
    }

    @Override
    public final Fragment createFragment(int position) {
        return fragments[position];
    }
}
