/*
 * Shows one player in a three-tab pager of biography, statistics and transfer rumours, under a
 * header of name, photo and team jersey. onCreate takes the player id, name, team and number from
 * the saved state if there is one, else from the intent extras, and draws what it can at once. The
 * poller's onFirstPoll fetches the PlayerInfo, adds team colours, redraws the header and asks the
 * tab fragments to refresh, and they pull the data back through getPlayerInfo. The transfer tab is
 * refreshed only when there is news and is removed otherwise.
 */
package se.velrivik.livescore.activities.player;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.LsViewPagerActivity;
import se.velrivik.livescore.activities.NotifiableFragment;
import se.velrivik.livescore.adapters.TabsAdapter;
import se.velrivik.livescore.bitmaps.BitmapModifier;
import se.velrivik.livescore.bitmaps.PlayerPhoto;
import se.velrivik.livescore.bitmaps.SquadPlayerHelper;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.old_entities.PlayerInfo;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.view.TeamColorsView;

public class PlayerInfoActivity extends LsViewPagerActivity
{
	/**
	 * These keys name both the intent extras and the saved-state entries, so onCreate reads either
	 * source with the same key.
	 */
	public static final String PLAYER_NAME = "playerName";
	public static final String PLAYER_TEAM = "team";
	public static final String PLAYER_NUMBER = "playerNumber";
	public static final String PLAYER_ID = "playerId";
	
	private ForzaApplication application;
	long playerId;
	private Team team = null;
	private String number = null;
	private String playerName = null;
	/**
	 * Declaration order is tab order. setupPager adds tabs in values() order, and the code uses
	 * each ordinal as the adapter position and fragment tag, so reordering constants moves tabs
	 * and their lookups together.
	 */
	public enum PlayerInfoTab
	{
		BIO(R.string.biography, PlayerBioFragment.class, R.drawable.slidingmenu_teams),
		STATS(R.string.statistics, PlayerStatsFragment.class, R.drawable.navigation_statistics),
		TRANSFER_RUMOURS(R.string.transfer_rumours, PlayerTransferNewsFragment.class, R.drawable.follow_transfer),;

		private int name;
		private Class<?> fragment;
		private int iconRes;

		private PlayerInfoTab(int name, Class<?> fragment, int iconRes)
		{
			this.name = name;
			this.fragment = fragment;
			this.iconRes = iconRes;
		}

		public int getName()
		{
			return name;
		}

		public Class<?> getFragment()
		{
			return fragment;
		}

		public int getIconRes()
		{
			return iconRes;
		}

		/**
		 * Enum constants are shared by the whole process, so a changed icon applies to every pager
		 * built from this enum afterwards.
		 */
		public void setIconRes(int iconRes)
		{
			this.iconRes = iconRes;
		}
	}
	
	protected PlayerInfoActivity(String googleAnalyticsHiearchy, int xmlLayoutResId)
	{
		super(googleAnalyticsHiearchy, xmlLayoutResId);
	}
	
	private PlayerInfo playerInfo;
	
