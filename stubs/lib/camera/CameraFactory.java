// Stand-in for the Maps SDK's camera update factory: the map service's factory, once initialized.
package camera;

import ipc.BaseProxy;

public final class CameraFactory {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate";
    public static final int NEW_CAMERA_POSITION = 7;
    public static BaseProxy factoryDelegate;
}
