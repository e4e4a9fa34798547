// Stand-in for the Play services object wrapper interface.
package wrappers;

import android.os.IInterface;

public interface ObjectHandle extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
}
