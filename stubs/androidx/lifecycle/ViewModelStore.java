// Stand-in for androidx.lifecycle.ViewModelStore: one view model per key
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    private final HashMap<String, ViewModel> map = new HashMap<>();

    public final ViewModel get(String key) {
        return map.get(key);
    }

    public final void put(String key, ViewModel viewModel) {
        // A replaced view model is not cleared, unlike the library.
        map.put(key, viewModel);
    }
}
