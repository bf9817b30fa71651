// Stand-in for androidx.activity.result.contract.ActivityResultContracts: the two contracts the app registers
package androidx.activity.result.contract;

public final class ActivityResultContracts {
    /** Asks for permissions; the result is a Map of each permission to whether it was granted. */
    public static final class RequestMultiplePermissions extends ActivityResultContract {
    }

    /** Starts an activity for its result; the result is an ActivityResult. */
    public static final class StartActivityForResult extends ActivityResultContract {
    }
}
