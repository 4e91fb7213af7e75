/*
 * Shows mixed rows in one list of plain Objects, picking each row's look from the item's runtime
 * class: teams, tournaments, notification sounds, and teams or tournaments wrapped together with a
 * boolean. A wrapped item gets a star, filled when its boolean is true and outlined when it is
 * false, plus a tag string naming that state. A bare team or tournament gets an accent-tinted type
 * icon. A notification sound shows its type, its chosen sound's name and a play button on an
 * accent circle. Taps on the play button go to the SimpleClickListener, which is set separately.
 */
package se.velrivik.livescore.adapters;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.settings.NotificationSound;
import se.velrivik.livescore.bitmaps.Circles;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.holder.ObjectAndBooleanHolder;

public class BasicForzaAdapter extends BaseListAdapter<Object> {

    private SimpleClickListener simpleClickListener;

    public BasicForzaAdapter(Context context, int viewResourceId) {
        super(context, viewResourceId);
    }

    @Override
    protected BaseViewHolder<Object> createViewHolder(View view, int viewType) {
        BasicForzaViewHolder holder = new BasicForzaViewHolder(view);
        // The flag and main images are null when the row layout has no view with that id.
        holder.flagImage = view.findViewById(R.id.flag) != null ? (ImageView) view.findViewById(R.id.flag) : null;
        holder.mainImage = view.findViewById(R.id.mainImage) != null ? (ImageView) view.findViewById(R.id.mainImage) : null;
        holder.nameText = (TextView) view.findViewById(R.id.itemName);
        holder.rightText = (TextView) view.findViewById(R.id.rightText);
        holder.secondaryImage = (ImageView) view.findViewById(R.id.secondaryImage);
        return holder;
    }

    public void setSimpleClickListener(SimpleClickListener simpleClickListener) {
        this.simpleClickListener = simpleClickListener;
    }

