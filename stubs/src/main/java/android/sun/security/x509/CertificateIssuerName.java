/*
 * Stand-in for the library sun-security-android (package android.sun.security.x509), which the
 * registry does not serve. Written from the calls in com.cyterex.retailer.adb.utils.AdbConnectionManager
 * only: it builds a real self-signed X.509 certificate with Bouncy Castle (bcpkix-jdk18on).
 */
package android.sun.security.x509;

/** The issuer field of an {@link X509CertInfo}. */
public class CertificateIssuerName {
    final X500Name name;

    public CertificateIssuerName(X500Name name) {
        this.name = name;
    }
}
