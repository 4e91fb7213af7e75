/*
 * Base for factories that build a serializer from the list given to create.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import java.util.List;

public abstract class SourceFactory {
    public abstract KSerializer create(List list);
}
