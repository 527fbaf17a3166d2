/*
 * An immutable set of exactly one element: the size is fixed at 1, iteration yields that element
 * once, and contains, hashCode and toString all defer to the element.
 */
package unnamed;

import java.util.Iterator;

public final class SingleElementSet extends BaseImmutableSet {
  public final transient Object element;

  public SingleElementSet(Object element) {
    super((byte) 1);
    this.element = element;
  }

  @Override
  public final int copyInto(Object[] dst) {
    // Writes only slot 0 and returns the count written, 1, so dst needs at least one slot.
    dst[0] = element;
    return 1;
  }

  @Override
  public final boolean contains(Object target) {
    // Equality is decided by the stored element's equals, with the target as its argument.
    return element.equals(target);
  }

  @Override
  public final ReadOnlyIterator readOnlyIterator() {
    return new SingleItemIterator(element);
  }

  @Override
  public final int hashCode() {
    return element.hashCode();
  }

  @Override
  public final BaseImmutableList createList() {
    Object[] elements = {element};
    // The one-slot array is checked for null before wrapping; a null element goes to
    // Errors.nullElement with its index, and the method then returns null instead of a list.
    for (int i = 0; i < 1; i++) {
      IndexedIterator emptyIterator = BaseImmutableList.EMPTY_ITERATOR;
      if (elements[i] == null) {
        Errors.nullElement(StringUtil.indexed(i, "at index "));
        return null;
      }
    }
    return BaseImmutableList.ofArray(1, elements);
  }

  @Override
  public final Iterator iterator() {
    return new SingleItemIterator(element);
  }

  @Override
  public final int size() {
    return 1;
  }

  @Override
  public final String toString() {
    return StringUtil.concat("[", element.toString(), "]");
  }
}
