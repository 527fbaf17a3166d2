package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Text-field change handler that keeps only digits, caps the stored text and passes a parsed value
 * to the callback; variant 0 handles dates and any other value handles times.
 */
public final class DigitMaskInputHandler implements Function1 {
   public final byte variant;
   public final Function1 callback;
   public final MutableValueState target;

   public DigitMaskInputHandler(Function1 callback, MutableValueState target, byte variant) {
      this.variant = variant;
      this.callback = callback;
      this.target = target;
   }

   @Override
   public final Object invoke(Object input) {
      switch(this.variant) {
      case 0: {
         // Date entry: digits only, read as DDMMYYYY
         String text = (String)input;
         StringBuilder digits = new StringBuilder();
         int length = text.length();

         for(int i = 0; i < length; ++i) {
            char c = text.charAt(i);
            if (Character.isDigit(c)) {
               digits.append(c);
            }
         }

         String value = digits.toString();
         // The stored text is capped at 8 digits, so extra typing is dropped; for example
         // "12/03/20245" is stored as "12032024".
         this.target.setValue(value.substring(0, Math.min(value.length(), 8)));
         // The callback fires on the first 8 digits, giving day 12, month 3, year 2024 for
         // "12032024"; partial input does not fire it, and empty input passes null to clear the
         // value.
         if (value.length() >= 8) {
            try {
               Function1 callback = this.callback;
               int year = Integer.parseInt(value.substring(4, 8));
               int month = Integer.parseInt(value.substring(2, 4));
               String day = value.substring(0, 2);
               // Any exception from LocalDate for an impossible date such as month 13 is
               // swallowed, so no value is sent.
               callback.invoke(new kotlinx.datetime.LocalDate(year, month, Integer.parseInt(day)));
            } catch (Exception e) {
               // an invalid date is not passed on
            }
         } else if (value.length() == 0) {
            this.callback.invoke(null);
         }

         return Unit.INSTANCE;
      }
      default: {
         // Time entry: digits only, read as HHMM
         String text = (String)input;
         StringBuilder digits = new StringBuilder();
         int length = text.length();

         for(int i = 0; i < length; ++i) {
            char c = text.charAt(i);
            if (Character.isDigit(c)) {
               digits.append(c);
            }
         }

         String value = digits.toString();
         this.target.setValue(value.substring(0, Math.min(value.length(), 4)));
         if (value.length() >= 4) {
            try {
               int hour = Integer.parseInt(value.substring(0, 2));
               int minute = Integer.parseInt(value.substring(2, 4));
               // Range is checked here because TimeOfDay construction is not relied on to reject
               // "2460"; out-of-range times are ignored silently.
               if (hour >= 0 && hour <= 23 && minute >= 0 && minute <= 59) {
                  this.callback.invoke(new kotlinx.datetime.LocalTime(hour, minute, 0, 0));
               }
            } catch (Exception e) {
               // an invalid time is not passed on
            }
         } else if (value.length() == 0) {
            this.callback.invoke(null);
         }

         return Unit.INSTANCE;
      }
      }
   }
}
