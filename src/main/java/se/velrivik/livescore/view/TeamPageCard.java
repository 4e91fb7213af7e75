/*
 * Draws one card on the team page. It inflates a shared card layout into itself and caches that
 * layout's header, subtitle, item container, info text and button row in a `CardViews` holder. It
 * takes the application, team, theme and inflater from the hosting activity, which must be a
 * `NewTeamPageActivity`. Subclasses give the title resource through `getTitle` and fill the card
 * in `setData`.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.follow.NewTeamPageActivity;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.theme.ForzaTheme;

public abstract class TeamPageCard<O> extends FrameLayout {

    CardViews views;

    ForzaTheme theme;

    ForzaApplication application;

    NewTeamPageActivity activity;

    Team team;

    LayoutInflater inflater;

    void setup(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.team_feed_item, this);
        // A colour of 0 is fully transparent ARGB, so only the inflated layout's own backgrounds
        // show.
        setBackgroundColor(0);
        views = new CardViews(this);
        // `getTitle` runs inside the superclass constructor, before a subclass's own field
        // initialisers, so implementations must not depend on subclass fields.
        views.title.setText(getTitle());
        // Throws `ClassCastException` when the card is inflated in any context other than a
        // `NewTeamPageActivity`. Every later line depends on that activity's getters.
        activity = (NewTeamPageActivity) context;
        application = activity.getForzaApplication();
        team = activity.getTeam();
        theme = activity.getForzaTheme();
        inflater = activity.getLayoutInflater();

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LargeCell);
            a.recycle();
        }
    }

    public TeamPageCard(Context context) {
        super(context);
        setup(context, null);
    }

    public TeamPageCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public TeamPageCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }


    public abstract void setData(O model);

    abstract int getTitle();

    class CardViews {
        View cardHeader;
        View headerDivider;
        TextView title, subtitle, secondaryTitle, infoText;
        ViewGroup itemContainer;
        ButtonRow buttonRow;

        CardViews(View root) {
            cardHeader = root.findViewById(R.id.card_header);
            headerDivider = root.findViewById(R.id.header_divider);
            title = (TextView) root.findViewById(R.id.title);
            subtitle = (TextView) root.findViewById(R.id.subtitle);
            secondaryTitle = (TextView) root.findViewById(R.id.secondary_title);
            // The container is cast to `LinearLayout` even though the field type is `ViewGroup`,
            // so the layout must declare `item_container` as a `LinearLayout` or this cast fails.
            itemContainer = (LinearLayout) root.findViewById(R.id.item_container);
            infoText = (TextView) root.findViewById(R.id.info_text);
            buttonRow = (ButtonRow) root.findViewById(R.id.button_row);
        }
    }
}