	public PlayerInfoActivity()
	{
		super("", R.layout.player_info_main);
	
		// onPoll and onPollSetup do nothing, so the data is fetched once, on the first poll.
		super.setPollerCallbacks(new PollerCallbacks()
		{
			
			@Override
			public void onPoll() throws IOException
			{
				
			}
			
			@Override
			public void onFirstPoll() throws IOException
			{
				// This replaces the placeholder made in onCreate, and from here on the fragments
				// see the fetched data.
				playerInfo = application.getPlayerService().getPlayerInfo(playerId);
				
				if(playerInfo.getPlayerBio() != null && playerInfo.getPlayerBio().getTeam() != null)
				{
					// The bio team is swapped for the one the team service returns, so the header
					// jersey and colours drawn later use it.
					playerInfo.getPlayerBio().setTeam(application.getTeamService().getColorsForTeam(playerInfo.getPlayerBio().getTeam()));
				}
				
				runOnUiThread(new Runnable()
				{
					
					@Override
					public void run()
					{
						setHeader();
					}
				});
				
				notifyChange(PlayerInfoTab.BIO);
				notifyChange(PlayerInfoTab.STATS);
				boolean hasTransferNews = false;
				// For example, two news items give a size of 2, so the tab is refreshed, while
				// zero leaves it to be removed below.
				if (Util.getSize(playerInfo.getTransferNews()) > 0)
				{
					hasTransferNews = true;
				}
				if (hasTransferNews)
				{
					notifyChange(PlayerInfoTab.TRANSFER_RUMOURS);
				}
				final boolean hasTransferNews2 = hasTransferNews;
				runOnUiThread(new Runnable()
				{

					@Override
					public void run()
					{
						if (!hasTransferNews2)
						{
							// The tab is removed only while the adapter still holds more than
							// TRANSFER_RUMOURS.ordinal() tabs, that is, all three, so a second
							// pass removes nothing.
							if (adapter.getCount() > PlayerInfoTab.TRANSFER_RUMOURS.ordinal())
							{
								adapter.removeTab(PlayerInfoTab.TRANSFER_RUMOURS.ordinal());
								tabStrip.notifyDataSetChanged();
							}
						}
					}
				});
				
			}
			
			
			@Override
			public void onPollSetup() throws IOException
			{
			}
		});
		
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to be called before any content is added, so the tablet setup
		// runs ahead of super.onCreate. On tablets the activity shows as a fixed-size, fully
		// opaque window over a screen dimmed by half.
		if(Util.isTablet(this)){
			requestWindowFeature(Window.FEATURE_ACTION_BAR);

			final Window window = getWindow();
			window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			
			final WindowManager.LayoutParams wlmp = window.getAttributes();

			wlmp.alpha = 1.0f;
			wlmp.dimAmount = 0.5f;
			window.setAttributes(wlmp);
			
			window.setLayout(getResources().getDimensionPixelSize(R.dimen.tablet_popup_width), getResources().getDimensionPixelSize(R.dimen.tablet_popup_height));
		}		
		
		super.onCreate(savedInstanceState);
		
		application = ((ForzaApplication)getApplication());
		
		// Saved state wins over the intent, and a missing extra leaves the id at 0.
		if (savedInstanceState != null) {
			this.playerId = savedInstanceState.getLong(PLAYER_ID);
		} else {
			if (getIntent() == null) {
				throw new RuntimeException("Could not get a player id");
			}

			this.playerId = getIntent().getLongExtra(PLAYER_ID, 0);
		}
		if (savedInstanceState != null) {
			this.playerName = savedInstanceState.getString(PLAYER_NAME);
		} else {
			if (getIntent() == null) {
				throw new RuntimeException("Could not get a player name");
			}

			this.playerName = getIntent().getStringExtra(PLAYER_NAME);
		}
		
		// This relies on super.onCreate having already set the player_info_main layout.
		final TextView name = (TextView) findViewById(R.id.playerName);		
		
		name.setText(playerName);
		
		if (savedInstanceState != null) {
			team = (Team) savedInstanceState.getSerializable(PLAYER_TEAM);
		} else if (getIntent() != null) {
			team = (Team) getIntent().getSerializableExtra(PLAYER_TEAM);
		}
		
		if (this.playerName != null) {
			setTitle(this.playerName);
		} else {
			// playerInfo is still null at this point in onCreate, so this log fires whenever the
			// name is missing.
			if (playerInfo == null){
				Crashlytics.logException(new Throwable("Player has no name. ID: " + playerId + " Team ID: " + (team != null ? team.getId() : "")));
			}
			setTitle("");
		}
		
		// A team passed in draws the jersey and colours now; without one, setHeader uses the bio
		// team once it arrives.
		if(this.team != null)
		{
			setUpJersey(team);
			setUpTeamColor(team);
		}
		
		if (savedInstanceState != null) {
			this.number = savedInstanceState.getString(PLAYER_NUMBER);
		} else if (getIntent() != null) {
			this.number = getIntent().getStringExtra(PLAYER_NUMBER);
		}
		
		// This placeholder holds only the id. onSaveInstanceState saves nothing while playerInfo
		// is null, so the placeholder lets it keep the id before the fetch ends.
		if(playerInfo == null){
			playerInfo = new PlayerInfo();
			playerInfo.setId(playerId);
		}
		
		final Drawable defaultPhoto = PlayerPhoto.getPlaceholder(getResources(), getResources().getDimensionPixelSize(R.dimen.player_portrait_popup), application.getBitmapCache());
		final Picasso picasso = getForzaApplication().getPicasso();
		if (picasso != null)
		{
			// The same drawable is shown while loading and on failure, and the photo is scaled to
			// a square of the portrait size and cut round. With no Picasso instance, no image is
			// set here.
			picasso
					.load(PlayerPhoto.getPlayerPhotoUrl(playerId))
					.error(defaultPhoto)
					.placeholder(defaultPhoto)
					.resize(getResources().getDimensionPixelSize(R.dimen.player_portrait_popup), getResources().getDimensionPixelSize(R.dimen.player_portrait_popup))
					.transform(new BitmapModifier.RoundBitmapTransform())
					.into((ImageView) findViewById(R.id.photo));
		}
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
	}
	
