/*
 * Base class for the team page cards. Every constructor calls init, which inflates the shared card
 * layout into this FrameLayout, builds a CardHolder over its views, sets the title from getTitle
 * and caches the hosting TeamDetailsActivity, its application object and its inflater. Subclasses
 * then fill cardHolder's views in setData. Because init runs inside the constructor, overrides of
 * init and getTitle run before the subclass's own field initializers.
 */
package se.velrivik.livescore.multiball.screens.team_details.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.multiball.screens.team_details.TeamDetailsActivity;
import se.velrivik.livescore.view.ButtonRow;

public abstract class TeamPageCard<O> extends FrameLayout {

    CardHolder cardHolder;
    TeamDetailsActivity activity;
    ForzaApplication forzaApplication;
    LayoutInflater inflater;

    public TeamPageCard(Context context) {
        super(context);
        init(context, null);
    }

    public TeamPageCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TeamPageCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    abstract int getTitle();

    /**
     * Overridable. Subclasses that read the fields set here must call super.init first, since
     * those fields are null until it runs.
     */
    void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.layout_team_ad, this);
        setBackgroundColor(Color.TRANSPARENT);

        cardHolder = new CardHolder(this);
        cardHolder.titleView.setText(getTitle());
        // The context must be a TeamDetailsActivity; any other context makes this cast throw, so
        // cards can only be created within that activity.
        activity = (TeamDetailsActivity) context;
        forzaApplication = activity.getForzaApplication();
        inflater = activity.getLayoutInflater();

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TeamPageCard);
            typedArray.recycle();
        }
    }

    public abstract void setData(O data);

    /**
     * Looks up each view of the card layout once by id. contentLayout is cast to LinearLayout, so
     * the view with that id must be one.
     */
    static class CardHolder {
        View header;
        View secondaryView;
        TextView titleView;
        TextView subtitleView;
        TextView extraText;
        ViewGroup contentLayout;
        TextView actionText;
        ButtonRow buttonRow;

        CardHolder(View view) {
            header = view.findViewById(R.id.header);
            secondaryView = view.findViewById(R.id.secondary_view);
            titleView = (TextView) view.findViewById(com.appsflyer.R.id.title);
            subtitleView = (TextView) view.findViewById(R.id.subtitle);
            extraText = (TextView) view.findViewById(R.id.extra_text);
            contentLayout = (LinearLayout) view.findViewById(R.id.feed_item_ad_content_layout);
            actionText = (TextView) view.findViewById(R.id.action_text);
            buttonRow = (ButtonRow) view.findViewById(R.id.button_row);
        }
    }
}
