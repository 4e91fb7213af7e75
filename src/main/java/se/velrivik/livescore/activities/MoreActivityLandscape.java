/*
 * An activity that shows a list of entries (feedback, review, tell a friend, app news, FAQ, about
 * and follow options) beside a content pane. onCreate picks the first pane. A saved state restores
 * its saved tab, plus the saved URL for NONE. A tablet in portrait with no saved state gets the
 * fallback, which shows no tab. Otherwise the default app-news tab is shown. showTab loads content
 * into contentLayout, records selectedTab, then posts a SelectTabRunnable for the matching list
 * view. defaultTabShown marks the fallback state; onSaveInstanceState, onResume and onBackPressed
 * read it to choose between the list and the content pane on portrait tablets.
 */
package se.velrivik.livescore.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.animation.HeightAnimation;
import se.velrivik.livescore.misc.AnimationHelper;
import se.velrivik.livescore.misc.DeviceHelper;
import se.velrivik.livescore.model.remote.old_entities.AppNews;
import se.velrivik.livescore.view.WindowTitle;

public class MoreActivityLandscape extends BaseActivity {

    View listView;
    View contentContainer;
    LinearLayout contentLayout;
    /**
     * Holds the appNews, faq and about entry views in that order once onCreate has finished.
     */
    ArrayList tabViews;

    WebView webView;

    /**
     * Stays null until showTab first runs, as it does in the fallback path; onSaveInstanceState
     * reads its ordinal only when defaultTabShown is false.
     */
    ListItemType selectedTab;

    /**
     * Set only by showFallbackTab and never cleared in this class, so once a portrait tablet falls
     * back, later back presses finish the activity.
     */
    public boolean defaultTabShown = false;
    boolean followExpanded;
    /**
     * Copy of the last successful app-news fetch; a failed fetch leaves the previous value, which
     * is null on first use.
     */
    private ArrayList appNews;

    public MoreActivityLandscape() {
        super(R.string.more, R.layout.more_landscape);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentLayout = (LinearLayout) findViewById(R.id.more_content);

        contentContainer = findViewById(R.id.content_container);
        listView = findViewById(R.id.list);

        tabViews = new ArrayList();

        // Added before showTab runs; faq and about are added below, but showTab posts its
        // selection instead of running it at once.
        tabViews.add(findViewById(R.id.appNews));
        if (savedInstanceState != null) {
            // The tab is restored from the ordinal saved in onSaveInstanceState, so it depends on
            // declaration order: a saved 1 maps to values()[1], which is FAQ. Reordering
            // ListItemType would restore the wrong tab from an older saved state.
            showTab(ListItemType.values()[savedInstanceState.getInt("selected_item")]);
            // NONE reaches showTab's default branch, which loads nothing, so the saved page is
            // reloaded here. A null or empty URL leaves the pane unchanged.
            if (this.selectedTab == ListItemType.NONE) {
                String url = savedInstanceState.getString("saved_url");
                if (url != null && url.length() > 0)
                    showWebPage(url);
            }
        } else if (DeviceHelper.isTablet(this) && !DeviceHelper.isLandscape(this)) {
            // A portrait tablet starting fresh shows only the list and loads no tab.
            showFallbackTab();
        } else
            showTab(ListItemType.getDefaultTab());
        findViewById(R.id.feedback).setOnClickListener(new FeedbackClickListener(this));
        findViewById(R.id.review).setOnClickListener(new ReviewClickListener(this));
        findViewById(R.id.outOtherApps).setVisibility(View.GONE);
        findViewById(R.id.tellAFriend).setOnClickListener(new TellAFriendClickListener(this));
        findViewById(R.id.appNews).setOnClickListener(new AppNewsClickListener(this));
        findViewById(R.id.faq).setOnClickListener(new FaqClickListener(this));
        tabViews.add(findViewById(R.id.faq));
        findViewById(R.id.about).setOnClickListener(new AboutClickListener(this));
        tabViews.add(findViewById(R.id.about));
        findViewById(R.id.followUs).setOnClickListener(new FollowUsClickListener(this));
        findViewById(R.id.followFacebook).setOnClickListener(new FollowFacebookClickListener(this));
        findViewById(R.id.followTwitter).setOnClickListener(new FollowTwitterClickListener(this));
        findViewById(R.id.followInstagram).setOnClickListener(new FollowInstagramClickListener(this));
        // The header is looked up again and may be absent from this layout, hence the null check.
        if (findViewById(R.id.header) != null)
            findViewById(R.id.header).setOnClickListener(new HeaderClickListener(this));
    }

