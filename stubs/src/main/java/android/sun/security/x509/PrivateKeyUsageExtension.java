/*
 * Stand-in for the library sun-security-android (package android.sun.security.x509), which the
 * registry does not serve. Written from the calls in com.cyterex.retailer.adb.utils.AdbConnectionManager
 * only: it builds a real self-signed X.509 certificate with Bouncy Castle (bcpkix-jdk18on).
 */
package android.sun.security.x509;

import java.util.Date;

/** The private key usage period extension (non-critical): from and to dates. */
public class PrivateKeyUsageExtension {
    final Date notBefore;
    final Date notAfter;

    public PrivateKeyUsageExtension(Date notBefore, Date notAfter) {
        this.notBefore = notBefore;
        this.notAfter = notAfter;
    }
}
