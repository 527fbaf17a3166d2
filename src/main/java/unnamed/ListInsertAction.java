/*
 * Callback with two modes, chosen by the constructor used. One inserts slots into a ListInserter
 * for a ListState; the other adds a collection into a list at a fixed index.
 */
package unnamed;

import kotlin.Unit;
import java.util.Collection;
import java.util.List;

public final class ListInsertAction implements ResultCallback {
   final public byte kind;

   final public int index;

   final public Object payload;

   public ListInsertAction(ListState listState, int index) {
      this.kind = 0;
      this.payload = listState;
      this.index = index;
   }

   public ListInsertAction(int index, Collection collection) {
      this.kind = 1;
      this.index = index;
      this.payload = collection;
   }

   @Override
   final public Object invoke(Object arg) {
      int index = this.index;
      Object payload = this.payload;
      switch (this.kind) {
         case 0 :
            ListState listState = (ListState) payload;
            ListInserter listBuilder = (ListInserter) arg;
            ListSink sink = listState.sink;
            // The current span, which may be null, has its snapshot taken and restored with its
            // own callback before the sink is touched.
            Span span = SpanDiagnostics.current();
            ResultCallback callback = span != null ? span.callback() : null;
            SnapshotHolder snapshotHolder = SpanDiagnostics.snapshot(span);
            SpanDiagnostics.restore(span, snapshotHolder, callback);
            sink.getClass();
            // a count of -1 falls back to two insertions
            int count = listBuilder.count;
            if(count == -1) {
               count = 2;
            }

            // Inserts at consecutive positions starting at index: index 5 with count 3 inserts at
            // 5, 6 and 7.
            for(int offset = 0; offset < count; ++offset) {
               listBuilder.insertAt(index + offset);
            }

            return Unit.INSTANCE;
         default :
            Collection collection = (Collection) payload;
            // This mode returns the Boolean from addAll, not Unit.
            return ((List) arg).addAll(index, collection);
      }
   }
}
