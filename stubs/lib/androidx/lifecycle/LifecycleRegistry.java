// Stand-in for androidx's LifecycleRegistry: the current state of its owner.
package androidx.lifecycle;

public final class LifecycleRegistry {
    public Lifecycle.State c_2 = Lifecycle.State.INITIALIZED;

    public LifecycleRegistry(Object owner) {
    }

    public void d(Lifecycle.Event event) {
        c_2 = event.getTargetState();
    }

    public void g() {
        c_2 = Lifecycle.State.CREATED;
    }
}
