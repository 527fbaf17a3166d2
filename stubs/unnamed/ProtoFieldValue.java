// Stand-in for firebase-encoders' AtProtobuf: a @ProtoField instance with the given tag.
package unnamed;

import java.lang.annotation.Annotation;

/**
 * Compares by identity, not by tag as Annotation's contract asks.
 */
public final class ProtoFieldValue implements ProtoField {
    public final int tag;

    public ProtoFieldValue(int tag) { this.tag = tag; }

    public int tag() { return tag; }

    public Class<? extends Annotation> annotationType() { return ProtoField.class; }
}
