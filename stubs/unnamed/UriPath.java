package unnamed;

import java.util.ArrayList;
import java.util.List;

// Stands in for the Uri port's PathPart: an encoded/decoded path whose segments are split at '/'
// and decoded.
public final class UriPath extends BaseText {
    public static final UriPath EMPTY = new UriPath("", "");

    public UriPath(String encoded, String decoded) {
        super(encoded, decoded);
    }

    @Override
    public boolean isOptional() {
        return false;
    }

    public List<String> getPathSegments() {
        List<String> segments = new ArrayList<>();
        String path = getLabel();
        if (path == null) return segments;
        for (String s : path.split("/")) {
            if (!s.isEmpty()) segments.add(android.net.Uri.decode(s));
        }
        return segments;
    }
}
