/*
 * Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition and its closure), which
 * cannot run here (it needs MlKitContext and Google Play services). Written from the app's calls
 * only (com.cyterex.retailer.adb.utils.AdbPairingInfoAnalyzer). Nothing is recognised: the text
 * of a frame is what a run handed in with the stand-in camera's picture (standin.StandInCamera.Picture).
 */
package com.google.mlkit.vision.common;

import android.media.Image;

import androidx.annotation.NonNull;

/** An image to recognise: a camera image and its rotation. */
public class InputImage {
    private final Image mediaImage;
    private final int rotationDegrees;

    private InputImage(Image mediaImage, int rotationDegrees) {
        this.mediaImage = mediaImage;
        this.rotationDegrees = rotationDegrees;
    }

    @NonNull
    public static InputImage fromMediaImage(@NonNull Image image, int rotationDegrees) {
        return new InputImage(image, rotationDegrees);
    }

    public Image getMediaImage() {
        return mediaImage;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
