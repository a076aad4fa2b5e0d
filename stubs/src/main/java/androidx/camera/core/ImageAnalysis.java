/*
 * Stand-in for CameraX (androidx.camera:camera-core / camera-view), which the registry does not
 * serve. Written from the app's calls only (com.cyterex.retailer.adb.utils.AdbPairingInfoAnalyzer,
 * com.cyterex.retailer.adb.ui.AdbScannerActivity, ActivityAdbScannerBinding). There is no camera:
 * frames come from the stand-in camera standin.StandInCamera, which a run feeds.
 */
package androidx.camera.core;

import androidx.annotation.NonNull;

/** Only its Analyzer interface is used: the receiver of camera frames. */
public final class ImageAnalysis {
    private ImageAnalysis() {
    }

    public interface Analyzer {
        /** Gets one frame; the analyzer must close it when done, or no further frames come. */
        void analyze(@NonNull ImageProxy image);
    }
}
