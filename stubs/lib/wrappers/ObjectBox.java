// Stand-in for the Play services object wrapper: an object handed across a binder in this process.
package wrappers;

import android.os.Binder;
import android.os.IBinder;

public final class ObjectBox extends Binder implements ObjectHandle {
    public final Object value;

    public ObjectBox(Object value) {
        this.value = value;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public static ObjectHandle asInterface(IBinder binder) {
        // Remote binders give null; Play services returns a proxy.
        return binder == null ? null : (ObjectHandle) binder.queryLocalInterface(DESCRIPTOR);
    }
}
