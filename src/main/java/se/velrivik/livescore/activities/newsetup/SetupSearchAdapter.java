/*
 * Shows one list row per team category: a header with the category's string resource and up to ten
 * switch cells, one per team item, in the collection's iteration order. Each bind first hides
 * every cell and detaches its listener, then fills cells in order with the team's name, the theme,
 * the followed state and a flag image. Toggling a cell writes the new state into its SetupTeamItem
 * and passes the team and state to the listener stored by setOnFollowChangedListener. That
 * listener must be set before any cell is toggled.
 */
package se.velrivik.livescore.activities.newsetup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.home.AdapterViewType;
import se.velrivik.livescore.adapters.BaseListAdapter;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.view.SwitchCell;

public class SetupSearchAdapter extends BaseListAdapter<SetupTeamItemHolder> {

    public SetupSearchAdapter(Context context) {
        super(context);
        setHasStableIds(true);

    }

    @Override
    protected void updateItemViewAndViewHolder(View itemView, SetupTeamItemHolder itemHolder, BaseViewHolder<SetupTeamItemHolder> viewHolder, ViewGroup parent) {
        // The cast holds because createViewHolder only builds SetupTeamViewHolder instances.
        final SetupTeamViewHolder holder = (SetupTeamViewHolder) viewHolder;
        holder.headerText.setText(itemHolder.getCategory().getStringResource());
        // Counts every item, not only the shown ones, so it keeps rising past nine.
        int i = 0;
        // A recycled row may have shown more teams than this one. Hiding all ten cells first keeps
        // stale cells from staying visible, and clearing listeners stops unused cells from calling
        // back with a previous row's item.
        for (SwitchCell cell : new SwitchCell[]{holder.cell0, holder.cell1, holder.cell2, holder.cell3, holder.cell4,
                holder.cell5, holder.cell6, holder.cell7, holder.cell8, holder.cell9}) {
            cell.setListener(null);
            cell.setVisibility(View.GONE);
        }
        // Up to ten teams per category, one fixed cell each
        for (final SetupTeamItem setupTeamItem : itemHolder.getItems()) {
            SwitchCell switchCell = null;
            // Maps the running index to its fixed cell. An index of ten or more matches no case
            // and leaves the cell null, so with twelve items the last two are never shown.
            switch (i) {
                case 0:
                    switchCell = holder.cell0;
                    break;
                case 1:
                    switchCell = holder.cell1;
                    break;
                case 2:
                    switchCell = holder.cell2;
                    break;
                case 3:
                    switchCell = holder.cell3;
                    break;
                case 4:
                    switchCell = holder.cell4;
                    break;
                case 5:
                    switchCell = holder.cell5;
                    break;
                case 6:
                    switchCell = holder.cell6;
                    break;
                case 7:
                    switchCell = holder.cell7;
                    break;
                case 8:
                    switchCell = holder.cell8;
                    break;
                case 9:
                    switchCell = holder.cell9;
                    break;
            }
            if (switchCell != null) {
                final Team team = setupTeamItem.getTeam();

                switchCell.setVisibility(View.VISIBLE);
                switchCell.setText(team.getNameWithDescription(getContext()));
                Util.applyTheme(switchCell, theme);
                // Detach the listener so restoring the checked state does not report a change
                switchCell.setListener(null);
                switchCell.setChecked(setupTeamItem.isFollowed());

                // The callback holds this item and team. Updating the item first means a later
                // rebind of this row restores the toggled state.
                switchCell.setListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        setupTeamItem.setFollowed(isChecked);
                        onFollowChangedListener.onFollowChanged(team, isChecked);
                    }
                });

                // The flag view is looked up inside the cell's own layout, so each cell shows its
                // team's country flag.
                ImageView flag = (ImageView) switchCell.findViewById(R.id.flag);
                PicassoHelper.loadImage(getContext(), Flags.getFlagUrl(team.getCountryId(), true), flag, true);
            }
            i++;
        }
    }

    @Override
    protected int getViewTypeResource(int viewType) {
        // Every view type inflates this same layout, which holds the header and the ten cells.
        return R.layout.new_setup_team_item;
    }

    @Override
    protected BaseViewHolder<SetupTeamItemHolder> createViewHolder(View itemView, int viewType) {
        SetupTeamViewHolder viewHolder = new SetupTeamViewHolder(itemView);
        viewHolder.headerText = (TextView) itemView.findViewById(R.id.header_text);
        viewHolder.cell0 = (SwitchCell) itemView.findViewById(R.id.cell_0);
        viewHolder.cell1 = (SwitchCell) itemView.findViewById(R.id.cell_1);
        viewHolder.cell2 = (SwitchCell) itemView.findViewById(R.id.cell_2);
        viewHolder.cell3 = (SwitchCell) itemView.findViewById(R.id.cell_3);
        viewHolder.cell4 = (SwitchCell) itemView.findViewById(R.id.cell_4);
        viewHolder.cell5 = (SwitchCell) itemView.findViewById(R.id.cell_5);
        viewHolder.cell6 = (SwitchCell) itemView.findViewById(R.id.cell_6);
        viewHolder.cell7 = (SwitchCell) itemView.findViewById(R.id.cell_7);
        viewHolder.cell8 = (SwitchCell) itemView.findViewById(R.id.cell_8);
        viewHolder.cell9 = (SwitchCell) itemView.findViewById(R.id.cell_9);
        return viewHolder;
    }

    @Override
    public long getItemId(int position) {
        // Header rows return -1, footer rows -2, and every content row returns its position. An
        // index that neither check can handle also yields its position.
        try {
            if (isHeaderContainer(position)) {
                return -1;
            }
            if (isFooterContainer(position)) {
                return -2;
            }
        } catch (IndexOutOfBoundsException e) {}

        // Content ids equal positions, so inserting or removing a row shifts the ids of all rows
        // after it.
        return position;
    }

    @Override
    public int getItemViewTypeInternal(int position) {
        // Every position reports the same view type, matching the single layout above.
        return AdapterViewType.NORMAL_VIEW_TYPE.getId();
    }

    @Override
    protected boolean hasHeaderAndFooter() {
        // Enables the header and footer positions that getItemId maps to -1 and -2.
        return true;
    }

    public void setOnFollowChangedListener(OnFollowChangedListener listener) {
        this.onFollowChangedListener = listener;
    }

    /**
     * Holds the header view and the ten fixed cells, filled once from ids cell_0 through cell_9 in
     * createViewHolder and reused on every bind.
     */
    private static class SetupTeamViewHolder extends BaseViewHolder<SetupTeamItemHolder> {

        TextView headerText;
        SwitchCell cell0;
        SwitchCell cell1;
        SwitchCell cell2;
        SwitchCell cell3;
        SwitchCell cell4;
        SwitchCell cell5;
        SwitchCell cell6;
        SwitchCell cell7;
        SwitchCell cell8;
        SwitchCell cell9;

        public SetupTeamViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Null until setOnFollowChangedListener is called, and dereferenced on every toggle.
     */
    OnFollowChangedListener onFollowChangedListener;

}
