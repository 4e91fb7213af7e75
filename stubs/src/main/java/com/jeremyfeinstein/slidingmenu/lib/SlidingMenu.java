// Stand-in for jfeinstein10's SlidingMenu library (not served): a layout holding a menu view and a
// content view. The content (set with setContent) covers the menu; showing the menu slides the
// content aside by the menu's width, showing the content slides it back.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    private View menu;
    private View content;
    private boolean menuShowing;

    public SlidingMenu(Context context) {
        super(context);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMenu(int layoutRes) {
        setMenu(LayoutInflater.from(getContext()).inflate(layoutRes, this, false));
    }

    public void setMenu(View view) {
        if (menu != null) removeView(menu);
        menu = view;
        addView(view, 0);
        view.setVisibility(menuShowing ? VISIBLE : INVISIBLE);
    }

    public void setContent(int layoutRes) {
        setContent(LayoutInflater.from(getContext()).inflate(layoutRes, this, false));
    }

    public void setContent(View view) {
        if (content != null) removeView(content);
        content = view;
        addView(view);
        place();
    }

    public View getContent() {
        return content;
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void showMenu() {
        menuShowing = true;
        place();
    }

    public void showContent() {
        menuShowing = false;
        place();
    }

    public void toggle() {
        if (menuShowing) showContent();
        else showMenu();
    }

    private void place() {
        if (menu != null) menu.setVisibility(menuShowing ? VISIBLE : INVISIBLE);
        if (content != null) {
            float offset = menuShowing && menu != null ? menu.getWidth() : 0f;
            content.setTranslationX(getLayoutDirection() == LAYOUT_DIRECTION_RTL ? -offset : offset);
        }
    }

    /** A child given in the layout is the menu (the library's menu behind the content), hidden until shown. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (menu == null && getChildCount() == 1) {
            menu = getChildAt(0);
            place();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        place();
    }
}
