/*
 * Stand-in camera for the CameraX stand-in in stubs/ (androidx.camera.*), which the registry does
 * not serve. Not a CameraX class: it is the "device camera" that
 * androidx.camera.view.LifecycleCameraController opens while its lifecycle owner is started, and
 * the place where a run (a test, a demo) hands in frames, with the text that they show (a Picture).
 */
package standin;

import android.graphics.ImageFormat;
import android.media.Image;

import androidx.annotation.Nullable;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.text.Text;

import java.util.function.Consumer;

public final class StandInCamera {
    private static Object user;
    private static Consumer<ImageProxy> frames;

    private StandInCamera() {
    }

    /** Called by the camera controller when it starts: later frames go to it. */
    public static synchronized void open(Object controller, Consumer<ImageProxy> frameSink) {
        user = controller;
        frames = frameSink;
    }

    /** Called by the camera controller when it stops. */
    public static synchronized void close(Object controller) {
        if (user == controller) {
            user = null;
            frames = null;
        }
    }

    public static synchronized boolean isOpen() {
        return frames != null;
    }

    /**
     * Hands a frame to the open camera (its analyzer gets it on the analyzer's executor). Returns
     * false, and closes the frame, when no camera is open.
     */
    public static boolean deliver(ImageProxy frame) {
        Consumer<ImageProxy> sink;
        synchronized (StandInCamera.class) {
            sink = frames;
        }
        if (sink == null) {
            frame.close();
            return false;
        }
        sink.accept(frame);
        return true;
    }

    /** A plain frame of the given size and rotation, with an optional image; tells whether it was closed. */
    public static final class Frame implements ImageProxy {
        private final int width;
        private final int height;
        private final int rotationDegrees;
        @Nullable
        private final Image image;
        private volatile boolean closed;

        public Frame(int width, int height, int rotationDegrees, @Nullable Image image) {
            this.width = width;
            this.height = height;
            this.rotationDegrees = rotationDegrees;
            this.image = image;
        }

        @Nullable
        @Override
        public Image getImage() {
            return image;
        }

        @Override
        public ImageInfo getImageInfo() {
            return () -> rotationDegrees;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public void close() {
            closed = true;
        }

        public boolean isClosed() {
            return closed;
        }
    }

    /**
     * A frame's image: no pixels, only the text it shows, which a run hands in and the ML Kit
     * stand-in (com.google.mlkit.vision.text.TextRecognition) "recognises".
     */
    public static final class Picture extends Image {
        private final int width;
        private final int height;
        private final Text text;

        public Picture(int width, int height, Text text) {
            this.width = width;
            this.height = height;
            this.text = text;
        }

        public Text getText() {
            return text;
        }

        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public long getTimestamp() { return 0; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Plane[] getPlanes() { return new Plane[0]; }
        @Override public void close() { }
    }
}
