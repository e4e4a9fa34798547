/*
 * Reads a cached fix at construction, GPS first and then the network provider. The fix goes into
 * static latitude and longitude shared by all instances. canGetLocation records only whether this
 * construction found one; when none is found, the statics keep any earlier value.
 */
package tracking;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/** The device's last known position, from the GPS provider or else the network provider. */
public final class LocationTracker {
    public static double latitude;
    public static double longitude;
    public boolean canGetLocation;

    public LocationTracker(Activity activity) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location fix = null;
            try {
                // An enabled provider can still return null, which moves on to the next provider.
                if (manager.isProviderEnabled(provider)) {
                    fix = manager.getLastKnownLocation(provider);
                }
            } catch (SecurityException denied) {
                // Without the location permission there is no fix.
            }
            if (fix != null) {
                latitude = fix.getLatitude();
                longitude = fix.getLongitude();
                canGetLocation = true;
                return;
            }
        }
    }
}
