/*
 * Re-exports the activity_splash layout id from R under the same name.
 */
package core;

import com.obriria.wifimasterpassword.R;

/** Layout ids of the older splash screen. */
public final class LayoutRes {
    public static final int activity_splash = R.layout.activity_splash;
}