    protected void showTab(ListItemType tab) {
        // Hides the no-news message that showAppNews may have made visible for an earlier tab.
        if (this.findViewById(R.id.message) != null)
            this.findViewById(R.id.message).setVisibility(View.GONE);
        switch (tab) {
            case APP_NEWS:
                this.showAppNews();
                this.selectedTab = ListItemType.APP_NEWS;
                this.postShow(findViewById(R.id.appNews));
                break;
            case FAQ:
                this.showWebPage("http://www.sportsapp.example/app/faq.html");
                this.selectedTab = ListItemType.FAQ;
                this.postShow(findViewById(R.id.faq));
                break;
            case ABOUT:
                this.showWebPage("http://www.sportsapp.example/app/about.html");
                this.selectedTab = ListItemType.ABOUT;
                this.postShow(findViewById(R.id.about));
                break;
            // Covers NONE: no content is loaded, and a new Button that is not in any layout is
            // posted, so no list entry matches it.
            default:
                this.selectedTab = tab;
                this.postShow(new Button(this));
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // In the fallback state the default tab is saved and no URL, so the recreated activity
        // shows APP_NEWS instead of falling back again.
        if (defaultTabShown)
            outState.putInt("selected_item", ListItemType.getDefaultTab().ordinal());
        else {
            outState.putInt("selected_item", this.selectedTab.ordinal());
            // webView is set only by showWebPage, so on the APP_NEWS tab it may still hold an
            // earlier FAQ or about page; onCreate reads that URL only for NONE.
            if (webView != null)
                outState.putString("saved_url", webView.getUrl());
        }

        super.onSaveInstanceState(outState);
    }

    protected void postShow(View button) {
        // Posting defers the selection to the UI thread's queue, after the current work such as
        // the rest of onCreate.
        button.post(new SelectTabRunnable(this, button));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In landscape the list always shows. On a portrait tablet the fallback state hides the
        // content pane; otherwise the list is hidden and the header, cast to WindowTitle, gets the
        // selected tab's name, with no title for NONE. A portrait phone changes nothing here.
        if (DeviceHelper.isLandscape(this)) {
            this.listView.setVisibility(View.VISIBLE);
        } else if (DeviceHelper.isTablet(this))
            if (this.defaultTabShown) {
                this.contentContainer.setVisibility(View.GONE);
            } else {
                this.listView.setVisibility(View.GONE);
                if (this.selectedTab == ListItemType.ABOUT) {
                    ((WindowTitle)this.findViewById(R.id.header)).setTitle(getString(R.string.about));
                } else if (this.selectedTab == ListItemType.FAQ) {
                    ((WindowTitle)this.findViewById(R.id.header)).setTitle(getString(R.string.faq));
                } else if (this.selectedTab == ListItemType.APP_NEWS) {
                    ((WindowTitle)this.findViewById(R.id.header)).setTitle(getString(R.string.appNews));
                }
            }
    }

    @Override
    public void onBackPressed() {
        // Applies to portrait screens other than phones. From a tab, back returns to the fallback
        // by animating the list in and the content out; from the fallback it leaves as usual.
        if (!DeviceHelper.isLandscape(this) && !DeviceHelper.isPhone(this))
            if (this.defaultTabShown)
                super.onBackPressed();
            else {
                this.showFallbackTab();
                AnimationHelper.showView(listView);
                AnimationHelper.hideView(contentContainer, 100);
            }
        else
            super.onBackPressed();
    }

    protected void showWebPage(String url) {
        this.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        // Drops whatever the pane showed before; the new WebView is kept in webView so
        // onSaveInstanceState can read its URL.
        this.contentLayout.removeAllViews();
        webView = new WebView(this);
        webView.loadUrl(url);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebViewClient(new PageWebViewClient(this));
    }

    protected void showAppNews() {
        this.contentLayout.removeAllViews();
        this.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        try {
            // Copies the repository's result into a new list. On IOException the trace is printed
            // and the rest of the method runs with the old list.
            this.appNews = new ArrayList(((ForzaApplication) this.getApplication()).getAppNewsRepository().fetchAppNews());
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Sample entries; they are not added to the shown list
        AppNews testNews = new AppNews();
        testNews.setHtml("http://www.sportsapp.example/app/faq.html");
        testNews.setId(199L);
        testNews.setRead(false);
        testNews.setHeadline("TEST1");
        AppNews testNews2 = new AppNews();
        testNews2.setHtml("http://www.sportsapp.example/app/faq.html");
        testNews2.setId(200L);
        testNews2.setRead(false);
        testNews2.setHeadline("TEST2");
        // The app news layout is the app news pane's (a frame holding the scroll view and its message).
        ViewGroup scrollView = (ViewGroup) View.inflate(this, R.layout.more_landscape_appnews, null);
        // A null or empty list shows the noNewsYet message instead.
        if (appNews != null && appNews.size() > 0) {

            for (AppNews nextNews : (ArrayList<AppNews>) this.appNews) {
                ViewGroup layout = (ViewGroup) View.inflate(this, R.layout.more_landscape_appnews_item, null);
                WebView webView = (WebView) layout.findViewById(R.id.web_view);
                // Each entry's HTML is loaded as a string with no base URL and UTF-8 encoding.
                webView.loadDataWithBaseURL(null, nextNews.getHtml(), "text/html; charset=utf-8", "UTF-8", null);
                webView.setWebViewClient(new AppNewsWebViewClient(this, layout));
                ((TextView) layout.findViewById(R.id.header_title)).setText(nextNews.getHeadline());
                ((TextView) layout.findViewById(R.id.date)).setText(DeviceHelper.formatDate(this, new Date(nextNews.getCreatedAt())));
                webView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ((LinearLayout) scrollView.findViewById(R.id.appnews_content)).addView(layout);
                // Marks each displayed entry read on the object held in appNews.
                nextNews.setRead(true);
            }
            this.contentLayout.addView(scrollView);
        } else {
            this.findViewById(R.id.message).setVisibility(View.VISIBLE);
            ((TextView) this.findViewById(R.id.message)).setText(R.string.noNewsYet);
        }
        // Both branches run to this point, so the bar shown above is hidden before the method
        // returns.
        this.findViewById(R.id.progressBar).setVisibility(View.GONE);
    }

    protected void toggleFollowOptions() {
        LinearLayout followOptions = (LinearLayout) findViewById(R.id.follow_us_options);
        // The cast truncates the pixel dimension before tripling, so 48.5 px gives 48, then 144:
        // room for three rows.
        int height = (int) this.getResources().getDimension(R.dimen.list_item_height) * 3;
        this.followExpanded = false;
        Animation anim;
        // A visible panel collapses from height to 0 and CollapseFollowOptionsRunnable runs 300 ms
        // later. A hidden panel is set GONE, animated from 0 to height, made visible by
        // ShowFollowOptionsRunnable after 200 ms and finished by FollowAnimationEndRunnable after
        // 300 ms.
        if (followOptions.getVisibility() == View.VISIBLE) {
            anim = new HeightAnimation(followOptions, height, 0, 300, 0, true);
            followOptions.startAnimation(anim);
            followOptions.postDelayed(new CollapseFollowOptionsRunnable(this, followOptions), 300);
        } else {
            anim = new HeightAnimation(followOptions, 0, height, 300, 0, true);
            followOptions.setVisibility(View.GONE);
            followOptions.startAnimation(anim);
            followOptions.postDelayed(new FollowAnimationEndRunnable(this), 300);
            followOptions.postDelayed(new ShowFollowOptionsRunnable(this, followOptions), 200);
        }
    }

    private void showFallbackTab() {
        // Set before posting so onSaveInstanceState, onResume and onBackPressed see the fallback
        // state; selectedTab and the content pane are left as they were.
        defaultTabShown = true;
        this.postShow(new Button(this));
    }
}
