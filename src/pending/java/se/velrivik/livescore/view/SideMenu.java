/*
 * Side menu holding an options panel and a global search. Typing runs a Filter whose results fill
 * the list, and tapping a result opens a team or competition screen. Entering search mode swaps
 * the options for the list and animates the menu wider; leaving it clears the query and results
 * and shrinks the menu back. The notifications button shows the mute state and opens a dialog that
 * changes it, then rebuilds the header. The context must be an Activity, and on phones an
 * ActionBarActivity.
 */
package se.velrivik.livescore.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.nineoldandroids.animation.ValueAnimator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.activities.MainActivity;
import se.velrivik.livescore.activities.follow.CompetitionDetailsMainActivity;
import se.velrivik.livescore.activities.follow.TeamDetailsMainActivity;
import se.velrivik.livescore.adapters.BasicLsAdapter;
import se.velrivik.livescore.common.AmazonHelper;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.IdObject;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.model.remote.UniqueTournament;

public class SideMenu extends FrameLayout implements AdapterView.OnItemClickListener {
	/**
	 * True while the widened result list is shown; onBackPressed uses it to decide whether to
	 * leave search.
	 */
	private boolean searchMode = false;
	private View matchlistOptions;
	private EditText searchInput;
	private BasicLsAdapter adapter;
	private ListView listView;
	private Filter filter;
	/**
	 * Held so the choice listener can dismiss its own dialog. Replaced on each tap of the
	 * notifications button.
	 */
	private AlertDialog muteDialog;

	public SideMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public SideMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public SideMenu(Context context) {
		super(context);
		init(context, null);
	}

	private void init(Context context, AttributeSet attrs) {
		View v = inflate(context, R.layout.side_menu_list, this);
		matchlistOptions = v.findViewById(R.id.side_menu_options);
		listView = (ListView) v.findViewById(R.id.list);
		adapter = new BasicLsAdapter(context, R.layout.list_item_1);
		filter = createFilter();
		listView.setOnItemClickListener(this);
		listView.setSelector(R.drawable.selector_transparent);
		listView.setDivider(null);
		listView.setAdapter(adapter);

		final ForzaApplication application = (ForzaApplication) context
				.getApplicationContext();
		// This cast requires an Activity context; setUpHeader needs it for the dialog and the
		// MainActivity check.
		final Activity activity = (Activity) context;
		setUpHeader(activity, application);
		setUpSearch(context);
	}

