/*
 * Holder whose final fields pair a GroupLayout with two lists, items and children, set once in the
 * constructor.
 */
package unnamed;

import java.util.List;

public final class GroupedItems {
   final public GroupLayout layout;

   final public List items;

   final public List children;

   public GroupedItems(GroupLayout layout, List items, List children) {
      this.layout = layout;
      this.items = items;
      this.children = children;
   }
}
