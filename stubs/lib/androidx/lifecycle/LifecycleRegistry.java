// Stand-in for androidx's LifecycleRegistry: the current state of its owner.
package androidx.lifecycle;

public final class LifecycleRegistry {
    public Lifecycle.State state = Lifecycle.State.INITIALIZED;

    public LifecycleRegistry(Object owner) {
    }

    public void handleLifecycleEvent(Lifecycle.Event event) {
        // No observers are told, unlike androidx.
        state = event.getTargetState();
    }

    public void moveToCreated() {
        state = Lifecycle.State.CREATED;
    }
}
