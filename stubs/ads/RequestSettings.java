// Stands in for Google Mobile Ads' RequestConfiguration.
package ads;

import java.util.List;

public class RequestSettings {
    public RequestSettings(List testDeviceIds) {
    }
}
