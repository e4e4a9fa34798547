// Stand-in for the Maps SDK's LatLng.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class LatLng implements Parcelable {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Taken as given, unlike the SDK, which clamps latitude and wraps longitude.
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public static LatLng read(Parcel in) {
        return new LatLng(in.readDouble(), in.readDouble());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeDouble(latitude);
        out.writeDouble(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
