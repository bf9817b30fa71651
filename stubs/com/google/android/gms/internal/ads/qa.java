// Stands in for a renamed AppCompat class merged into GMA's package (qa = ToolbarActionBar's ActionMenuPresenterCallback); the framework Toolbar keeps its own menu, so it holds nothing.
package com.google.android.gms.internal.ads;

public final class qa {
    public qa(int kind, Object owner) {
    }
}
