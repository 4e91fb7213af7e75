/*
 * Feeds an ExpandableListView with tournaments as groups and their teams as children, where each
 * team carries a boolean that picks a filled or outlined star. Group and child lookups all walk
 * the map given to setData, so its iteration order is the row order. getGroupCount treats a null
 * map as empty. expandGroup marks a group as loading so its row shows a spinner. setData and clear
 * drop those marks, but neither notifies the list, so a refresh is left to the caller.
 */
package se.velrivik.livescore.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.model.holder.ObjectAndBooleanHolder;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;

public class AddTeamsAdapter extends BaseExpandableListAdapter implements Filterable {
	private Context context;
	/**
	 * Null until setData runs and again after clear; a group position is the index of a key in
	 * this map's iteration order.
	 */
	private Map<UniqueTournament, ArrayList<ObjectAndBooleanHolder<Team>>> teamsByTournament;
	/**
	 * Positions whose spinner shows; because this is an ArrayList, expandGroup checks contains
	 * first so that each position is kept once.
	 */
	private Collection<Integer> expandedGroups;
	private int defaultColor;
	private int arrowTint;
	private int expandedTextColor;
	private int groupLayout;
	private int childLayout;
	private boolean rightToLeft;

	/**
	 * Groups use groupLayout, teams childLayout. The colours are the app theme's cell text, accent
	 * (an opened group's name) and icon tint, else the default cell colours.
	 */
	public AddTeamsAdapter(Context context, int groupLayout, int childLayout) {
		this.context = context;
		this.groupLayout = groupLayout;
		this.childLayout = childLayout;
		this.expandedGroups = new ArrayList<Integer>();
		ForzaTheme theme = ((ForzaApplication) context.getApplicationContext()).getCurrentTheme();
		// Each colour falls back on its own; a theme with an accent but no icon colour keeps its
		// accent for opened names and uses cell_icon_tint for the arrows.
		defaultColor = theme != null && theme.getCellTextColor() != null ? theme.getCellTextColor() : context.getColor(R.color.default_cell_text);
		expandedTextColor = theme != null && theme.getAccentColor() != null ? theme.getAccentColor() : context.getColor(R.color.accent);
		arrowTint = theme != null && theme.getIconColor() != null ? theme.getIconColor() : context.getColor(R.color.cell_icon_tint);
		// Decided once here; when true, both kinds of name view get RTL text direction.
		rightToLeft = Util.isRtl(context);
	}

	/** Marks the group as loading its teams: its row shows the spinner until the data is set again. */
	public void expandGroup(int groupPosition) {
		if (!expandedGroups.contains(groupPosition)) {
			expandedGroups.add(groupPosition);
		}
	}

