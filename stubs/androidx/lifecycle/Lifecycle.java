// Stand-in for androidx.lifecycle.Lifecycle / LifecycleRegistry: the owner's current state (field c)
package androidx.lifecycle;

public class Lifecycle {
    public o_2 c = o_2.INITIALIZED;
}
