/*
 * Stand-in for the library sun-security-android (package android.sun.security.x509), which the
 * registry does not serve. Written from the calls in com.cyterex.retailer.adb.utils.AdbConnectionManager
 * only: it builds a real self-signed X.509 certificate with Bouncy Castle (bcpkix-jdk18on).
 */
package android.sun.security.x509;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

/** A key identifier: the SHA-1 hash of the public key's bit string (RFC 5280, 4.2.1.2, method 1). */
public class KeyIdentifier {
    private final byte[] identifier;

    public KeyIdentifier(PublicKey publicKey) throws NoSuchAlgorithmException {
        byte[] keyBits = SubjectPublicKeyInfo.getInstance(publicKey.getEncoded()).getPublicKeyData().getBytes();
        identifier = MessageDigest.getInstance("SHA-1").digest(keyBits);
    }

    public byte[] getIdentifier() {
        return identifier.clone();
    }
}
