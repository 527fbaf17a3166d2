package unnamed;

import java.util.AbstractList;

// Stands in for Kotlin's MatchResult.groupValues: each group's text, "" for a group that did not match.
public final class GroupList extends AbstractList {
    public final Match match;

    public GroupList(Match match) {
        this.match = match;
    }

    @Override
    public Object get(int index) {
        String value = match.matcher.group(index);
        return value != null ? value : "";
    }

    @Override
    public int size() {
        return match.matcher.groupCount() + 1;
    }
}
