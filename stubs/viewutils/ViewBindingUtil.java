// Stand-in for androidx.viewbinding.ViewBindings (findChildViewById) under another name
package viewutils;

import androidx.viewbinding.ViewBindings;

public final class ViewBindingUtil extends ViewBindings {
}
