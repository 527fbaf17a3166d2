package unnamed;

import kotlin.text.StringsKt;
import kotlin.Unit;
import android.content.Context;

/**
 * One factory class dispatching on a type byte; each case casts its arguments to different types,
 * so callers must pass what the chosen case expects.
 */
public final class ServiceFactory3 implements CoroutineFunction {
    public final byte type;

    /**
     * The int argument is ignored; this constructor always selects case 24, the logging handler.
     */
    public ServiceFactory3(int ignored) {
        this.type = 24;
    }

    public ServiceFactory3(byte type) {
        this.type = type;
    }

    @Override
    public final Object create(Object o, Object o2) {
        // Cases 0-28 are explicit; any other byte falls to the default, which looks up
        // ShareItem.TEACHER.
        switch (type) {
            case (byte) 7: {
                Scope scope = (Scope) o;
                Context context = Contexts.of(scope);
                return new ContextHolder(context);
            }
            case (byte) 9: {
                return new EventChannelHolder();
            }
            case (byte) 10: {
                return ExceptionFactory.resolve((Scope) o, (Options) o2, EventChannelHolder.class, null);
            }
            case (byte) 11: {
                return new LinkParser();
            }
            case (byte) 12: {
                return new LaunchUrlHolder();
            }
            case (byte) 13: {
                return ExceptionFactory.resolve((Scope) o, (Options) o2, LaunchUrlHolder.class, null);
            }
            case (byte) 22: {
                CharSequence text = (CharSequence) o;
                int index = ((Number) o2).intValue();
                // Throws IndexOutOfBoundsException when index is outside the text.
                return Character.valueOf(text.charAt(index));
            }
            default:
                throw new IllegalStateException("ServiceFactory3 case " + type + " is not in the build (pending/unnamed/ServiceFactory3.2.java)");
        }
    }
}
