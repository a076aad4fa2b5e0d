/*
 * Stand-in for the library sun-security-android (package android.sun.security.x509), which the
 * registry does not serve. Written from the calls in com.cyterex.retailer.adb.utils.AdbConnectionManager
 * only: it builds a real self-signed X.509 certificate with Bouncy Castle (bcpkix-jdk18on).
 */
package android.sun.security.x509;

import java.util.HashMap;
import java.util.Map;

/**
 * The to-be-signed fields of a certificate, set by name: "version" (CertificateVersion),
 * "serialNumber" (CertificateSerialNumber), "algorithmID" (CertificateAlgorithmId), "subject"
 * (CertificateSubjectName), "key" (CertificateX509Key), "validity" (CertificateValidity), "issuer"
 * (CertificateIssuerName), "extensions" (CertificateExtensions).
 */
public class X509CertInfo {
    final Map<String, Object> fields = new HashMap<>();

    public void set(String name, Object value) {
        fields.put(name, value);
    }

    <T> T get(String name, Class<T> type) {
        Object value = fields.get(name);
        if (!type.isInstance(value)) {
            throw new IllegalStateException("Certificate field \"" + name + "\" is not set to a " + type.getSimpleName());
        }
        return type.cast(value);
    }
}
