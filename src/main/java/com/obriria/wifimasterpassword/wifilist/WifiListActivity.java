/*
 * Hosts two Wi-Fi network lists in a swipeable pager under a tab strip and a toolbar. onCreate
 * binds the layout by hand, fetches the shared WifiStateViewModel and colours the views for the
 * current theme. It then posts a WifiScanTask to the main thread, wires the pager, tabs and back
 * handling, and may prompt to turn Wi-Fi on. onResume may show a location dialog when Wi-Fi is on
 * but location is off. Each nested fragment builds a WifiListAdapter in onCreateView and starts a
 * WifiLoadTask in the background every time it resumes.
 */
package com.obriria.wifimasterpassword.wifilist;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obriria.wifimasterpassword.R;

import callbacks.BackPressedCallback;

import app.dialogs.LocationEnabledDialogFragment;
import app.dialogs.WifiEnabledDialog;
import app.dialogs.WifiStateViewModel;

import databinding.ActivityWifiListBinding;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import prefs.AppPreferences;


import util.ActivityCallback;
import util.AppUtils;
import util.DarkModeChecker;
import util.LocationDialogListener;

import wifilist.TabListenerProxy;
import wifilist.WifiListAdapter;
import wifilist.WifiLoadTask;
import wifilist.WifiScanTask;
import wifilist.WifiTabListener;

public class WifiListActivity extends AppCompatActivity {

    /**
     * Index of the page the pager is set to first; 0 is the first of the two pages
     * WifiPagerAdapter supplies.
     */
    public static final int INITIAL_TAB = 0;

    /**
     * Main-thread handler that runs scanTask; kept in a field so onDestroy can remove a pending
     * post.
     */
    public Handler handler;
    public WifiScanTask scanTask;

    /**
     * Set in onCreate; onResume reads its wifiEnabled value, so it must exist before the first
     * resume.
     */
    public WifiStateViewModel viewModel;

    /**
     * First tab of the strip, captured in onCreate; the toolbar's home button returns to it before
     * it will finish the activity.
     */
    public TabLayout.Tab rememberTab = null;

