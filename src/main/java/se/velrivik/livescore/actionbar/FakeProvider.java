/*
 * Supplies an action view that takes no space: an empty FrameLayout with zero width, zero height
 * and no minimum width, so a menu item can hold an action provider without showing anything.
 */
package se.velrivik.livescore.actionbar;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.FrameLayout;

public class FakeProvider extends ActionProvider {

    public FakeProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        View view = new FrameLayout(getContext());
        view.setLayoutParams(new ActionBar.LayoutParams(0, 0));
        view.setMinimumWidth(0);

        return view;
    }
}
