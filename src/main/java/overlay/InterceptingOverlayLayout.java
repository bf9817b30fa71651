package overlay;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import interaction.TouchEventHandler;

/**
 * Layout that passes touch events inside the overlay to a touch handler.
 */
public final class InterceptingOverlayLayout extends RelativeLayout {
    /**
     * When true, touches are not passed to touchHandler. Children receive every event either way.
     */
    public boolean interceptTouches;
    public final TouchEventHandler touchHandler;

    /**
     * The three strings are handed only to touchHandler. This layout keeps no copy of them.
     */
    public InterceptingOverlayLayout(Context ctx, String gwsQueryId, String adjResponses, String gmsgRequestId) {
        super(ctx);
        this.touchHandler = new TouchEventHandler(ctx);
        this.touchHandler.gwsQueryId = gwsQueryId;
        this.touchHandler.adjResponses = adjResponses;
        this.touchHandler.gmsgRequestId = gmsgRequestId;
    }

    /**
     * Fired when a touch event occurs somewhere in this layout.
     *
     * If interceptTouches is false, this event is
     * forwarded to the touch handler.
     *
     * In both cases the event is not intercepted and goes on to the children.
     *
     * @param event A representation of the event.
     * @return False so that the event is not intercepted.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (!interceptTouches) {
            this.touchHandler.handleTouch(event);
        }

        return false;
    }
}
