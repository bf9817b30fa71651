// Stand-in for androidx.lifecycle.Lifecycle.State (R8 name o_2)
package androidx.lifecycle;

public enum o_2 {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

    /** isAtLeast */
    public boolean a(o_2 state) {
        return compareTo(state) >= 0;
    }
}
