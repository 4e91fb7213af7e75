package se.velrivik.livescore.actionbar;

import android.content.Context;

import se.velrivik.livescore.R;

/**
 * Add-to-calendar button of the match screen's toolbar (menu match_info, action_share_link), shown
 * before kickoff; taps go to the listener set through setOnClickListener.
 */
public class AddToCalendarProvider extends BaseDrawableProvider {

    public AddToCalendarProvider(Context context) {
        super(context, R.drawable.ic_calendar_24dp, R.string.add_to_calendar);
    }
}
