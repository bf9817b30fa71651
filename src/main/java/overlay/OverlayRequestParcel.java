/*
 * Carries seven strings, an Intent, a callback, a flag and a Bundle used to launch an overlay, and
 * serialises them as numbered fields. The callback crosses the parcel as a binder. The convenience
 * constructors wrap it in a BinderWrapper, the main constructor unwraps it again, and
 * writeToParcel wraps it once more.
 */
package overlay;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiCreator;

import parcelwriter.ParcelWriter;

import safeparcel.SafeParcelableBase;

import wrapper.BinderWrapper;

/**
 * Parcelable holding the strings, intent and callback used to launch an overlay.
 */
public final class OverlayRequestParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<OverlayRequestParcel> CREATOR = new MultiCreator(29);
    public final String adRequestId;
    public final String requestType;
    public final String adType;
    public final String ueid;
    public final String renderingMetadata;
    public final String version;
    public final String session;
    public final Intent adConfiguration;
    public final OverlayCallback callback;
    public final boolean maxLey;
    public final Bundle paramsScopedWatermark;

    public OverlayRequestParcel(String adRequestId, String requestType, String adType,
            String ueid, String renderingMetadata, String version, String session, Intent adConfiguration,
            IBinder timeoutTask, boolean maxLey, Bundle paramsScopedWatermark) {
        this.adRequestId = adRequestId;
        this.requestType = requestType;
        this.adType = adType;
        this.ueid = ueid;
        this.renderingMetadata = renderingMetadata;
        this.version = version;
        this.session = session;
        this.adConfiguration = adConfiguration;
        // The cast requires the unwrapped object to be an OverlayCallback.
        this.callback = (OverlayCallback) BinderWrapper.unwrap(BinderWrapper.fromBinder(timeoutTask));
        this.maxLey = maxLey;
        this.paramsScopedWatermark = paramsScopedWatermark;
    }

    /**
     * Intent-only form: all strings are null, the flag is false and the Bundle is empty.
     */
    public OverlayRequestParcel(Intent adConfiguration, OverlayCallback request) {
        this(null, null, null, null, null, null, null, adConfiguration, new BinderWrapper(request), false, new Bundle());
    }

    public OverlayRequestParcel(String adRequestId, String requestType, String adType,
            String ueid, String renderingMetadata, String version, String session, OverlayCallback request) {
        // Strings-only form: the Intent is null, the flag is false and the Bundle is empty.
        this(adRequestId, requestType, adType, ueid, renderingMetadata, version, session, null, new BinderWrapper(request), false, new Bundle());
    }

    /**
     * Writes into a parcel.
     *
     * @param out The parcel to write into.
     * @param flags Flags about how the data should be written.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned start position must be passed to finishObjectHeader after the last field,
        // so every field write belongs between these two calls.
        int beginning = ParcelWriter.beginObjectHeader(out, 20293);
        // Field numbers 2 through 12 identify each value in the parcel, so renumbering one changes
        // the written format.
        ParcelWriter.writeString(out, 2, adRequestId);
        ParcelWriter.writeString(out, 3, requestType);
        ParcelWriter.writeString(out, 4, adType);
        ParcelWriter.writeString(out, 5, ueid);
        ParcelWriter.writeString(out, 6, renderingMetadata);
        ParcelWriter.writeString(out, 7, version);
        ParcelWriter.writeString(out, 8, session);
        ParcelWriter.writeParcelable(out, 9, adConfiguration, flags);
        ParcelWriter.writeBinder(out, 10, new BinderWrapper(callback));
        // The boolean has no helper here, so a header with size 4 is written first and the flag
        // follows as an int, 1 for true and 0 for false.
        ParcelWriter.writeHeader(out, 11, 4);
        out.writeInt(maxLey ? 1 : 0);
        ParcelWriter.writeBundle(out, 12, paramsScopedWatermark);
        ParcelWriter.finishObjectHeader(out, beginning);
    }
}
