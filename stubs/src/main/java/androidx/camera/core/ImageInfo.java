/*
 * Stand-in for CameraX (androidx.camera:camera-core / camera-view), which the registry does not
 * serve. Written from the app's calls only (com.cyterex.retailer.adb.utils.AdbPairingInfoAnalyzer,
 * com.cyterex.retailer.adb.ui.AdbScannerActivity, ActivityAdbScannerBinding). There is no camera:
 * frames come from the stand-in camera standin.StandInCamera, which a run feeds.
 */
package androidx.camera.core;

/** Facts about a frame. */
public interface ImageInfo {
    /** The clockwise rotation (0, 90, 180 or 270) that makes the frame upright. */
    int getRotationDegrees();
}
