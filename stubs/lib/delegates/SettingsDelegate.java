// Stand-in for the Maps SDK's map settings delegate proxy.
package delegates;

import android.os.IBinder;

import com.google.android.gms.internal.ads.U5;

public final class SettingsDelegate extends U5 {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IUiSettingsDelegate";

    public SettingsDelegate(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
