/*
 * Declares resolve, which takes a Continuation2, and resolveLabel, which returns a Flow.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public interface ValueResolver {

    Object resolve(NamedText feed, QueryOptions headers, Continuation2 newValue);

    Flow resolveLabel(NamedText feed, QueryOptions labelValue, NamedText name, String value);
}
