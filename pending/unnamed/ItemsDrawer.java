package unnamed;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ItemsDrawer implements ActionInvoker {
   public final ArrayList items;
   public final List layouts;
   public final long offset;
   public final LayoutProvider layoutProvider;
   public final long spacing;

   public ItemsDrawer(ArrayList items, List layouts, long offset, LayoutProvider layoutProvider, long spacing) {
      this.items = items;
      this.layouts = layouts;
      this.offset = offset;
      this.layoutProvider = layoutProvider;
      this.spacing = spacing;
   }

   @Override
   public Object invoke(Object value) {
      DrawScope scope = (DrawScope)value;
      List layouts = this.layouts;
      ArrayList items = this.items;
      // layouts must have at least as many entries as items, since both are read with the same
      // index.
      Iterator iterator = CollectionsKt2.indices(items).iterator();

      while(((IntProgressionIterator)iterator).hasNext) {
         int index = ((IntIterator)iterator).nextInt();
         Placeable placeable = ((Measurable)layouts.get(index)).measure(Constraints.copy(this.offset, 0, 0, 0, 0, 10));
         ItemModel item = (ItemModel)items.get(index);
         // Subtracts half the placeable's size so each item is centred on its provided position.
         long position = OffsetMath.minus(this.layoutProvider.positionOf(item, this.spacing), Offsets.of(placeable.width / 2.0F, placeable.height / 2.0F));
         // Fractional coordinates are truncated to ints.
         scope.place(placeable, (int)OffsetMath.getX(position), (int)OffsetMath.getY(position), 0.0F);
      }

      return Unit.INSTANCE;
   }
}
