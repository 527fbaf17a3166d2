/*
 * Operation with four preset variants that each read arguments from OperationArgs and then update
 * either the node tree or the slot table through SlotWriter. Variants 0 and 1 work on nodes at an
 * anchor; variants 2 and 3 store a slot value, either at an anchor's group or at the writer's
 * current group. anchorOf reports the anchor that the node variants read.
 */
package unnamed;

public final class StackOperation extends Operation {
   /**
    * The two counts go to Operation as numIn and numOut; variants 0 and 2 pass 1 and 2, variants 1
    * and 3 pass 1 and 1.
    */
   public static final StackOperation VARIANT_0 = new StackOperation(1, 2, (byte) 0);
   public static final StackOperation VARIANT_1 = new StackOperation(1, 1, (byte) 1);
   public static final StackOperation VARIANT_2 = new StackOperation(1, 2, (byte) 2);
   public static final StackOperation VARIANT_3 = new StackOperation(1, 1, (byte) 3);
   public final byte variant;

   public StackOperation(int numIn, int numOut, byte variant) {
      super(numIn, numOut);
      this.variant = variant;
   }

   @Override
   public final void a(OperationArgs readableStack, ValueSink writableStack, SlotWriter frame, RememberTracker localStack, ExecutionContext executionScope) {
      switch (this.variant) {
         case 0: {
            // The value comes from a ResourceSource in object slot 0; it is written into the node
            // at the anchor, set at index in the sink and also appended to it.
            Object value = ((ResourceSource)readableStack.getObject(0)).get();
            Anchor anchor = (Anchor)readableStack.getObject(1);
            int index = readableStack.getInt(0);
            frame.updateNode(frame.anchorIndex(anchor), value);
            writableStack.set(index, value);
            writableStack.add(value);
            break;
         }
         case 1: {
            Anchor anchor = (Anchor)readableStack.getObject(0);
            int index = readableStack.getInt(0);
            // The sink is flushed before the node found at the anchor is put at index.
            writableStack.flush();
            writableStack.put(index, frame.node(frame.anchorIndex(anchor)));
            break;
         }
         case 2: {
            Object value = readableStack.getObject(0);
            Anchor anchor = (Anchor)readableStack.getObject(1);
            int index = readableStack.getInt(0);
            // A RememberedHolder that is being stored is removed from the tracker's pending list
            // and added to its abandoned set before the slot is written.
            if (value instanceof RememberedHolder) {
               RememberedHolder holder = (RememberedHolder)value;
               ((TrackedList)localStack.pending).remove(holder);
               ((ObjectSet)localStack.abandoned).add(holder);
            }

            // The displaced slot value is forgotten when it is a RememberedHolder and released
            // when it is a Releasable; any other value is simply dropped.
            Object previous = frame.setSlot(frame.anchorIndex(anchor), index, value);
            if (previous instanceof RememberedHolder) {
               localStack.forget((RememberedHolder)previous);
            } else if (previous instanceof Releasable) {
               ((Releasable)previous).release();
            }
            break;
         }
         default: {
            Object value = readableStack.getObject(0);
            int index = readableStack.getInt(0);
            if (value instanceof RememberedHolder) {
               RememberedHolder holder = (RememberedHolder)value;
               ((TrackedList)localStack.pending).remove(holder);
               ((ObjectSet)localStack.abandoned).add(holder);
            }

            // Same steps as variant 2, but the slot is written in the writer's current group
            // rather than at an anchor.
            Object previous = frame.setSlot(frame.currentGroup, index, value);
            if (previous instanceof RememberedHolder) {
               localStack.forget((RememberedHolder)previous);
            } else if (previous instanceof Releasable) {
               ((Releasable)previous).release();
            }
            break;
         }
      }
   }

   @Override
   public Anchor anchorOf(OperationArgs readableStack) {
      // Each node variant returns the object slot where it reads its anchor: 1 for variant 0 and 0
      // for variant 1.
      switch (this.variant) {
         case 0:
            return (Anchor)readableStack.getObject(1);
         case 1:
            return (Anchor)readableStack.getObject(0);
         default:
            return super.anchorOf(readableStack);
      }
   }
}
