/*
 * A value object for one scanned network that can cross between activities inside an Intent.
 * writeToParcel and CREATOR must read and write the same fields in the same order, and that order
 * differs from the constructor's arguments. Changing either side alone shifts every later value: a
 * string would be read as the signal, or the MAC flag as the frequency.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A scanned network handed from the Wi-Fi list to the key generator ("wifi_object"). mac is the
 * BSSID, signal the level in dBm, security the capabilities string. hasMac is false when the MAC
 * is hidden or unknown.
 */
public final class WifiNetwork implements Parcelable {
    public final String ssid;
    public final String mac;
    public final boolean hasMac;
    public final int frequency;
    public final int signal;
    public final String security;

    public WifiNetwork(String ssid, String mac, boolean hasMac, int frequency, int signal, String security) {
        this.ssid = ssid;
        this.mac = mac;
        this.hasMac = hasMac;
        this.frequency = frequency;
        this.signal = signal;
        this.security = security;
    }

    @Override
    public final int describeContents() {
        // 0 because the object carries no file descriptors.
        return 0;
    }

    // Order: ssid, mac, security, signal, frequency, hasMac.
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(ssid);
        parcel.writeString(mac);
        parcel.writeString(security);
        parcel.writeInt(signal);
        parcel.writeInt(frequency);
        // A boolean is written as one byte, 1 or 0. On reading, any non-zero byte counts as true.
        parcel.writeByte((byte) (hasMac ? 1 : 0));
    }

    /**
     * The platform finds this by reflection, so it must stay public, static, final and named
     * CREATOR.
     */
    public static final Creator<WifiNetwork> CREATOR = new Creator<WifiNetwork>() {
        @Override
        public WifiNetwork createFromParcel(Parcel parcel) {
            String ssid = parcel.readString();
            String mac = parcel.readString();
            String security = parcel.readString();
            int signal = parcel.readInt();
            int frequency = parcel.readInt();
            // The readByte call inside the argument list runs after the five reads above, so it
            // takes the sixth value, hasMac. Moving it earlier would read a different field.
            return new WifiNetwork(ssid, mac, parcel.readByte() != 0, frequency, signal, security);
        }

        @Override
        public WifiNetwork[] newArray(int size) {
            // Returns an array of nulls; the platform fills it in.
            return new WifiNetwork[size];
        }
    };
}
