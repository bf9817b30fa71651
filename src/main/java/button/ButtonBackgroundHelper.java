/*
 * Builds and keeps up to date the ripple background of a MaterialButton from the shape, stroke,
 * tint, inset and ripple settings held in its public fields. rebuildBackground makes three shape
 * drawables and installs them on the button. The first two are a surface-stroke shape with a
 * transparent fill and the tinted main shape; they sit in a LayerDrawable wrapped in an
 * InsetDrawable, which forms the ripple content. The third is an opaque mask. getShapeDrawable
 * reads the two content layers back out of the stored rippleDrawable, so updateShapeAppearance and
 * updateColors change nothing until a rebuild has run. updatePadding moves the button padding by
 * the change in the vertical insets.
 */
package button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import style.StrokeTintSpec;

import com.google.android.gms.internal.play_billing.n1_2;
import com.google.android.material.button.MaterialButton;
import com.obriria.wifimasterpassword.R;

import ripple.ColorStateHelper;

import r6.i_2;
import r6.l;

import shape.MaterialShapeState;
import shape.ShapeAppearanceDrawable;
import shape.ShapeOverride;

public final class ButtonBackgroundHelper {
    public final MaterialButton button;
    public DialogButtonListener callback;
    /**
     * Base shape model for all three drawables; when shapeOverride is set it is applied on top at
     * build time and replaces the model in updateShapeAppearance.
     */
    public l shapeAppearanceModel;
    /**
     * The four insets pad the layered content inside the ripple; insetTop and insetBottom also
     * hold the last values updatePadding applied, so the next call can work out the padding
     * change.
     */
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public ShapeOverride shapeOverride;
    public int cornerRadius;
    public ColorStateList strokeColor;
    public StrokeTintSpec strokeTint;
    public int strokeWidth;
    public ColorStateList rippleColor;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public int elevation;
    public boolean surfaceColorEnabled = false;
    /**
     * Mask drawable of the current ripple, replaced on each rebuild.
     */
    public i_2 maskDrawable;
    public RippleDrawable rippleDrawable;
    /**
     * While false, every updatePadding call rebuilds the whole background so the new insets take
     * effect.
     */
    public boolean isInitialized = false;
    public boolean hasStroke = false;
    public boolean hasRipple;
    public boolean isEnabled = true;
    public ButtonBackgroundHelper(MaterialButton materialButton, l shapeAppearanceModel) {
        button = materialButton;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }
    public final void updatePadding(int top, int bottom) {
        int insetStart = button.getPaddingStart();
        int insetTop = button.getPaddingTop();
        int insetEnd = button.getPaddingEnd();
        int insetBottom = button.getPaddingBottom();
        // The old insets are read before the fields are overwritten, because the padding change
        // below is the difference between the new and old values.
        int originInsetTop = this.insetTop;
        int originInsetBottom = this.insetBottom;
        // The fields are assigned before the rebuild so the new InsetDrawable uses the new insets.
        this.insetBottom = bottom;
        this.insetTop = top;
        if (!isInitialized) {
            rebuildBackground();
        }
        // Example: padding top 12, old insetTop 6, new top 4 gives 12 + 4 - 6 = 10; start and end
        // padding stay unchanged.
        button.setPaddingRelative(insetStart, insetTop + top - originInsetTop, insetEnd, insetBottom + bottom - originInsetBottom);
    }
    //layer 0 is the surface stroke layer, layer 1 the main shape layer
    public final i_2 getShapeDrawable(boolean forMaskDrawable) {
        // Walks ripple layer 0 (the InsetDrawable) down to its LayerDrawable. true picks layer 0
        // and false picks layer 1. Before the first rebuild there is no ripple, so it returns
        // null.
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
            return (i_2) ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(forMaskDrawable ? 0 : 1);
        }
        return null;
    }
    public final void rebuildBackground() {
        // Main layer: carries the tint list, tint mode, stroke width and stroke colour.
        i_2 materialShapeDrawable = new i_2(shapeAppearanceModel);
        if (shapeOverride != null) {
            materialShapeDrawable.p(shapeOverride);
        }
        if (strokeTint != null) {
            materialShapeDrawable.m(strokeTint);
        }
        if (callback != null) {
            materialShapeDrawable.R = callback;
        }
        materialShapeDrawable.l(button.getContext());
        materialShapeDrawable.setTintList(tintList);
        if (tintMode != null) {
            materialShapeDrawable.setTintMode(tintMode);
        }
        // The stroke width is written straight into the drawable's MaterialShapeState, so
        // invalidateSelf is needed to redraw it.
        materialShapeDrawable.p.strokeWidth = strokeWidth;
        materialShapeDrawable.invalidateSelf();
        MaterialShapeState state = materialShapeDrawable.p;
        // The stroke colour is replaced only when it is a different object; onStateChange then
        // resolves it against the drawable's current state.
        if (state.strokeColor != strokeColor) {
            state.strokeColor = strokeColor;
            materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
        }
        // Surface layer: tint 0 leaves its fill transparent, so only its stroke shows beneath the
        // main layer.
        i_2 materialShapeDrawable1 = new i_2(shapeAppearanceModel);
        if (shapeOverride != null) {
            materialShapeDrawable1.p(shapeOverride);
        }
        if (strokeTint != null) {
            materialShapeDrawable1.m(strokeTint);
        }
        materialShapeDrawable1.setTint(0);
        // With surfaceColorEnabled off the stroke colour is 0, which makes this stroke invisible
        // too.
        int surfaceColor = surfaceColorEnabled ? n1_2.E(button, R.attr.colorSurface) : 0;
        materialShapeDrawable1.p.strokeWidth = strokeWidth;
        materialShapeDrawable1.invalidateSelf();
        ColorStateList surfaceStrokeColor = ColorStateList.valueOf(surfaceColor);
        MaterialShapeState state1 = materialShapeDrawable1.p;
        if (state1.strokeColor != surfaceStrokeColor) {
            state1.strokeColor = surfaceStrokeColor;
            materialShapeDrawable1.onStateChange(materialShapeDrawable1.getState());
        }
        // The mask is tinted -1, which is opaque white (0xFFFFFFFF). RippleDrawable uses only the
        // mask's alpha, so the ripple is clipped to the full shape.
        maskDrawable = new i_2(shapeAppearanceModel);
        if (shapeOverride != null) {
            maskDrawable.p(shapeOverride);
        }
        if (strokeTint != null) {
            maskDrawable.m(strokeTint);
        }
        maskDrawable.setTint(-1);
        ColorStateList maskCS = ColorStateHelper.toRippleColorList(rippleColor);
        // The surface layer comes first so the main layer draws over it. The insets apply to both
        // layers, but not to the mask.
        button.setInternalBackground(rippleDrawable = new RippleDrawable(maskCS, new InsetDrawable(new LayerDrawable(new Drawable[]{materialShapeDrawable1, materialShapeDrawable}), insetLeft, insetTop, insetRight, insetBottom), maskDrawable));
        // The new main layer gets the elevation and the button's current drawable state, so
        // pressed or disabled colours are right straight away instead of after the next state
        // change.
        i_2 shapeDrawable = getShapeDrawable(false);
        if (shapeDrawable != null) {
            shapeDrawable.n(elevation);
            shapeDrawable.setState(button.getDrawableState());
        }
    }
    /**
     * Pushes the current shape settings into the existing layers and mask without rebuilding. An
     * override takes the place of the base model for the two content layers; the mask always gets
     * the base model first and the override after it.
     */
    public final void updateShapeAppearance() {
        i_2 shapeDrawable = getShapeDrawable(false);
        if (shapeDrawable != null) {
            if (shapeOverride != null) {
                shapeDrawable.p(shapeOverride);
            } else {
                shapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
            }
            if (strokeTint != null) {
                shapeDrawable.m(strokeTint);
            }
        }
        i_2 shapeDrawable1 = getShapeDrawable(true);
        if (shapeDrawable1 != null) {
            if (shapeOverride != null) {
                shapeDrawable1.p(shapeOverride);
            } else {
                shapeDrawable1.setShapeAppearanceModel(shapeAppearanceModel);
            }
            if (strokeTint != null) {
                shapeDrawable1.m(strokeTint);
            }
        }
        //the mask is the last layer of the ripple
        ShapeAppearanceDrawable maskLayer;
        // With two ripple layers the mask is at index 1; with more than two it is read from index
        // 2.
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
            if (rippleDrawable.getNumberOfLayers() > 2) {
                maskLayer = (ShapeAppearanceDrawable) rippleDrawable.getDrawable(2);
            } else {
                maskLayer = (ShapeAppearanceDrawable) rippleDrawable.getDrawable(1);
            }
        } else {
            maskLayer = null;
        }
        if (maskLayer != null) {
            maskLayer.setShapeAppearanceModel(shapeAppearanceModel);
            if (maskLayer instanceof i_2) {
                i_2 maskShapeDrawable = (i_2) maskLayer;
                if (shapeOverride != null) {
                    maskShapeDrawable.p(shapeOverride);
                }
                if (strokeTint != null) {
                    maskShapeDrawable.m(strokeTint);
                }
            }
        }
    }
    /**
     * Repeats the stroke steps of rebuildBackground on the existing layers, so stroke width and
     * colour changes need no new drawables. The surface layer is only touched when the main layer
     * exists.
     */
    public final void updateColors() {
        i_2 shapeDrawable = getShapeDrawable(true);
        i_2 shapeDrawable1 = getShapeDrawable(false);
        if (shapeDrawable1 != null) {
            shapeDrawable1.p.strokeWidth = strokeWidth;
            shapeDrawable1.invalidateSelf();
            MaterialShapeState state1 = shapeDrawable1.p;
            if (state1.strokeColor != strokeColor) {
                state1.strokeColor = strokeColor;
                shapeDrawable1.onStateChange(shapeDrawable1.getState());
            }
            if (shapeDrawable != null) {
                int surfaceColor = surfaceColorEnabled ? n1_2.E(button, R.attr.colorSurface) : 0;
                shapeDrawable.p.strokeWidth = strokeWidth;
                shapeDrawable.invalidateSelf();
                ColorStateList surfaceStrokeColor = ColorStateList.valueOf(surfaceColor);
                MaterialShapeState state = shapeDrawable.p;
                if (state.strokeColor != surfaceStrokeColor) {
                    state.strokeColor = surfaceStrokeColor;
                    shapeDrawable.onStateChange(shapeDrawable.getState());
                }
            }
        }
    }
}
