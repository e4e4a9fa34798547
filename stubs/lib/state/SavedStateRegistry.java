// Stand-in for androidx's SavedStateRegistry: each registered provider's state is saved under its key.
package state;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedStateRegistry {
    private final Map<String, SavedStateProvider> providers = new LinkedHashMap<>();

    public interface SavedStateProvider {
        Bundle saveState();
    }

    /**
     * A duplicate key replaces the provider here; androidx throws instead.
     */
    public void register(String key, SavedStateProvider provider) {
        providers.put(key, provider);
    }

    public void save(Bundle outState) {
        for (Map.Entry<String, SavedStateProvider> entry : providers.entrySet()) {
            outState.putBundle(entry.getKey(), entry.getValue().saveState());
        }
    }
}
