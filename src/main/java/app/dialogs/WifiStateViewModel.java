package app.dialogs;

import androidx.lifecycle.v0_2;

import util.ObservableValue;

/**
 * Shared state telling whether there is a Wi-Fi connection, so that it survives the
 * destruction of the view that observes it.
 */
public class WifiStateViewModel extends v0_2 {

    /**
     * Observable value that indicates whether there is a Wi-Fi connection or not. It starts
     * as true.
     */
    public final ObservableValue wifiEnabled = new ObservableValue(Boolean.TRUE);
}
