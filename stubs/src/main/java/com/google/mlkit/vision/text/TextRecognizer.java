/*
 * Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition and its closure), which
 * cannot run here (it needs MlKitContext and Google Play services). Written from the app's calls
 * only (com.cyterex.retailer.adb.utils.AdbPairingInfoAnalyzer). Nothing is recognised: the text
 * of a frame is what a run handed in with the stand-in camera's picture (standin.StandInCamera.Picture).
 */
package com.google.mlkit.vision.text;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;

public interface TextRecognizer extends Closeable {
    /** Reads the image's text; the task's listeners run on the main thread. */
    @NonNull
    Task<Text> process(@NonNull InputImage image);

    @Override
    void close();
}
