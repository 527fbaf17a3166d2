// Stand-in for kotlinx-datetime's TimeBasedDateTimeUnitSerializer: wraps the real one.
package unnamed;

import kotlinx.datetime.serializers.TimeBasedDateTimeUnitSerializer;

public final class TimeBasedSerializer extends SerializerWrap {
    public static final TimeBasedSerializer INSTANCE = new TimeBasedSerializer();

    private TimeBasedSerializer() { super(TimeBasedDateTimeUnitSerializer.INSTANCE); }
}
