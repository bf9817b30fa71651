package com.obriria.wifimasterpassword.wifilist;

import h1.w_2;

import t2.b_2;

public final class WifiPagerAdapter extends b_2 {
    /**
     * Array order sets page order, so page 0 is WifiSecondListFragment.
     */
    public final w_2[] fragments = {
            new WifiListActivity.WifiSecondListFragment(),
            new WifiListActivity.WifiListFragment()
    };
    public WifiPagerAdapter(WifiListActivity activity) {
        super(activity);
    }

    @Override
    public final int a() {
        // Always 2.
        return fragments.length;
    }

    @Override
    public final w_2 createFragment(int position) {
        return fragments[position];
    }
}
