/*
 * Pairs items with layouts by index. The loop walks the indices of items and reads the layout at
 * the same index, so layouts must hold at least as many entries as items. Each item's target point
 * comes from layoutProvider.positionOf with spacing.
 */
package unnamed;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgressionIterator;

/**
 * The placement block of a layout: measures each of the layouts with the parent's constraints loosened to min 0 and
 * places it centred on its item's position (real Compose through DrawerLayout/OffsetMath in AndroidxStandIns.kt).
 */
public final class ItemsDrawer implements ActionInvoker {
   public final ArrayList items;
   public final List layouts;
   public final long offset;
   public final ItemPositions layoutProvider;
   public final long spacing;

   public ItemsDrawer(ArrayList items, List layouts, long offset, ItemPositions layoutProvider, long spacing) {
      this.items = items;
      this.layouts = layouts;
      this.offset = offset;
      this.layoutProvider = layoutProvider;
      this.spacing = spacing;
   }

   @Override
   public Object invoke(Object value) {
      // The invoker's argument must be a PlacementScope, or the cast fails.
      Placeable.PlacementScope scope = (Placeable.PlacementScope) value;
      List layouts = this.layouts;
      ArrayList items = this.items;
      Iterator iterator = CollectionsKt2.indices(items).iterator();

      while(((IntProgressionIterator)iterator).hasNext()) {
         int index = ((IntIterator)iterator).nextInt();
         // Each layout is measured against constraints derived from offset, so every item gets the
         // same limits.
         Placeable placeable = DrawerLayout.measure((Measurable) layouts.get(index), DrawerLayout.copy(this.offset, 0, 0, 0, 0, 10));
         Object item = items.get(index);
         // Example: for a 40 by 20 placeable whose item sits at (100, 50), the top-left corner is
         // (80, 40). The subtraction is done in floats and the coordinates are truncated to int on
         // the next line.
         long position = OffsetMath.minus(this.layoutProvider.positionOf(item, this.spacing), Offsets.of(placeable.getWidth() / 2.0F, placeable.getHeight() / 2.0F));
         scope.place(placeable, (int)OffsetMath.getX(position), (int)OffsetMath.getY(position), 0.0F);
      }

      return Unit.INSTANCE;
   }
}
