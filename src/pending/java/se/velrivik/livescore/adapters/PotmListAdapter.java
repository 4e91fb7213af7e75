/*
 * Feeds a wheel widget with one row per lineup player, each with the player's name and photo. The
 * base wheel adapter inflates potm_list_item and fills player_name with the player's name. getItem
 * then sets the Roboto Light typeface and starts a rounded photo load into the photo view. The
 * Picasso instance comes from the hosting activity. setData must be called before the wheel asks
 * for its count, because players is null until then.
 */
package se.velrivik.livescore.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collection;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.MainActivity;
import se.velrivik.livescore.activities.MatchInfoActivity;
import se.velrivik.livescore.bitmaps.BitmapModifier;
import se.velrivik.livescore.bitmaps.PlayerPhoto;
import se.velrivik.livescore.model.remote.MatchLineup.TeamLineup.Player;

public class PotmListAdapter extends AbstractWheelTextAdapter {

	private ArrayList<Player> players;
	private Typeface fontRobotoLight;
    private ForzaApplication app;
    private Picasso picasso;
    /**
     * Placeholder and error image supplied by the caller, shown while each photo loads or when a
     * load fails.
     */
    private Drawable defaultPic;
	/**
	 * Size in pixels, used both to build the photo URL and to resize the image.
	 */
	private int playerImageSize;

	public PotmListAdapter(Context context, Drawable defaultPic, int playerImageSize) {
		super(context, R.layout.potm_list_item, NO_RESOURCE);
		this.context = context;
		// Picasso is found only when the context is a MatchInfoActivity or a MainActivity (through
		// its match info fragment); with any other context it stays null and no photos load.
		if(context instanceof MatchInfoActivity){
			this.picasso = ((MatchInfoActivity) context).getPicasso();
		}
		else if(context instanceof MainActivity){
			this.picasso = ((MainActivity) context).getMatchInfoFragment().getPicasso();
		}
		this.fontRobotoLight = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/Roboto-Light.ttf");
        setItemTextResource(R.id.player_name);
        this.app = (ForzaApplication) context.getApplicationContext();
        this.playerImageSize = playerImageSize;
        this.defaultPic = defaultPic;
	}

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // The base class inflates or reuses the row and sets the name text.
        View view = super.getItem(index, convertView, parent);
        ((TextView) view.findViewById(R.id.player_name)).setTypeface(fontRobotoLight);
		Player player = players.get(index);
		if(picasso != null) {
            // Picasso replaces any earlier request on the same ImageView, so a reused row ends up
            // showing this player's photo, not a late one from before.
            picasso.load(PlayerPhoto.generateUrlFromPlayer(player.getId(), playerImageSize)).error(defaultPic)
                    .placeholder(defaultPic).resize(playerImageSize, playerImageSize).transform(new BitmapModifier.RoundBitmapTransform()).into((ImageView) view.findViewById(R.id.photo));
        }
        return view;
    }

	@Override
	public int getItemsCount() {
		return players.size();
	}

	@Override
	protected CharSequence getItemText(int index) {
		return players.get(index).getName();
	}

	/**
	 * @param player
	 *            the players to set
	 */
	public void setData(Collection<Player> player) {
		// Copies the collection, so later changes to the caller's collection do not reach the
		// wheel.
		this.players = new ArrayList<Player>(player);
	}
}
