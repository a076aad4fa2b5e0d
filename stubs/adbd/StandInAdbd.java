/*
 * Stand-in device for the ADB enrolment: a tiny "adbd" on this machine that plays the phone
 * whose wireless debugging the app pairs with, connects to and sends shell commands to. It is NOT
 * ADB: it speaks the simple line protocol of the stand-in client
 * stubs/src/main/java/io/github/muntashirakon/adb/AbsAdbConnectionManager.java (each message one UTF-8
 * line, binary values in Base64):
 *
 *   Pairing port:    > PAIR <code> <certificate> <device name>    < OK | FAIL <reason>   (then closed)
 *   Connection port: > CONNECT <certificate> <device name>        < AUTH <nonce> | FAIL <reason>
 *                    > SIGN <SHA256withRSA signature of the nonce> < OK | FAIL <reason>
 *                    > SHELL <command>                            < OUT <line> ... then EXIT <code>
 *                    > QUIT                                       (closed)
 *
 * PAIR with the right code stores the client's certificate (DER); CONNECT is accepted only for a
 * stored certificate whose private key signs a fresh random nonce. The shell knows two commands:
 *   pm list packages [filter]       -> "package:<name>" for each installed package containing filter
 *   dpm set-device-owner <pkg/cls>  -> "Success: Device owner set to package ComponentInfo{<pkg/cls>}"
 *                                      when <pkg> is installed and no owner is set yet, else "Error: ..."
 * Anything else answers "<cmd>: inaccessible or not found" with exit code 127.
 *
 * Run (JDK 11+, no build needed):
 *   java stubs/adbd/StandInAdbd.java --code 123456 [--pairing-port 0] [--port 0] [--host 127.0.0.1]
 *        [--installed com.cyterex.customer,other.pkg] [--log adbd.log]
 * Port 0 takes a free port. It prints one line "READY pairing-port=<n> port=<n> code=<code>" when it
 * listens, then every event both to stdout and, with --log, appended to that file, one per line:
 *   PAIRED <device name> | PAIR-REFUSED <device name> | CONNECTED <device name> |
 *   CONNECT-REFUSED <reason> | SHELL <command> | DEVICE-OWNER <pkg/cls>
 * It listens on the given host only (loopback by default) and runs until it is killed.
 */

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class StandInAdbd {
    private final String code;
    private final Set<String> pairedCertificates = new HashSet<>();
    private final Set<String> installed = new TreeSet<>();
    private final Path log;
    private String deviceOwner;

    StandInAdbd(String code, List<String> installed, Path log) {
        this.code = code;
        this.installed.addAll(installed);
        this.log = log;
    }

    public static void main(String[] args) throws IOException {
        String host = "127.0.0.1";
        int pairingPort = 0;
        int port = 0;
        String code = String.format("%06d", new SecureRandom().nextInt(1_000_000));
        List<String> installed = new ArrayList<>();
        Path log = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--host": host = args[i + 1]; break;
                case "--pairing-port": pairingPort = Integer.parseInt(args[i + 1]); break;
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--code": code = args[i + 1]; break;
                case "--installed": for (String p : args[i + 1].split(",")) if (!p.isBlank()) installed.add(p.trim()); break;
                case "--log": log = Paths.get(args[i + 1]); break;
                default: throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        StandInAdbd device = new StandInAdbd(code, installed, log);
        InetAddress address = InetAddress.getByName(host);
        ServerSocket pairing = new ServerSocket(pairingPort, 50, address);
        ServerSocket connection = new ServerSocket(port, 50, address);
        device.acceptLoop(pairing, true);
        device.acceptLoop(connection, false);
        System.out.println("READY pairing-port=" + pairing.getLocalPort() + " port=" + connection.getLocalPort() + " code=" + code);
        System.out.flush();
    }

    private void acceptLoop(ServerSocket server, boolean pairing) {
        Thread thread = new Thread(() -> {
            while (true) {
                try {
                    Socket client = server.accept();
                    Thread session = new Thread(() -> {
                        try (Socket s = client) {
                            if (pairing) pair(s); else serve(s);
                        } catch (IOException | RuntimeException e) {
                            record("ERROR " + e);
                        }
                    });
                    session.start();
                } catch (IOException e) {
                    record("ERROR " + e);
                    return;
                }
            }
        });
        thread.start();
    }

    private void pair(Socket socket) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        String[] parts = split(in.readLine(), 4);
        if (!parts[0].equals("PAIR") || parts.length < 3) {
            send(out, "FAIL bad request");
            return;
        }
        String name = parts.length > 3 ? parts[3] : "";
        if (!parts[1].equals(code) || certificate(parts[2]) == null) {
            record("PAIR-REFUSED " + name);
            send(out, "FAIL wrong pairing code");
            return;
        }
        synchronized (this) {
            pairedCertificates.add(parts[2]);
        }
        record("PAIRED " + name);
        send(out, "OK");
    }

    private void serve(Socket socket) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        String[] hello = split(in.readLine(), 3);
        if (!hello[0].equals("CONNECT") || hello.length < 2) {
            send(out, "FAIL bad request");
            return;
        }
        String name = hello.length > 2 ? hello[2] : "";
        Certificate certificate = certificate(hello[1]);
        boolean paired;
        synchronized (this) {
            paired = pairedCertificates.contains(hello[1]);
        }
        if (certificate == null || !paired) {
            record("CONNECT-REFUSED not paired: " + name);
            send(out, "FAIL not paired");
            return;
        }
        byte[] nonce = new byte[32];
        new SecureRandom().nextBytes(nonce);
        send(out, "AUTH " + Base64.getEncoder().encodeToString(nonce));
        String[] answer = split(in.readLine(), 2);
        if (!answer[0].equals("SIGN") || answer.length < 2 || !verifies(certificate, nonce, answer[1])) {
            record("CONNECT-REFUSED bad signature: " + name);
            send(out, "FAIL bad signature");
            return;
        }
        record("CONNECTED " + name);
        send(out, "OK");
        String line;
        while ((line = in.readLine()) != null) {
            String[] request = split(line, 2);
            if (request[0].equals("QUIT")) {
                return;
            }
            if (!request[0].equals("SHELL")) {
                send(out, "FAIL bad request");
                return;
            }
            String command = request.length > 1 ? request[1].trim() : "";
            record("SHELL " + command);
            List<String> output = new ArrayList<>();
            int exit = shell(command, output);
            for (String o : output) send(out, "OUT " + o);
            send(out, "EXIT " + exit);
        }
    }

    private synchronized int shell(String command, List<String> output) {
        String[] args = command.split("\\s+");
        if (args.length >= 3 && args[0].equals("pm") && args[1].equals("list") && args[2].equals("packages")) {
            String filter = args.length > 3 ? args[3] : "";
            for (String p : installed) if (p.contains(filter)) output.add("package:" + p);
            return 0;
        }
        if (args.length == 3 && args[0].equals("dpm") && args[1].equals("set-device-owner")) {
            String component = args[2];
            String pkg = component.contains("/") ? component.substring(0, component.indexOf('/')) : "";
            if (!installed.contains(pkg)) {
                output.add("Error: Unknown admin: ComponentInfo{" + component + "}");
                return 1;
            }
            if (deviceOwner != null) {
                output.add("Error: Not allowed to set the device owner because there is already a device owner: " + deviceOwner);
                return 1;
            }
            deviceOwner = component;
            record("DEVICE-OWNER " + component);
            output.add("Success: Device owner set to package ComponentInfo{" + component + "}");
            return 0;
        }
        output.add(args[0] + ": inaccessible or not found");
        return 127;
    }

    private static boolean verifies(Certificate certificate, byte[] nonce, String signature) {
        try {
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(certificate.getPublicKey());
            verifier.update(nonce);
            return verifier.verify(Base64.getDecoder().decode(signature));
        } catch (Exception e) {
            return false;
        }
    }

    private static Certificate certificate(String base64) {
        try {
            return CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
        } catch (Exception e) {
            return null;
        }
    }

    private static String[] split(String line, int limit) {
        return line == null ? new String[] {""} : line.split(" ", limit);
    }

    private static void send(Writer out, String line) throws IOException {
        out.write(line + "\n");
        out.flush();
    }

    private synchronized void record(String event) {
        System.out.println(event);
        System.out.flush();
        if (log != null) {
            try (PrintWriter w = new PrintWriter(Files.newBufferedWriter(log, StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND))) {
                w.println(event);
            } catch (IOException e) {
                System.err.println("Cannot write " + log + ": " + e);
            }
        }
    }
}
