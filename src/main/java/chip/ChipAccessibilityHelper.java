/*
 * Presents a chip to accessibility services as up to two virtual views: id 0 with an empty
 * description, and id 1 for the close icon. collectVirtualViewIds decides which ids exist, and
 * populateVirtualViewNode fills each node's description, bounds and actions.
 * onVirtualViewFocusChanged records focus on id 1 in the chip, then pushes a focused or default
 * state set to the close icon so it can redraw.
 */
package chip;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;
import com.obriria.wifimasterpassword.R;

import java.util.ArrayList;

import accessibility.NodeAction;
import accessibility.NodeInfoWrapper;
import touchhelper.VirtualViewHelper;

public final class ChipAccessibilityHelper extends VirtualViewHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip hostView) {
        super(hostView);
        this.chip = chip;
    }

    @Override
    public final void collectVirtualViewIds(ArrayList list) {
        // Id 0 is always listed. Id 1 is added only when chip.c() is true, a ChipShapeDrawable is
        // present with its close icon visible, and chip.v is non-null.
        list.add(0);
        Rect rect = Chip.K;
        Chip chip = this.chip;
        if (chip.c()) {
            ChipShapeDrawable drawable = chip.s;
            if (drawable != null && drawable.closeIconVisible && chip.v != null) {
                list.add(1);
            }
        }
    }

    @Override
    public final void populateVirtualViewNode(int virtualViewId, NodeInfoWrapper node) {
        CharSequence description;
        Rect rect = Chip.K;
        AccessibilityNodeInfo accessibilityNodeInfo = node.info;
        CharSequence charSequence = "";
        // Any id other than 1 gets an empty description and the shared Chip.K rect as bounds, with
        // no actions.
        if (virtualViewId != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(rect);
            return;
        }
        Chip chip = this.chip;
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            Context context = chip.getContext();
            int resId = R.string.mtrl_chip_close_icon_content_description;
            // Empty chip text leaves the format argument as an empty string, and trim then drops
            // any whitespace around the formatted result.
            if (!TextUtils.isEmpty(text)) {
                charSequence = text;
            }
            description = context.getString(resId, charSequence).trim();
            accessibilityNodeInfo.setContentDescription(description);
        }
        accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
        node.addAction(NodeAction.CLICK);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
        // Reporting the node as a Button, with a click action and the chip's enabled state, lets
        // services announce the close icon as an actionable control.
        node.setClassName("android.widget.Button");
    }

    @Override
    public final void onVirtualViewFocusChanged(int virtualViewId, boolean hasFocus) {
        Chip chip = this.chip;
        if (virtualViewId == 1) {
            chip.A = hasFocus;
        }
        ChipShapeDrawable drawable = chip.s;
        boolean closeIconFocused = chip.A;
        int[] stateSet = ChipShapeDrawable.DEFAULT_STATE;
        // The state set is focused and enabled while the chip's flag is set, otherwise the
        // drawable's default. The chip refreshes only when the icon reports that its state
        // changed.
        if (closeIconFocused) {
            stateSet = new int[]{android.R.attr.state_focused, android.R.attr.state_enabled};
        }
        if (drawable.closeIcon != null ? drawable.setCloseIconState(stateSet) : false) {
            chip.refreshDrawableState();
        }
    }
}
