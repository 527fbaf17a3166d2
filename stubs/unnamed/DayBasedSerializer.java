package unnamed;

import kotlinx.datetime.serializers.DayBasedDateTimeUnitSerializer;

/** Stand-in for kotlinx-datetime's DayBasedDateTimeUnitSerializer: wraps the real one. */
public final class DayBasedSerializer extends SerializerWrap {
    public static final DayBasedSerializer INSTANCE = new DayBasedSerializer();

    private DayBasedSerializer() { super(DayBasedDateTimeUnitSerializer.INSTANCE); }
}
