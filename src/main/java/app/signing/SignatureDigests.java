/*
 * Hashes the signing certificates of the running package with a MessageDigest algorithm named by
 * the caller and joins the hex digests. The signer array is chosen as in PackageSignatures: on API
 * 28 and later it is read from signingInfo, split between current signers and certificate history,
 * and below that from the signatures field. Any failure, including an unknown algorithm name, is
 * swallowed, and the method returns whatever was built so far.
 */
package app.signing;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import java.security.MessageDigest;
import java.util.Locale;

/**
 * Computes digests of the signer certificates of the app.
 */
public class SignatureDigests {
    /**
     * Returns the upper-case hex digest of each signer certificate of the application,
     * computed with the given algorithm and separated by commas.
     */
    public static String getSignatureDigest(Context context, String algorithm) {
        StringBuilder outputString = new StringBuilder();
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(),
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                            ? PackageManager.GET_SIGNING_CERTIFICATES
                            : PackageManager.GET_SIGNATURES);

            Signature[] sig;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                SigningInfo signingInfo = packageInfo.signingInfo;
                if (signingInfo.hasMultipleSigners()) {
                    sig = signingInfo.getApkContentsSigners();
                } else {
                    sig = signingInfo.getSigningCertificateHistory();
                }
            } else {
                sig = packageInfo.signatures;
            }
            // A null signer array gives the empty string.
            if (sig == null) {
                return outputString.toString();
            }
            for (Signature signature : sig) {
                byte[] cert = signature.toByteArray();
                // Each certificate gets a fresh digest instance; "SHA-256", for instance, yields
                // 32 bytes, which become 64 hex characters. An unsupported name throws
                // NoSuchAlgorithmException, which the catch absorbs.
                MessageDigest md = MessageDigest.getInstance(algorithm);
                byte[] publicKey = md.digest(cert);
                StringBuilder hexString = new StringBuilder();
                for (byte aPublickey : publicKey) {
                    // Masking with 0xFF maps negative bytes to 0 to 255, so byte -1 becomes "FF"
                    // rather than "FFFFFFFF".
                    String appendString = Integer.toHexString(0xFF & aPublickey)
                            .toUpperCase(Locale.US);
                    // A single-digit value gets a leading zero so every byte takes two characters;
                    // for example 10 becomes "0A".
                    if (appendString.length() == 1) {
                        hexString.append("0");
                    }
                    hexString.append(appendString);
                }
                if (outputString.length() > 0) {
                    outputString.append(",");
                }
                outputString.append(hexString.toString());
            }
        } catch (Exception | Error ex) {
        }

        return outputString.toString();
    }
}
