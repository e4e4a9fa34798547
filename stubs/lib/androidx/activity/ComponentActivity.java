// Stand-in for androidx.activity.ComponentActivity: the context-available listeners, the saved
// state registry and the store that Mapnew's fragment host uses.
package androidx.activity;

import android.app.Activity;
import android.os.Bundle;

import contextaware.ContextAwareHelper;

import java.util.HashMap;

import state.SavedStateRegistry;

public class ComponentActivity extends Activity {
    public final ContextAwareHelper contextAwareHelper = new ContextAwareHelper();
    public final SavedStateController savedStateRegistryController = new SavedStateController();
    private final HashMap<String, Object> store = new HashMap<>();

    public static final class SavedStateController {
        public final SavedStateRegistry savedStateRegistry = new SavedStateRegistry();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Unlike androidx, which first restores the saved state registry from savedInstanceState,
        // this only dispatches the context-available listeners.
        contextAwareHelper.context = this;
        for (ContextAwareHelper.Listener listener : contextAwareHelper.listeners) {
            listener.onContextAvailable();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        savedStateRegistryController.savedStateRegistry.save(outState);
    }

    public final HashMap<String, Object> getViewModelStore() {
        return store;
    }
}
