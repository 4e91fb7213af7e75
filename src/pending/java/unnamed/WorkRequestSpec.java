/*
 * A work item whose id, spec and tags go straight to WorkItem.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class WorkRequestSpec extends WorkItem {
    public WorkRequestSpec(UUID uuid, SourceNode workSpec, Set tags) {
        super(uuid, workSpec, tags);
    }
}