    @Override
    protected void updateItemViewAndViewHolder(View view, Object item, BaseViewHolder<Object> holder, ViewGroup root) {
        BasicForzaViewHolder viewHolder = (BasicForzaViewHolder) holder;
        int position = viewHolder.getLayoutPosition();
        Object obj = getItem(position);
        view.setClickable(true);

        // isTabletLayout comes from the base adapter. In tablet layout the name text is given
        // right-to-left direction.
        if (isTabletLayout) {
            viewHolder.nameText.setTextDirection(View.TEXT_DIRECTION_RTL);
        }

        // A wrapped item is not itself a Team, UniqueTournament or NotificationSound, so it
        // matches only this block and none of the chain below.
        if (item instanceof ObjectAndBooleanHolder) {
            ObjectAndBooleanHolder obhObj = (ObjectAndBooleanHolder) item;
            if (obhObj.getObject() instanceof Team) {
                Team team = (Team) obhObj.getObject();
                viewHolder.nameText.setText(team.getNameWithDescription(getContext()));
                // Only the team rows check the flag view for null here.
                if (viewHolder.flagImage != null) {
                    viewHolder.flagImage.setVisibility(View.VISIBLE);
                    PicassoHelper.loadImage(getContext(), Flags.getFlagUrl(team.getCountryId(), true), viewHolder.flagImage, true);
                }

            } else if (obhObj.getObject() instanceof UniqueTournament) {
                UniqueTournament t = (UniqueTournament) obhObj.getObject();
                viewHolder.nameText.setText(t.getName());
                viewHolder.flagImage.setVisibility(View.VISIBLE);
                Flags.loadFlag(getContext(), t.getCategory(), t.getId(), true, viewHolder.flagImage);
            }
            // The tint is applied before the image, and it covers both star states.
            viewHolder.secondaryImage.setColorFilter(theme.getSecondaryTextColor());
            if (obhObj.getBoolean()) {
                viewHolder.secondaryImage.setImageResource(R.drawable.star);
                viewHolder.secondaryImage.setVisibility(View.VISIBLE);
                // The tag strings mark which follow state the star shows, filled for on and
                // outlined for off.
                viewHolder.secondaryImage.setTag(getContext().getString(R.string.tag_follow_match_on));
            } else {
                viewHolder.secondaryImage.setImageResource(R.drawable.star_outline);
                viewHolder.secondaryImage.setVisibility(View.VISIBLE);
                viewHolder.secondaryImage.setTag(getContext().getString(R.string.tag_follow_match_off));
            }

        }

        // Bare teams get the team icon in the accent colour, where wrapped teams get a star in the
        // secondary text colour.
        if (item instanceof Team) {
            Team team = (Team) item;
            viewHolder.nameText.setText(team.getNameWithDescription(getContext()));

            if (viewHolder.flagImage != null) {
                viewHolder.flagImage.setVisibility(View.VISIBLE);
                PicassoHelper.loadImage(getContext(), Flags.getFlagUrl(team.getCountryId(), true), viewHolder.flagImage, true);
            }
            viewHolder.secondaryImage.setVisibility(View.VISIBLE);
            viewHolder.secondaryImage.setColorFilter(theme.getAccentColor());
            viewHolder.secondaryImage.setImageResource(R.drawable.teams_24);
        } else if (item instanceof UniqueTournament) {
            UniqueTournament t = (UniqueTournament) item;
            viewHolder.nameText.setText(t.getName());
            viewHolder.flagImage.setVisibility(View.VISIBLE);
            Flags.loadFlag(getContext(), t.getCategory(), t.getId(), true, viewHolder.flagImage);

            viewHolder.secondaryImage.setVisibility(View.VISIBLE);
            // Falls back to the accent colour resource when no theme is set.
            viewHolder.secondaryImage.setColorFilter(theme != null ? theme.getAccentColor() : Util.getColor(getContext(), R.color.accent));
            viewHolder.secondaryImage.setImageResource(R.drawable.competitions_24);
        } else if (item instanceof NotificationSound) {
            final NotificationSound ns = (NotificationSound) item;
            viewHolder.nameText.setText(ns.getNotificationType().getLanguageString());
            viewHolder.rightText.setVisibility(View.VISIBLE);
            viewHolder.rightText.setText(ns.getDisplayName(getContext()));
            viewHolder.mainImage.setVisibility(View.VISIBLE);
            viewHolder.mainImage.setImageResource(ns.getNotificationType().getListImageResource());
            viewHolder.mainImage.setColorFilter(iconColor);
            viewHolder.secondaryImage.setVisibility(View.VISIBLE);
            viewHolder.secondaryImage.setImageResource(R.drawable.media_play);
            viewHolder.secondaryImage.setColorFilter(theme.getAccentTextColor());

            // One dimension is used for both width and height, so the circle behind the play
            // button is square.
            int imageHeight = getContext().getResources().getDimensionPixelSize(R.dimen.media_icon_circle_size);
            // The button is hidden until the circle background is ready. The callback then sets
            // the background and shows the button.
            viewHolder.secondaryImage.setVisibility(View.INVISIBLE);
            Circles.INSTANCE.getCircle(getContext(), view, theme.getAccentColor(), imageHeight, imageHeight, new Circles.CircleCallback() {
                @Override
                public void onCircleReady(BitmapDrawable bd) {
                    viewHolder.secondaryImage.setBackground(bd);
                    viewHolder.secondaryImage.setVisibility(View.VISIBLE);
                }
            });
            // The listener is set on the play button only, and it passes the sound item itself,
            // not its position.
            viewHolder.secondaryImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (simpleClickListener != null) {
                        simpleClickListener.onItemClick(ns);
                    }
                }
            });
        }
    }

    private class BasicForzaViewHolder extends BaseViewHolder<Object> {
        ImageView flagImage;
        ImageView mainImage;
        ImageView secondaryImage;
        TextView rightText;
        TextView nameText;

        public BasicForzaViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface SimpleClickListener {
        void onItemClick(Object object);
    }
}
