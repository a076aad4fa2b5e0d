/*
 * Supplies the ADB client identity, an RSA private key and a self-signed X.509 certificate, to the
 * AbsAdbConnectionManager base class as a single shared instance. The first getInstance call runs
 * init, which reads both values from the "adb_keys" SharedPreferences file. If either value is
 * missing, init generates a fresh pair and stores it, so later launches reuse the same identity.
 * The base class reads the key and certificate through the overridden getters, and getDeviceName
 * supplies the client name.
 */
package com.cyterex.retailer.adb.utils

import android.content.Context
import android.os.Build
import android.sun.security.x509.AlgorithmId
import android.sun.security.x509.CertificateAlgorithmId
import android.sun.security.x509.CertificateExtensions
import android.sun.security.x509.CertificateIssuerName
import android.sun.security.x509.CertificateSerialNumber
import android.sun.security.x509.CertificateSubjectName
import android.sun.security.x509.CertificateValidity
import android.sun.security.x509.CertificateVersion
import android.sun.security.x509.CertificateX509Key
import android.sun.security.x509.KeyIdentifier
import android.sun.security.x509.PrivateKeyUsageExtension
import android.sun.security.x509.SubjectKeyIdentifierExtension
import android.sun.security.x509.X500Name
import android.sun.security.x509.X509CertImpl
import android.sun.security.x509.X509CertInfo
import android.util.Base64
import androidx.core.content.edit
import io.github.muntashirakon.adb.AbsAdbConnectionManager
import java.io.ByteArrayInputStream
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Date
import java.util.Random

/**
 * The constructor is private, so getInstance is the only way to build an instance.
 */
class AdbConnectionManager private constructor(private val context: Context) : AbsAdbConnectionManager() {
    /**
     * Both fields are set only in init and are non-null once construction finishes.
     */
    private var mPrivateKey: PrivateKey? = null
    private var mCertificate: Certificate? = null

    override fun getPrivateKey(): PrivateKey? {
        return mPrivateKey
    }

    override fun getCertificate(): Certificate? {
        return mCertificate
    }

    override fun getDeviceName(): String {
        return "MDM Manager"
    }

    companion object {
        @Volatile
        private var instance: AbsAdbConnectionManager? = null

        /**
         * Double-checked locking: the volatile read is the fast path, and the re-check inside
         * synchronized ensures only one instance is built. The Context passed on later calls is
         * ignored.
         */
        fun getInstance(context: Context): AbsAdbConnectionManager {
            return instance ?: synchronized(this) {
                // Keeps the application context rather than the caller's, so the singleton does
                // not hold on to an Activity.
                instance ?: AdbConnectionManager(context.applicationContext).also { instance = it }
            }
        }
    }

    init {
        setApi(Build.VERSION.SDK_INT)
        // Try loading keys
        val keys = loadKeys()
        if (keys != null) {
            mPrivateKey = keys.first
            mCertificate = keys.second
        } else {
            // Generate new keys and persist them
            val newKeys = generateKeys()
            mPrivateKey = newKeys.first
            mCertificate = newKeys.second
            // Keys are persisted only when newly generated. A loaded pair is never rewritten.
            saveKeys(newKeys.first, newKeys.second)
        }
    }

    private fun generateKeys(): Pair<PrivateKey, Certificate> {
        val keyPairGenerator = KeyPairGenerator.getInstance("RSA")
        val random = SecureRandom.getInstance("SHA1PRNG")
        // 2048 is the RSA modulus size in bits.
        keyPairGenerator.initialize(2048, random)
        val pair = keyPairGenerator.generateKeyPair()
        val publicKey = pair.public
        val privateKey = pair.private

        // About 25 years in milliseconds
        val certValidFor = 788400000000L
        // 788400000000 ms divided by 86400000 ms per day gives 9125 days, which is 25 × 365, so
        // leap days are not counted.
        val verifyUntil = System.currentTimeMillis() + certValidFor

        val extensions = CertificateExtensions()
        extensions["SubjectKeyIdentifier"] = SubjectKeyIdentifierExtension(
            KeyIdentifier(publicKey).identifier
        )
        // The same name is used for subject and issuer, which makes the certificate self-signed.
        val x500Dn = X500Name("CN=My Awesome App")
        val fromDate = Date()
        val toDate = Date(verifyUntil)
        // The private-key usage window matches the certificate validity window exactly.
        extensions["PrivateKeyUsage"] = PrivateKeyUsageExtension(
            fromDate,
            toDate
        )
        val certificateValidity = CertificateValidity(
            fromDate,
            toDate
        )
        val x509CertInfo = X509CertInfo()
        x509CertInfo["version"] = CertificateVersion(CertificateVersion.V3)
        x509CertInfo["serialNumber"] =
            CertificateSerialNumber(Random().nextInt() and 0x7fffffff)
        x509CertInfo["algorithmID"] = CertificateAlgorithmId(
            AlgorithmId.get("SHA512withRSA")
        )
        x509CertInfo["subject"] = CertificateSubjectName(x500Dn)
        x509CertInfo["key"] = CertificateX509Key(publicKey)
        x509CertInfo["validity"] = certificateValidity
        x509CertInfo["issuer"] = CertificateIssuerName(x500Dn)
        x509CertInfo["extensions"] = extensions
        val x509CertImpl = X509CertImpl(x509CertInfo)
        // Signs with the certificate's own private key, using the same algorithm recorded in
        // algorithmID.
        x509CertImpl.sign(privateKey, "SHA512withRSA")
        return Pair<PrivateKey, Certificate>(privateKey, x509CertImpl)
    }

    private fun saveKeys(privateKey: PrivateKey, certificate: Certificate) {
        val prefs = context.getSharedPreferences("adb_keys", Context.MODE_PRIVATE)
        // Both strings go through one editor, so they are written together. The core-ktx edit
        // helper applies the change asynchronously by default.
        prefs.edit {
            putString("private_key", Base64.encodeToString(privateKey.encoded, Base64.DEFAULT))
                .putString("certificate", Base64.encodeToString(certificate.encoded, Base64.DEFAULT))
        }
    }

    private fun loadKeys(): Pair<PrivateKey, Certificate>? {
        val prefs = context.getSharedPreferences("adb_keys", Context.MODE_PRIVATE)
        val privateKeyStr = prefs.getString("private_key", null)
        val certStr = prefs.getString("certificate", null)
        // If only one of the two values is present, the method returns null, and init generates
        // and saves a new pair that overwrites it.
        if (privateKeyStr != null && certStr != null) {
            val privateKeyBytes = Base64.decode(privateKeyStr, Base64.DEFAULT)
            val certBytes = Base64.decode(certStr, Base64.DEFAULT)
            val keyFactory = KeyFactory.getInstance("RSA")
            // PKCS8EncodedKeySpec matches the format of privateKey.encoded for RSA keys. The
            // certificate bytes are the DER form parsed by CertificateFactory.
            val privateKey = keyFactory.generatePrivate(PKCS8EncodedKeySpec(privateKeyBytes))
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val certificate = certificateFactory.generateCertificate(ByteArrayInputStream(certBytes))
            return Pair(privateKey, certificate)
        }
        return null
    }
}
