// Stand-in for androidx's ContextAwareHelper: the context, once there is one, and the listeners
// told when it becomes available.
package contextaware;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextAwareHelper {
    public Context context;
    public final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();

    public interface Listener {
        void onContextAvailable();
    }
}
