// Stand-in for the Maps SDK's MarkerOptions.
package shapes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public final class PinOptions implements Parcelable {
    public LatLng position;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the position is parcelled; the Maps SDK's MarkerOptions also parcels title,
        // snippet, icon and more.
        position.writeToParcel(out, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
