/*
 * Closes a piece of state by setting isOpen to false, then passes onSuccess to flowChartTag when
 * onSuccess is non-null.
 */
package unnamed;

import kotlin.Unit;

public final class ResetAndNotify implements ResourceProvider {
   public final byte kind;
   public final SelectableItem onSuccess;
   public final ActionInvoker flowChartTag;
   public final MutableValueState isOpen;

   public ResetAndNotify(SelectableItem onSuccess, ActionInvoker flowChartTag, MutableValueState isOpen, byte kind) {
      this.kind = kind;
      this.onSuccess = onSuccess;
      this.flowChartTag = flowChartTag;
      this.isOpen = isOpen;
   }

   @Override
   public Object get() {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      MutableValueState isOpen = this.isOpen;
      ActionInvoker flowChartTag = this.flowChartTag;
      SelectableItem onSuccess = this.onSuccess;
      // Case 0 and default do the same work, so every kind takes the same steps.
      switch(kind) {
      case 0:
         // isOpen is cleared before the callback runs, so the callback already sees it as false.
         isOpen.setValue(Boolean.FALSE);
         if (onSuccess != null) {
            flowChartTag.invoke(onSuccess);
         }

         return unit;
      default:
         isOpen.setValue(Boolean.FALSE);
         if (onSuccess != null) {
            flowChartTag.invoke(onSuccess);
         }

         return unit;
      }
   }
}
