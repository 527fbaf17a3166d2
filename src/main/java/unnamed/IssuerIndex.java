/*
 * Indexes a fixed set of X.509 certificates by subject name and finds, for a given certificate,
 * the indexed certificate that signed it. The constructor groups certificates that share a subject
 * into insertion-ordered sets. findIssuer looks up the set named by the certificate's issuer and
 * returns the first member whose public key verifies the signature, or null. Two indexes are equal
 * when their groupings are equal.
 */
package unnamed;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class IssuerIndex implements IssuerResolver {
    /**
     * Maps each subject principal to a set of certificates; a certificate passed twice is kept
     * once, because the sets drop equal entries.
     */
    public final LinkedHashMap certificatesByPrincipal;

    public IssuerIndex(X509Certificate... certificates) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (X509Certificate x509Certificate : certificates) {
            X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            Object linkedHashSet = linkedHashMap.get(subjectX500Principal);
            if (linkedHashSet == null) {
                linkedHashSet = new LinkedHashSet();
                linkedHashMap.put(subjectX500Principal, linkedHashSet);
            }
            ((Set) linkedHashSet).add(x509Certificate);
        }
        this.certificatesByPrincipal = linkedHashMap;
    }

    @Override
    public final X509Certificate findIssuer(X509Certificate cert) {
        Object next;
        X500Principal issuerX500Principal = cert.getIssuerX500Principal();
        Set set = (Set) this.certificatesByPrincipal.get(issuerX500Principal);
        // No indexed certificate has the issuer's name as its subject, so there is nothing to try.
        if (set == null) {
            return null;
        }
        // the issuer is the first candidate whose public key verifies the signature
        Iterator iterator = set.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
            X509Certificate x509Certificate = (X509Certificate) next;
            try {
                // Any verification failure, such as a wrong key or an unsupported algorithm, is
                // swallowed so the next candidate is tried; if none verifies, next ends as null.
                cert.verify(x509Certificate.getPublicKey());
                break;
            } catch (Exception unused) {
            }
        }
        return (X509Certificate) next;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this || ((other instanceof IssuerIndex) && ((IssuerIndex) other).certificatesByPrincipal.equals(this.certificatesByPrincipal));
    }

    @Override
    public final int hashCode() {
        return this.certificatesByPrincipal.hashCode();
    }
}