	/**
	 * Runs on the UI thread after the fetch. The bio team is used only when no team came with the
	 * intent or saved state. The bio's first and last name, joined by a space, are used only when
	 * no name did.
	 */
	protected void setHeader(){
		if (playerInfo != null && playerInfo.getPlayerBio() != null)
		{
			
			if(team == null && playerInfo.getPlayerBio().getTeam() != null){
				final Team bioTeam = se.velrivik.livescore.activities.follow.FollowDetailsBaseActivity.toRemoteTeam(playerInfo.getPlayerBio().getTeam());
				setUpJersey(bioTeam);
				setUpTeamColor(bioTeam);
			}
			if(playerName == null){
				((TextView) findViewById(R.id.playerName)).setText(playerInfo.getPlayerBio().getFirstName() + " " + playerInfo.getPlayerBio().getLastName());
			}
		}
	}
	
	private void setUpJersey(Team squadTeam)
	{
		if (squadTeam != null)
		{
			// Width and height come from the same dimension, so the jersey is square.
			final int width = Math.round(getResources().getDimension(R.dimen.squad_shirt_size_large));
			final int height = Math.round(getResources().getDimension(R.dimen.squad_shirt_size_large));
			SquadPlayerHelper.INSTANCE.setSquadPlayerJersey(PlayerInfoActivity.this, (ViewGroup) findViewById(R.id.main), TeamColorsView.createTeamColorsViewFromTeam(this,
					squadTeam), width, height, new SquadPlayerHelper.SquadHelperCallBack()
			{

				@Override
				public void resourceLoaded(Bitmap bitmap)
				{
					// The jersey bitmap becomes the background of the photo view, so the round
					// photo sits over the jersey.
					if (findViewById(R.id.photo) != null)
					{
						((ImageView) findViewById(R.id.photo)).setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
					}
				}
			});
		}
	}
	
	private void setUpTeamColor(Team team)
	{
		final TeamColorsView colorsView = (TeamColorsView) findViewById(R.id.team_logo);
		Team tmp = team;
		// A null team is swapped for an empty Team, so setUpTeamColors always gets an object.
		if (tmp == null)
		{
			tmp = new Team();
		}
		
		TeamColorsView.setUpTeamColors(tmp, colorsView, -1);
	}
	
	public PlayerInfo getPlayerInfo(){
		return playerInfo;
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Writes the same keys onCreate reads, with the id taken from playerInfo, which onCreate
		// set from playerId.
		if (playerInfo != null) {
			outState.putLong(PLAYER_ID, playerInfo.getId());
			outState.putString(PLAYER_NAME, this.playerName);
			outState.putSerializable(PLAYER_TEAM, this.team);
			outState.putString(PLAYER_NUMBER, this.number);
		}
	}


	@Override
	public void onBackPressed() {
		// Back closes the activity directly, and the action bar's home button goes through the
		// same path.
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final boolean ret;
		switch (item.getItemId())
		{
			case android.R.id.home:
				onBackPressed();
				ret = true;
				break;
			default:
				ret = super.onOptionsItemSelected(item);
		}
		return ret;
    }


	protected boolean trackPageView() 
	{
		return true;
	}
	
	@Override
	protected int getInitialTab()
	{
		return PlayerInfoTab.BIO.ordinal();
	}

	@Override
	protected void setupPager(ViewPager pager, TabsAdapter tabsAdapter)
	{
		for (PlayerInfoTab tab : PlayerInfoTab.values())
		{
			tabsAdapter.addIconTab(getString(tab.getName()), tab.getIconRes(), tab.getFragment(), null);
		}
		
	}
	@SuppressWarnings("rawtypes")
	private void notifyChange(final Enum tab)
	{
		// Posted to the UI thread because the fetch callbacks call this; posted through the pager, so
		// that a fetch ending before the first layout waits for the pages the layout makes. A tab
		// whose fragment is not found by tag is skipped.
		viewPager.post(new Runnable()
		{

			@Override
			public void run()
			{
				NotifiableFragment fragment = (NotifiableFragment) getSupportFragmentManager().findFragmentByTag(adapter.makeFragmentTag(tab.ordinal()));
				if (fragment != null)
				{
					fragment.notifyDataSetChanged();
				}
			}
		});
	}
}
