/*
 * Serves the two buttons of the map screen's location alert on the code fixed at construction.
 * Code 0 sends the user to the system location settings, and any other code hides the alert.
 */
package tracking;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.bralatra.location.Mapnew;

/**
 * Clicks on the map screen's alert. 0 (imageview2) opens the location settings for a result with
 * request code 1; 1 (map_show) hides the alert to show the map.
 */
public final class MapClickListener implements View.OnClickListener {
    public final Mapnew mapnew;
    public final int code;

    public MapClickListener(Mapnew mapnew, int code) {
        this.mapnew = mapnew;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code == 0) {
            mapnew.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1);
        } else {
            // Only the alert view is hidden; nothing re-reads the location here.
            mapnew.alertLayout.setVisibility(View.INVISIBLE);
        }
    }
}
