package unnamed;

import java.util.Map;

// A tag level of an annotation property map: its number (the field tag) and the map it encloses
// (none for the innermost tag); see TypeRegistry.
public class Factory {
    public final int tag;
    public final Map inner;

    public Factory(int tag) {
        this(tag, null);
    }

    public Factory(int tag, Map inner) {
        this.tag = tag;
        this.inner = inner;
    }
}
