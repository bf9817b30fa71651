/*
 * Re-exports four view ids from R under the same names: the policy area, the logo, the accept
 * button and mtvPrivacy.
 */
package core;

import com.obriria.wifimasterpassword.R;

/** View ids of the older splash screen. */
public final class ViewIds {
    public static final int llPrivacyPolicy = R.id.llPrivacyPolicy;
    public static final int rlSplashLogo = R.id.rlSplashLogo;
    public static final int mbAcceptContinue = R.id.mbAcceptContinue;
    public static final int mtvPrivacy = R.id.mtvPrivacy;
}