    /**
     * Created in a field initializer because result launchers must be registered before the
     * activity reaches STARTED; the location dialog listener receives it to request permissions.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityCallback(this));

    public ActivityWifiListBinding binding;

    @Override
    public final void attachBaseContext(Context context) {
        // Wraps the base context with the app's locale so every resource lookup, including those
        // in onCreate, resolves in that locale.
        super.attachBaseContext(AppUtils.applyLocale(context));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Dark Mode Settings
        setTheme(DarkModeChecker.isDarkMode(this) ? R.style.StyleNight : R.style.StyleDay);
        // Null is passed instead of savedInstanceState, so no saved state is restored and the
        // pager starts from newly created pages; the theme is set first because it must be in
        // place before any view is inflated.
        super.onCreate(null);

        EdgeToEdge.enable(this);

        // Binding Layout
        View view = getLayoutInflater().inflate(R.layout.activity_wifi_list, null, false);
        // The layout's root must be a LinearLayout; the cast fails otherwise.
        LinearLayout root = (LinearLayout) view;
        // missingId always holds the ID of the view being looked up, so the exception at the end
        // names the first missing one; e.g. toolbar found but tab layout absent leaves
        // R.id.tabLayout.
        int missingId = R.id.mtWifiList;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.mtWifiList);
        if (toolbar != null) {
            missingId = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(view, R.id.tabLayout);
            if (tabLayout != null) {
                missingId = R.id.viewPager;
                ViewPager2 viewPager = ViewBindings.findChildViewById(view, R.id.viewPager);
                if (viewPager != null) {
                    // Only reached when all three views exist.
                    binding = new ActivityWifiListBinding(root, toolbar, tabLayout, viewPager);
                    setContentView(root);

                    // View model from the activity's store and default factory
                    ViewModelStore store = getViewModelStore();
                    ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
                    CreationExtras extras = getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullParameter(store, "store");
                    Intrinsics.checkNotNullParameter(factory, "factory");
                    // The key below, a default-key prefix plus the class's qualified name, makes
                    // every lookup from this activity's store return the same instance, which
                    // outlives configuration changes.
                    ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
                    KClass<WifiStateViewModel> modelClass = Reflection.getOrCreateKotlinClass(WifiStateViewModel.class);
                    String qualifiedName = modelClass.getQualifiedName();
                    // Local and anonymous classes have no qualified name, so no key can be built
                    // for them.
                    if (qualifiedName == null) {
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                    }
                    viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
                            modelClass);

                    // Dark Mode Applications
                    DarkModeChecker.applyDarkMode(this);

                    // Settings colors Layout and Menu
                    int white = AppUtils.getColorCompat(this, R.color.white);
                    int black = AppUtils.getColorCompat(this, R.color.black);
                    // Dark mode gives black backgrounds and a blue_cream indicator; otherwise
                    // white backgrounds and blue_status_bar. createColorStateList takes the normal
                    // text colour first and the selected colour second.
                    if (DarkModeChecker.isDarkMode(this)) {
                        binding.rootView.setBackgroundColor(black);
                        binding.tabLayout.setBackgroundColor(black);
                        binding.tabLayout.setSelectedTabIndicatorColor(AppUtils.getColorCompat(this,
                                R.color.blue_cream));
                        binding.tabLayout.setTabTextColors(TabLayout.createColorStateList(
                                AppUtils.getColorCompat(this, R.color.dark_white),
                                AppUtils.getColorCompat(this, R.color.blue_cream)));
                    } else {
                        binding.rootView.setBackgroundColor(white);
                        binding.tabLayout.setBackgroundColor(white);
                        binding.tabLayout.setSelectedTabIndicatorColor(AppUtils.getColorCompat(this,
                                R.color.blue_status_bar));
                        binding.tabLayout.setTabTextColors(TabLayout.createColorStateList(
                                AppUtils.getColorCompat(this, R.color.black_background),
                                AppUtils.getColorCompat(this, R.color.blue_status_bar)));
                    }

                    AppUtils.setupToolbar(this, binding.mtWifiList, true);

                    // Posting to the main looper means the scan task runs on the UI thread after
                    // onCreate returns.
                    handler = new Handler(Looper.getMainLooper());
                    scanTask = new WifiScanTask(this, 0);
                    handler.post(scanTask);

                    // TabLayout
                    TabLayout tabs = binding.tabLayout;
                    // Read before the adapter is set; if the strip has no tabs it stays null and
                    // the home button just finishes.
                    rememberTab = tabs.getTabCount() > 0 ? tabs.getTabAt(0) : null;
                    // With only two pages, a limit of 2 keeps both pages' fragments alive while
                    // either is shown.
                    binding.viewPager.setOffscreenPageLimit(2);
                    // With saving off, the pager does not restore its own state; pages always come
                    // from the adapter.
                    binding.viewPager.setSaveEnabled(false);
                    binding.viewPager.setCurrentItem(INITIAL_TAB);
                    binding.viewPager.setAdapter(new WifiPagerAdapter(this));

                    ((ArrayList) binding.viewPager.q.b).add(new TabListenerProxy(0, this));
                    WifiTabListener tabListener = new WifiTabListener(this);
                    // The contains check keeps the same listener from being registered twice on
                    // the tab strip.
                    ArrayList tabListeners = binding.tabLayout.selectedListeners;
                    if (!tabListeners.contains(tabListener)) {
                        tabListeners.add(tabListener);
                    }

                    // Ask to turn Wi-Fi on
                    if (!AppUtils.isWifiEnabled(this)) {
                        WifiEnabledDialog dialog;
                        dialog = new WifiEnabledDialog();
                        dialog.listener = new ActivityCallback(this);
                        AppUtils.postIfAlive(this, dialog, "dialog_wifi_enable");
                    }

                    // Handle the back button
                    getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 11));
                    return;
                }
            }
        }
        // Reached when any of the three views is missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes a scan task still queued on the main looper so it does not run after the
        // activity is gone; both fields are null if onCreate threw before setting them.
        if (handler != null) {
            if (scanTask != null) {
                handler.removeCallbacks(scanTask);
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Home selects rememberTab and stays open when another tab, or none, is selected;
        // otherwise it finishes. E.g. on tab 1 home goes to tab 0, and a second press on tab 0
        // closes the activity.
        if (menuItem.getItemId() == android.R.id.home) {
            TabLayout.Tab tab = rememberTab;
            if (tab != null) {
                TabLayout tabLayout = tab.parent;
                // A tab removed from its strip has no parent.
                if (tabLayout == null) {
                    throw new IllegalArgumentException("Tab not attached to a TabLayout");
                } else {
                    int selectedPosition = tabLayout.getSelectedTabPosition();
                    if (selectedPosition == -1 || selectedPosition != tab.getPosition()) {
                        rememberTab.select();
                        return true;
                    }
                }
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The dialog needs three things: the view model reporting Wi-Fi on, the system agreeing,
        // and location being off.
        Boolean enabled = viewModel.wifiEnabled.getValue();
        if (enabled && AppUtils.isWifiEnabled(this) && !AppUtils.isLocationEnabled(this)) {
            WifiStateViewModel model = viewModel;
            // Shown only on API 27 and up while the "location_message" preference, true by
            // default, is set; the listener gets the permission launcher and the view model.
            if (Build.VERSION.SDK_INT >= 27 && AppPreferences.getPrefs(this).getBoolean("location_message", true)) {
                LocationEnabledDialogFragment dialog = new LocationEnabledDialogFragment();
                dialog.listener = new LocationDialogListener(this, permissionLauncher, model, 0);
                AppUtils.postIfAlive(this, dialog, "dialog_location_enabled");
            }
        }
    }

    /**
     * List page whose adapter is built with 0; WifiPagerAdapter places it at pager position 1.
     */
    public static class WifiListFragment extends Fragment {
        /**
         * Null until onCreateView runs with a live activity.
         */
        public WifiListAdapter WiFiListAdapter;