	/** Empties the list: no groups and no loading marks. */
	public void clear() {
		// getGroupCount then reports zero, while getGroup and the child lookups dereference the
		// map and need setData first.
		teamsByTournament = null;
		expandedGroups.clear();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return teamsByTournament.get(getGroup(groupPosition)).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The holder's object is cast to Team, so every child must hold a Team; its id serves as
		// the stable child id.
		return ((Team) ((ObjectAndBooleanHolder<?>) getChild(groupPosition, childPosition)).getObject()).getId();
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ObjectAndBooleanHolder<Team> content = (ObjectAndBooleanHolder<Team>) getChild(groupPosition, childPosition);
		ChildTag tag;
		if (convertView == null) {
			convertView = View.inflate(context, childLayout, null);
			tag = createChildTag(convertView);
			convertView.setTag(tag);
		} else {
			tag = (ChildTag) convertView.getTag();
		}
		// Replaces the team left over from the row's previous use.
		tag.team = content.getObject();
		tag.name.setText(content.getObject().getNameWithDescription(context));
		if (rightToLeft) {
			tag.name.setTextDirection(View.TEXT_DIRECTION_RTL);
		}

		tag.image.setColorFilter(defaultColor);
		// true shows the filled star and the on tag string; false shows the outline and the off
		// string.
		if (content.getBoolean()) {
			tag.image.setImageResource(R.drawable.star);
			tag.image.setTag(context.getString(R.string.tag_follow_match_on));
		} else {
			tag.image.setImageResource(R.drawable.star_outline);
			tag.image.setTag(context.getString(R.string.tag_follow_match_off));
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return teamsByTournament.get(getGroup(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		int i = 0;
		// Counts through the keys in iteration order and gives null for a position at or past the
		// count.
		for (UniqueTournament tournament : teamsByTournament.keySet()) {
			if (i == groupPosition) {
				return tournament;
			}
			i++;
		}
		return null;
	}

	@Override
	public int getGroupCount() {
		if (teamsByTournament == null) {
			return 0;
		}
		return teamsByTournament.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return ((UniqueTournament) getGroup(groupPosition)).getId();
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		UniqueTournament tournament = (UniqueTournament) getGroup(groupPosition);
		GroupTag tag;
		if (convertView == null) {
			// Inflated against parent without attaching it, so the root gets layout params suited
			// to the list; a recycled row keeps its GroupTag.
			convertView = LayoutInflater.from(context).inflate(groupLayout, parent, false);
			tag = createGroupTag(convertView);
			convertView.setTag(tag);
		} else {
			tag = (GroupTag) convertView.getTag();
		}
		tag.tournament = tournament;
		tag.arrow.setColorFilter(arrowTint, PorterDuff.Mode.SRC_IN);
		if (isExpanded) {
			tag.name.setTextColor(expandedTextColor);
			tag.arrow.setImageResource(R.drawable.matchinfo_livetable_up);
		} else {
			tag.name.setTextColor(defaultColor);
			tag.arrow.setImageResource(R.drawable.matchinfo_livetable_down);
		}
		tag.flag.setVisibility(View.VISIBLE);
		// The flag is chosen from the tournament's category together with the tournament id.
		Flags.loadFlag(context, tournament.getCategory(), tournament.getId(), true, tag.flag);
		tag.name.setText(tournament.getName());
		if (rightToLeft) {
			tag.name.setTextDirection(View.TEXT_DIRECTION_RTL);
		}
		// Loading marks, not isExpanded, decide whether the spinner shows.
		if (expandedGroups.contains(groupPosition)) {
			tag.progress.setVisibility(View.VISIBLE);
		} else {
			tag.progress.setVisibility(View.GONE);
		}
		// Shown on every group row, pointing up when the group is open and down when it is closed.
		tag.arrow.setVisibility(View.VISIBLE);
		return convertView;
	}

	private ChildTag createChildTag(View view) {
		ChildTag tag = new ChildTag();
		tag.name = (TextView) view.findViewById(R.id.itemName);
		tag.image = (ImageView) view.findViewById(R.id.mainImage);
		tag.divider = view.findViewById(R.id.header_divider);
		return tag;
	}

	private GroupTag createGroupTag(View view) {
		GroupTag tag = new GroupTag();
		tag.name = (TextView) view.findViewById(R.id.itemName);
		tag.flag = (ImageView) view.findViewById(R.id.flag);
		tag.arrow = (ImageView) view.findViewById(R.id.dropdownArrow);
		tag.progress = (ProgressBar) view.findViewById(R.id.progressBar);
		tag.divider = view.findViewById(R.id.header_divider);
		return tag;
	}

	/**
	 * Ids come from tournament and team ids, not from positions.
	 */
	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Keeps the map by reference and drops every loading mark, so the old positions no longer show
	 * spinners; the list is not notified here.
	 */
	public void setData(Map<UniqueTournament, ArrayList<ObjectAndBooleanHolder<Team>>> teamsByTournament) {
		this.teamsByTournament = teamsByTournament;
		expandedGroups.clear();
	}

	/**
	 * View holder stored in a team row's tag, together with the team it shows.
	 */
	protected static class ChildTag {
		protected TextView name;
		protected ImageView image;
		protected View divider;
		protected Team team;
	}

	/**
	 * View holder stored in a tournament row's tag.
	 */
	protected static class GroupTag {
		protected TextView name;
		protected ImageView flag;
		protected ImageView arrow;
		protected ProgressBar progress;
		protected View divider;
		protected UniqueTournament tournament;
	}

	@Override
	public Filter getFilter() {
		return null;
	}
}
