/*
 * Builds a frame holding one image close button that closes the owning overlay when tapped. The
 * constructor reads three FlagRegistry values: one picks the button image, one sets a fade-in
 * duration, and one decides whether the fade gets a listener. The button's padding and size come
 * from the given insets, converted through the context's display metrics. Clicks on the button or
 * on the frame around it both reach onClick, which records a close reason on the owner and
 * finishes its activity.
 */
package overlay;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import adsdk.AdServices;

import adutil.AdLog;
import adutil.DisplayUtils;

import anim.AnimationCallback;

import com.google.android.gms.internal.ads.ak;
import com.google.android.gms.internal.ads.wj;
import com.obriria.wifimasterpassword.R;

import billing.parcel.ClientRegistry;
import billing.parcel.FlagRegistry;

/**
 * This class contains a child close button and all controlling mechanisms for it.
 */
public final class CloseButtonLayout extends FrameLayout implements View.OnClickListener {
    /**
     * May be null, in which case onClick does nothing.
     */
    public final OverlayActivityDelegate owner;
    public final ImageButton closeButton;

    public CloseButtonLayout(Context ctx, CloseButtonInsets overlay_parameters, OverlayActivityDelegate connectorIconUrl) {
        super(ctx);
        this.owner = connectorIconUrl;
        this.setOnClickListener(this);
        this.closeButton = new ImageButton(ctx);
        // The flag value is cast to String. An empty value or "default" keeps the platform dialog
        // image, while "white" or "black" select one of the app's own drawables.
        wj flag = ak.k1;
        FlagRegistry flags = FlagRegistry.INSTANCE;
        String str = (String) flags.flagValues.get(flag);

        /*
         * If we're given a custom close button, we need to handle
         * it. For all other cases, we just use the system default.
         */
        if (!TextUtils.isEmpty(str) && !"default".equals(str)) {
            Resources resources = AdServices.INSTANCE.runtime.getResources();
            if (resources != null) {
                Drawable drawable = null;

                try {
                    if ("white".equals(str)) {
                        drawable = resources.getDrawable(R.drawable.admob_close_button_white_circle_black_cross);
                    } else if ("black".equals(str)) {
                        drawable = resources.getDrawable(R.drawable.admob_close_button_black_circle_white_cross);
                    }
                } catch (Resources.NotFoundException e) {
                    AdLog.log("Close button resource not found, falling back to default.");
                }

                // Drawable stays null when the value is neither "white" nor "black", or when the
                // resource lookup threw. Both cases fall back to the platform image.
                if (drawable == null) {
                    this.closeButton.setImageResource(android.R.drawable.btn_dialog);
                } else {
                    this.closeButton.setImageDrawable(drawable);
                    // Only the custom drawables are centred without scaling.
                    this.closeButton.setScaleType(ImageView.ScaleType.CENTER);
                }
            } else {
                this.closeButton.setImageResource(android.R.drawable.btn_dialog);
            }
        } else {
            this.closeButton.setImageResource(android.R.drawable.btn_dialog);
        }

        // A zero colour makes the button background transparent, so only the image shows.
        this.closeButton.setBackgroundColor(0);
        // Both the button and this frame use this as their click listener, so a tap anywhere in
        // the frame closes the overlay.
        this.closeButton.setOnClickListener(this);
        DisplayUtils displayUtils = ClientRegistry.INSTANCE.displayUtils;
        this.closeButton.setPadding(DisplayUtils.pixelsForContext(ctx, overlay_parameters.startInset), DisplayUtils.pixelsForMetrics(ctx.getResources()
            .getDisplayMetrics(), 0), DisplayUtils.pixelsForMetrics(ctx.getResources()
            .getDisplayMetrics(), overlay_parameters.endInset), DisplayUtils.pixelsForMetrics(ctx.getResources()
            .getDisplayMetrics(), overlay_parameters.topInset));
        this.closeButton.setContentDescription("Interstitial close button");
        // Width sums the bottom, start and end insets, and height sums the bottom and top insets.
        // For start 4, end 4, top 4 and bottom 32, width is converted from 40 and height from 36.
        int containerParam = DisplayUtils.pixelsForMetrics(ctx.getResources()
            .getDisplayMetrics(), overlay_parameters.bottomInset + overlay_parameters.startInset + overlay_parameters.endInset);
        int buttonParam = DisplayUtils.pixelsForMetrics(ctx.getResources()
            .getDisplayMetrics(), overlay_parameters.bottomInset + overlay_parameters.topInset);
        // Gravity 17 is Gravity.CENTER, which centres the button inside the frame.
        this.addView(this.closeButton, new LayoutParams(containerParam, buttonParam, 17));
        flag = ak.l1;
        flags = FlagRegistry.INSTANCE;
        long durationMs = (Long) flags.flagValues.get(flag);
        // A duration of zero or less skips the fade, so the button is fully opaque at once.
        if (durationMs > 0L) {
            AnimationCallback fadeListener = null;
            flag = ak.m1;
            flags = FlagRegistry.INSTANCE;
            // Without this flag the animation runs with a null listener.
            if ((Boolean) flags.flagValues.get(flag)) {
                fadeListener = new AnimationCallback(2, this);
            }

            this.closeButton.setAlpha(0.0F);
            this.closeButton.animate()
                .alpha(1.0F)
                .setDuration(durationMs)
                .setListener(fadeListener);
        }
    }

    /**
     * The container uses this method to notify clicks on both the button
     * and itself.
     *
     * @param view The view that was clicked on.
     */
    @Override
    public final void onClick(View view) {
        OverlayActivityDelegate owner = this.owner;
        if (owner != null) {
            // The reason is stored before finish() so it is already set when the activity begins
            // finishing.
            owner.closeReason = 2;
            owner.activity.finish();
        }

    }
}
