// Stands in for Google Mobile Ads' shared executors.
package ads.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdsExecutors {
    public static final Executor SHARED = Executors.newCachedThreadPool();
    public static final Executor BACKGROUND = Executors.newCachedThreadPool();
}
