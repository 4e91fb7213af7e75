/*
 * Groups a team category with its team items. The adapter uses them to build one row: the
 * category's string resource as the header and at most the first ten items as cells.
 */
package se.velrivik.livescore.activities.newsetup;

import java.util.Collection;

import se.velrivik.livescore.activities.setup.SetupFragment;

public class SetupTeamItemHolder {

    private SetupFragment.TeamCategory category;
    private Collection<SetupTeamItem> items;

    /**
     * Leaves both fields null. Binding reads both, so set them before the holder reaches the
     * adapter.
     */
    public SetupTeamItemHolder() {
        
    }

    public SetupFragment.TeamCategory getCategory() {
        return category;
    }

    /**
     * Returns the stored collection itself, so changes to it show on the row's next bind.
     */
    public Collection<SetupTeamItem> getItems() {
        return items;
    }

    public void setCategory(SetupFragment.TeamCategory category) {
        this.category = category;
    }

    public void setItems(Collection<SetupTeamItem> items) {
        this.items = items;
    }

    public SetupTeamItemHolder(SetupFragment.TeamCategory category, Collection<SetupTeamItem> items) {
        this.category = category;
        this.items = items;
    }
}
