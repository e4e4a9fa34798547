// Stand-in for the geocoding service behind android.location.Geocoder, which can't be reached
// here: a Robolectric shadow that answers from a small table of places.
package host;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Geocoder.class)
public class GeocoderShadow {
    private static final Object[][] PLACES = {
        {"Hyderabad", "Telangana", 17.385044, 78.486671},
        {"Vijayawada", "Andhra Pradesh", 16.506174, 80.648015},
        {"Bengaluru", "Karnataka", 12.971599, 77.594566},
        {"Mumbai", "Maharashtra", 19.075984, 72.877656},
    };

    // A place or its state, named before the first comma.
    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        // Matches only the text before the first comma against four places or their states, where
        // Geocoder queries a geocoding backend.
        String wanted = name.split(",")[0].trim();
        List<Address> found = new ArrayList<>();
        for (Object[] place : PLACES) {
            if (found.size() < maxResults && (wanted.equalsIgnoreCase((String) place[0]) || wanted.equalsIgnoreCase((String) place[1]))) {
                found.add(address(place));
            }
        }
        return found;
    }

    // The nearest place.
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // Always gives the nearest of the four, without Geocoder's out-of-range coordinate check.
        Object[] nearest = PLACES[0];
        for (Object[] place : PLACES) {
            if (Math.hypot((double) place[2] - latitude, (double) place[3] - longitude)
                    < Math.hypot((double) nearest[2] - latitude, (double) nearest[3] - longitude)) {
                nearest = place;
            }
        }
        List<Address> found = new ArrayList<>();
        found.add(address(nearest));
        return found.subList(0, Math.min(1, maxResults));
    }

    private static Address address(Object[] place) {
        Address address = new Address(Locale.getDefault());
        address.setLocality((String) place[0]);
        address.setAdminArea((String) place[1]);
        address.setLatitude((double) place[2]);
        address.setLongitude((double) place[3]);
        return address;
    }
}
