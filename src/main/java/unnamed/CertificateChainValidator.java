/*
 * Validates a server certificate chain for a hostname with Android's X509TrustManagerExtensions
 * and returns the chain the platform accepts. Certificate failures surface as
 * SSLPeerUnverifiedException carrying the original cause. Equality and hashing follow the identity
 * of the wrapped trust manager.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class CertificateChainValidator extends RandomStringGenerator {
    public final X509TrustManager trustManager;

    public final X509TrustManagerExtensions trustManagerExtensions;

    public CertificateChainValidator(X509TrustManager trustManager, X509TrustManagerExtensions trustManagerExtensions) {
        this.trustManager = trustManager;
        this.trustManagerExtensions = trustManagerExtensions;
    }

    @Override
    public final List checkServerTrusted(String hostname, List chain) {
        try {
            // Passing a zero-length X509Certificate array yields a correctly typed array. An
            // element that is not a certificate raises ArrayStoreException, which the outer catch
            // rethrows unchanged.
            Object[] elements = chain.toArray(new java.security.cert.X509Certificate[0]);
            try {
                // The platform check receives the RSA auth type and the hostname, and either
                // returns the verified chain or throws CertificateException.
                List trustedChain = trustManagerExtensions.checkServerTrusted((X509Certificate[])elements, "RSA", hostname);
                return trustedChain;
            } catch (CertificateException e) {
                // The certificate error is turned into the peer-unverified SSL exception, and
                // initCause keeps the original error reachable for diagnosis.
                SSLPeerUnverifiedException peerUnverified = new SSLPeerUnverifiedException(e.getMessage());
                peerUnverified.initCause(e);
                throw peerUnverified;
            }
        } catch (Throwable thrown) {
            // rethrow always throws the given throwable unwrapped, even a checked one this method
            // does not declare, so the throw keyword here is never reached.
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof CertificateChainValidator)) return false;
        // Two validators are equal only when they hold the very same trust manager instance,
        // consistent with the identity hash below.
        return ((CertificateChainValidator)other).trustManager == trustManager;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(trustManager);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
