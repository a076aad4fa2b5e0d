/*
 * Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition and its closure), which
 * cannot run here (it needs MlKitContext and Google Play services). Written from the app's calls
 * only (com.cyterex.retailer.adb.utils.AdbPairingInfoAnalyzer). Nothing is recognised: the text
 * of a frame is what a run handed in with the stand-in camera's picture (standin.StandInCamera.Picture).
 */
package com.google.mlkit.vision.text.latin;

/** Options of the Latin-script recognizer; the stand-in has none to set. */
public class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {
    }
}
