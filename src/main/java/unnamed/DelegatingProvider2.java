/*
 * Wraps a ResourceProvider and, on get, calls it once and returns a value picked by the id byte.
 * Most ids discard the wrapped result and return VoidResult.INSTANCE; ids 21 and 22 return
 * Boolean.TRUE, id 12 returns a list with an empty fallback, and id 24 builds a text label from
 * the wrapped value.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class DelegatingProvider2 implements ResourceProvider {
    /**
     * Chooses the branch in get; ids 0 through 28 have their own cases, and any other byte value
     * falls to the default.
     */
    public final byte $id;
    public final ResourceProvider source;

    public DelegatingProvider2(ResourceProvider resourceProvider, byte b) {
        this.$id = b;
        this.source = resourceProvider;
    }

    @Override
    public final Object get() {
        // Shared result for the branches that run the wrapped provider only for its effect.
        kotlin.Unit unit = VoidResult.INSTANCE;
        ResourceProvider resourceProvider = this.source;
        switch (this.$id) {
            case 0:
                resourceProvider.get();
                return unit;
            case 1:
                resourceProvider.get();
                return unit;
            case 2:
                resourceProvider.get();
                return unit;
            case 3:
                resourceProvider.get();
                return unit;
            case 4:
                resourceProvider.get();
                return unit;
            case 5:
                resourceProvider.get();
                return unit;
            case 6:
                resourceProvider.get();
                return unit;
            case 7:
                resourceProvider.get();
                return unit;
            case 8:
                resourceProvider.get();
                return unit;
            case 9:
                resourceProvider.get();
                return unit;
            case 10:
                resourceProvider.get();
                return unit;
            case 11:
                resourceProvider.get();
                return unit;
            case 12:
                // Starts as the empty list, so a provider that throws SSLPeerUnverifiedException
                // yields EmptyItems.INSTANCE instead of an exception.
                List list = EmptyItems.INSTANCE;
                try {
                    // the provider may throw this checked exception without declaring it
                    if (false) {
                        // Java rejects a catch of a checked exception that the try block cannot
                        // throw; this never-run throw makes the catch clause below legal.
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // On success the wrapped result replaces the empty list; it is cast to List,
                    // so a result of another type raises ClassCastException.
                    list = (List) resourceProvider.get();
                } catch (SSLPeerUnverifiedException unused) {
                }
                return list;
            case 13:
                resourceProvider.get();
                return unit;
            case 14:
                resourceProvider.get();
                return unit;
            case 15:
                resourceProvider.get();
                return unit;
            case 16:
                resourceProvider.get();
                return unit;
            case 17:
                resourceProvider.get();
                return unit;
            case 18:
                resourceProvider.get();
                return unit;
            case 19:
                resourceProvider.get();
                return unit;
            case 20:
                resourceProvider.get();
                return unit;
            case 21:
                // Ids 21 and 22 report Boolean.TRUE after running the provider, whatever it
                // returned.
                resourceProvider.get();
                return Boolean.TRUE;
            case 22:
                resourceProvider.get();
                return Boolean.TRUE;
            case 23:
                resourceProvider.get();
                return unit;
            case 24:
                // Appends the string form of the wrapped value to a fixed prefix; a value of 5
                // gives "RPaging/OffsetLimitHttpPagingSource(extra = 5".
                return "RPaging/OffsetLimitHttpPagingSource(extra = " + resourceProvider.get();
            case 25:
                resourceProvider.get();
                return unit;
            case 26:
                resourceProvider.get();
                return unit;
            case 27:
                resourceProvider.get();
                return unit;
            case 28:
                resourceProvider.get();
                return unit;
            default:
                // Also runs the provider and returns the shared result, so ids such as 29 or a
                // negative byte behave like ids 0 to 11.
                resourceProvider.get();
                return unit;
        }
    }
}
