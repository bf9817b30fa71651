// Stand-in for androidx.activity.result.contract.ActivityResultContract
package androidx.activity.result.contract;

public abstract class ActivityResultContract {
}
