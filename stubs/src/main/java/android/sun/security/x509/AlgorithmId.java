/*
 * Stand-in for the library sun-security-android (package android.sun.security.x509), which the
 * registry does not serve. Written from the calls in com.cyterex.retailer.adb.utils.AdbConnectionManager
 * only: it builds a real self-signed X.509 certificate with Bouncy Castle (bcpkix-jdk18on).
 */
package android.sun.security.x509;

import java.security.NoSuchAlgorithmException;
import java.security.Signature;

/** A signature algorithm named as in JCA, e.g. "SHA512withRSA". */
public class AlgorithmId {
    final String name;

    private AlgorithmId(String name) {
        this.name = name;
    }

    /** Fails when the platform has no such signature algorithm. */
    public static AlgorithmId get(String name) throws NoSuchAlgorithmException {
        Signature.getInstance(name);
        return new AlgorithmId(name);
    }
}
