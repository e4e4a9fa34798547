// Stand-in for androidx's multi-window mode listener.
package callbacks;

public interface MultiWindowListener {
    void onMultiWindowModeChanged(boolean isInMultiWindowMode);
}
