package unnamed;

import kotlin.Unit;
import kotlinx.datetime.Instant;
import kotlinx.datetime.TimeZone;

public final class NumberCallbackAction implements ResourceSource {
    public final MutableValueState pending;
    public final byte $tag;
    public final NumberSource source;
    public final ResultCallback callback;

    public NumberCallbackAction(NumberSource numberSource, ResultCallback resultCallback, MutableValueState mutableValueState, byte b) {
        this.$tag = b;
        this.source = numberSource;
        this.callback = resultCallback;
        this.pending = mutableValueState;
    }

    /**
     * Both tags read the source once and invoke the callback only with a non-null number. Tag 0
     * passes it as a Long; any other tag reads it as epoch milliseconds and passes the date in UTC
     * (the date picker's value is the picked day's midnight UTC).
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableValueState pending = this.pending;
        ResultCallback callback = this.callback;
        NumberSource source = this.source;
        switch (this.$tag) {
            case 0:
                Number number = source.get();
                if (number != null) {
                    callback.invoke(Long.valueOf(number.longValue()));
                }
                // The pending flag is cleared even when the source gave null, so the waiting state
                // always ends.
                pending.setValue(Boolean.FALSE);
                return unit;
            default:
                Number number2 = source.get();
                if (number2 != null) {
                    callback.invoke(InstantsKt.toLocalDateTime(Instant.Companion.fromEpochMilliseconds(number2.longValue()), TimeZone.Companion.getUTC()).getDate());
                }
                pending.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
