// Stands in for a renamed AppCompat class merged into GMA's package (qa = ToolbarActionBar's ActionMenuPresenterCallback); the framework Toolbar keeps its own menu, so it only records its owner.
package com.google.android.gms.internal.ads;

public final class qa {
    public final int kind;
    public final Object owner;

    public qa(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
