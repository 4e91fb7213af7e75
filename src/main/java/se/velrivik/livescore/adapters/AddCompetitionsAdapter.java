/*
 * Feeds an ExpandableListView with categories as groups and their tournaments as children, where
 * each child shows a filled or outlined star for its followed state. It also indexes the groups
 * into sections for fast scrolling. setData must come first: it stores the category map and
 * rebuilds the section titles. The map's iteration order fixes every group position, and getGroup,
 * getChildrenCount and the section lookups all read that one map. Categories listed by
 * HardCodedTournaments share the popular section, and the rest are sectioned by the first
 * character of their name. setGroupLoading and setGroupLoaded mark the rows whose spinner shows,
 * and setChildren fills in a category's tournaments.
 */
package se.velrivik.livescore.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import se.velrivik.livescore.R;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.misc.HardCodedTournaments;
import se.velrivik.livescore.model.holder.UniqueTournamentAndFollowedHolder;
import se.velrivik.livescore.legacy.api.model.entities.Category;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;

public class AddCompetitionsAdapter extends BaseExpandableListAdapter implements Filterable, SectionIndexer {
	/**
	 * View type of a row that opens a section and is inflated from firstGroupLayout;
	 * GROUP_TYPE_SIMPLE rows continue the section above them and use groupLayout.
	 */
	private static final int GROUP_TYPE_HEADER = 0;
	private static final int GROUP_TYPE_SIMPLE = 1;

	private Context context;
	/**
	 * Null until setData runs; every group lookup walks this map's key set, so its iteration order
	 * is the on-screen order of the groups.
	 */
	private Map<Category, ArrayList<UniqueTournamentAndFollowedHolder>> tournamentsByCategory;
	/**
	 * Positions of groups whose tournaments are loading, not of opened groups; being a HashSet, a
	 * position marked twice is kept once.
	 */
	private Collection<Integer> expandedGroups;
	private int defaultColor;
	private int arrowTint;
	private int expandedTextColor;
	private int groupLayout;
	private int firstGroupLayout;
	private int childLayout;
	private ExpandableListView listView;
	/**
	 * Section titles in index order, with the popular title first; null until setData calls
	 * rebuildSections.
	 */
	private List<String> sections;
	private String popularSectionTitle;
	private boolean rightToLeft;

	/**
	 * The group rows use groupLayout, a row that opens a section firstGroupLayout, the tournaments
	 * childLayout (AddCompetitionsActivity hands them in that order: list_item_1, list_item_2,
	 * list_header_1).
	 */
	public AddCompetitionsAdapter(Context context, ExpandableListView listView, int groupLayout, int childLayout, int firstGroupLayout) {
		this.context = context;
		this.listView = listView;
		this.groupLayout = groupLayout;
		this.childLayout = childLayout;
		this.firstGroupLayout = firstGroupLayout;
		this.expandedGroups = new HashSet<Integer>();
		this.defaultColor = context.getResources().getColor(R.color.default_cell_text);
		this.arrowTint = context.getResources().getColor(R.color.default_cell_secondary_text);
		this.expandedTextColor = context.getResources().getColor(R.color.interactive_main);
		this.popularSectionTitle = context.getString(R.string.popular);
		// Read once at construction; when true, getChildView and getGroupView set RTL text
		// direction on the name views.
		this.rightToLeft = context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
	}

	/** The group's tournaments are being fetched: its row shows the spinner (getGroupView). */
	public void setGroupLoading(int groupPosition) {
		// Autoboxed to an Integer; the mark belongs to a position, not to a category, so it stays
		// at that index if the map changes.
		expandedGroups.add(groupPosition);
	}

	/** The group's tournaments arrived: its spinner goes. */
	public void setGroupLoaded(int groupPosition) {
		expandedGroups.remove(groupPosition);
	}

