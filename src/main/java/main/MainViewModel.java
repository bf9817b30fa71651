/*
 * Holds whether startup ad loading is still pending; it starts true and survives configuration
 * changes as a ViewModel.
 */
package main;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.MutableLiveData;

public class MainViewModel extends ViewModel {
    public final MutableLiveData<Boolean> adsPending = new MutableLiveData<>(true);
}
