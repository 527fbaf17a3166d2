package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Stands in for Kotlin's Regex as OkHttp's media-type parser calls it: matchAt(index, input)
// matches at exactly index (java.util.regex does the matching).
public final class MatchPattern {
    public final Pattern pattern;

    public MatchPattern(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public Match matchAt(int index, String input) {
        // Unlike Kotlin's matchAt, bounds stay anchoring and opaque.
        Matcher matcher = pattern.matcher(input).region(index, input.length());
        return matcher.lookingAt() ? new Match(matcher) : null;
    }
}
