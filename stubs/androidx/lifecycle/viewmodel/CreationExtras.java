// Stand-in for androidx.lifecycle.viewmodel.CreationExtras (empty: the default factory needs no extras)
package androidx.lifecycle.viewmodel;

public class CreationExtras {
}
