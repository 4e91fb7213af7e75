/*
 * Shows search results as one list grouped by type (team, tournament or player), with a header row
 * at the first object and wherever a row's type differs from the row before it. createViewHolder
 * looks up header views only for header rows, and getViewTypeResource gives those rows the header
 * layout. updateItemViewAndViewHolder labels a header row through bindHeader, then sets the title,
 * a subtitle or description, and an image that falls back to a placeholder. A row click passes the
 * result and the responseId last given to setResponseId to the listener.
 */
package se.velrivik.livescore.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Callback;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.SearchResultListener;
import se.velrivik.livescore.activities.home.AdapterViewType;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.bitmaps.PlayerPhoto;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Player;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.TeamBadge;

public class SearchResultAdapter extends BaseListAdapter<SearchResult> {

    /**
     * Assigned only in the constructor, so either every row gets a click listener or none does.
     */
    @Nullable
    private SearchResultListener listener;
    /**
     * Read when a row is clicked, not when it is bound, so a value set after binding still reaches
     * the listener.
     */
    @Nullable
    private String responseId;

    public SearchResultAdapter(Context context, @Nullable final SearchResultListener listener) {
        super(context, R.layout.edit_search_result_item);
        this.listener = listener;

        // Stable ids rely on getItemId, which derives each id from the result's hashCode.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    protected BaseViewHolder<SearchResult> createViewHolder(@NonNull View view, final int viewType) {

        SearchResultViewHolder holder = new SearchResultViewHolder(view);
        // Header views are looked up only for header rows, so headerText and headerActionText stay
        // null on normal rows and bindHeader must only run for header rows.
        if(viewType == AdapterViewType.HEADER_VIEW_TYPE.getId()) {
            holder.headerText = view.findViewById(R.id.header_text);
            holder.headerActionText = view.findViewById(R.id.header_action_text);
        }
        holder.titleText = view.findViewById(R.id.title);
        holder.subtitleText = view.findViewById(R.id.subtitle);
        holder.imageView = view.findViewById(R.id.image);

        return holder;
    }

    @Override
    public long getItemId(final int position) {
        final SearchResult searchResult = getItem(position);
        // Two results with equal hash codes get the same id.
        return searchResult.hashCode();
    }

    @Override
    public int getItemViewTypeInternal(int position) {
        // The first object always opens a section; any later row is a header only if its type
        // differs from the previous row's. For example, types TEAM, TEAM, PLAYER starting at the
        // first object give header, normal, header.
        if(position == getIndexOfFirstObject()) {
            return AdapterViewType.HEADER_VIEW_TYPE.getId();
        }
        else {

            final SearchResult previousSearchResult = getItem(position-1);
            final SearchResult searchResult = getItem(position);

            if(previousSearchResult.getType().equals(searchResult.getType())) {
                return AdapterViewType.NORMAL_VIEW_TYPE.getId();
            } else {
                return AdapterViewType.HEADER_VIEW_TYPE.getId();
            }
        }
    }

    @Override
    protected int getViewTypeResource(int viewType) {
        int res;
        if(viewType == AdapterViewType.HEADER_VIEW_TYPE.getId()) {
            res = R.layout.edit_search_result_header;
        }
        else {
            res = super.getViewTypeResource(viewType);
        }
        return res;
    }

    public void setResponseId(@Nullable final String responseId) {
        this.responseId = responseId;
    }

