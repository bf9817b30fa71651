package settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the settings screen that outlives a recreated screen.
 */
public class SettingsViewModel extends ViewModel {
    // Cleared once the interstitial has been tried.
    public final MutableLiveData<Boolean> adPending = new MutableLiveData<>(true);
    // Set by any change that the calling screen must reload for (language, dark mode, MAC hiding).
    public final MutableLiveData<Boolean> reloadData = new MutableLiveData<>(false);
}
