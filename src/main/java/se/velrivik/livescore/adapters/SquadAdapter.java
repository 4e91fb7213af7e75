/*
 * List adapter for a team's squad. setData replaces the players, applies the last chosen sort
 * again and notifies. Binding a row fills a stat column chosen by the sort, the name, position and
 * shirt number, a rounded photo loaded by Picasso, a country flag and a jersey background. The
 * flag and jersey arrive through callbacks after the bind. Each callback checks that the holder
 * still shows the same player before it touches the row. setTeamData must run before rows are
 * bound, because binding reads team and teamColorsView.
 */
package se.velrivik.livescore.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.Collection;
import java.util.Comparator;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.follow.FollowDetails;
import se.velrivik.livescore.activities.follow.FollowSquadFragment.SORT_SQUAD_BY;
import se.velrivik.livescore.bitmaps.BitmapModifier;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.bitmaps.PlayerPhoto;
import se.velrivik.livescore.bitmaps.SquadPlayerHelper;
import se.velrivik.livescore.misc.Animations;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.SquadPlayer;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.view.TeamColorsView;

public class SquadAdapter extends BaseListAdapter<SquadPlayer> {
    /**
     * Last sort passed to sortSquad; while null, setData does not sort and the stat column stays
     * hidden.
     */
    private SORT_SQUAD_BY sortBy;
    /**
     * Square size in pixels used for the placeholder, the Picasso resize and the jersey bitmap.
     */
    private int playerImageSize;
    private Team team;
    /**
     * Built from the team in setTeamData; while null, rows get no jersey background.
     */
    private TeamColorsView teamColorsView;
    private ForzaApplication app;
    /**
     * Taken from FollowDetails; if null, no player photos are loaded.
     */
    private Picasso picasso;
    /**
     * Placeholder and error image for every photo request, built once in the constructor.
     */
    private Drawable defaultPic;

    public SquadAdapter(Context context, int resource, FollowDetails followDetails) {
        super(context, resource);
        this.playerImageSize = context.getResources().getDimensionPixelSize(R.dimen.player_portrait_squad);
        this.app = (ForzaApplication) context.getApplicationContext();
        this.picasso = followDetails.getPicasso();
        defaultPic = PlayerPhoto.getPlaceholder(getContext().getResources(), playerImageSize, app.getBitmapCache());
    }

    @Override
    public void setData(Collection<SquadPlayer> squad) {
        // Clearing first makes each call replace the squad instead of appending to it.
        clear();

        // A null squad leaves the adapter empty but still notifies.
        if (squad != null) {
            for (SquadPlayer sp : squad) {
                add(sp);
            }
        }

        // Sorting again keeps the user's chosen order when new data arrives.
        if (sortBy != null)
            sortSquad(sortBy);

        notifyDataSetChanged();
    }

    @Override
    protected BaseListAdapter.BaseViewHolder<SquadPlayer> createViewHolder(View view, int viewType) {
        ViewTag tag = new ViewTag(view);
        tag.goals = (TextView) view.findViewById(R.id.goals);
        tag.name = (TextView) view.findViewById(R.id.name);
        tag.position = (TextView) view.findViewById(R.id.position);
        tag.number = (TextView) view.findViewById(R.id.number);
        tag.photo = (ImageView) view.findViewById(R.id.photo);
        tag.flag = (ImageView) view.findViewById(R.id.flag);
        return tag;
    }

