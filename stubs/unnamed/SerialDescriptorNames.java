// The app's member names of SerialDescriptor (AnnotatedText), each handed on to the real member.
package unnamed;

import java.util.List;

public interface SerialDescriptorNames extends AnnotatedText {
    default StyleKind getStyle() { return new StyleKind(getKind()); }

    default int getSize() { return getElementsCount(); }

    default String getTextAt(int index) { return getElementName(index); }

    default boolean isRtl() { return isNullable(); }

    default boolean isHidden() { return isInline(); }

    default List getLinksAt(int index) { return getElementAnnotations(index); }

    default String getText() { return getSerialName(); }

    default boolean hasStyleAt(int index) { return isElementOptional(index); }

    default AnnotatedText getChildAt(int index) { return DescriptorWrap.of(getElementDescriptor(index)); }

    default int indexOf(String name) { return getElementIndex(name); }
}
