/*
 * Static helpers: nine composable blocks built once at class load, two writer helpers that skip
 * null values, and a device check that reports the extra-cropping quirk for Samsung devices whose
 * upper-cased model is listed in ExtraCroppingModels and whose SDK level falls in that model's
 * range.
 */
package unnamed;

import android.os.Build;
import android.util.Range;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public abstract class DeviceQuirks {
   public static final ComposableBlock KEY_A;
   public static final ComposableBlock KEY_B;
   public static final ComposableBlock KEY_C;
   public static final ComposableBlock KEY_D;
   public static final ComposableBlock KEY_E;
   public static final ComposableBlock KEY_F;
   public static final ComposableBlock KEY_G;
   public static final ComposableBlock KEY_H;
   public static final ComposableBlock KEY_I;

   static {
      BlockBody body1 = new BlockBody((byte)1);
      KEY_A = new ComposableBlock(242580458, false, body1);
      BlockBody body2 = new BlockBody((byte)2);
      KEY_B = new ComposableBlock(-1710264863, false, body2);
      BlockBody body3 = new BlockBody((byte)3);
      KEY_C = new ComposableBlock(1081914444, false, body3);
      BlockBody body4 = new BlockBody((byte)4);
      KEY_D = new ComposableBlock(-318218296, false, body4);
      BlockBody body5 = new BlockBody((byte)5);
      KEY_E = new ComposableBlock(-622633472, false, body5);
      BlockBody body6 = new BlockBody((byte)6);
      KEY_F = new ComposableBlock(-1210581756, false, body6);
      BlockBody body7 = new BlockBody((byte)7);
      KEY_G = new ComposableBlock(-554730581, false, body7);
      BlockBody body8 = new BlockBody((byte)8);
      KEY_H = new ComposableBlock(-1937398114, false, body8);
      BlockBody body9 = new BlockBody((byte)9);
      KEY_I = new ComposableBlock(-546683678, false, body9);
   }

   /**
    * A null value is skipped rather than written; any other value is written as its toString().
    */
   public static final void putToStringIfNotNull(KeyValueWriter writer, String key, Object value) {
      if(value != null) {
         writer.put(key, value.toString());
      }

   }

   public static final void putStringIfNotNull(KeyValueWriter writer, String key, String value) {
      if(value != null) {
         writer.put(key, value);
      }

   }

   public static boolean isExtraCroppingQuirkActive() {
      boolean result;
      evaluate: {
         boolean isSamsung;
         vendorCheck: {
            result = false;
            String vendor = Build.MANUFACTURER;
            vendor.getClass();
            // A match on either MANUFACTURER or BRAND with "Samsung", in any case, is enough;
            // getClass() throws NullPointerException if either field is null.
            if(!vendor.equalsIgnoreCase("Samsung")) {
               vendor = Build.BRAND;
               vendor.getClass();
               if(!vendor.equalsIgnoreCase("Samsung")) {
                  isSamsung = false;
                  break vendorCheck;
               }
            }

            isSamsung = true;
         }

         if(!isSamsung) {
            return false;
         }

         Map models = ExtraCroppingModels.models();
         String model = Build.MODEL;
         model.getClass();
         // Locale.ROOT makes the upper-casing independent of the device locale, so model keys
         // match the same way under every language.
         Locale locale = Locale.ROOT;
         String upperModel = model.toUpperCase(locale);
         upperModel.getClass();
         // A model that is not listed leaves result false.
         if(!models.containsKey(upperModel)) {
            break evaluate;
         }

         String modelKey = model.toUpperCase(locale);
         modelKey.getClass();
         Range range = (Range)models.get(modelKey);
         // A listed model with a null range counts as affected at every SDK level.
         if(range == null) {
            return true;
         }

         // Range.contains includes both ends: for a range of 23 to 25, SDK 25 gives true and SDK
         // 26 gives false.
         result = range.contains(Integer.valueOf(Build.VERSION.SDK_INT));
      }

      return result;
   }
}
