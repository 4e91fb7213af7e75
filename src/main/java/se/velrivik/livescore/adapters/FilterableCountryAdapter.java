package se.velrivik.livescore.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import se.velrivik.livescore.R;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.model.remote.old_entities.Country;
import se.velrivik.livescore.view.FastScroller;

// Written on an older form of BaseListAdapter: its populateView/createViewTag/getViewType/getLayoutId and
// ViewTag are the built updateItemViewAndViewHolder/createViewHolder/getItemViewTypeInternal/
// getViewTypeResource and BaseViewHolder, its rtl flag the built isTabletLayout (set from Util.isRtl), and
// the bubble text is FastScroller.BubbleTextGetter's getBubbleText.
@SuppressLint("FieldGetter")
public class FilterableCountryAdapter extends BaseListAdapter<Country> implements Filterable, FastScroller.BubbleTextGetter {

	private HashMap<String, Integer> letterPositions = new HashMap<String, Integer>();
	private String[] sections;
	private Filter filter;

    /**
     * Returns "" for an empty name instead of throwing, so header text and view-type comparisons
     * cope with empty names. Case is kept as is.
     */
    private static String firstLetter(String p) {
        return p.length()>0 ? p.substring(0, 1) : "";
    }

	@Override
	protected void updateItemViewAndViewHolder(final View view, final Country country, final BaseViewHolder<Country> pViewTag, ViewGroup parent) {
        CountryViewHolder ctag = (CountryViewHolder)pViewTag;
        // View type 0 marks the first country of a new letter, which shows a header
        final boolean separated = getItemViewType(getPosition(country))==0;
        if(separated) {
            bindHeader(country, ctag);
        }
        bindView(view, country,ctag,parent);
	}

    private void bindView(View view, Country country, CountryViewHolder ctag, ViewGroup parent) {
        ctag.flagView.setVisibility(View.VISIBLE);
        if (ctag.flagView != null)
            PicassoHelper.loadImage(getContext(), Flags.getFlagUrl(country.getId(), true), ctag.flagView, true);
        final String line = country.getName();
        ctag.nameView.setText(line);
        if(isTabletLayout) {
            ctag.nameView.setTextDirection(View.TEXT_DIRECTION_RTL);
        }
    }

    private void bindHeader(Country country, CountryViewHolder ctag) {
        ctag.headerView.setText(firstLetter(country.getName()));
    }

	@Override
	protected BaseViewHolder<Country> createViewHolder(View view, int pItemViewType) {
		final CountryViewHolder ch = new CountryViewHolder(view);
		ch.nameView = (TextView) view.findViewById(R.id.itemName);
		ch.flagView = (ImageView) view.findViewById(R.id.flag);
        ch.headerView = (TextView) view.findViewById(R.id.headerTitle);
		return ch;
	}

	@Override
	@SuppressLint("DefaultLocale")
	public void setData(Collection<Country> pData) {

		// Copy handed to the base class, so later changes to the caller's collection do not reach
		// the adapter's data.
		final ArrayList<Country> c = new ArrayList<Country>(pData);
        // Indexing needs positional access, so pData must be an ArrayList; any other Collection
        // fails this cast.
        final ArrayList<Country> countries = (ArrayList<Country>) pData;
        final int size = pData.size();

		// Index the letters
		for (int i = 0; i < size; i++) {
			// Each name must be non-empty here. Letters are upper-cased and only the first index
			// per letter is kept, e.g. "Albania", "Andorra", "Belgium" give A->0, B->2.
			String ch = countries.get(i).getName().substring(0, 1);
			ch = ch.toUpperCase();
			if (!letterPositions.containsKey(ch))
				letterPositions.put(ch, i);
		}

		// Get all the letters
		final Set<String> sectionLetters = letterPositions.keySet();

		// Get a list from the set so we can sort it
		final ArrayList<String> sectionList = new ArrayList<String>(sectionLetters);
		// Sections follow String natural order, not the order of the countries.
		Collections.sort(sectionList);

		// put the sorted list into a string array
		sections = new String[sectionList.size()];
		sectionList.toArray(sections);

		super.setData(c);
	}

	@Override
	public String getBubbleText(int pos) {
		Country acc = getItem(pos);

		// Shows the first character as it stands, or "" when there is no item at pos.
		return acc != null ? Character.toString(acc.getName().charAt(0)) : "";
	}

    @Override
    public int getItemViewTypeInternal(int pos) {
        final int i = pos;
        // Type 0 means the name starts a new letter group. Position 0 is always 0. The comparison
        // is case-sensitive, unlike the upper-cased section index: "Chad" then "Chile" gives 0, 1,
        // but "Chad" then "chile" gives 0, 0.
        return i==0 ? 0 : (firstLetter(getItem(i).getName()).equals(firstLetter(getItem(i-1).getName()))?1:0);
    }

    @Override
	public Filter getFilter() {
		return filter;
	}

    @Override
    protected int getViewTypeResource(int pViewType) {
        // The header layout is used only for type 0 rows.
        return pViewType==0 ? R.layout.list_header_1 : R.layout.list_item_1;
    }

    /** Its callers pass the countries to start with, or null: the list is filled by setData. */
    public FilterableCountryAdapter(Context context, Collection<Country> countries) {
        super(context);
        if (countries != null) {
            setData(countries);
        }
    }

    private static class CountryViewHolder extends BaseViewHolder<Country> {

        public CountryViewHolder(View view) {
            super(view);
        }

        TextView nameView;
        TextView headerView;
        ImageView flagView;

    }

}
