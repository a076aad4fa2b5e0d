/*
 * Stand-in for the library sun-security-android (package android.sun.security.x509), which the
 * registry does not serve. Written from the calls in com.cyterex.retailer.adb.utils.AdbConnectionManager
 * only: it builds a real self-signed X.509 certificate with Bouncy Castle (bcpkix-jdk18on).
 */
package android.sun.security.x509;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The extensions of an {@link X509CertInfo}, by name. Values are {@link SubjectKeyIdentifierExtension}
 * or {@link PrivateKeyUsageExtension}; {@link X509CertImpl#sign} writes them in the order set.
 */
public class CertificateExtensions {
    final Map<String, Object> extensions = new LinkedHashMap<>();

    public void set(String name, Object extension) {
        if (!(extension instanceof SubjectKeyIdentifierExtension) && !(extension instanceof PrivateKeyUsageExtension)) {
            throw new IllegalArgumentException("Unsupported extension " + name);
        }
        extensions.put(name, extension);
    }
}
