package unnamed;

import java.lang.annotation.Annotation;

// Stands in for firebase-encoders' AtProtobuf: an @Protobuf (x99) instance with the given tag.
public final class c99 implements x99 {
    /**
     * Equality here is object identity, unlike annotations, which compare by their members.
     */
    public final int tag;

    public c99(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return x99.class;
    }
}