        @Override
        public final void onResume() {
            super.onResume();

            // The adapter exists only if onCreateView() built it while the activity was alive. Otherwise no
            // load starts.
            if (WiFiListAdapter != null) {
                // Each resume creates a new single-thread executor and hands it to the
                // WifiLoadTask along with the adapter, so every return to the page reloads the
                // list off the main thread.
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.execute(new WifiLoadTask(WiFiListAdapter, executorService, 0));
            }
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view;
            view = inflater.inflate(R.layout.fragment_wifi, container, false);
            // If the activity is no longer alive the inflated view is returned unbound and the
            // adapter stays null.
            if (view != null && AppUtils.isActivityAlive(getActivity())) {
                FragmentActivity activity = getActivity();
                RecyclerView rvWifiList = view.findViewById(R.id.rvWifiList);
                LinearLayout llWifList = view.findViewById(R.id.llWifList);
                ImageView imageView = view.findViewById(R.id.ivWifiList);
                MaterialTextView textView2 = view.findViewById(R.id.mtvWifiList);
                // The 0 separates this list from the other fragment's 1; the last argument is the
                // "mac_hide" preference, false by default.
                WiFiListAdapter = new WifiListAdapter(
                        getActivity(),
                        llWifList,
                        textView2,
                        new ArrayList<>(),
                        0,
                        AppPreferences.getPrefs(activity).getBoolean("mac_hide", false)
                );
                rvWifiList.setLayoutManager(new LinearLayoutManager(1));
                rvWifiList.setAdapter(WiFiListAdapter);
                // Colours match the activity: black background with a dark_white icon in dark
                // mode, white with black_background otherwise.
                if (DarkModeChecker.isDarkMode(getActivity())) {
                    llWifList.setBackgroundColor(AppUtils.getColorCompat(getActivity(), R.color.black));
                    AppUtils.tintImage(getActivity(), imageView, R.color.dark_white);
                } else {
                    llWifList.setBackgroundColor(AppUtils.getColorCompat(getActivity(), R.color.white));
                    AppUtils.tintImage(getActivity(), imageView, R.color.black_background);
                }
            }
            return view;
        }
    }

    /**
     * Same as WifiListFragment except that its adapter is built with 1; WifiPagerAdapter places it
     * at position 0.
     */
    public static class WifiSecondListFragment extends Fragment {
        public WifiListAdapter WiFiListAdapter;

        @Override
        public final void onResume() {
            super.onResume();

            // The adapter exists only if onCreateView() built it while the activity was alive. Otherwise no
            // load starts.
            if (WiFiListAdapter != null) {
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.execute(new WifiLoadTask(WiFiListAdapter, executorService, 0));
            }
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view;
            view = inflater.inflate(R.layout.fragment_wifi, container, false);
            if (view != null && AppUtils.isActivityAlive(getActivity())) {
                FragmentActivity activity = getActivity();
                RecyclerView rvWifiList = view.findViewById(R.id.rvWifiList);
                LinearLayout llWifList = view.findViewById(R.id.llWifList);
                ImageView imageView = view.findViewById(R.id.ivWifiList);
                MaterialTextView textView2 = view.findViewById(R.id.mtvWifiList);
                WiFiListAdapter = new WifiListAdapter(
                        getActivity(),
                        llWifList,
                        textView2,
                        new ArrayList<>(),
                        1,
                        AppPreferences.getPrefs(activity).getBoolean("mac_hide", false)
                );
                rvWifiList.setLayoutManager(new LinearLayoutManager(1));
                rvWifiList.setAdapter(WiFiListAdapter);
                if (DarkModeChecker.isDarkMode(getActivity())) {
                    llWifList.setBackgroundColor(AppUtils.getColorCompat(getActivity(), R.color.black));
                    AppUtils.tintImage(getActivity(), imageView, R.color.dark_white);
                } else {
                    llWifList.setBackgroundColor(AppUtils.getColorCompat(getActivity(), R.color.white));
                    AppUtils.tintImage(getActivity(), imageView, R.color.black_background);
                }
            }
            return view;
        }
    }
}
