/*
 * Hex-parsing helpers: a case-insensitive string hash, a thrower for bad digits, and a static
 * initializer that registers an action and builds two lookup tables. The first table maps each
 * character code 0 to 255 to its hex digit value. The second maps each digit 0 to 15 to its
 * lowercase ASCII character, and its entries are copied into a byte array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;

public abstract class HexParser {

    public static final int SEED = 0;

    public static final int caseInsensitiveHash(CharSequence value, int start, int end) {
        // getClass makes a null value throw before any hashing.
        value.getClass();
        int hash = 0;

        for(int i = start; i < end; ++i) {
            int c = value.charAt(i);
            // Only ASCII A to Z fold to lowercase, so "Ab" and "aB" both hash to 97*31+98=3105;
            // other characters are used as they are.
            if(65 <= c && c < 91) {
                c += 32;
            }

            hash = hash * 31 + c;
        }

        return hash;
    }

    public static final void throwInvalidDigit(CharSequence value, int i) {
        // charAt runs while the message is built, so i must be a valid index, or that call throws
        // instead.
        throw new NumberFormatException("Invalid number: " + value + ", wrong digit: " + value.charAt(i) + " at position " + i);
    }

    static {
        // The charAt lambda is ServiceFactory3's case 25 (pending, di area): written here on Ktor's HttpMethod.
        Registrar.register(Category.GENERAL, new ValueAction((byte) 5), (Function2<io.ktor.http.HttpMethod, Integer, Character>) (m, i) -> m.getValue().charAt(i));
        int index = 0;

        // digit value of each character code 0..255, -1 for non-hex characters
        Iterable codes = new IntRange(0, 255);
        ArrayList result = new ArrayList<>(CollectionsKt2.sizeOrDefault(codes, 10));
        Iterator codeIterator = codes.iterator();

        while(((IntProgressionIterator) codeIterator).hasNext()) {
            int code = ((IntIterator) codeIterator).nextInt();
            long wide;
            long digitValue;
            // Digits map by subtracting 48, a to f by 87 and A to F by 55, so both 'a' (97) and
            // 'A' (65) give 10.
            if(48 <= code && code < 58) {
                wide = code;
                digitValue = wide - 48L;
            } else {
                wide = code;
                if(wide >= 97L && wide <= 102L) {
                    digitValue = wide - 87L;
                } else if(wide < 65L || wide > 70L) {
                    digitValue = -1L;
                } else {
                    digitValue = wide - 55L;
                }
            }

            result.add(Long.valueOf(digitValue));
        }

        ListUtils2.normalize(result);

        // lowercase hex character for each digit 0..15
        Iterable digits = new IntRange(0, 15);
        ArrayList hexChars = new ArrayList<>(CollectionsKt2.sizeOrDefault(digits, 10));
        Iterator digitIterator = digits.iterator();

        while(((IntProgressionIterator) digitIterator).hasNext()) {
            int digit = ((IntIterator) digitIterator).nextInt();
            // Digits 10 to 15 become a to f: 12 gives 12+97-10=99, which is 'c'.
            if(digit < 10) {
                digit += 48;
            } else {
                digit += 97;
                digit = (char) ((char) digit - 10);
            }

            hexChars.add(Byte.valueOf((byte) digit));
        }

        byte[] bytes = new byte[hexChars.size()];
        int size = hexChars.size();
        int position = 0;
        while(position < size) {
            Object item = hexChars.get(position);
            position++;
            // index and position advance together, so bytes receives the sixteen characters in
            // digit order.
            bytes[index] = ((Number) item).byteValue();
            index++;
        }
    }
}
