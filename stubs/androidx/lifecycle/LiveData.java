// Stand-in for androidx.lifecycle.LiveData: holds a value and calls its observers on the main thread
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private T value;
    private boolean set;
    private final LinkedHashMap<Observer<? super T>, LifecycleOwner> observers = new LinkedHashMap<>();

    public LiveData() {
    }

    public LiveData(T value) {
        this.value = value;
        set = true;
    }

    public T getValue() {
        return value;
    }

    protected void setValue(T value) {
        this.value = value;
        set = true;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch();
        } else {
            // Off the main thread this posts the dispatch, unlike the library's setValue, which
            // throws there.
            new Handler(Looper.getMainLooper()).post(this::dispatch);
        }
    }

    /** The observer gets the current value (if any) at once, then every new one while its owner lives. */
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // Any owner short of DESTROYED counts as active here, while the library waits for STARTED.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        observers.put(observer, owner);
        if (set) {
            observer.onChanged(value);
        }
    }

    private void dispatch() {
        for (Map.Entry<Observer<? super T>, LifecycleOwner> entry : new ArrayList<>(observers.entrySet())) {
            if (entry.getValue().getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                observers.remove(entry.getKey());
            } else {
                entry.getKey().onChanged(value);
            }
        }
    }
}
