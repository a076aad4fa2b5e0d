/*
 * Stand-in for the library sun-security-android (package android.sun.security.x509), which the
 * registry does not serve. Written from the calls in com.cyterex.retailer.adb.utils.AdbConnectionManager
 * only: it builds a real self-signed X.509 certificate with Bouncy Castle (bcpkix-jdk18on).
 */
package android.sun.security.x509;

/** A distinguished name such as "CN=My App", kept as text. */
public class X500Name {
    final String name;

    public X500Name(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
