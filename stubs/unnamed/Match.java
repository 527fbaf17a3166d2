package unnamed;

import java.util.regex.Matcher;

// Stands in for Kotlin's regex MatchResult: its group values (groupList, made on first use by the
// caller), its groups, and its range (end inclusive).
public final class Match {
    public final Matcher matcher;
    public GroupList groupList;
    public final Groups groups;

    public Match(Matcher matcher) {
        this.matcher = matcher;
        this.groups = new Groups(matcher);
    }

    public MatchRange range() {
        return new MatchRange(matcher.start(), matcher.end() - 1);
    }
}
