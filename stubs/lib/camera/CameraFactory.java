// Stand-in for the Maps SDK's camera update factory: the map service's factory, once initialized.
package camera;

import com.google.android.gms.internal.ads.U5;

public final class CameraFactory {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate";
    public static final int NEW_CAMERA_POSITION = 7;
    public static U5 factoryDelegate;
}
