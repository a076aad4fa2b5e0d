/*
 * Stand-in camera for the CameraX stand-in in stubs/ (androidx.camera.*), which the registry does
 * not serve. Not a CameraX class: it is the "device camera" that
 * androidx.camera.view.LifecycleCameraController opens while its lifecycle owner is started, and
 * the place where a run (a test, a demo) hands in frames.
 */
package standin;

import android.media.Image;

import androidx.annotation.Nullable;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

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
}
