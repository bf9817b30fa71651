/*
 * Rate helpers for the speed test. Rates, formatting and deletion go to util.AppUtils, while
 * validity, the unit suffix and the median are worked out here. A caller computes rates, keeps the
 * valid ones, and derives the median and its displayed text from them.
 */
package tools;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import util.AppUtils;

/** Rate arithmetic of the older speed test; the rules of util.AppUtils. */
public final class SpeedCalculator {
    public final Context context;

    public SpeedCalculator(Context context) {
        this.context = context;
    }

    public double calculateRate(long bytes, long start, long now) {
        return AppUtils.calculateSpeedMbps(bytes, start, now);
    }

    // a rate worth keeping: finite and above 0
    public boolean isValidValue(double value) {
        // NaN fails value > 0, so NaN, 0 and negatives are all rejected along with both
        // infinities.
        return !Double.isInfinite(value) && value > 0;
    }

    public boolean existArrayValue(double value, ArrayList<Double> values) {
        // contains compares with Double.equals, so a rate is found only when it is bit-for-bit
        // equal to one already stored.
        return values.contains(value);
    }

    public String rateFormat(double rate) {
        return AppUtils.formatBytes(rate);
    }

    // The unit changes above 1000, as in the current speed test.
    public String rateSuffix(double rate) {
        // Exactly 1000.0 still counts as Kbps.
        return rate > 1000.0d ? " Mbps" : " Kbps";
    }

    public double calculateMedian(ArrayList<Double> values) {
        // Sorts a copy so the caller's list keeps its order.
        ArrayList<Double> sorted = new ArrayList<>(values);
        Collections.sort(sorted);
        int middle = sorted.size() / 2;
        // Odd size [3,1,2] sorts to [1,2,3] and gives index 1, which is 2. Even size [4,1,3,2]
        // gives (2+3)/2 = 2.5. An empty list reaches get(-1) and throws, so callers must pass at
        // least one value.
        return sorted.size() % 2 == 1 ? sorted.get(middle) : (sorted.get(middle - 1) + sorted.get(middle)) / 2;
    }

    // deletes what the directory holds, the directory stays
    public void clearDirectory(File directory) {
        File[] children = directory.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read; that case
        // deletes nothing.
        if (children == null) return;
        for (File child : children) {
            AppUtils.deleteRecursive(child);
        }
    }
}
