// Stands in for Kotlin string-building helpers the Guava sets use.
package unnamed;

public final class StringUtil {
    public static String indexed(int index, String prefix) { return prefix + index; }

    public static String concat(String a, String b, String c) { return a + b + c; }
}
