package unnamed;

import java.security.cert.X509Certificate;

// Stands in for OkHttp's TrustRootIndex under a renamed method; OkHttp's chain cleaner calls
// findByIssuerAndSignature, which reaches the implementer's findIssuer.
public interface IssuerResolver extends okhttp3.internal.tls.TrustRootIndex {
    X509Certificate findIssuer(X509Certificate cert);

    @Override
    default X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        return findIssuer(cert);
    }
}
