/*
 * Writes a date period as its toString() text and hands decoding to DatePeriodIsoSerializer, under
 * a primitive descriptor named kotlinx.datetime.DatePeriod.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DatePeriodSerializer implements KSerializer {

    public static final DatePeriodSerializer INSTANCE;

    public static final PrimitiveDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(ValueDecoder decoder) {
        return DatePeriodIsoSerializer.INSTANCE.deserialize(decoder);
    }

    @Override
    public void serialize(ValueEncoder encoder, Object value) {
        // The value must be a CalendarPeriod; any other type fails here with ClassCastException
        // before anything is encoded.
        TimePeriod period = (CalendarPeriod) value;
        DatePeriodIsoSerializer isoSerializer = DatePeriodIsoSerializer.INSTANCE;
        encoder.encodeString(period.toString());
    }

    static {
        DatePeriodSerializer instance = new DatePeriodSerializer();
        DatePeriodIsoSerializer isoSerializer = DatePeriodIsoSerializer.INSTANCE;
        INSTANCE = instance;
        descriptor = DescriptorFactory.create("kotlinx.datetime.DatePeriod");
    }
}
