/*
 * Keeps the policy screen's layout, toolbar and WebView as final fields set once by the
 * constructor. The fields are declared as Object, so callers cast them back to LinearLayout,
 * MaterialToolbar or WebView before use.
 */
package policy;

import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the privacy policy screen: the root layout, its toolbar and the WebView.
 */
public final class PolicyBinding {

    public final Object rootLayout;
    public final Object toolbar;
    public final Object webView;

    public PolicyBinding(LinearLayout root, LinearLayout rootLayout, MaterialToolbar toolbar, WebView webView) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
