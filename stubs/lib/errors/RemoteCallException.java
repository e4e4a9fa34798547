// Stand-in for the Maps SDK's runtime wrapper of a failed remote call.
package errors;

import android.os.RemoteException;

public final class RemoteCallException extends RuntimeException {
    public RemoteCallException(RemoteException cause) {
        super(cause);
    }
}
