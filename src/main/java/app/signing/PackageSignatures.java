/*
 * Reads the signing certificates of the running package and formats them as text. Both public
 * methods query PackageManager with GET_SIGNING_CERTIFICATES on API 28 and later, or
 * GET_SIGNATURES below. Each picks the signer array, parses every entry as an X.509 certificate
 * and appends fields to a StringBuilder. getSigningCertificateSerials uses the private
 * getSignatures helper, while getSigningCertificateSubjects repeats that selection inline.
 * Exceptions and errors are swallowed, so the caller receives whatever was built before a failure,
 * possibly an empty string.
 */
package app.signing;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class PackageSignatures {

    public static String getSigningCertificateSerials(Context context) {

        StringBuilder result = new StringBuilder();

        try {
            PackageManager packageManager = context.getPackageManager();
            // The flag must match the field read afterwards: signingInfo on API 28 and later,
            // signatures below.
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(),
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                            ? PackageManager.GET_SIGNING_CERTIFICATES
                            : PackageManager.GET_SIGNATURES
            );

            Signature[] signatures = getSignatures(packageInfo);

            // A null signer array gives the empty string rather than an exception.
            if (signatures == null) return result.toString();

            for (Signature sig : signatures) {
                byte[] signatureBytes = sig.toByteArray();

                // A factory is obtained for each signature, and the signature bytes are parsed as
                // a DER-encoded certificate.
                CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
                X509Certificate x509 = (X509Certificate) certFactory.generateCertificate(
                        new ByteArrayInputStream(signatureBytes)
                );

                // The serial becomes uppercase hex without leading zeros, for example serial 255
                // becomes "FF".
                String serialHex = x509.getSerialNumber().toString(16).toUpperCase();

                // A comma goes only between entries, so two signers give a result such as "1A,2B".
                if (result.length() > 0) result.append(",");
                result.append(serialHex);
            }

        } catch (Exception | Error ex) {
            // 忽略錯誤
        }

        // Also reached after a swallowed failure, returning any serials appended before it.
        return result.toString();
    }

    private static Signature[] getSignatures(PackageInfo info) {
        if (info == null) return null;

        Signature[] sig;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            SigningInfo signing = info.signingInfo;

            // With several signers all current signers are used; with one, its certificate history
            // is used, which may include earlier certificates from key rotation.
            if (signing.hasMultipleSigners()) {
                sig = signing.getApkContentsSigners();
            } else {
                sig = signing.getSigningCertificateHistory();
            }

        } else {
            sig = info.signatures;
        }

        return sig;
    }

    /**
     * For each certificate it writes the subject name, the not-before and not-after dates, the
     * type and the decimal serial, each on its own line.
     */
    public static String getSigningCertificateSubjects(Context context) {
        StringBuilder builder = new StringBuilder();
        try {
            PackageInfo packageInfo
                    = context.getPackageManager().getPackageInfo(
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
            if (sig == null) {
                return builder.toString();
            }
            for (Signature signature : sig) {
                byte[] signatureBytes = signature.toByteArray();
                CertificateFactory certificateFactory
                        = CertificateFactory.getInstance("X.509");
                X509Certificate x509
                        = (X509Certificate) certificateFactory
                        .generateCertificate(
                                new ByteArrayInputStream(signatureBytes));
                // Each block ends with the serial and no newline, so this single newline only
                // starts the next block on a new line, without a blank line between blocks.
                if (builder.length() > 0) {
                    builder.append("\n");
                }
                String subject = x509.getSubjectDN().getName();
                builder.append(subject).append("\n");
                // Dates are appended with Date.toString, so their text follows the default time
                // zone.
                builder.append(x509.getNotBefore()).append("\n");
                builder.append(x509.getNotAfter()).append("\n");
                builder.append(x509.getType()).append("\n");
                // Here the serial is decimal, unlike the uppercase hex written by
                // getSigningCertificateSerials.
                builder.append(x509.getSerialNumber());
            }
        } catch (Throwable e) {
            // Ignored
        }

        return builder.toString();
    }
}
