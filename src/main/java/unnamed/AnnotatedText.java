/*
 * Extends the serialization descriptor with styled text access: a style, a size, and per-index
 * text, links, style flags and child text, plus whole-text and indexOf lookups.
 */
package unnamed;

import kotlin.collections.EmptyList;
import java.util.List;

public interface AnnotatedText extends kotlinx.serialization.descriptors.SerialDescriptor {
    StyleKind getStyle();

    int getSize();

    String getTextAt(int index);

    /**
     * The defaults report left-to-right, no annotations and not hidden, so implementers override
     * them only when needed.
     */
    default boolean isRtl() {
        return false;
    }

    default List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    default boolean isHidden() {
        return false;
    }

    List getLinksAt(int index);

    String getText();

    boolean hasStyleAt(int index);

    AnnotatedText getChildAt(int index);

    int indexOf(String str);
}
