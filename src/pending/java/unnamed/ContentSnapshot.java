/*
 * Describes content by an enabled flag, its items and metadata.
 */
package unnamed;

import java.util.List;

public interface ContentSnapshot extends KBaseCallable {
   boolean isEnabled();

   List getItems();

   SnapshotMetadata getMetadata();
}