	private void setUpSearch(Context context) {

		searchInput = (EditText) findViewById(R.id.searchInput);
		searchInput.setHintTextColor(getResources().getColor(
				R.color.interactive_main));
		searchInput.clearFocus();

		// Hack to center and change color of hint text
		SpannableString ss = new SpannableString(
				" " + context.getString(R.string.search)); // add a space to
															// make it seem
															// centered
		Drawable d = getResources().getDrawable(
				R.drawable.navigation_searchinput);
		// Tints the search icon to the hint colour so the icon and the word match.
		d.setColorFilter(getResources().getColor(R.color.interactive_main),
				PorterDuff.Mode.SRC_ATOP);
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		ImageSpan span = new ImageSpan(d);
		// The ImageSpan covers only the leading space, so the hint reads as the icon followed by
		// the word.
		ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		searchInput.setHint(ss);
		findViewById(R.id.clear_edit).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						searchInput.setText("");
					}
				});
		searchInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Every change reruns the filter, including clearing from the clear button or from
				// leaving search mode. The clear button is shown only while there is text.
				filter.filter(s);

				if (s.length() > 0) {
					findViewById(R.id.clear_edit).setVisibility(View.VISIBLE);
				} else {
					findViewById(R.id.clear_edit).setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		searchInput.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the field records a search event before entering search mode.
				AmazonHelper.recordEvent(getContext(), AmazonHelper.AmazonEvent.SEARCH,
						AmazonHelper.AmazonAttribute.CONTEXT, AmazonHelper.AmazonValue.GLOBAL);
				setSearchMode(true);
			}
		});

		// The close button starts hidden and is shown only in search mode.
		findViewById(R.id.close_button).setVisibility(GONE);
		findViewById(R.id.close_button).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						setSearchMode(false);
					}
				});

	}

	public void setSearchMode(boolean searchMode) {
		this.searchMode = searchMode;
		if (searchMode) {
			listView.setVisibility(View.VISIBLE);
			matchlistOptions.setVisibility(View.GONE);
			findViewById(R.id.close_button).setVisibility(View.VISIBLE);

			ValueAnimator anim;

			// On phones the menu widens to its parent's full width; otherwise to the
			// global_search_width dimension. The animator writes each int step into the layout
			// width over 300 ms, starting from the current width.
			if (Util.isPhone(getContext())) {
				anim = ValueAnimator.ofInt(getWidth(),
						((View) getParent()).getWidth());
			} else {
				anim = ValueAnimator.ofInt(
						getWidth(),
						getContext()
								.getResources()
								.getDimensionPixelSize(
										R.dimen.global_search_width));
			}
			anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					int val = (Integer) animation.getAnimatedValue();
					ViewGroup.LayoutParams layoutParams = getLayoutParams();
					layoutParams.width = val;
					setLayoutParams(layoutParams);
				}
			});
			anim.setDuration(300);
			anim.start();
			if (Util.isPhone(getContext())) {
				((ActionBarActivity) getContext()).getSupportActionBar()
						.hide();
			}

		} else {
			listView.setVisibility(View.GONE);
			matchlistOptions.setVisibility(View.VISIBLE);
			findViewById(R.id.close_button).setVisibility(View.GONE);
			// Clearing the text reruns the filter with an empty query. The adapter is also emptied
			// at once so no old results remain visible meanwhile.
			searchInput.setText("");
			adapter.setData(null);
			Util.hideKeyboard(getContext(), searchInput);
			// Shrinks to side_menu_width starting from whatever width the menu has now.
			ValueAnimator anim = ValueAnimator.ofInt(
					getWidth(),
					getContext().getResources().getDimensionPixelSize(
							R.dimen.side_menu_width));
			anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					int val = (Integer) animation.getAnimatedValue();
					ViewGroup.LayoutParams layoutParams = getLayoutParams();
					layoutParams.width = val;
					setLayoutParams(layoutParams);
				}
			});
			anim.setDuration(300);
			anim.start();
			if (Util.isPhone(getContext())) {
				((ActionBarActivity) getContext()).getSupportActionBar()
						.show();
			}

		}

	}

	/**
	 * Reads the mute flag and unmute timestamp once, and the click listener captures these values.
	 * The header must therefore be rebuilt after every change, as the dialog's listener does.
	 */
	public void setUpHeader(final Activity activity,
			final ForzaApplication application) {

		final boolean notificationsMuted = SettingsHelper.isNotificationsMuted(
				activity, application.getSettings());
		final long unMuteTime = application.getSettings().getLong(
				"settings.timeStampNotificationsMuted", 0);

		LargeCellSideMenu notisButton = (LargeCellSideMenu) matchlistOptions
				.findViewById(R.id.notifications_button);

		ForzaLogger.logDebug("muteperm", "header: " + notificationsMuted + " "
				+ unMuteTime);

		if (notificationsMuted) {
			// A non-zero timestamp is formatted as HH:mm into the offUntilXx string. Zero means
			// muted with no end time and shows Off.
			if (unMuteTime != 0) {
				SimpleDateFormat format = new SimpleDateFormat("HH:mm");
				notisButton.setSubText(String.format(
						activity.getString(R.string.offUntilXx),
						format.format(new Date(unMuteTime))));
			} else {
				notisButton.setSubText(activity.getString(R.string.Off));
			}
			notisButton.setSubTextColor(getResources().getColor(
					R.color.negative));
		} else {
			notisButton.setSubText(getContext().getString(R.string.On));
			notisButton.setSubTextColor(getResources().getColor(
					R.color.interactive_secondary));
		}

		notisButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The item order must match the index mapping in the choice listener below. The
				// last label's argument formats the four digits into "08:00".
				final CharSequence[] items = {
						activity.getString(R.string.On),
						activity.getString(R.string.Off),
						activity.getString(R.string.muteForXxHours, 2),
						activity.getString(R.string.muteForXxHours, 4),
						activity.getString(R.string.muteUntilXx,
								String.format("%d%d:%d%d", 0, 8, 0, 0)) };

				// Chooses which item starts checked: 0 when not muted, otherwise based on how far
				// ahead the unmute time lies. Example: muted until three hours from now is more
				// than two but not four hours ahead, so item 3 ("4 hours") is checked. More than
				// four hours ahead checks the "until 08:00" item, and a zero timestamp checks Off.
				int setDuration = 0;
				if (notificationsMuted) {
					if (unMuteTime > (new Date().getTime() + (1000 * 60 * 60 * 4))) {
						setDuration = 4;
					} else if (unMuteTime > (new Date().getTime() + (1000 * 60 * 60 * 2))) {
						setDuration = 3;
					} else if (unMuteTime > 0) {
						setDuration = 2;
					} else {
						setDuration = 1;
					}
				}

				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle(R.string.notifications);
				builder.setSingleChoiceItems(items, setDuration,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int item) {
								// Item 0 (On) passes a null duration to muteNotifications.
								SettingsHelper.MuteDuration duration = null;
								switch (item) {
								case 0:
									break;
								case 1:
									duration = SettingsHelper.MuteDuration.PERMANENT;
									break;
								case 2:
									duration = SettingsHelper.MuteDuration.TWOHOURS;
									break;
								case 3:
									duration = SettingsHelper.MuteDuration.FOURHOURS;
									break;
								case 4:
									duration = SettingsHelper.MuteDuration.UNTILEIGHT;
									break;
								}

								SettingsHelper.muteNotifications(activity,
										application.getSettings(), duration,
										false);

								// Rebuilding refreshes the sub text and registers a new listener
								// that captures the new mute state.
								setUpHeader(activity, application);

								if (activity instanceof MainActivity) {
									((MainActivity) activity)
											.updateMuteStatus();
								}
								// At this point the field holds the dialog this listener was
								// attached to.
								muteDialog.dismiss();

							}
						});
				muteDialog = builder.create();
				muteDialog.show();

			}
		});

	}

	/**
	 * Android runs performFiltering on a worker thread and publishResults on the UI thread. The
	 * search service call therefore stays off the UI thread, while the adapter is touched only on
	 * it.
	 */
	private Filter createFilter() {
		return new Filter() {

			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {
				// Results are copied into a new list before reaching the adapter. Zero results
				// clear the adapter with null rather than an empty list.
				if (results != null && results.count > 0) {
					adapter.setData(new ArrayList<IdObject>(
							(Collection<IdObject>) results.values));
					adapter.notifyDataSetChanged();
				} else {
					adapter.setData(null);
					adapter.notifyDataSetChanged();
				}
			}

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				return updateFilter(constraint);

			}

			private FilterResults updateFilter(CharSequence constraint) {
				FilterResults ret = new FilterResults();
				// A null query, or one shorter than two characters, gives an empty result without
				// calling the search service.
				if (constraint != null && constraint.length() > 1) {
					ret.values = ((ForzaApplication) getContext()
							.getApplicationContext()).getSearchService()
							.searchForItems(constraint);
					ret.count = ((Collection<?>) ret.values).size();
				} else {
					ret.values = new ArrayList<IdObject>();
					ret.count = 0;
				}
				return ret;
			}

		};
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A Team opens the team screen and a UniqueTournament opens the competition screen, each
		// with the object as an extra. Both also carry the global-search referral value.
		IdObject object = adapter.getItem(position);
		searchInput.clearFocus();
		Intent intent = new Intent();
		if (object instanceof Team) {
			intent.setClass(getContext(), TeamDetailsMainActivity.class);
			intent.putExtra("TEAM_OBJECT", object);
		} else if (object instanceof UniqueTournament) {
			intent.setClass(getContext(),
					CompetitionDetailsMainActivity.class);
			intent.putExtra("COMPETITION_OBJECT", object);
		}
		intent.putExtra("intent_extra_referal",
				AmazonHelper.AmazonValue.GLOBAL_SEARCH.getName());
		getContext().startActivity(intent);

	}

	/**
	 * Returns true when the press was used to leave search mode, or false when the caller should
	 * handle it.
	 */
	public boolean onBackPressed() {
		if (searchMode) {
			setSearchMode(false);
			return true;
		}
		return false;
	}

	public boolean isSearchMode() {
		return searchMode;
	}
}
