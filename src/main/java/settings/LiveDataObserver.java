/*
 * One observer class serves two LiveData sources. Each new value is copied straight into a plain
 * field of PreferencesActivity, so the activity reads fields instead of querying the LiveData.
 * Which field gets the value is fixed by the kind given at construction.
 */
package settings;

import androidx.lifecycle.Observer;

import com.obriria.wifimasterpassword.preferences.PreferencesActivity;

/**
 * Mirrors the view model into the activity: kind 0 reloadData, any other kind firstLaunch.
 */
public final class LiveDataObserver implements Observer<Boolean> {
    public final int kind;
    public final PreferencesActivity activity;

    public LiveDataObserver(PreferencesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean value) {
        // Kind 0 goes to reloadData; every other kind, including negative values, goes to
        // firstLaunch.
        if (kind == 0) {
            activity.reloadData = value;
        } else {
            activity.firstLaunch = value;
        }
    }
}
