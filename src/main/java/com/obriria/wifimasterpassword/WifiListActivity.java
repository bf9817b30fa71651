/*
 * Shows nearby Wi‑Fi networks in two swipeable tabs, with protected networks on page 0 and open
 * ones on page 1. Each page is a fragment that builds its list adapter and asks it for fresh data
 * every two seconds. The adapters, handlers and refresh runnables sit in static fields so the
 * activity can reach them: the search box filters both adapters, and back navigation and onDestroy
 * cancel both pending refreshes. A static flag moves the location permission prompt from onCreate
 * to the next onResume, and a dark mode flag in shared preferences picks the background colour.
 */
package com.obriria.wifimasterpassword;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import adapter.OpenWifiAdapter;
import adapter.ProtectedWifiAdapter;

import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.FragmentPagerAdapter;

import app.common.base.ui.utils.WifiLocationUtils;

import theme.ThemeHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class WifiListActivity extends AppCompatActivity {

    /**
     * When true, onCreate skips the location prompt, and the next onResume clears the flag and
     * shows the prompt instead.
     */
    public static boolean pendingLocationPrompt = false;
    /**
     * Each fragment sets its adapter every time its view is built; the search listener reads these
     * and skips any that are still null.
     */
    @SuppressLint("StaticFieldLeak")
    public static OpenWifiAdapter openWifiAdapter;
    @SuppressLint("StaticFieldLeak")
    public static ProtectedWifiAdapter protectedWifiAdapter;

    /**
     * Each handler and runnable pair is created in the matching fragment's onCreateView. The
     * runnable reposts itself, so the loop keeps running until removeCallbacks is called in
     * onBackPressed or onDestroy.
     */
    public static Handler protectedHandler;
    public static Runnable protectedRefresher;
    public static Handler openHandler;
    public static Runnable openRefresher;
    /**
     * Assigned in onCreateOptionsMenu; onBackPressed uses it to clear a non-empty query before
     * doing anything else.
     */
    public SearchView searchView;
    /**
     * Kept so back navigation can return to this tab, which sits at position 0.
     */
    public TabLayout.Tab protectedTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any failure during setup is caught and dropped, so the screen may stay partly built.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_wifi_list_v1);
            Toolbar toolbar = findViewById(R.id.toolbar);
            if (toolbar != null) {
                toolbar.setTitle(getString(R.string.wifi_list));
                toolbar.setTitleTextColor(WifiLocationUtils.getColor(this, R.color.white));
                toolbar.setBackgroundColor(WifiLocationUtils.getColor(this, R.color.blue));
                setSupportActionBar(toolbar);
                toolbar.setNavigationIcon(R.drawable.ic_back);
            }

            final TabLayout tabLayout = findViewById(R.id.tab_layout);
            int colorInactive = WifiLocationUtils.getColor(this, R.color.blue_text_tab);
            int colorSelected = WifiLocationUtils.getColor(this, R.color.white);
            tabLayout.setTabTextColors(TabLayout.createColorStateList(colorInactive, colorSelected));
            tabLayout.setSelectedTabIndicatorColor(WifiLocationUtils.getColor(this, R.color.white));


            final TabLayout.Tab firstTab = tabLayout.newTab();
            firstTab.setText(getString(R.string.open_wifi).toUpperCase());

            protectedTab = tabLayout.newTab();
            protectedTab.setText(getString(R.string.protected_wifi).toUpperCase());

            // Protected is added first, so it takes position 0 and matches pager page 0. The open
            // tab goes to position 1 and is added unselected, because the tab list is no longer
            // empty at that point.
            tabLayout.addTab(protectedTab);
            tabLayout.addTab(firstTab, tabLayout.tabs.isEmpty());
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);


            final ViewPager viewPager = findViewById(R.id.pager);
            final WifiPagerAdapter wifiPagerAdapter = new WifiPagerAdapter
                    (getSupportFragmentManager(), tabLayout.getTabCount());

            viewPager.setAdapter(wifiPagerAdapter);
            viewPager.setCurrentItem(0); // Start with the first tab
            // A limit equal to the tab count (two) keeps both pages loaded, so both fragments,
            // adapters and refresh loops exist while the activity is shown.
            viewPager.setOffscreenPageLimit(tabLayout.getTabCount());

            // Keep the tabs in step with the pager's swipes
            TabLayout.TabLayoutOnPageChangeListener pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
            // The listener list is created on demand before the page change listener is added;
            // that listener moves the tab selection as the user swipes.
            if (viewPager.mOnPageChangeListeners == null) {
                viewPager.mOnPageChangeListeners = new ArrayList<>();
            }
            viewPager.mOnPageChangeListeners.add(pageChangeListener);

            TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // A tab's position maps straight to the pager page with the same index.
                    viewPager.setCurrentItem(tab.position);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            };
            if (!tabLayout.selectedListeners.contains(tabSelectedListener)) {
                tabLayout.selectedListeners.add(tabSelectedListener);
            }

            // The permission prompt is shown only when Wi‑Fi is on and no prompt is already
            // waiting for onResume.
            if (WifiLocationUtils.checkWifiEnabled(this)) {
                if (!pendingLocationPrompt) {
                    WifiLocationUtils.showLocationPermission(this);
                }
            }


            // The preferences file is named after the package. A missing dark_mode key counts as
            // false, which gives a white background.
            SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
            int white = WifiLocationUtils.getColor(this, R.color.white);
            int black = WifiLocationUtils.getColor(this, R.color.black);
            ThemeHelper.load(this, R.color.black, R.color.white, R.color.black_background, R.color.dark_light);
            LinearLayout mainLayout = findViewById(R.id.llMain);
            if (sharedPreferences.getBoolean("dark_mode", false)) {
                mainLayout.setBackgroundColor(black);
            } else {
                mainLayout.setBackgroundColor(white);
            }
        } catch (Throwable tr) {
        }

    }

    /**
     * The page count comes from the tab count passed in, which is two here.
     */
    public static class WifiPagerAdapter extends FragmentPagerAdapter {
        public int pageCount;

        public WifiPagerAdapter(FragmentManager fm, int numOfTabs) {
            super(fm, numOfTabs);
            this.pageCount = numOfTabs;
        }

        // Page 0 lists the protected networks and page 1 the open ones, as the tabs do.
        @Override
        public Fragment getItem(int position) {
            return position == 0 ? new ProtectedWifiFragment() : new OpenWifiFragment();
        }

        @Override
        public int getCount() {
            return pageCount;
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses undo one step at a time: first a non-empty search is collapsed and cleared,
        // then the protected tab is selected again. Only when that tab is already showing are both
        // refresh loops stopped and the screen closed.
        if (searchView != null && !searchView.getQuery().toString().isEmpty()) {
            searchView.onActionViewCollapsed();
            searchView.setQuery("", false);
        } else {
            if (protectedTab != null && !protectedTab.isSelected()) {
                protectedTab.select();
            } else {

                // Removing the callbacks stops the two-second loops, which would otherwise keep
                // reposting through the static handlers.
                if (protectedHandler != null && protectedRefresher != null)
                    protectedHandler.removeCallbacks(protectedRefresher);
                if (openHandler != null && openRefresher != null)
                    openHandler.removeCallbacks(openRefresher);

                finish();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_wifi_list, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search_widget);
        searchView = (SearchView) searchItem.getActionView();


        if (searchView != null) {

            // This is the SearchView's own text field; its text and hint are turned white.
            EditText searchPlate = searchView.findViewById(R.id.search_src_text);
            searchPlate.setTextColor(getResources().getColor(R.color.white)); // set the text color of EditText
            searchPlate.setHintTextColor(getResources().getColor(R.color.white)); // set the hint color of EditText

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    // Returning false leaves submit handling to the SearchView.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    try {
                        if (newText != null) {
                            // The query is lowercased once and sent to both adapters, so both tabs
                            // filter together; typing "Home", for example, filters each list with
                            // "home".
                            String newTextLower = newText.toLowerCase();

                            if (protectedWifiAdapter != null)
                                protectedWifiAdapter.getFilter().filter(newTextLower);

                            if (openWifiAdapter != null)
                                openWifiAdapter.getFilter().filter(newTextLower);

                        }
                    } catch (Throwable th) {

                    }

                    // Returning false lets the SearchView keep its default handling of text
                    // changes.
                    return false;
                }
            });

            try {
                // Reflection reads the SearchView field named "u" and, when it holds an ImageView,
                // swaps its icon. Any lookup or cast failure is ignored, and the default icon
                // stays.
                Field mSearchButtonField = SearchView.class.getDeclaredField("u");
                mSearchButtonField.setAccessible(true);
                ImageView mSearchButton = (ImageView) mSearchButtonField.get(searchView);

                if (mSearchButton != null) {
                    mSearchButton.setImageResource(R.drawable.ic_search);
                }

            } catch (Throwable tr) {
            }
        }
        // Returning true makes the inflated menu show.
        return true;
    }


    @Override
    public void onDestroy() {
        try {

            // Both loops are stopped here as well, which covers exits that skip onBackPressed,
            // such as the toolbar's home arrow.
            if (protectedHandler != null && protectedRefresher != null)
                protectedHandler.removeCallbacks(protectedRefresher);

            if (openHandler != null && openRefresher != null)
                openHandler.removeCallbacks(openRefresher);
            super.onDestroy();

        } catch (Throwable th) {
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's back arrow arrives as android.R.id.home and closes the screen at once,
        // without the step-by-step back handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Only a granted first result for request code 102 leads on to the location dialog; a
            // denial or an empty result does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 102) {
                WifiLocationUtils.showLocationDialog(this);
            }
        } catch (Throwable e) { }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // The flag is cleared before prompting, so each time it is set produces one prompt.
            if (pendingLocationPrompt) {
                pendingLocationPrompt = false;
                WifiLocationUtils.showLocationPermission(this);
            }
        } catch (Throwable th) {
        }

    }


    public static class ProtectedWifiFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View view = inflater.inflate(R.layout.fragment_wifi_protected, container, false);
            RecyclerView rv = view.findViewById(R.id.rvWifiProtected);

            rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            // With no item animator, the rows don't animate when the list is refreshed every two
            // seconds.
            rv.setItemAnimator(null);

            AppCompatActivity activity = (AppCompatActivity) getActivity();
            // Each new view replaces the static adapter, so filtering and refreshing act on the
            // list currently on screen.
            protectedWifiAdapter = new ProtectedWifiAdapter(activity);
            rv.setAdapter(protectedWifiAdapter);

            // Refresh the list every two seconds
            protectedHandler = new Handler();
            // The runnable calls refreshData and then reposts itself 2000 ms later, reading the
            // static fields each time it runs.
            protectedRefresher = () -> {
                protectedWifiAdapter.refreshData();
                protectedHandler.postDelayed(protectedRefresher, 2000);
            };

            // The first loop pass is scheduled two seconds out, and refreshData is also called
            // right away so the list fills at once.
            protectedHandler.postDelayed(protectedRefresher, 2000);
            protectedWifiAdapter.refreshData();

            return view;

        }
    }

    public static class OpenWifiFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View view = inflater.inflate(R.layout.fragment_wifi_open, container, false);
            RecyclerView rv = view.findViewById(R.id.rvWifiOpen);
            rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            rv.setItemAnimator(null);

            AppCompatActivity activity = (AppCompatActivity) getActivity();
            // As on the protected page, the static open adapter is replaced with each new view, so
            // search filters this list.
            openWifiAdapter = new OpenWifiAdapter(activity);
            rv.setAdapter(openWifiAdapter);
            // Refresh the list every two seconds
            openHandler = new Handler();
            // The runnable refreshes the open list and reposts itself every 2000 ms until the
            // activity removes it.
            openRefresher = () -> {
                openWifiAdapter.refreshData();
                openHandler.postDelayed(openRefresher, 2000);
            };

            // The first repeat comes after two seconds, while the direct refreshData call fills
            // the list immediately.
            openHandler.postDelayed(openRefresher, 2000);
            openWifiAdapter.refreshData();

            return view;
        }
    }
}
