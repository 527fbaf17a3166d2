package unnamed;

// Stands in for a merged lambda class that OkHttp's media-type parser keeps by kind.
public final class ParserFactory {
    public final byte kind;

    public ParserFactory(byte kind) {
        this.kind = kind;
    }
}
