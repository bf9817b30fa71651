// Stand-in for androidx.lifecycle.viewmodel.CreationExtras (R8 name l1.c_2); the extras are CreationExtras
package l1;

public abstract class c_2 {
}
