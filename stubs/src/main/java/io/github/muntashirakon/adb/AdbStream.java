/*
 * Stand-in for the library libadb-android (package io.github.muntashirakon.adb), which the registry
 * does not serve. Written from the app's calls only: the stream that
 * AbsAdbConnectionManager.openStream("shell:<command>") returns, holding the command's output.
 */
package io.github.muntashirakon.adb;

import java.io.Closeable;
import java.io.InputStream;

public class AdbStream implements Closeable {
    private final InputStream input;

    AdbStream(InputStream input) {
        this.input = input;
    }

    public InputStream openInputStream() {
        return input;
    }

    @Override
    public void close() {
        // The output is held in memory: nothing to release.
    }
}
