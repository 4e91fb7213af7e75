/*
 * Declares a component that exposes eight integer value holders, a controller handle, an event
 * source and a repository, and accepts a two-argument handler.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface SyncStateHolder extends AppComponent {
    IntValueHolder getPrimaryFlow();

    ControllerHandle getController();

    void setHandler(Function2 handler);

    IntValueHolder getSecondaryFlow();

    IntValueHolder getTertiaryFlow();

    IntValueHolder getQuaternaryFlow();

    IntValueHolder getQuinaryFlow();

    IntValueHolder getSenaryFlow();

    IntValueHolder getSeptenaryFlow();

    IntValueHolder getOctonaryFlow();

    EventSource getEventSource();

    RepositoryProvider getRepository();
}
