/*
 * Stand-in for CameraX (androidx.camera:camera-core / camera-view), which the registry does not
 * serve. Written from the app's calls only (com.cyterex.retailer.adb.utils.AdbPairingInfoAnalyzer,
 * com.cyterex.retailer.adb.ui.AdbScannerActivity, ActivityAdbScannerBinding). There is no camera:
 * frames come from the stand-in camera standin.StandInCamera, which a run feeds.
 */
package androidx.camera.core;

import android.media.Image;

import androidx.annotation.Nullable;

/** One camera frame. */
public interface ImageProxy extends AutoCloseable {
    /** The frame's image, or null when it has none. */
    @Nullable
    Image getImage();

    ImageInfo getImageInfo();

    int getWidth();

    int getHeight();

    /** Gives the frame back to the camera. */
    @Override
    void close();
}
