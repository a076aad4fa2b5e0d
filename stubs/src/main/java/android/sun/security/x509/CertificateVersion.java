/*
 * Stand-in for the library sun-security-android (package android.sun.security.x509), which the
 * registry does not serve. Written from the calls in com.cyterex.retailer.adb.utils.AdbConnectionManager
 * only: it builds a real self-signed X.509 certificate with Bouncy Castle (bcpkix-jdk18on).
 */
package android.sun.security.x509;

/** The version field of an {@link X509CertInfo}; the value is the encoded one (V3 = 2). */
public class CertificateVersion {
    public static final int V3 = 2;

    final int version;

    public CertificateVersion(int version) {
        this.version = version;
    }
}
