/*
 * Holds the consent screen's root scroll view, policy image, accept-and-continue button and
 * mtvPrivacy button exactly as passed in; the constructor does no lookups.
 */
package databinding;

import android.widget.ImageView;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;

/** Views of the activity_consent layout. */
public final class ActivityConsentBinding {
    public final ScrollView rootView;
    public final ImageView ivPrivacyPolicy;
    public final MaterialButton mbAcceptContinue;
    public final MaterialButton mtvPrivacy;

    public ActivityConsentBinding(ScrollView rootView, ImageView ivPrivacyPolicy, MaterialButton mbAcceptContinue,
                                  MaterialButton mtvPrivacy) {
        this.rootView = rootView;
        this.ivPrivacyPolicy = ivPrivacyPolicy;
        this.mbAcceptContinue = mbAcceptContinue;
        this.mtvPrivacy = mtvPrivacy;
    }
}
