// Stand-in for the Maps SDK's UiSettings.
package settings;

import delegates.SettingsDelegate;

public final class MapSettings {
    public final SettingsDelegate settingsDelegate;

    public MapSettings(SettingsDelegate settingsDelegate) {
        this.settingsDelegate = settingsDelegate;
    }
}
