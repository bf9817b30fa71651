// Stand-in for androidx.lifecycle.MutableLiveData (R8 aliases j = getValue, i = setValue)
package androidx.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
    public MutableLiveData() {
    }

    public MutableLiveData(T value) {
        super(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    public T j() {
        return getValue();
    }

    public void i(T value) {
        setValue(value);
    }
}
