// Stand-in for the Maps SDK's map-ready callback: the app's map host.
package maps;

import app.map.MapHost;

public interface OnMapReadyCallback extends MapHost {
}
