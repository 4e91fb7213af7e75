/*
 * Contract that builds an object from a Context, which may throw IOException, and lists its
 * dependencies.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.List;

public interface ModuleFactory {
    Object create(Context context) throws IOException;

    List dependencies();
}
