// Stand-in for kotlinx-datetime's DayBasedDateTimeUnitSerializer: wraps the real one.
package unnamed;

import kotlinx.datetime.serializers.DayBasedDateTimeUnitSerializer;

public final class DayBasedSerializer extends SerializerWrap {
    public static final DayBasedSerializer INSTANCE = new DayBasedSerializer();

    private DayBasedSerializer() { super(DayBasedDateTimeUnitSerializer.INSTANCE); }
}
