// Stand-in for play-services-base TelemetryData (play-services-base does not fit).
package com.google.android.gms.common.internal;

import android.os.Parcel;

public final class TelemetryData {
    public final int version;

    public TelemetryData(int version) {
        this.version = version;
    }

    /**
     * Only the bare int goes into the parcel, while the real TelemetryData writes a SafeParcelable
     * header plus its method-invocation list.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(version);
    }
}
