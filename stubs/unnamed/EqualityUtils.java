package unnamed;

import android.os.Parcel;

// Stands in for an outlined helper class that merges kotlin.jvm.internal.Intrinsics (areEqual
// under four names, throwUninitializedPropertyAccessException) with the safe-parcel writer of
// Play services (a header of id and size before each field, an object header whose size is
// filled in at the end). The Intrinsics members hand on to kotlin-stdlib.
public final class EqualityUtils {
    private EqualityUtils() {
    }

    public static boolean areEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean equals(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return areEqual(a, b);
    }

    // The project's own outlined helpers (fetch and store): an id's URL in the given form (one form: as it is),
    // and a time value (an Instant of kotlin, kotlinx-datetime or java.time, or its ISO text) as a java.time.Instant.
    public static io.ktor.http.Url normalize(NamedText id, IdFormat format) {
        return id.getUrl();
    }

    public static java.time.Instant convert(Object time) {
        return java.time.Instant.parse(String.valueOf(time));
    }

    public static void throwUninitialized(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    // Opens a block of unknown size: returns the position after the size word, for finishHeader.
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(size << 16 | id);
        }
    }

    // A null string writes nothing, so the reader keeps the field's default.
    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) return;
        int start = beginHeader(parcel, id);
        parcel.writeString(value);
        finishHeader(parcel, start);
    }
}
