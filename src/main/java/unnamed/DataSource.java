/*
 * Declares flow-based observers over statements, queries and single entries, plus suspend load and
 * save calls.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import java.util.List;

public interface DataSource {

    kotlinx.coroutines.flow.Flow observeRequest(StatementQuery query, QueryOptions options);

    kotlinx.coroutines.flow.Flow observeQuery(QueryOptions options, AgentRef query);

    kotlinx.coroutines.flow.Flow observeEntry(AgentRef key, String reference);

    Object load(StatementQuery query, QueryOptions options, Continuation continuation);

    /**
     * Default-argument form of load, which passes new QueryOptions(null, 7) in place of options
     * the caller did not give.
     */
    static Object load$default(DataSource source, StatementQuery query, Continuation continuation) {
        return source.load(query, new QueryOptions(null, 7), continuation);
    }

    Object save(List<HttpStatement> entities, Continuation continuation);
}
