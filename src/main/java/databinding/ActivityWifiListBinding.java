/*
 * Holds the Wi-Fi list screen's root layout, toolbar, tab strip and pager as final fields assigned
 * once by the constructor. There is no getRoot, so callers read rootView directly.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/** Views of the activity_wifi_list layout. */
public final class ActivityWifiListBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar mtWifiList;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public ActivityWifiListBinding(LinearLayout rootView, MaterialToolbar mtWifiList, TabLayout tabLayout,
                                   ViewPager2 viewPager) {
        this.rootView = rootView;
        this.mtWifiList = mtWifiList;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
