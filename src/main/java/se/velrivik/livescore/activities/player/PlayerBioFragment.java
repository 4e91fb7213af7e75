/*
 * Fills the player biography page from the PlayerInfo that the owning PlayerInfoActivity fetched.
 * After the fetch, the activity's notifyChange signals this fragment through notifyDataSetChanged.
 * setData then reads getPlayerInfo and shows one row per bio field that is set, grouped under a
 * personal header and a team header. Nothing is drawn until both the info and its bio are
 * non-null, so the spinner stays until then.
 */
package se.velrivik.livescore.activities.player;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DateFormat;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.BasicNotifiableFragment;
import se.velrivik.livescore.activities.follow.TeamDetailsMainActivity;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.common.AmazonHelper;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.old_entities.PlayerInfo;

public class PlayerBioFragment extends BasicNotifiableFragment {

	ViewGroup layout;
	PlayerInfoActivity activity;



	public PlayerBioFragment() {
		super();
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Kept in a field because setData looks up every row through it, so setData must not run
		// before onCreateView has set it.
		layout = (ViewGroup) inflater.inflate(R.layout.player_bio, container, false);
		return layout;
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast ties this fragment to PlayerInfoActivity; attached to any other activity it
		// throws ClassCastException.
		this.activity = (PlayerInfoActivity) activity;
	}

	@Override
	public void setData() {
		final PlayerInfo playerInfo = this.activity.getPlayerInfo();
		if (playerInfo != null) {
			final PlayerInfo.PlayerBio playerBio = playerInfo.getPlayerBio();
			if (playerBio != null) {
				// Rows are only ever switched to VISIBLE here, never back to GONE, so a later call
				// keeps rows shown earlier even if their field is now null.
				layout.findViewById(R.id.spinner).setVisibility(View.GONE);

				// Each personal row that is shown sets this, and the personal header below appears
				// only if at least one did.
				boolean personalInfo = false;
				if (playerBio.getFullName() != null) {
					personalInfo = true;
					((TextView) layout.findViewById(R.id.fullNameText)).setText(playerBio.getFullName());
					layout.findViewById(R.id.fullNameContainer).setVisibility(View.VISIBLE);
				}
				if (playerBio.getWeight() != null) {
					personalInfo = true;
					((TextView) layout.findViewById(R.id.weightText)).setText(this.activity.getString(R.string.Xdkg, playerBio.getWeight()));
					layout.findViewById(R.id.weightContainer).setVisibility(View.VISIBLE);
				}
				if (playerBio.getHeight() != null) {
					personalInfo = true;
					((TextView) layout.findViewById(R.id.heightText)).setText(this.activity.getString(R.string.Xdcm, playerBio.getHeight()));
					layout.findViewById(R.id.heightContainer).setVisibility(View.VISIBLE);
				}
				if (playerBio.getDateOfBirth() != null) {
					personalInfo = true;
					final DateFormat dateFormat = DateFormat.getDateInstance();
					((TextView) layout.findViewById(R.id.birthDateText)).setText(dateFormat.format(playerBio.getDateOfBirth()) + " (" + this.activity.getString(R.string.XXXyears, Util.getAge(playerBio.getDateOfBirth())) + ") ");
					layout.findViewById(R.id.birthDateContainer).setVisibility(View.VISIBLE);
				}
				if (playerBio.getCountry() != null) {
					personalInfo = true;
					((TextView) layout.findViewById(R.id.nationalityText)).setText(playerBio.getCountry().getName());
					// The flag bitmap arrives through the callback, which checks that the flag
					// view still exists before setting it.
					Flags.INSTANCE.setCountryFlag(this.activity, layout, playerBio.getCountry().getId(),
							new Flags.FlagCallback() {

								@Override
								public void flagResourceLoaded(Bitmap flagBitmap) {
									if (layout.findViewById(R.id.nationalityFlag) != null) {
										((ImageView) layout.findViewById(R.id.nationalityFlag)).setImageBitmap(flagBitmap);
									}
								}
							}, false, false);
					layout.findViewById(R.id.nationalityContainer).setVisibility(View.VISIBLE);
				}
				// This is a string resource id, where zero means no preferred foot is known.
				if (playerBio.getPreferredFootStringResource() != 0) {
					personalInfo = true;
					((TextView) layout.findViewById(R.id.preferredFootText)).setText(playerBio.getPreferredFootStringResource());
					layout.findViewById(R.id.preferredFootContainer).setVisibility(View.VISIBLE);
				}

				if (personalInfo) {
					layout.findViewById(R.id.personalInfoHeader).setVisibility(View.VISIBLE);
				}


				boolean leagueInfo = false;
				// The team row is shown even without a team, then holding "-", but leagueInfo is
				// set only when a team exists.
				layout.findViewById(R.id.teamContainer).setVisibility(View.VISIBLE);
				if (playerBio.getTeam() != null) {
					leagueInfo = true;
					((TextView) layout.findViewById(R.id.teamText)).setText(playerBio.getTeam().getNameWithDescription(this.activity));
					Flags.INSTANCE.setCountryFlag(this.activity, layout, playerBio.getTeam().getCountryId(),
							new Flags.FlagCallback() {

								@Override
								public void flagResourceLoaded(Bitmap flagBitmap) {
									if (layout.findViewById(R.id.teamFlag) != null) {
										((ImageView) layout.findViewById(R.id.teamFlag)).setImageBitmap(flagBitmap);
									}
								}
							}, false, false);
					// Tapping the team opens TeamDetailsMainActivity only on phones; elsewhere the
					// row gets no click listener. The intent carries the bio's team under
					// "TEAM_OBJECT" and the player info attribute name as the referral extra.
					if (Util.isPhone(this.activity)) {
						layout.findViewById(R.id.teamContainer).setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								if (PlayerBioFragment.this.activity != null) {
									final Intent intent = new Intent(PlayerBioFragment.this.activity, TeamDetailsMainActivity.class);
									intent.putExtra("TEAM_OBJECT", playerBio.getTeam());
									intent.putExtra("intent_extra_referal", AmazonHelper.AmazonAttribute.PLAYER_INFO.getName());
									PlayerBioFragment.this.activity.startActivity(intent);
								}
							}
						});
					}
				}
				else {
					((TextView) layout.findViewById(R.id.teamText)).setText("-");
				}
				if (playerBio.getPosition() != null) {
					leagueInfo = true;
					((TextView) layout.findViewById(R.id.positionText)).setText(PlayerInfo.getPositionText(this.activity, playerBio.getPosition()));
					layout.findViewById(R.id.positionContainer).setVisibility(View.VISIBLE);
				}
				if (playerBio.getShirtNumber() != null) {
					leagueInfo = true;
					((TextView) layout.findViewById(R.id.shirtNumberText)).setText(Util.getPlayerNumber(playerBio));
					layout.findViewById(R.id.shirtNumberContainer).setVisibility(View.VISIBLE);
				}

				if (leagueInfo) {
					layout.findViewById(R.id.teamInfoHeader).setVisibility(View.VISIBLE);
				}

				// The message shows only when no personal and no team field was set, so a bio with
				// only a null team still counts as empty even though its "-" row is visible.
				if (!(personalInfo || leagueInfo)) {
					layout.findViewById(R.id.message).setVisibility(View.VISIBLE);
				}
				else {
					layout.findViewById(R.id.message).setVisibility(View.GONE);
				}
			}
		}
	}
}
