/*
 * Stand-in for the library sun-security-android (package android.sun.security.x509), which the
 * registry does not serve. Written from the calls in com.cyterex.retailer.adb.utils.AdbConnectionManager
 * only: it builds a real self-signed X.509 certificate with Bouncy Castle (bcpkix-jdk18on).
 */
package android.sun.security.x509;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Map;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERGeneralizedTime;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.SubjectKeyIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

/**
 * A certificate made from an {@link X509CertInfo}. It has no encoding until {@link #sign} has run;
 * after that every method answers from the signed certificate (parsed by the platform's X.509
 * CertificateFactory, so it equals a certificate later loaded from the same bytes).
 */
public class X509CertImpl extends java.security.cert.Certificate {
    private final X509CertInfo info;
    private X509Certificate signed;

    public X509CertImpl(X509CertInfo info) {
        super("X.509");
        this.info = info;
    }

    /** Signs the info's fields with the key and algorithm (e.g. "SHA512withRSA"). */
    public void sign(PrivateKey key, String algorithm) throws CertificateException, IOException {
        if (info.get("version", CertificateVersion.class).version != CertificateVersion.V3) {
            throw new CertificateException("Only version 3 certificates are made");
        }
        CertificateValidity validity = info.get("validity", CertificateValidity.class);
        X509v3CertificateBuilder builder = new X509v3CertificateBuilder(
                new org.bouncycastle.asn1.x500.X500Name(info.get("issuer", CertificateIssuerName.class).name.name),
                info.get("serialNumber", CertificateSerialNumber.class).serial,
                validity.notBefore,
                validity.notAfter,
                new org.bouncycastle.asn1.x500.X500Name(info.get("subject", CertificateSubjectName.class).name.name),
                SubjectPublicKeyInfo.getInstance(info.get("key", CertificateX509Key.class).key.getEncoded()));
        if (info.fields.containsKey("extensions")) {
            for (Map.Entry<String, Object> entry : info.get("extensions", CertificateExtensions.class).extensions.entrySet()) {
                Object extension = entry.getValue();
                if (extension instanceof SubjectKeyIdentifierExtension) {
                    builder.addExtension(Extension.subjectKeyIdentifier, false,
                            new SubjectKeyIdentifier(((SubjectKeyIdentifierExtension) extension).keyIdentifier));
                } else {
                    PrivateKeyUsageExtension usage = (PrivateKeyUsageExtension) extension;
                    // PrivateKeyUsagePeriod ::= SEQUENCE { notBefore [0] IMPLICIT GeneralizedTime, notAfter [1] ... }
                    ASN1EncodableVector period = new ASN1EncodableVector();
                    period.add(new DERTaggedObject(false, 0, new DERGeneralizedTime(usage.notBefore)));
                    period.add(new DERTaggedObject(false, 1, new DERGeneralizedTime(usage.notAfter)));
                    builder.addExtension(Extension.privateKeyUsagePeriod, false, new DERSequence(period));
                }
            }
        }
        try {
            byte[] der = builder.build(new JcaContentSignerBuilder(algorithm).build(key)).getEncoded();
            signed = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(der));
        } catch (OperatorCreationException e) {
            throw new CertificateException(e);
        }
    }

    private X509Certificate signed() {
        if (signed == null) {
            throw new IllegalStateException("Certificate not signed yet");
        }
        return signed;
    }

    @Override
    public byte[] getEncoded() throws CertificateEncodingException {
        // Before sign has run, this stub throws IllegalStateException, unlike the library, whose
        // getEncoded throws CertificateEncodingException for a certificate with no encoding.
        return signed().getEncoded();
    }

    /**
     * Before signing, both verify methods throw IllegalStateException here, where the library
     * throws CertificateEncodingException.
     */
    @Override
    public void verify(PublicKey key) throws CertificateException, NoSuchAlgorithmException,
            InvalidKeyException, NoSuchProviderException, SignatureException {
        signed().verify(key);
    }

    @Override
    public void verify(PublicKey key, String sigProvider) throws CertificateException,
            NoSuchAlgorithmException, InvalidKeyException, NoSuchProviderException, SignatureException {
        signed().verify(key, sigProvider);
    }

    @Override
    public String toString() {
        return signed == null ? "X509CertImpl (unsigned)" : signed.toString();
    }

    @Override
    public PublicKey getPublicKey() {
        // This stub throws before sign has run, unlike the library, which reads the key from the
        // info the certificate was built with.
        return signed().getPublicKey();
    }
}
