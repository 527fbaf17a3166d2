/*
 * Holds three behaviours selected by $tag. Tags 0 and 1 run identical composable bodies that work
 * out change flags for three arguments, then either render through ContentComposables.render or
 * tell the Composer to skip the group. Any other tag takes the selected range of a CharSequence
 * and starts the activity described by a ResolveInfo with a PROCESS_TEXT intent carrying that
 * text.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import androidx.compose.foundation.layout.BoxScope;

public final class ProcessTextLambda implements SuspendFlowInvoker {

  public final byte $tag;

  public ProcessTextLambda(byte b) {
    this.$tag = b;
  }

  @Override
  public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth) {
    int tag = this.$tag;
    // Never reassigned, so the second shouldExecute argument is false only when the masked flags
    // equal 1170.
    boolean fallback = false;
    int receiverFlag = 2;
    Unit unit = Unit.INSTANCE;
    switch (tag) {
      case 0:
        BoxScope sceneItemWrapper = (BoxScope) first;
        ContentModifier opacityAndMargin = (ContentModifier) second;
        ResourceSource sceneItem = (ResourceSource) third;
        Composer modifier = (Composer) fourth;
        int shouldExecute = ((Integer) fifth).intValue();
        // Compose change flags: mark each argument as changed or unchanged
        if ((shouldExecute & 6) == 0) {
          if ((shouldExecute & 8) != 0 ? modifier.changedInstance(sceneItemWrapper) : modifier.changed(sceneItemWrapper)) {
            receiverFlag = 4;
          }
          shouldExecute |= receiverFlag;
        }
        if ((shouldExecute & 48) == 0) {
          shouldExecute |= ((shouldExecute & 64) != 0 ? modifier.changedInstance(opacityAndMargin) : modifier.changed(opacityAndMargin)) ? 32 : 16;
        }
        if ((shouldExecute & 384) == 0) {
          shouldExecute |= modifier.changedInstance(sceneItem) ? 256 : 128;
        }
        // Masking with 1171 equals 1170 only when bits 2, 16, 128 and 1024 are set and bit 1 is
        // clear, that is when all three arguments are marked unchanged. For example, flags 1170
        // pass false and allow a skip, while 1172 (first argument changed) passes true.
        if (modifier.shouldExecute(shouldExecute & 1, (shouldExecute & 1171) != 1170 ? true : fallback)) {
          // Masking with 1022 keeps bits 2 to 512 and drops bit 1 and bit 1024 before the flags
          // are forwarded.
          ContentComposables.render(sceneItemWrapper, opacityAndMargin, sceneItem, modifier, shouldExecute & 1022);
        } else {
          modifier.skipToGroupEnd();
        }
        return unit;
      // Step for step a copy of case 0, so any change to the flag handling has to be made in both
      // places.
      case 1:
        BoxScope sceneItemWrapper2 = (BoxScope) first;
        ContentModifier opacityAndMargin2 = (ContentModifier) second;
        ResourceSource sceneItem2 = (ResourceSource) third;
        Composer modifier2 = (Composer) fourth;
        int shouldExecute2 = ((Integer) fifth).intValue();
        if ((shouldExecute2 & 6) == 0) {
          if ((shouldExecute2 & 8) != 0 ? modifier2.changedInstance(sceneItemWrapper2) : modifier2.changed(sceneItemWrapper2)) {
            receiverFlag = 4;
          }
          shouldExecute2 |= receiverFlag;
        }
        if ((shouldExecute2 & 48) == 0) {
          shouldExecute2 |= ((shouldExecute2 & 64) != 0 ? modifier2.changedInstance(opacityAndMargin2) : modifier2.changed(opacityAndMargin2)) ? 32 : 16;
        }
        if ((shouldExecute2 & 384) == 0) {
          shouldExecute2 |= modifier2.changedInstance(sceneItem2) ? 256 : 128;
        }
        if (modifier2.shouldExecute(shouldExecute2 & 1, (shouldExecute2 & 1171) != 1170 ? true : fallback)) {
          ContentComposables.render(sceneItemWrapper2, opacityAndMargin2, sceneItem2, modifier2, shouldExecute2 & 1022);
        } else {
          modifier2.skipToGroupEnd();
        }
        return unit;
      default:
        Context context = (Context) first;
        ResolveInfo resolveInfo = (ResolveInfo) second;
        boolean readOnly = ((Boolean) third).booleanValue();
        CharSequence charSequence = (CharSequence) fourth;
        // The TextRange packs start into the high 32 bits and end into the low 32 bits. For
        // example, start 3 and end 8 select subSequence(3, 8).
        long range = ((TextRange) fifth).pkg;
        String text = charSequence.subSequence((int) (range >> 32), (int) range).toString();
        // The read-only extra is passed through from the third argument, so the receiving activity
        // learns whether the text may be replaced.
        Intent intent = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly);
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        // Setting the class name from the resolved activity's package and name makes the intent
        // explicit, so only that activity receives it.
        Intent target = intent.setClassName(activityInfo.packageName, activityInfo.name);
        target.putExtra("android.intent.extra.PROCESS_TEXT", text);
        context.startActivity(target);
        return unit;
    }
  }
}
