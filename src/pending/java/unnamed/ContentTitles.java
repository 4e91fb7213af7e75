/*
 * Builds a display title for a FlowRef according to its runtime type. Players, teams, tournaments
 * and matches each have their own rule, and a match recurses into its two teams.
 */
package unnamed;

import kotlin.text.StringsKt;

public abstract class ContentTitles {

    public static final ScreenName searchScreen = ScreenName.SearchTab;

    public static final String title(FlowRef flowRef) {
        // A null argument throws NullPointerException here.
        flowRef.getClass();
        if (flowRef instanceof Player) {
            return ComposeHelpers2.displayName((Player) flowRef);
        }
        if (flowRef instanceof Team) {
            String name = ((Team) flowRef).name;
            Integer ageGroup = ((Team) flowRef).ageGroup;
            // A team named "United" with age group 19 gives "United 19" before StringsKt.i0 is
            // applied. A null age group leaves "United " with a trailing space.
            String ageText = ageGroup != null ? String.valueOf(ageGroup.intValue()) : null;
            return StringsKt.i0(name + " " + (ageText == null ? "" : ageText)).toString();
        }
        if (flowRef instanceof Tournament2) {
            return ((Tournament2) flowRef).name;
        }
        if (flowRef instanceof Match) {
            // The match title is the home title, " - ", then the away title, for example "A - B".
            return HashHelper.join(title(((Match) flowRef).homeTeam), " - ", title(((Match) flowRef).awayTeam));
        }
        // Any other FlowRef type is reported and yields null, so callers must handle a null title.
        ErrorLogger.report();
        return null;
    }
}
