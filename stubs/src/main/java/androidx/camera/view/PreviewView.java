/*
 * Stand-in for CameraX (androidx.camera:camera-core / camera-view), which the registry does not
 * serve. Written from the app's calls only (com.cyterex.retailer.adb.utils.AdbPairingInfoAnalyzer,
 * com.cyterex.retailer.adb.ui.AdbScannerActivity, ActivityAdbScannerBinding). There is no camera:
 * frames come from the stand-in camera standin.StandInCamera, which a run feeds.
 */
package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/** The camera preview area. The stand-in shows no picture (black); it only holds the controller. */
public class PreviewView extends FrameLayout {
    @Nullable
    private LifecycleCameraController controller;

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    @Nullable
    public LifecycleCameraController getController() {
        return controller;
    }

    public void setController(@Nullable LifecycleCameraController controller) {
        this.controller = controller;
    }
}
