/*
 * Static wrappers around Android framework calls on Context, Icon, SdkExtensions, View,
 * AccessibilityNodeInfo, DisplayCutout, Window and EditorInfo. Each method takes its object as an
 * argument. Most pass their arguments to a single framework call and return its result.
 * setDecorFitsAndUiVisibility also changes one system UI visibility bit.
 */
package unnamed;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.ext.SdkExtensions;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

public abstract class PlatformApi {
   public static Context createAttributionContext(Context context, String attributionTag) {
      return context.createAttributionContext(attributionTag);
   }

   public static Icon createWithAdaptiveBitmapContentUri(Uri uri) {
      return Icon.createWithAdaptiveBitmapContentUri(uri);
   }

   public static String getAttributionTag(Context context) {
      return context.getAttributionTag();
   }

   public static void queryExtensionVersion(int extension) {
      // The returned extension version is discarded, so this method only performs the query.
      SdkExtensions.getExtensionVersion(extension);
   }

   public static void setImportantForContentCapture(View view) {
      // 1 is View.IMPORTANT_FOR_CONTENT_CAPTURE_YES.
      view.setImportantForContentCapture(1);
   }

   public static CharSequence getStateDescription(AccessibilityNodeInfo info) {
      return info.getStateDescription();
   }

   public static Insets getWaterfallInsets(DisplayCutout cutout) {
      return cutout.getWaterfallInsets();
   }

   public static void setDecorFitsAndUiVisibility(Window window, boolean decorFits) {
      View decorView = window.getDecorView();
      int visibility = decorView.getSystemUiVisibility();
      // The 0x100 bit is View.SYSTEM_UI_FLAG_LAYOUT_STABLE. It is cleared when decorFits is true
      // and set when it is false, and all other bits are kept: 0x104 becomes 0x004 for true, and
      // 0x004 becomes 0x104 for false.
      decorView.setSystemUiVisibility(decorFits ? visibility & ~0x100 : visibility | 0x100);
      // The same flag then goes to the window, so the visibility bits and the window setting are
      // changed together.
      window.setDecorFitsSystemWindows(decorFits);
   }

   public static void setDecorFitsSystemWindows(Window window, boolean decorFits) {
      window.setDecorFitsSystemWindows(decorFits);
   }

   public static void setInitialSurroundingSubText(EditorInfo info, CharSequence subText) {
      // 0 is passed as the start offset of the sub text.
      info.setInitialSurroundingSubText(subText, 0);
   }

   public static void setStateDescription(AccessibilityNodeInfo info, CharSequence description) {
      info.setStateDescription(description);
   }
}
