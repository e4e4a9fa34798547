/*
 * Carries one camera update's object handle in a final public field that the constructor sets
 * once.
 */
package app.map;

import wrappers.ObjectHandle;

/** A camera update made by the camera factory, handed to the map as its handle. */
public final class CameraMove {
    public final ObjectHandle handle;

    public CameraMove(ObjectHandle handle, int kind) {
        this.handle = handle;
    }
}
