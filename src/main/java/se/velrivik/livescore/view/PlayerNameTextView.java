package se.velrivik.livescore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import se.velrivik.livescore.misc.Util;

public class PlayerNameTextView extends AdaptiveTextView {

    private String playerName;
    /**
     * Moves forward one step per draw that finds ellipsis, and is reset when a new name is set.
     */
    private NameStatus nameStatus = NameStatus.FULL;

    private enum NameStatus {
        FULL, SHORT_FIRST_NAME, ONLY_LAST_NAME
    }

    public PlayerNameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Shortening is on from the start, so any replacement set by onDraw is applied.
        shortenIfNecessary = true;
    }


    /**
     * The logic goes like this:
     * <p>
     * - If the whole name fits in the view, it is shown as is
     * - if it doesn't fit the name will be shortened so the first name is initial. E.g.
     * Neymar Jr. -> N. Jr.
     * - If that does not fit the view, only the last name will be shown.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (getLayout() != null) {
            // Only the first line is checked, unlike AdaptiveTextView, which checks the last.
            if (nameStatus != NameStatus.ONLY_LAST_NAME && getLayout().getEllipsisCount(0) > 0) {
                switch (nameStatus) {
                    case FULL:
                        nameStatus = NameStatus.SHORT_FIRST_NAME;
                        // The replacement is built from the stored name, not the text currently
                        // shown.
                        setReplacement(Util.abbreviateFirstName(playerName));
                        break;
                    case SHORT_FIRST_NAME:
                        nameStatus = NameStatus.ONLY_LAST_NAME;
                        setReplacement(Util.dropFirstWord(playerName));
                        break;
                    case ONLY_LAST_NAME:
                        break;
                }
            }
        }
        super.onDraw(canvas);
    }

    public void setPlayerName(String playerName) {
        // setText runs only when the name changes, but the field is stored either way.
        if (!Util.stringsEqual(playerName, this.playerName)) {
            nameStatus = NameStatus.FULL;
            setText(playerName);
            invalidate();
        }
        this.playerName = playerName;
    }
}