    @Override
    protected void updateItemViewAndViewHolder(@NonNull final View view, final SearchResult result, @NonNull final BaseViewHolder<SearchResult> holder, @NonNull final ViewGroup parent) {

        final SearchResultViewHolder imageViewHolder = (SearchResultViewHolder) holder;

        // The view type is worked out again from the item's position, so the header check uses the
        // same rule as getItemViewTypeInternal.
        if(getItemViewTypeInternal(getPosition(result)) == AdapterViewType.HEADER_VIEW_TYPE.getId()) {
            bindHeader(imageViewHolder, result);
        }

        String imageUrl = null;
        String subtitle = null;
        String description = null;

        final IdObject object = result.getIdObject();

        // Subtitle and image are hidden first so a recycled row keeps neither unless this result
        // provides them.
        imageViewHolder.subtitleText.setVisibility(View.GONE);
        imageViewHolder.imageView.setVisibility(View.GONE);

        final SearchResult.SearchResultType type = result.getType();
        // With no IdObject the title is not set, no image URL is chosen, and the subtitle stays
        // hidden.
        if(object != null) {
            if (type == SearchResult.SearchResultType.TEAM) {
                final Team team = (Team) object;
                imageViewHolder.titleText.setText(team.getName());
                description = team.getDescription(getContext());
                imageUrl = TeamBadge.getBadgeUrl(team.getId());
            }
            else if (type == SearchResult.SearchResultType.TOURNAMENT) {
                final UniqueTournament tournament = (UniqueTournament) object;
                imageViewHolder.titleText.setText(tournament.getName());
                description = tournament.getDescription(getContext());
                // The tournament's image is the flag of its category's country.
                imageUrl = Flags.getFlagUrl(tournament.getCategory().getCountryId(), true);
            }
            else if (type == SearchResult.SearchResultType.PLAYER) {
                final Player player = (Player) object;
                imageViewHolder.titleText.setText(player.getName());
                imageUrl = PlayerPhoto.getPhotoUrl(getContext(), player.getId(), PlayerPhoto.PhotoSizeType.SMALL_ROUND);
            }
            // The result's own subtitle takes precedence over the entity description in the check
            // below.
            subtitle = result.getSubtitle();
        }

        // Precedence: a non-empty subtitle, else a non-empty description, else no subtitle line.
        // Players set no description, so they show only a subtitle.
        if(subtitle != null && !subtitle.isEmpty()) {
            imageViewHolder.subtitleText.setVisibility(View.VISIBLE);
            imageViewHolder.subtitleText.setText(subtitle);
        } else {
            if(description != null && !description.isEmpty()) {
                imageViewHolder.subtitleText.setVisibility(View.VISIBLE);
                imageViewHolder.subtitleText.setText(description);
            } else {
                imageViewHolder.subtitleText.setVisibility(View.GONE);
            }
        }

        if (imageUrl != null) {
            imageViewHolder.imageView.setVisibility(View.VISIBLE);
            // The callback swaps in the placeholder badge on a load error, and also when the
            // loaded bitmap is only 1x1.
            PicassoHelper.loadWithCallback(getContext(), imageUrl, imageViewHolder.imageView, new Callback() {
                @Override
                public void onSuccess() {
                    // A 1x1 bitmap counts as a missing image
                    Bitmap bitmap = ((BitmapDrawable) imageViewHolder.imageView.getDrawable()).getBitmap();
                    if(bitmap.getWidth() == 1 && bitmap.getHeight() == 1) {
                        // Passing the case to onError keeps a single placeholder path for both
                        // outcomes.
                        onError(null);
                    }
                }

                @Override
                public void onError(Exception e) {
                    imageViewHolder.imageView.setImageResource(R.drawable.team_badge_placeholder);
                }
            });
        }

        if (listener != null) {
            imageViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The third argument is always null here.
                    listener.onSearchResult(result, responseId, null);
                }
            });
        }
    }

    /**
     * Maps the result type to a section title string and always hides the header action text.
     */
    private void bindHeader(final SearchResultViewHolder imageViewHolder, final SearchResult searchResult) {
        final SearchResult.SearchResultType type = searchResult.getType();

        int titleRes = 0;

        switch (type) {
            case TEAM:
                titleRes = R.string.teams;
                break;
            case TOURNAMENT:
                titleRes = R.string.competitions;
                break;
            case PLAYER:
                titleRes = R.string.players;
                break;
        }

        imageViewHolder.headerText.setText(titleRes);
        imageViewHolder.headerActionText.setVisibility(View.GONE);
    }

    /**
     * Fields are filled by createViewHolder; the header fields stay null on normal rows.
     */
    private class SearchResultViewHolder extends BaseViewHolder<SearchResult> {

        TextView headerText;
        TextView headerActionText;
        TextView titleText;
        TextView subtitleText;
        ImageView imageView;

        SearchResultViewHolder(View view) {
            super(view);
        }
    }
}
