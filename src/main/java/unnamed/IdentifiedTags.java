/*
 * Holds an id, a work spec model and a raw set of tags, assigned as given without checks.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class IdentifiedTags {
    public final UUID id;
    public final WorkSpecModel workSpec;
    public final Set tags;

    public IdentifiedTags(UUID id, WorkSpecModel spec, Set tags) {
        this.id = id;
        this.workSpec = spec;
        this.tags = tags;
    }
}
