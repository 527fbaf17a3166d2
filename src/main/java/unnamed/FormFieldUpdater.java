/*
 * Updates form-field state and forwards a combined value to delegate, with the behaviour chosen by
 * kind. Kind 0 handles a text input, kind 1 a date, kind 2 a time, and any other kind turns typed
 * text into a dialling prefix. Each kind writes its input into state and reads the companion field
 * from lastValue. Both MutableValueStates must therefore hold the types that the chosen kind casts
 * to, or the cast throws.
 */
package unnamed;

import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.LocalTime;

public final class FormFieldUpdater implements ResultCallback {
   public final byte kind;
   public final ResultCallback delegate;
   public final MutableValueState state;
   public final MutableValueState lastValue;

   public FormFieldUpdater(ResultCallback delegate, MutableValueState state, MutableValueState lastValue, byte kind) {
      this.kind = kind;
      this.delegate = delegate;
      this.state = state;
      this.lastValue = lastValue;
   }

   @Override
   public final Object invoke(Object input) {
      byte kind = this.kind;
      Object unit = UnitResult.INSTANCE;
      MutableValueState lastValue = this.lastValue;
      MutableValueState state = this.state;
      ResultCallback delegate = this.delegate;
      switch (kind) {
      case 0: {
    	  TextInputValue phoneNumber = (TextInputValue)input;
    	  this.state.setValue(phoneNumber);
         // An update whose text equals the previous text still updates state, but it is not
         // forwarded.
         boolean same = EqualityUtils.areEqual((String)this.lastValue.getValue(), phoneNumber.annotatedText.text);
         lastValue.setValue(phoneNumber.annotatedText.text);
         if (!same) {
            this.delegate.invoke(phoneNumber.annotatedText.text);
         }
         break;
      }
      case 1: {
    	  LocalDate value1 = (LocalDate)input;
    	  state.setValue(value1);
         LocalTime value2 = (LocalTime)lastValue.getValue();
         // With both a date and a time, a LocalDateTime is sent. Clearing the date sends null. A
         // date with no time yet sends nothing.
         if (value2 != null && value1 != null) {
            delegate.invoke(new LocalDateTime(value1, value2));
         }else
         if(value1==null) {
        	 delegate.invoke(null);
         }
         break;
      }
      case 2: {
    	  LocalTime value2 = (LocalTime)input;
    	  state.setValue(value2);
          LocalDate value1 = (LocalDate)lastValue.getValue();
          // This is case 1 with the roles swapped: here lastValue holds the date and the input is
          // the time.
          if (value1 != null && value2 != null) {
             delegate.invoke(new LocalDateTime(value1, value2));
          }else
          if(value2==null) {
         	 delegate.invoke(null);
          }
         break;
      }
      default:
    	  String text = (String)input;
          String digits;
          String prefix;
          // Keeps at most the first three digits as the dialling prefix.
          computePrefix: {
             text.getClass();
             StringBuilder builder = new StringBuilder();
             // Every non-digit is dropped. For example, "(+977) 98" yields the digits "97798" and
             // the prefix "977", "4" yields "4", and text with no digits leaves the prefix empty.
             int length = text.length();

             for(int index = 0; index < length; ++index) {
                char ch = text.charAt(index);
                if (Character.isDigit(ch)) {
                   builder.append(ch);
                }
             }

             digits = builder.toString();
             if (digits.length() > 0) {
                prefix =  digits.substring(0, Math.min(3, digits.length()));
                break computePrefix;
             }

             prefix = "";
          }

          this.state.setValue(prefix);
          // lastValue must hold a TextInputValue here. For example, prefix "977" and text
          // "9800000000" produce "+9779800000000".
          delegate.invoke("+" + prefix + ((TextInputValue)lastValue.getValue()).annotatedText.text);
      }

      return unit;
   }
}
