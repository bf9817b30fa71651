// Stand-in for androidx.lifecycle.ViewModelProvider.Factory (R8 name x0_2); the factory itself is ViewModelProvider.Factory
package androidx.lifecycle;

public interface x0_2 {
}
