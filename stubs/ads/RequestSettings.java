// Stands in for Google Mobile Ads' RequestConfiguration.
package ads;

import java.util.List;

public class RequestSettings {
    public final List testDeviceIds;

    public RequestSettings(List testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
