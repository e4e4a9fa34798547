// Stand-in for the Maps SDK's PolylineOptions.
package shapes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class LineOptions implements Parcelable {
    public final List<LatLng> points = new ArrayList<>();
    /**
     * Defaults to 0 here; PolylineOptions starts at width 10 and opaque black.
     */
    public float width;
    public int color;

    public static LineOptions read(Parcel in) {
        LineOptions options = new LineOptions();
        for (int n = in.readInt(); n > 0; n--) {
            options.points.add(LatLng.read(in));
        }
        options.width = in.readFloat();
        options.color = in.readInt();
        return options;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(points.size());
        for (LatLng point : points) {
            point.writeToParcel(out, flags);
        }
        out.writeFloat(width);
        out.writeInt(color);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
