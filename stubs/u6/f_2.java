// Stands in for Material's TabLayout.Tab under its renamed name u6.f_2 (f = parent, d = position, a() = select).
package u6;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/** One tab of a TabLayout: its clickable view, its text and its place in the row. */
public class f_2 {
    public TabLayout f;
    public int d = -1;
    public TextView view;

    public final void a() {
        f.selectTab(this);
    }
}
