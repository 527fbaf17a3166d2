// Stand-in for kotlinx-datetime's DatePeriodIso8601Serializer: hands on to it, with CalendarPeriod
// for DatePeriod.
package unnamed;

import kotlinx.datetime.DatePeriod;
import kotlinx.datetime.serializers.DatePeriodIso8601Serializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DatePeriodIsoSerializer implements KSerializer {
    public static final DatePeriodIsoSerializer INSTANCE = new DatePeriodIsoSerializer();

    public SerialDescriptor getDescriptor() { return DatePeriodIso8601Serializer.INSTANCE.getDescriptor(); }

    /**
     * Gives and takes CalendarPeriod where the library uses DatePeriod; other values fail the
     * cast.
     */
    public Object deserialize(Decoder decoder) { return new CalendarPeriod(DatePeriodIso8601Serializer.INSTANCE.deserialize(decoder)); }

    public void serialize(Encoder encoder, Object value) {
        DatePeriodIso8601Serializer.INSTANCE.serialize(encoder, (DatePeriod) ((CalendarPeriod) value).real);
    }
}
