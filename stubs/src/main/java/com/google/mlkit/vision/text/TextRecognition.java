/*
 * Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition and its closure), which
 * cannot run here (it needs MlKitContext and Google Play services). Written from the app's calls
 * only (com.cyterex.retailer.adb.utils.AdbPairingInfoAnalyzer). Nothing is recognised: the text
 * of a frame is what a run handed in with the stand-in camera's picture (standin.StandInCamera.Picture).
 */
package com.google.mlkit.vision.text;

import android.media.Image;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.util.Collections;

import standin.StandInCamera;

public class TextRecognition {
    private TextRecognition() {
    }

    /**
     * A recognizer that "reads" the text handed in with a stand-in camera picture; any other
     * image reads as no text.
     */
    @NonNull
    public static TextRecognizer getClient(@NonNull TextRecognizerOptions options) {
        return new TextRecognizer() {
            @NonNull
            @Override
            public Task<Text> process(@NonNull InputImage image) {
                Image picture = image.getMediaImage();
                return Tasks.forResult(picture instanceof StandInCamera.Picture
                        ? ((StandInCamera.Picture) picture).getText()
                        : new Text("", Collections.emptyList()));
            }

            @Override
            public void close() {
            }
        };
    }
}
