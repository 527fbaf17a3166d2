package unnamed;

public final class TimedSource extends BaseResource {
    public final String value;
    public final long timestamp;
    public final SourceRef source;

    public TimedSource(String value, long timestamp, SourceRef source) {
        this.value = value;
        this.timestamp = timestamp;
        this.source = source;
    }

    @Override
    public final Source getSource() {
        return this.source;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final ParseResult parseOrNull() {
        String str = this.value;
        if (str != null) {
            ParseConfig parseConfig = ParseResult.DEFAULT_CONFIG;
            try {
                return ContentTypeParser.parse(str);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }
}
