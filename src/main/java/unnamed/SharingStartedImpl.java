/*
 * One class for six interfaces, with six shared instances that differ only in their mode byte.
 * Only toString and apply switch on the mode; every other method gives a fixed or pass-through
 * result.
 */
package unnamed;

public class SharingStartedImpl implements ScaleComputer, StartPolicy, QuadIntCompute, ValueTransform, CodePointMapper, StartedBehavior {
    public static final SharingStartedImpl MODE_1 = new SharingStartedImpl((byte) 1);
    public static final SharingStartedImpl MODE_2 = new SharingStartedImpl((byte) 2);
    public static final SharingStartedImpl MODE_3 = new SharingStartedImpl((byte) 3);
    public static final SharingStartedImpl MODE_4 = new SharingStartedImpl((byte) 4);
    public static final SharingStartedImpl MODE_5 = new SharingStartedImpl((byte) 5);
    public static final SharingStartedImpl MODE_6 = new SharingStartedImpl((byte) 6);
    public final byte mode;

    public SharingStartedImpl(byte b) {
        this.mode = b;
    }

    /**
     * Walks CodedEntry.ENTRIES in order and returns the first entry whose code matches; with no
     * match it calls Failures.noSuchElement with the message.
     */
    public static CodedEntry findByCode(int code) {
        java.util.List entries = CodedEntry.ENTRIES;
        entries.getClass();
        IndexedIterator iterator = new IndexedIterator(entries, (byte) 0);
        while (iterator.hasNext()) {
            CodedEntry entry = (CodedEntry) iterator.next();
            if (entry.code == code) {
                return entry;
            }
        }
        Failures.noSuchElement("Collection contains no element matching the predicate.");
        return null;
    }

    @Override
    public String toString() {
        // Among MODE_1 to MODE_6 only mode 5 has its own text; the others use Object.toString.
        switch (mode) {
            case 5:
                return "Start";
            case 14:
                return "SharingStarted.Eagerly";
            default:
                return super.toString();
        }
    }

    @Override
    public kotlinx.coroutines.flow.Flow createFlow(CountFlow scope) {
        // Ignores scope and builds a new SingleValueFlow for ReplayCommand.START on each call.
        return new SingleValueFlow(ReplayCommand.START, (byte) 3);
    }

    public boolean isBlank(CharSequence charSequence) {
        return false;
    }

    /**
     * The same scale bits fill both halves: a scale of 1.0f gives 0x3F8000003F800000.
     */
    @Override
    public long toFloatPair(long value, long len) {
        float scale = ScaleMath.computeScale(value, len);
        // the same float is packed into both halves
        long packed = (long) Float.floatToRawIntBits(scale) << 32 | Float.floatToRawIntBits(scale) & 0xffffffffL;
        int sentinel = PackedScale.sentinel;
        return packed;
    }

    @Override
    public int mapCodePoint(CodePointReader reader, int codePoint) {
        // Gives back the code point unchanged; isBlank always answers false, and compute always
        // returns 0.
        return codePoint;
    }

    @Override
    public int compute(int first, int second, int third, int fourth) {
        return 0;
    }

    @Override
    public Object apply(Object bytes) {
        // Both branches cast to byte[], so a non-array input throws ClassCastException and an
        // array comes back as the same object.
        switch (mode) {
            case 6:
                return (byte[]) bytes;
            default:
                return (byte[]) bytes;
        }
    }
}
