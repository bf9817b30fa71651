package overlay;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import adsdk.OverlaySettingsParcel;

import adutil.ClientInfoParcel;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.play_billing.n1_2;

import common.StatusParcel;

import features.FeatureParcel;

import interaction.LabeledValueParcel;

import java.util.ArrayList;

import layout.GridItemState;
import layout.GridSavedState;
import layout.ListSavedState;

import savedstate.IntSavedState;

import service.ServiceRequest;

import signin.IntentResultParcel;
import signin.ResponseParcel;
import signin.StringListResultParcel;

import widget.ToggleSavedState;

import wifi.WifiNetwork;

/**
 * Creates one of several parcelable types, chosen by the type passed in.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    public final int type;

    public TypedParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                {
                    int end = n1_2.k0(parcel);
                    long timestamp = 0L;
                    boolean customClose = false;
                    int orientation = 0;
                    int overlayType = 0;
                    boolean enabled = false;
                    OverlayRequestParcel overlayRequestParcel = null;
                    IBinder clickBinder = null;
                    IBinder listenerBinder = null;
                    IBinder viewBinder = null;
                    IBinder eventBinder = null;
                    String baseUrl = null;
                    String html = null;
                    IBinder handlerBinder = null;
                    String url = null;
                    ClientInfoParcel clientInfo = null;
                    String debugInfo = null;
                    OverlaySettingsParcel settings = null;
                    IBinder metadataBinder = null;
                    String appId = null;
                    String requestId = null;
                    String correlationId = null;
                    IBinder gmsgBinder = null;
                    IBinder lifecycleBinder = null;
                    IBinder callbackBinder = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        switch ((char) header) {
                            case '\u0002':
                                overlayRequestParcel = (OverlayRequestParcel) n1_2.v(parcel, header, OverlayRequestParcel.CREATOR);
                                continue;
                            case '\u0003':
                                clickBinder = n1_2.c0(parcel, header);
                                continue;
                            case '\u0004':
                                listenerBinder = n1_2.c0(parcel, header);
                                continue;
                            case '\u0005':
                                viewBinder = n1_2.c0(parcel, header);
                                continue;
                            case '\u0006':
                                eventBinder = n1_2.c0(parcel, header);
                                continue;
                            case '\u0007':
                                baseUrl = n1_2.w(parcel, header);
                                continue;
                            case '\b':
                                customClose = n1_2.b0(parcel, header);
                                continue;
                            case '\t':
                                html = n1_2.w(parcel, header);
                                continue;
                            case '\n':
                                handlerBinder = n1_2.c0(parcel, header);
                                continue;
                            case '\u000b':
                                orientation = n1_2.d0(parcel, header);
                                continue;
                            case '\f':
                                overlayType = n1_2.d0(parcel, header);
                                continue;
                            case '\r':
                                url = n1_2.w(parcel, header);
                                continue;
                            case '\u000e':
                                clientInfo = (ClientInfoParcel) n1_2.v(parcel, header, ClientInfoParcel.CREATOR);
                                continue;
                            case '\u0010':
                                debugInfo = n1_2.w(parcel, header);
                                continue;
                            case '\u0011':
                                settings = (OverlaySettingsParcel) n1_2.v(parcel, header, OverlaySettingsParcel.CREATOR);
                                continue;
                            case '\u0012':
                                metadataBinder = n1_2.c0(parcel, header);
                                continue;
                            case '\u0013':
                                appId = n1_2.w(parcel, header);
                                continue;
                            case '\u0018':
                                requestId = n1_2.w(parcel, header);
                                continue;
                            case '\u0019':
                                correlationId = n1_2.w(parcel, header);
                                continue;
                            case '\u001a':
                                gmsgBinder = n1_2.c0(parcel, header);
                                continue;
                            case '\u001b':
                                lifecycleBinder = n1_2.c0(parcel, header);
                                continue;
                            case '\u001c':
                                callbackBinder = n1_2.c0(parcel, header);
                                continue;
                            case '\u001d':
                                enabled = n1_2.b0(parcel, header);
                                continue;
                            case '\u001e':
                                timestamp = n1_2.e0(parcel, header);
                                continue;
                            default:
                                n1_2.h0(parcel, header);
                                continue;
                        }
                    }
                    n1_2.B(parcel, end);
                    return new AdOverlayInfoParcel(overlayRequestParcel, clickBinder, listenerBinder, viewBinder, eventBinder,
                            baseUrl, customClose, html, handlerBinder, orientation, overlayType, url, clientInfo, debugInfo,
                            settings, metadataBinder, appId, requestId, correlationId, gmsgBinder, lifecycleBinder,
                            callbackBinder, enabled, timestamp);
                }
            case 1:
                {
                    int end = n1_2.k0(parcel);
                    int value = 0;
                    String label = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char field = (char) header;
                        if (field != '\u0001') {
                            if (field != '\u0002') {
                                n1_2.h0(parcel, header);
                                continue;
                            }
                            value = n1_2.d0(parcel, header);
                            continue;
                        }
                        label = n1_2.w(parcel, header);
                    }
                    n1_2.B(parcel, end);
                    return new LabeledValueParcel(label, value);
                }
            case 2:
                {
                    int end = n1_2.k0(parcel);
                    int primaryVersion = 0;
                    int secondaryVersion = 0;
                    boolean clientFlag = false;
                    boolean liteFlag = false;
                    String name = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char field = (char) header;
                        if (field != '\u0002') {
                            if (field != '\u0003') {
                                if (field != '\u0004') {
                                    if (field != '\u0005') {
                                        if (field != '\u0006') {
                                            n1_2.h0(parcel, header);
                                            continue;
                                        }
                                        liteFlag = n1_2.b0(parcel, header);
                                        continue;
                                    }
                                    clientFlag = n1_2.b0(parcel, header);
                                    continue;
                                }
                                secondaryVersion = n1_2.d0(parcel, header);
                                continue;
                            }
                            primaryVersion = n1_2.d0(parcel, header);
                            continue;
                        }
                        name = n1_2.w(parcel, header);
                    }
                    n1_2.B(parcel, end);
                    return new ClientInfoParcel(name, primaryVersion, secondaryVersion, clientFlag, liteFlag);
                }
            case 3:
                return new ParcelImpl(parcel);
            case 4:
                {
                    ToggleSavedState toggleSavedState = new ToggleSavedState(parcel);
                    toggleSavedState.checked = parcel.readByte() != 0;
                    return toggleSavedState;
                }
            case 5:
                {
                    WifiNetwork wifiNetwork = new WifiNetwork(0);
                    wifiNetwork.ssid = parcel.readString();
                    String readString = parcel.readString();
                    wifiNetwork.bssid = readString == null ? "" : readString;
                    wifiNetwork.capabilities = parcel.readString();
                    wifiNetwork.level = parcel.readInt();
                    wifiNetwork.frequency = parcel.readInt();
                    wifiNetwork.connected = parcel.readByte() != 0;
                    return wifiNetwork;
                }
            case 6:
                {
                    int end = n1_2.k0(parcel);
                    Intent intent = null;
                    int version = 0;
                    int resultCode = 0;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char field = (char) header;
                        if (field != '\u0001') {
                            if (field != '\u0002') {
                                if (field != '\u0003') {
                                    n1_2.h0(parcel, header);
                                    continue;
                                }
                                intent = (Intent) n1_2.v(parcel, header, Intent.CREATOR);
                                continue;
                            }
                            resultCode = n1_2.d0(parcel, header);
                            continue;
                        }
                        version = n1_2.d0(parcel, header);
                    }
                    n1_2.B(parcel, end);
                    return new IntentResultParcel(version, resultCode, intent);
                }
            case 7:
                {
                    int end = n1_2.k0(parcel);
                    ArrayList list = null;
                    String text = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char field = (char) header;
                        if (field != '\u0001') {
                            if (field != '\u0002') {
                                n1_2.h0(parcel, header);
                                continue;
                            }
                            text = n1_2.w(parcel, header);
                            continue;
                        }
                        list = n1_2.y(parcel, header);
                    }
                    n1_2.B(parcel, end);
                    return new StringListResultParcel(list, text);
                }
            case 8:
                {
                    int end = n1_2.k0(parcel);
                    StatusParcel status = null;
                    int version = 0;
                    ServiceRequest serviceRequest = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char field = (char) header;
                        if (field != '\u0001') {
                            if (field != '\u0002') {
                                if (field != '\u0003') {
                                    n1_2.h0(parcel, header);
                                    continue;
                                }
                                serviceRequest = (ServiceRequest) n1_2.v(parcel, header, ServiceRequest.CREATOR);
                                continue;
                            }
                            status = (StatusParcel) n1_2.v(parcel, header, StatusParcel.CREATOR);
                            continue;
                        }
                        version = n1_2.d0(parcel, header);
                    }
                    n1_2.B(parcel, end);
                    return new ResponseParcel(version, status, serviceRequest);
                }
            case 9:
                {
                    IntSavedState intSavedState = new IntSavedState(parcel);
                    intSavedState.value = parcel.readInt();
                    return intSavedState;
                }
            case 10:
                {
                    ListSavedState listSavedState = new ListSavedState();
                    listSavedState.position = parcel.readInt();
                    listSavedState.offset = parcel.readInt();
                    listSavedState.fromEnd = parcel.readInt() == 1;
                    return listSavedState;
                }
            case 11:
                {
                    GridItemState itemState = new GridItemState();
                    itemState.position = parcel.readInt();
                    itemState.direction = parcel.readInt();
                    itemState.reversed = parcel.readInt() == 1;
                    int count = parcel.readInt();
                    if (count > 0) {
                        parcel.readIntArray(itemState.offsets = new int[count]);
                    }
                    return itemState;
                }
            case 12:
                {
                    GridSavedState gridSavedState = new GridSavedState();
                    gridSavedState.anchorPosition = parcel.readInt();
                    gridSavedState.visibleAnchorPosition = parcel.readInt();
                    int offsetCount = parcel.readInt();
                    gridSavedState.offsetCount = offsetCount;
                    if (offsetCount > 0) {
                        parcel.readIntArray(gridSavedState.offsets = new int[offsetCount]);
                    }
                    int lookupCount = parcel.readInt();
                    gridSavedState.lookupCount = lookupCount;
                    if (lookupCount > 0) {
                        parcel.readIntArray(gridSavedState.lookup = new int[lookupCount]);
                    }
                    gridSavedState.reverseLayout = parcel.readInt() == 1;
                    gridSavedState.fromEnd = parcel.readInt() == 1;
                    gridSavedState.rtl = parcel.readInt() == 1;
                    gridSavedState.items = parcel.readArrayList(GridItemState.class.getClassLoader());
                    return gridSavedState;
                }
            default:
                {
                    int end = n1_2.k0(parcel);
                    String name = null;
                    int version = 0;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char field = (char) header;
                        if (field != '\u0001') {
                            if (field != '\u0002') {
                                n1_2.h0(parcel, header);
                                continue;
                            }
                            version = n1_2.d0(parcel, header);
                            continue;
                        }
                        name = n1_2.w(parcel, header);
                    }
                    n1_2.B(parcel, end);
                    return new FeatureParcel(name, version);
                }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new AdOverlayInfoParcel[size];
            case 1:
                return new LabeledValueParcel[size];
            case 2:
                return new ClientInfoParcel[size];
            case 3:
                return new ParcelImpl[size];
            case 4:
                return new ToggleSavedState[size];
            case 5:
                return new WifiNetwork[size];
            case 6:
                return new IntentResultParcel[size];
            case 7:
                return new StringListResultParcel[size];
            case 8:
                return new ResponseParcel[size];
            case 9:
                return new IntSavedState[size];
            case 10:
                return new ListSavedState[size];
            case 11:
                return new GridItemState[size];
            case 12:
                return new GridSavedState[size];
            default:
                return new FeatureParcel[size];
        }
    }
}
