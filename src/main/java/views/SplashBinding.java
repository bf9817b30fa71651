/*
 * Plain holder for the splash layout's views, filled by the code that inflates it.
 */
package views;

import android.view.View;

/** Views of the splash layout (splash/SplashActivity). */
public final class SplashBinding {
    public View rootView;
    public View logo;
    public View contentLayout;
    public View bannerLayout;
    public View acceptBtn;
    public View privacyPolicy;
    public View progress;
}
