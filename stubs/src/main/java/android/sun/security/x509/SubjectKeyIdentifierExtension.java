/*
 * Stand-in for the library sun-security-android (package android.sun.security.x509), which the
 * registry does not serve. Written from the calls in com.cyterex.retailer.adb.utils.AdbConnectionManager
 * only: it builds a real self-signed X.509 certificate with Bouncy Castle (bcpkix-jdk18on).
 */
package android.sun.security.x509;

/** The subject key identifier extension (non-critical), holding the key identifier bytes. */
public class SubjectKeyIdentifierExtension {
    final byte[] keyIdentifier;

    public SubjectKeyIdentifierExtension(byte[] keyIdentifier) {
        this.keyIdentifier = keyIdentifier.clone();
    }
}
