package unnamed;

import kotlinx.datetime.serializers.MonthBasedDateTimeUnitSerializer;

/** Stand-in for kotlinx-datetime's MonthBasedDateTimeUnitSerializer: wraps the real one. */
public final class MonthBasedSerializer extends SerializerWrap {
    public static final MonthBasedSerializer INSTANCE = new MonthBasedSerializer();

    private MonthBasedSerializer() { super(MonthBasedDateTimeUnitSerializer.INSTANCE); }
}
