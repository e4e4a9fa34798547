// Stand-in for androidx.activity.ComponentActivity: the context-available listeners, the saved
// state registry and the store that Mapnew's fragment host uses.
package androidx.activity;

import android.app.Activity;
import android.os.Bundle;

import contextaware.ContextAwareHelper;

import java.util.HashMap;

import state.SavedStateRegistry;

public class ComponentActivity extends Activity {
    public final ContextAwareHelper f = new ContextAwareHelper();
    public final SavedStateController i = new SavedStateController();
    private final HashMap<String, Object> store = new HashMap<>();

    public static final class SavedStateController {
        public final SavedStateRegistry g = new SavedStateRegistry();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        f.context = this;
        for (ContextAwareHelper.Listener listener : f.listeners) {
            listener.a();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        i.g.save(outState);
    }

    public final HashMap<String, Object> c() {
        return store;
    }
}
