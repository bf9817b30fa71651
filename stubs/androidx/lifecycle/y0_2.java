// Stand-in for androidx.lifecycle.ViewModelStore (R8 name y0_2); the store itself is ViewModelStore
package androidx.lifecycle;

public abstract class y0_2 {
}
