package unnamed;

import java.util.regex.Matcher;

// Stands in for Kotlin's MatchGroupCollection: group(i) is null when group i did not match.
public final class Groups {
    public final Matcher matcher;

    public Groups(Matcher matcher) {
        this.matcher = matcher;
    }

    public Group group(int index) {
        String value = matcher.group(index);
        return value != null ? new Group(value) : null;
    }
}
