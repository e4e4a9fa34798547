// Stand-in for the Maps SDK's marker delegate interface.
package ipc;

import android.os.IInterface;

public interface MarkerDelegate extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";
    int SHOW_INFO_WINDOW = 11;
}
