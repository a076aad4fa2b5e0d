/*
 * Stand-in for the library sun-security-android (package android.sun.security.x509), which the
 * registry does not serve. Written from the calls in com.cyterex.retailer.adb.utils.AdbConnectionManager
 * only: it builds a real self-signed X.509 certificate with Bouncy Castle (bcpkix-jdk18on).
 */
package android.sun.security.x509;

import java.security.PublicKey;

/** The subject public key field of an {@link X509CertInfo}. */
public class CertificateX509Key {
    final PublicKey key;

    public CertificateX509Key(PublicKey key) {
        this.key = key;
    }
}
