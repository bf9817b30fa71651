// Stand-in for androidx.fragment.app.FragmentActivity (with ComponentActivity): back, results, view models, fragments
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.ArrayList;


public class FragmentActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner {
    private static final int FIRST_REQUEST_CODE = 0xA000;

    private final Lifecycle lifecycle = new Lifecycle();
    /**
     * Falls back to Activity.onBackPressed when no callback handles the press, as the library
     * does.
     */
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher(super::onBackPressed);
    private final FragmentManager fragments = new FragmentManager(this);
    private final ArrayList<ActivityResultLauncher> launchers = new ArrayList<>();
    private ViewModelStore store;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    // --- Back ---

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    // --- Activity results ---

    public ActivityResultLauncher registerForActivityResult(ActivityResultContract contract, ActivityResultCallback callback) {
        // Request codes here are the fixed base plus the registration index, unlike the library,
        // whose registry maps generated keys to random request codes.
        ActivityResultLauncher launcher = new ActivityResultLauncher(this, FIRST_REQUEST_CODE + launchers.size(), contract, callback);
        launchers.add(launcher);
        return launcher;
    }

    private ActivityResultLauncher launcher(int requestCode) {
        int index = requestCode - FIRST_REQUEST_CODE;
        return index >= 0 && index < launchers.size() ? launchers.get(index) : null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResultLauncher launcher = launcher(requestCode);
        if (launcher != null) {
            launcher.deliver(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ActivityResultLauncher launcher = launcher(requestCode);
        if (launcher != null) {
            launcher.deliver(permissions, grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    // --- View models: the store outlives a recreation ---

    @Override
    public ViewModelStore getViewModelStore() {
        if (store == null) {
            Object last = getLastNonConfigurationInstance();
            store = last instanceof ViewModelStore ? (ViewModelStore) last : new ViewModelStore();
        }
        return store;
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        // The store is returned bare and never cleared, unlike ComponentActivity, which wraps it
        // and clears it on a destroy that is not a configuration change.
        return store;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Unlike ComponentActivity, which returns a saved-state factory, this gives the plain
        // default factory.
        return ViewModelProvider.DEFAULT_FACTORY;
    }

    public CreationExtras getDefaultViewModelCreationExtras() {
        // Always empty here, unlike the library, whose extras carry the application and the
        // saved-state owner.
        return new CreationExtras();
    }

    // --- Fragments ---

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    // --- Lifecycle: own state, fragments and the process owner follow the activity ---

    private void moveTo(Lifecycle.State state) {
        lifecycle.setCurrentState(state);
        fragments.dispatch(Math.max(0, state.ordinal() - 1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The store a recreation hands over is taken now, as it is gone after the first resume.
        getViewModelStore();
        moveTo(Lifecycle.State.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        moveTo(Lifecycle.State.STARTED);
        ProcessLifecycleOwner.get().change(1, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        moveTo(Lifecycle.State.RESUMED);
        ProcessLifecycleOwner.get().change(0, 1);
    }

    @Override
    protected void onPause() {
        moveTo(Lifecycle.State.STARTED);
        ProcessLifecycleOwner.get().change(0, -1);
        super.onPause();
    }

    @Override
    protected void onStop() {
        moveTo(Lifecycle.State.CREATED);
        ProcessLifecycleOwner.get().change(-1, 0);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        moveTo(Lifecycle.State.DESTROYED);
        super.onDestroy();
    }
}
