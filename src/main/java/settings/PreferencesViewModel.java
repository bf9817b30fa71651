/*
 * Holds PreferencesActivity state across recreation in two live values. Both fields start null, so
 * every reader must run after the activity has created them.
 */
package settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of PreferencesActivity kept across recreation: whether the caller must reload, and
 * whether the one interstitial is still to come. The activity creates both lazily.
 */
public class PreferencesViewModel extends ViewModel {
    public MutableLiveData<Boolean> reloadData;
    public MutableLiveData<Boolean> firstLaunch;
}
