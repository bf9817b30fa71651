// Stand-in for androidx.lifecycle.ViewModel (R8 name v0_2)
package androidx.lifecycle;

public abstract class v0_2 extends ViewModel {
}
