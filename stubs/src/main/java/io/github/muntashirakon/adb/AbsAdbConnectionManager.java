/*
 * Stand-in for the library libadb-android (package io.github.muntashirakon.adb), which the registry
 * does not serve. Written from the app's calls only (com.cyterex.retailer.adb.utils.AdbConnectionManager
 * and com.cyterex.retailer.adb.ui.AdbEnrollmentActivity). It does real work over TCP, but speaks the
 * simple line protocol of the stand-in device stubs/adbd/StandInAdbd.java instead of ADB's
 * TLS/SPAKE2 wire protocol:
 *
 * Every message is one UTF-8 line ending in "\n"; binary values are Base64 (no line breaks).
 *   Pairing port:    > PAIR <code> <certificate> <device name>    < OK | FAIL <reason>   (then closed)
 *   Connection port: > CONNECT <certificate> <device name>        < AUTH <nonce> | FAIL <reason>
 *                    > SIGN <SHA256withRSA signature of the nonce> < OK | FAIL <reason>
 *                    > SHELL <command>                            < OUT <line> ... then EXIT <code>
 *                    > QUIT                                       (closed)
 * <certificate> is getCertificate()'s DER encoding; the device accepts CONNECT only from a
 * certificate that it paired with before and whose private key signs its nonce.
 */
package io.github.muntashirakon.adb;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.util.Base64;

/** Pairs with, connects to and runs shell commands on a device, using the subclass's key pair. */
public abstract class AbsAdbConnectionManager {
    private static final int TIMEOUT_MILLIS = 10_000;

    private int api;
    private Socket socket;
    private BufferedReader reader;
    private Writer writer;

    protected abstract PrivateKey getPrivateKey();

    protected abstract Certificate getCertificate();

    protected abstract String getDeviceName();

    /** The Android API level of this (the connecting) device. */
    public void setApi(int api) {
        this.api = api;
    }

    /**
     * Pairs with the device's wireless-debugging pairing service using the code it shows.
     * Returns false when the device refuses the code; throws when it cannot be reached.
     */
    public boolean pair(String host, int port, String pairingCode) throws IOException, GeneralSecurityException {
        try (Socket pairing = open(host, port)) {
            BufferedReader in = reader(pairing);
            Writer out = writer(pairing);
            send(out, "PAIR " + pairingCode.trim() + " " + certificate() + " " + getDeviceName());
            return "OK".equals(in.readLine());
        }
    }

    /**
     * Connects to the device's wireless-debugging port, proving that it holds the key of a paired
     * certificate. Returns false when the device refuses; throws when it cannot be reached.
     */
    public synchronized boolean connect(String host, int port) throws IOException, GeneralSecurityException {
        disconnect();
        Socket candidate = open(host, port);
        try {
            BufferedReader in = reader(candidate);
            Writer out = writer(candidate);
            send(out, "CONNECT " + certificate() + " " + getDeviceName());
            String challenge = in.readLine();
            if (challenge == null || !challenge.startsWith("AUTH ")) {
                candidate.close();
                return false;
            }
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(getPrivateKey());
            signature.update(Base64.getDecoder().decode(challenge.substring(5).trim()));
            send(out, "SIGN " + Base64.getEncoder().encodeToString(signature.sign()));
            if (!"OK".equals(in.readLine())) {
                candidate.close();
                return false;
            }
            socket = candidate;
            reader = in;
            writer = out;
            return true;
        } catch (IOException | GeneralSecurityException | RuntimeException e) {
            candidate.close();
            throw e;
        }
    }

    private boolean isConnected() {
        return socket != null && !socket.isClosed();
    }

    /**
     * Opens a stream to a service of the connected device. Only "shell:<command>" is served: the
     * command runs to its end, and the stream reads its output.
     */
    public synchronized AdbStream openStream(String destination) throws IOException {
        if (!isConnected()) {
            throw new IOException("Not connected");
        }
        if (!destination.startsWith("shell:") || destination.contains("\n")) {
            throw new IOException("Unsupported destination: " + destination);
        }
        try {
            send(writer, "SHELL " + destination.substring(6));
            StringBuilder output = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null && !line.startsWith("EXIT")) {
                if (line.startsWith("OUT ")) {
                    output.append(line.substring(4)).append('\n');
                }
            }
            if (line == null) {
                throw new IOException("Connection closed by the device");
            }
            return new AdbStream(new ByteArrayInputStream(output.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (IOException e) {
            disconnect();
            throw e;
        }
    }

    /** Closes the connection, if any. */
    public synchronized void disconnect() throws IOException {
        if (socket == null) {
            return;
        }
        try {
            if (!socket.isClosed()) {
                send(writer, "QUIT");
            }
        } catch (IOException ignored) {
            // The device may already have gone; the socket is closed below either way.
        } finally {
            socket.close();
            socket = null;
            reader = null;
            writer = null;
        }
    }

    private String certificate() throws GeneralSecurityException {
        return Base64.getEncoder().encodeToString(getCertificate().getEncoded());
    }

    private static Socket open(String host, int port) throws IOException {
        Socket socket = new Socket();
        socket.connect(new java.net.InetSocketAddress(host, port), TIMEOUT_MILLIS);
        socket.setSoTimeout(TIMEOUT_MILLIS);
        return socket;
    }

    private static BufferedReader reader(Socket socket) throws IOException {
        return new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
    }

    private static Writer writer(Socket socket) throws IOException {
        return new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
    }

    private static void send(Writer out, String line) throws IOException {
        out.write(line + "\n");
        out.flush();
    }
}
