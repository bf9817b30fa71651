// Stand-in for androidx.viewbinding.ViewBindings (findChildViewById) under another name
package viewbinding;

import androidx.viewbinding.ViewBindings;

public final class ViewBindingUtil extends ViewBindings {
}
