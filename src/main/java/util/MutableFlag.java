package util;

import androidx.lifecycle.MutableLiveData;

// A view model's flag: a MutableLiveData with its starting value.
public class MutableFlag extends MutableLiveData {
    public MutableFlag(Object value) {
        super(value);
    }
}
