// Stand-in for androidx's picture-in-picture mode listener.
package callbacks;

public interface PictureInPictureListener {
    void onPictureInPictureModeChanged(boolean isInPictureInPictureMode);
}
