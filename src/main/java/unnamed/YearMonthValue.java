/*
 * Wraps a java.time YearMonth as a comparable, serializable value. Its ordering, equality and hash
 * all come from the wrapped YearMonth, and its text form comes from a shared formatter.
 */
package unnamed;

import java.io.Serializable;
import java.time.DateTimeException;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;

@KotlinSerializable(with = YearMonthSerializer.class)
public final class YearMonthValue implements Comparable, Serializable {
   public static final YearMonthCompanion Companion;
   public final YearMonth month;

   static {
      Companion = new YearMonthCompanion();
   }

   public YearMonthValue(int year, int month) {
      YearMonth yearMonth;
      // YearMonth.of rejects out-of-range input such as month 13 with DateTimeException, which is
      // rethrown as IllegalArgumentException with the original as cause.
      try {
         yearMonth = YearMonth.of(year, month);
      } catch (DateTimeException e) {
         throw new IllegalArgumentException(e);
      }

      yearMonth.getClass();
      this.month = yearMonth;
   }

   public final int compareTo(Object o) {
      YearMonthValue other = (YearMonthValue)o;
      // The cast fails for any other type and getClass fails on null; ordering then follows
      // YearMonth, earlier months first.
      other.getClass();
      return this.month.compareTo(other.month);
   }

   public final boolean equals(Object other) {
      if (this != other) {
         return other instanceof YearMonthValue && EqualityUtils.areEqual(this.month, ((YearMonthValue)other).month);
      } else {
         return true;
      }
   }

   public final int hashCode() {
      return this.month.hashCode();
   }

   public final String toString() {
      String formatted = ((DateTimeFormatter)YearMonthFormat.formatter.getValue()).format((TemporalAccessor)this.month);
      formatted.getClass();
      return formatted;
   }

   public YearMonthValue(YearMonth month) {
      super();
      // getClass rejects a null YearMonth with NullPointerException.
      month.getClass();
      this.month = month;
   }
}
