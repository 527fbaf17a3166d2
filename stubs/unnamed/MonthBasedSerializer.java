// Stand-in for kotlinx-datetime's MonthBasedDateTimeUnitSerializer: wraps the real one.
package unnamed;

import kotlinx.datetime.serializers.MonthBasedDateTimeUnitSerializer;

public final class MonthBasedSerializer extends SerializerWrap {
    public static final MonthBasedSerializer INSTANCE = new MonthBasedSerializer();

    private MonthBasedSerializer() { super(MonthBasedDateTimeUnitSerializer.INSTANCE); }
}
