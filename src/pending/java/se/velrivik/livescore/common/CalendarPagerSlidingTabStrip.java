/*
 * A tab strip for calendar days. Each tab is inflated from calendar_week_day_view with a weekday
 * and a date label. On every draw, the tab at currentPosition gets the selected date text size and
 * every other tab gets the normal size. Both sizes are read once from dimension resources in each
 * constructor. activity, tabsContainer and currentPosition come from PagerSlidingTabStrip.
 */
package se.velrivik.livescore.common;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import se.velrivik.livescore.R;

public class CalendarPagerSlidingTabStrip extends PagerSlidingTabStrip {
  private float selectedTextSize;
  private float normalTextSize;

  public CalendarPagerSlidingTabStrip(Context context) {
    super(context);
    initTextSizes();
  }

  public CalendarPagerSlidingTabStrip(Context context, AttributeSet attrs) {
    super(context, attrs);
    initTextSizes();
  }

  public CalendarPagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initTextSizes();
  }

  private void initTextSizes() {
    selectedTextSize = getResources().getDimension(R.dimen.selected_calendar_date_text_size);
    // getDimension returns pixels, which is why onDraw applies these sizes with COMPLEX_UNIT_PX.
    normalTextSize = getResources().getDimension(R.dimen.normal_calendar_date_text_size);
  }

  @Override
  protected View createTabView(String weekDay, String date) {
    // Inflated without attaching so the layout params come from tabsContainer; the tab is added to
    // it explicitly further down.
    View tab = activity.getLayoutInflater().inflate(R.layout.calendar_week_day_view, tabsContainer, false);
    // A null or empty label hides its view with GONE, so it takes no space instead of showing
    // empty text.
    if (weekDay != null && weekDay.length() > 0) {
      ((TextView) tab.findViewById(R.id.weekday)).setText(weekDay);
    } else {
      tab.findViewById(R.id.weekday).setVisibility(View.GONE);
    }
    if (date != null && date.length() > 0) {
      ((TextView) tab.findViewById(R.id.date)).setText(date);
    } else {
      tab.findViewById(R.id.date).setVisibility(View.GONE);
    }
    // The tab is both added to tabsContainer here and returned to the caller.
    tabsContainer.addView(tab);
    return tab;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    for (int i = 0; i < tabsContainer.getChildCount(); i++) {
      TextView datesView = (TextView) tabsContainer.getChildAt(i).findViewById(R.id.date);
      // Children without an R.id.date view are skipped.
      if (datesView != null) {
        // The selected tab's date is drawn larger than the others
        if (i == currentPosition) {
          datesView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
        } else {
          datesView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
        }
      }

    }
  }
}
