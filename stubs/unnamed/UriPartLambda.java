package unnamed;

import java.util.List;

// Stands in for the Uri port's lazy part lambdas of its hierarchical Uri (LazyUri): each kind
// computes one URI part from LazyUri's scheme (value), authority, path, query and fragment parts;
// the decoding and encoding are android.net.Uri's (through the parts' getName/getLabel).
public final class UriPartLambda implements cm2 {
    public final LazyUri uri;
    public final byte kind;

    public UriPartLambda(LazyUri uri, byte kind) {
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public Object a() {
        LazyUri u = uri;
        switch (kind) {
            case 0: return host(u.authority.getLabel());
            case 1: return userInfo(u.authority.getLabel(), true);
            case 2: return userInfo(u.authority.getLabel(), false);
            case 3: return port(u.authority.getLabel());
            case 4: return u.path.getName();
            case 5: return u.path.getPathSegments();
            case 6: {
                StringBuilder sb = new StringBuilder();
                if (u.value != null) sb.append(u.value).append(':');
                u.appendTo(sb);
                if (!u.fragment.isOptional()) sb.append('#').append(u.fragment.getLabel());
                return sb.toString();
            }
            case 7: {
                StringBuilder sb = new StringBuilder();
                u.appendTo(sb);
                return sb.toString();
            }
            case 8: return android.net.Uri.decode((String) new UriPartLambda(u, (byte) 7).a());
            case 9: {
                List<String> segments = u.getPathSegments();
                return segments.isEmpty() ? null : segments.get(segments.size() - 1);
            }
            case 10: return u.value;
            case 11: return u.query.getName();
            default: return u.fragment.getName();
        }
    }

    // host: the encoded authority after the user info ('@') and before the port (':' past any
    // IPv6 ']'), decoded.
    private static String host(String authority) {
        if (authority == null) return null;
        String rest = authority.substring(authority.lastIndexOf('@') + 1);
        int colon = rest.lastIndexOf(':');
        if (colon > rest.lastIndexOf(']')) rest = rest.substring(0, colon);
        return android.net.Uri.decode(rest);
    }

    private static String userInfo(String authority, boolean decoded) {
        if (authority == null) return null;
        int at = authority.lastIndexOf('@');
        if (at < 0) return null;
        String info = authority.substring(0, at);
        return decoded ? android.net.Uri.decode(info) : info;
    }

    // port: the digits after the host's ':', -1 when there are none or they are no number.
    private static Integer port(String authority) {
        if (authority == null) return -1;
        String rest = authority.substring(authority.lastIndexOf('@') + 1);
        int colon = rest.lastIndexOf(':');
        if (colon <= rest.lastIndexOf(']')) return -1;
        try {
            return Integer.parseInt(android.net.Uri.decode(rest.substring(colon + 1)));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
