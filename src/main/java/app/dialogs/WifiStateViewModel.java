package app.dialogs;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.MutableLiveData;

/**
 * Shared state telling whether there is a Wi-Fi connection, so that it survives the
 * destruction of the view that observes it.
 */
public class WifiStateViewModel extends ViewModel {

    /**
     * Observable value that indicates whether there is a Wi-Fi connection or not. It starts
     * as true.
     */
    public final MutableLiveData<Boolean> wifiEnabled = new MutableLiveData<>(Boolean.TRUE);
}
