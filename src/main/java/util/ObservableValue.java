package util;

import androidx.lifecycle.MutableLiveData;

// A view model's value: a MutableLiveData with its starting value.
public class ObservableValue extends MutableLiveData {
    public ObservableValue(Object value) {
        super(value);
    }
}
