/*
 * Stand-in for CameraX (androidx.camera:camera-core / camera-view), which the registry does not
 * serve. Written from the app's calls only (com.cyterex.retailer.adb.utils.AdbPairingInfoAnalyzer,
 * com.cyterex.retailer.adb.ui.AdbScannerActivity, ActivityAdbScannerBinding). There is no camera:
 * frames come from the stand-in camera standin.StandInCamera, which a run feeds.
 */
package androidx.camera.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.Executor;

import standin.StandInCamera;

/**
 * The camera of a lifecycle owner: open (frames flow to the analyzer) while the owner is at least
 * started. The stand-in opens standin.StandInCamera instead of a device camera.
 */
public class LifecycleCameraController {
    private Executor analysisExecutor;
    private ImageAnalysis.Analyzer analyzer;

    public LifecycleCameraController(@NonNull Context context) {
    }

    /** Frames are handed to the analyzer on the executor. */
    public void setImageAnalysisAnalyzer(@NonNull Executor executor, @NonNull ImageAnalysis.Analyzer analyzer) {
        this.analysisExecutor = executor;
        this.analyzer = analyzer;
    }

    /** Must be called on the main thread. */
    public void bindToLifecycle(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(@NonNull LifecycleOwner source) {
                StandInCamera.open(LifecycleCameraController.this, LifecycleCameraController.this::onFrame);
            }

            @Override
            public void onStop(@NonNull LifecycleOwner source) {
                StandInCamera.close(LifecycleCameraController.this);
            }
        });
    }

    /** A frame from the stand-in camera; one with no analyzer set is closed at once. */
    private void onFrame(ImageProxy frame) {
        ImageAnalysis.Analyzer current = analyzer;
        if (current == null) {
            frame.close();
        } else {
            analysisExecutor.execute(() -> current.analyze(frame));
        }
    }
}
