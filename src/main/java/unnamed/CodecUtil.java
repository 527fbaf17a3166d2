/*
 * Static helpers that throw on bad input: compare byte ranges, check offset and count bounds,
 * parse an easing control point, test call syntax and format an int as hex. The methods do not
 * call one another.
 */
package unnamed;

public abstract class CodecUtil {
    public static final boolean regionMatches(int offset, int otherOffset, int byteCount, byte[] bytes, byte[] other) {
        // Calling getClass makes a null array fail at once, even when byteCount is zero and the
        // loop would never touch it.
        bytes.getClass();
        other.getClass();
        // No bounds are checked here, so a range past either array's end throws
        // ArrayIndexOutOfBoundsException partway through.
        for (int i = 0; i < byteCount; i++) {
            if (bytes[i + offset] != other[i + otherOffset]) {
                return false;
            }
        }
        return true;
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing the two values is negative if either one is negative. Writing size - offset <
        // byteCount avoids the overflow that offset + byteCount could cause. For example, size 10,
        // offset 4, byteCount 7 gives 6 < 7, so it throws.
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(HashCombiner.buildMessage(size, "size=", " offset=").append(offset).append(" byteCount=").append(byteCount).toString());
        }
    }

    public static float parseEasingPoint(int n, String[] strArr) {
        // Text that is not a number throws NumberFormatException, and an index beyond strArr
        // throws ArrayIndexOutOfBoundsException.
        float f = Float.parseFloat(strArr[n]);
        if (f < 0.0f || f > 1.0f) {
            throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + f);
        }
        return f;
    }

    public static boolean isCallOf(String str, String str2) {
        // For example, "ease(0.1)" with str2 "ease" returns true, and "ease" alone returns false.
        return str.startsWith(str2.concat("(")) && str.endsWith(")");
    }

    public static final String toHexString(int value) {
        // Zero needs its own case, because stripping leading zeros would otherwise consume all
        // eight digits.
        if (value == 0) {
            return "0";
        }

        char[] hex = HexChars.DIGITS;
        // The nibbles are taken from most significant to least. Masking with 0xF keeps negative
        // values in range, so a negative value yields all eight digits.
        char digit7 = hex[(value >> 28) & 0xF];
        char digit6 = hex[(value >> 24) & 0xF];
        char digit5 = hex[(value >> 20) & 0xF];
        char digit4 = hex[(value >> 16) & 0xF];
        char digit3 = hex[(value >> 12) & 0xF];
        char digit2 = hex[(value >> 8) & 0xF];
        char digit1 = hex[(value >> 4) & 0xF];
        char digit0 = hex[value & 0xF];

        char[] digits = new char[8];
        digits[0] = digit7;
        digits[1] = digit6;
        digits[2] = digit5;
        digits[3] = digit4;
        digits[4] = digit3;
        digits[5] = digit2;
        digits[6] = digit1;
        digits[7] = digit0;

        int start = 0;
        // For example, 0x1A0 fills the array as 000001A0, start stops at 5 and the result is 1A0.
        while (start < 8 && digits[start] == '0') {
            start++;
        }
        return CharArrays.toStringRange(digits, start, 8);
    }
}