    @Override
    protected void updateItemViewAndViewHolder(View convertView, final SquadPlayer player, final BaseListAdapter.BaseViewHolder<SquadPlayer> tag,
                                        final ViewGroup parent) {
        final ViewTag myTag = (ViewTag) tag;
        // Records which player this holder shows, so the callbacks below can tell whether the row
        // has since been bound to someone else.
        myTag.item = player;

        // Show the value the squad is sorted by
        if (sortBy != null && sortBy.showNumber()) {
            myTag.goals.setVisibility(View.VISIBLE);
            switch (sortBy) {
                case GOALS: {
                    myTag.goals.setText(player.getGoals() != null ? player.getGoals().toString() : "0");
                    break;
                }

                case ASSISTS: {
                    myTag.goals.setText(player.getAssists() != null ? player.getAssists().toString() : "0");
                    break;
                }
                case MATCHES_PLAYED: {
                    myTag.goals.setText(player.getMatches() != null ? player.getMatches().toString() : "0");
                    break;
                }
                case AGE: {
                    myTag.goals.setText(player.getAge() != null ? player.getAge().toString() : "?");
                    break;
                }
                default:
                    break;
            }
        } else {
            myTag.goals.setVisibility(View.GONE);
        }

        myTag.name.setText(player.getName());
        myTag.position.setText(player.getPositionString(getContext(), true));

        // Sort out shirt number
        final String shirtNumber = Util.getPlayerNumber(player);
        myTag.number.setText(shirtNumber);

        // Load player photo
        myTag.photo.setImageDrawable(null);
        // The photo was cleared above. When picasso is set, defaultPic shows until the image,
        // resized to playerImageSize square and rounded, arrives; defaultPic also replaces a
        // failed load.
        if(picasso != null) {
            picasso.load(PlayerPhoto.getPlayerPhotoUrl(player.getId())).error(defaultPic)
                    .placeholder(defaultPic).resize(playerImageSize, playerImageSize).transform(new BitmapModifier.RoundBitmapTransform()).into(myTag.photo);
        }

        // Load country flag
        if (player.getCachedFlag() != null) {
            // A flag cached on the player by an earlier load is shown at once, with no second
            // request.
            myTag.flag.setImageBitmap(player.getCachedFlag());
            myTag.flag.setVisibility(View.VISIBLE);
        } else if(player.getCountryId() != 0 && !team.isNational()) {
            Resources res = getContext().getResources();
            myTag.flag.setMaxHeight(res.getDimensionPixelSize(R.dimen.small_flag_max_height));
            // The flag loads through a callback that can run after this row has been bound to
            // another player.
            Flags.INSTANCE.setCountryFlag(getContext(), parent, player.getCountryId(), new Flags.FlagCallback() {
                @Override
                public void flagResourceLoaded(Bitmap bitmap) {
                    // The bitmap is applied, faded in and cached on the player only when this
                    // holder still shows the same player.
                    if (myTag.item.equals(player) && bitmap != null) {
                        myTag.flag.setImageBitmap(bitmap);
                        Animations.fadeIn(myTag.flag);
                        player.setCachedFlag(bitmap);
                    } else {
                        // The view now shows another player, or no flag
                        // was loaded.
                        myTag.flag.setVisibility(View.GONE);
                    }
                }
            }, false, false);
        } else {
            myTag.flag.setVisibility(View.GONE);
        }

        // The jersey is drawn in team colours and set as the photo view's background, behind the
        // rounded photo.
        if (teamColorsView != null) {
            SquadPlayerHelper.INSTANCE.setSquadPlayerJersey(getContext(), parent, teamColorsView, playerImageSize, playerImageSize,
                    new SquadPlayerHelper.SquadHelperCallBack() {
                        @Override
                        public void resourceLoaded(Bitmap bitmap) {
                            // Same guard as for the flag: a late jersey bitmap is dropped if the
                            // row now shows another player.
                            if (myTag.item.equals(player)) {
                                myTag.photo.setBackgroundDrawable(new BitmapDrawable(getContext().getResources(), bitmap));

                            }
                        }
                    });
        }
    }

    public void setTeamData(Team team) {
        this.team = team;
        // Rebuilds the colours view for the new team; rows already shown do not change until they
        // are bound again.
        teamColorsView = TeamColorsView.createTeamColorsViewFromTeam(getContext(), this.team);
    }

    public Team getTeamData() {
        return team;
    }

    public void sortByGoals() {
        sort(new Comparator<SquadPlayer>() {
            @Override
            public int compare(SquadPlayer lhs, SquadPlayer rhs) {
                return 0;
            }
        });
    }

    public void sortByGoalsPerMin() {
        sort(new Comparator<SquadPlayer>() {
            @Override
            public int compare(SquadPlayer lhs, SquadPlayer rhs) {
                return 0;
            }
        });
    }

    /**
     * Stores the sort so that later setData calls and row binding use it, then orders the current
     * players with its comparator.
     */
    public void sortSquad(SORT_SQUAD_BY sortBy) {
        this.sortBy = sortBy;
        sort(sortBy.getComparator());
    }

    public SORT_SQUAD_BY getSortSquad() { return sortBy; }
    /**
     * Holder that also keeps the bound player, which the callbacks compare against.
     */
    private static class ViewTag extends BaseListAdapter.BaseViewHolder<SquadPlayer> {
        SquadPlayer item;
        TextView goals;
        TextView name;
        TextView position;
        TextView number;
        ImageView photo;
        ImageView flag;

        ViewTag(View view) {
            super(view);
        }
    }
}
