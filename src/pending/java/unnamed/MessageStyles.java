/*
 * Returns a copy of a TeamPresenceState that carries the given input, message and delayed flag,
 * the config's primary color, and style_human when teammate access is enabled or style_bot
 * otherwise; state, config and message must be non-null.
 */
package unnamed;

public abstract class MessageStyles {

    public static final TeamPresenceState buildStyledMessage(
            PresenceInput input,
            TeamPresenceState state,
            AppConfig config,
            String message,
            boolean delayed
    ) {
        state.getClass();
        config.getClass();
        message.getClass();

        String styleKey = config.isAccessToTeammateEnabled ? "style_human" : "style_bot";

        return TeamPresenceState.copy(
                state,
                input,
                null,
                config.primaryColor,
                message,
                styleKey,
                delayed,
                null,
                542
        );
    }
}
