/*
 * Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition and its closure), which
 * cannot run here (it needs MlKitContext and Google Play services). Written from the app's calls
 * only (com.cyterex.retailer.adb.utils.AdbPairingInfoAnalyzer). Nothing is recognised: the text
 * of a frame is what a run handed in with the stand-in camera's picture (standin.StandInCamera.Picture).
 */
package com.google.mlkit.vision.text;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/** Recognised text: its blocks, each with its place in the image. */
public class Text {
    private final String text;
    private final List<TextBlock> textBlocks;

    public Text(@NonNull String text, @NonNull List<TextBlock> textBlocks) {
        this.text = text;
        this.textBlocks = textBlocks;
    }

    @NonNull
    public String getText() {
        return text;
    }

    @NonNull
    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    public static class TextBlock {
        private final String text;
        @Nullable
        private final Rect boundingBox;

        public TextBlock(@NonNull String text, @Nullable Rect boundingBox) {
            this.text = text;
            this.boundingBox = boundingBox;
        }

        @NonNull
        public String getText() {
            return text;
        }

        /** Where the block lies in the image, in image pixels. */
        @Nullable
        public Rect getBoundingBox() {
            return boundingBox;
        }
    }
}
