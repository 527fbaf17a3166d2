package unnamed;

import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

// Stands in for a merged outlined class: OkHttp's CertificateChainCleaner (its clean reaches the
// implementer's checkServerTrusted) and a random-string helper.
public abstract class RandomStringGenerator extends okhttp3.internal.tls.CertificateChainCleaner {
    private static final SecureRandom RANDOM = new SecureRandom();

    public abstract List checkServerTrusted(String hostname, List chain);

    @Override
    public List<Certificate> clean(List<? extends Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        return checkServerTrusted(hostname, chain);
    }

    // A string of the given length, each character drawn from alphabet.
    public static String generate(int length, String alphabet) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return sb.toString();
    }
}