	/** The category's tournaments, shown as its children. */
	public void setChildren(Category category, ArrayList<UniqueTournamentAndFollowedHolder> children) {
		// Needs setData to have run, because the map is null before that; nothing here notifies
		// the list, and putting a category that is not yet a key adds a new group.
		tournamentsByCategory.put(category, children);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Resolves the category by walking the map (see getGroup), then takes the tournament at
		// childPosition from that category's list.
		return tournamentsByCategory.get(getGroup(groupPosition)).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are tournament ids, so a tournament keeps its id wherever it sits, as
		// hasStableIds promises.
		return ((UniqueTournamentAndFollowedHolder) getChild(groupPosition, childPosition)).getUniqueTournament().getId();
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		UniqueTournamentAndFollowedHolder content = (UniqueTournamentAndFollowedHolder) getChild(groupPosition, childPosition);
		ChildTag tag;
		// A recycled row already carries its ChildTag, so findViewById runs only when a row is
		// first inflated.
		if (convertView == null) {
			convertView = View.inflate(context, childLayout, null);
			tag = createChildTag(convertView);
			convertView.setTag(tag);
		} else {
			tag = (ChildTag) convertView.getTag();
		}

		// Replaces the tournament left over from the row's previous use.
		tag.tournament = content.getUniqueTournament();
		tag.name.setText(content.getUniqueTournament().getName());
		if (rightToLeft) {
			tag.name.setTextDirection(View.TEXT_DIRECTION_RTL);
		}

		// The star is tinted with the default text colour, and the image's tag gets the on or off
		// string to match the drawable, so the followed state can be read back from the view.
		tag.image.setColorFilter(defaultColor);
		if (content.isSelected()) {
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
		return tournamentsByCategory.get(getGroup(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Counts through the keys in iteration order, so one lookup costs up to groupPosition
		// steps and runs for every row bound; with keys [Popular, B, C], position 1 gives B, and a
		// position at or past the count gives null.
		int i = 0;
		for (Category category : tournamentsByCategory.keySet()) {
			if (i == groupPosition) {
				return category;
			}
			i++;
		}
		return null;
	}

	@Override
	public int getGroupCount() {
		// With no map set, the count is zero and the list shows no groups.
		if (tournamentsByCategory == null) {
			return 0;
		}
		return tournamentsByCategory.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Group ids are category ids.
		return ((Category) getGroup(groupPosition)).getId();
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		Category category = (Category) getGroup(groupPosition);
		GroupTag tag;
		if (convertView == null) {
			// The type picks the layout only when a row is inflated; a recycled convertView is
			// reused as it is, which relies on the list handing back a view of the same group
			// type.
			int type = getGroupType(groupPosition);
			convertView = View.inflate(context, getGroupLayout(type), null);
			tag = createGroupTag(convertView);
			convertView.setTag(tag);
		} else {
			tag = (GroupTag) convertView.getTag();
		}
		// Header rows show the section label and have their header strip's click listener cleared;
		// title and headerLayout are read only on header rows.
		if (getGroupType(groupPosition) == GROUP_TYPE_HEADER) {
			tag.title.setText(getGroupLabel(category));
			tag.headerLayout.setOnClickListener(null);
		}
		// Tint and drawable follow the expanded state, but the arrow is hidden on every row at the
		// end of this method, so only the name colour shows whether the group is open.
		tag.arrow.setColorFilter(arrowTint, PorterDuff.Mode.SRC_IN);
		if (isExpanded) {
			tag.name.setTextColor(expandedTextColor);
			tag.arrow.setImageResource(R.drawable.ic_expand_less_24px);
		} else {
			tag.name.setTextColor(defaultColor);
			tag.arrow.setImageResource(R.drawable.ic_expand_more_24px);
		}

		tag.category = category;
		tag.flag.setVisibility(View.VISIBLE);
		Flags.loadFlag(context, category, 0L, true, tag.flag);
		tag.name.setText(category.getName());
		if (rightToLeft) {
			tag.name.setTextDirection(View.TEXT_DIRECTION_RTL);
		}
		// These marks are loading positions, so the spinner follows setGroupLoading and
		// setGroupLoaded and ignores isExpanded.
		if (expandedGroups.contains(groupPosition)) {
			tag.progress.setVisibility(View.VISIBLE);
		} else {
			tag.progress.setVisibility(View.GONE);
		}
		tag.arrow.setVisibility(View.GONE);
		return convertView;
	}

	/**
	 * Header text uses the same rule as getSectionKey, so labels and section titles agree: the
	 * popular title for listed categories, otherwise the first character, e.g. England gives E;
	 * substring(0, 1) throws on an empty name.
	 */
	@SuppressLint("DefaultLocale")
	private CharSequence getGroupLabel(Category category) {
		CharSequence groupLabel = null;
		List<Long> popularCategoryIds = Arrays.asList(HardCodedTournaments.getCategoryIds());
		if (popularCategoryIds.contains(category.getId())) {
			groupLabel = popularSectionTitle;
		} else {
			groupLabel = category.getName().substring(0, 1);
		}
		return groupLabel;
	}

	@Override
	public int getGroupType(int groupPosition) {
		// The first group always opens a section. After that, a row is simple only when both it
		// and the row above are popular, or both are not popular and their names start with the
		// same character. The variable previousGroupType holds this row's type. For example,
		// Austria after Argentina is simple, Belgium after Austria is a header, and the first
		// non-popular category after the popular ones is a header. The character test is
		// case-sensitive.
		if (groupPosition == 0) {
			return GROUP_TYPE_HEADER;
		}

		int previousGroupType = GROUP_TYPE_HEADER;
		Category previousCategory = (Category) getGroup(groupPosition - 1);
		Category category = (Category) getGroup(groupPosition);

		List<Long> popularCategoryIds = Arrays.asList(HardCodedTournaments.getCategoryIds());
		if (popularCategoryIds.contains(previousCategory.getId()) && popularCategoryIds.contains(category.getId())) {
			previousGroupType = GROUP_TYPE_SIMPLE;
		} else if (popularCategoryIds.contains(previousCategory.getId()) && !popularCategoryIds.contains(category.getId())) {
			previousGroupType = GROUP_TYPE_HEADER;
		} else if (!popularCategoryIds.contains(previousCategory.getId()) && popularCategoryIds.contains(category.getId())) {
			previousGroupType = GROUP_TYPE_HEADER;
		} else if (previousCategory.getName().substring(0, 1).equals(category.getName().substring(0, 1))) {
			previousGroupType = GROUP_TYPE_SIMPLE;
		}

		return previousGroupType;
	}

	private int getGroupLayout(int type) {
		int layout = -1;
		if (type == GROUP_TYPE_HEADER) {
			layout = firstGroupLayout;
		} else {
			layout = groupLayout;
		}
		return layout;
	}

	private ChildTag createChildTag(View view) {
		ChildTag tag = new ChildTag();
		tag.name = (TextView) view.findViewById(R.id.itemName);
		tag.image = (ImageView) view.findViewById(R.id.mainImage);
		tag.divider = view.findViewById(R.id.header_divider);
		return tag;
	}

	/**
	 * findViewById gives null for any id the inflated layout lacks, which is why getGroupView
	 * touches title and headerLayout only on header rows.
	 */
	private GroupTag createGroupTag(View view) {
		GroupTag tag = new GroupTag();
		tag.name = (TextView) view.findViewById(R.id.itemName);
		tag.flag = (ImageView) view.findViewById(R.id.flag);
		tag.title = (TextView) view.findViewById(R.id.headerTitle);
		tag.headerLayout = view.findViewById(R.id.header_layout);
		tag.arrow = (ImageView) view.findViewById(R.id.dropdownArrow);
		tag.progress = (ProgressBar) view.findViewById(R.id.progressBar);
		tag.divider = view.findViewById(R.id.header_divider);
		return tag;
	}

	/**
	 * Ids come from the data (category and tournament ids), not from positions.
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
	 * Keeps the caller's map by reference, so later setChildren calls write into it; it must be
	 * non-null because rebuildSections reads its key set.
	 */
	public void setData(Map<Category, ArrayList<UniqueTournamentAndFollowedHolder>> tournamentsByCategory) {
		this.tournamentsByCategory = tournamentsByCategory;
		super.notifyDataSetChanged();
		rebuildSections();
	}

	private void rebuildSections() {
		// The TreeSet drops duplicate keys and puts the popular title first, ordering the rest by
		// String.compareTo; keys Popular, B, A, B become Popular, A, B.
		Set<String> sectionTitles = new TreeSet<String>(new Comparator<String>() {
			@Override
			public int compare(String object1, String object2) {
				int result = 0;
				if (popularSectionTitle.equals(object1)) {
					result = popularSectionTitle.equals(object2) ? 0 : -1;
				} else if (popularSectionTitle.equals(object2)) {
					result = 1;
				} else {
					result = object1.compareTo(object2);
				}
				return result;
			}
		});
		List<Long> popularCategoryIds = Arrays.asList(HardCodedTournaments.getCategoryIds());
		Set<Category> categories = tournamentsByCategory.keySet();
		for (Category category : categories) {
			String key = getSectionKey(category, popularCategoryIds);
			sectionTitles.add(key);
		}
		// A list, so that getSectionForPosition can find a key's index with indexOf.
		sections = new ArrayList<String>(sectionTitles);
	}

	private String getSectionKey(Category category, Collection<Long> popularCategoryIds) {
		String key = "";
		if (popularCategoryIds.contains(category.getId())) {
			key = popularSectionTitle;
		} else {
			key = category.getName().substring(0, 1);
		}
		return key;
	}

	@Override
	public Object[] getSections() {
		// An empty array before setData gives the scroller no sections.
		return sections != null ? sections.toArray() : new Object[0];
	}

	@Override
	public int getPositionForSection(int sectionPosition) {
		// Returns the position of the first group whose key matches, counted in groups rather than
		// flat rows, or 0 past the last section or when no group matches; for sections Popular, A,
		// B and groups [a popular one, Austria, Belgium], section 2 gives 2.
		if (sectionPosition < sections.size()) {
			String sectionName = sections.get(sectionPosition);
			List<Long> popularCategoryIds = Arrays.asList(HardCodedTournaments.getCategoryIds());
			int i = 0;
			Set<Category> categories = tournamentsByCategory.keySet();
			for (Category category : categories) {
				String key = getSectionKey(category, popularCategoryIds);
				if (key.equals(sectionName)) {
					return i;
				}
				i++;
			}
		}
		return 0;
	}

	@Override
	public int getSectionForPosition(int pos) {
		int sectionIndex = 0;
		// pos counts child rows too; the packed position gives its group, so a group row and its
		// children share that group's section. A null type leaves 0, and indexOf gives -1 for a
		// key not among the sections.
		long packedPosition = listView.getExpandableListPosition(pos);
		if (ExpandableListView.getPackedPositionType(packedPosition) != ExpandableListView.PACKED_POSITION_TYPE_NULL) {
			int groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition);
			Category category = (Category) getGroup(groupPosition);
			List<Long> popularCategoryIds = Arrays.asList(HardCodedTournaments.getCategoryIds());
			String key = getSectionKey(category, popularCategoryIds);
			sectionIndex = sections.indexOf(key);
		}
		return sectionIndex;
	}

	/**
	 * View holder stored in a child row's tag, together with the tournament the row shows.
	 */
	protected static class ChildTag {
		protected TextView name;
		protected ImageView image;
		protected View divider;
		protected UniqueTournament tournament;
	}

	/**
	 * View holder stored in a group row's tag; title and headerLayout exist for header rows.
	 */
	protected static class GroupTag {
		protected TextView name;
		protected ImageView flag;
		protected TextView title;
		protected View headerLayout;
		protected ImageView arrow;
		protected ProgressBar progress;
		protected View divider;
		protected Category category;
	}

	@Override
	public Filter getFilter() {
		return null;
	}

	@Override
	public int getGroupTypeCount() {
		return 2;
	}
}
