/*
 * Shows the list of in-app news items. Each resume attaches the adapter and reads the stored news
 * on a background thread, then shows it. When that read returns a collection, a second task
 * fetches from the network, reads again and shows the refreshed list. showNews swaps between the
 * list and an empty message, and tapping an item opens its detail screen.
 */
package se.velrivik.livescore.activities.settings;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.NavUtils;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.Constants;
import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.adapters.AppNewsAdapter;
import se.velrivik.livescore.adapters.RecyclerItemClickListener;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.old_entities.AppNews;
import se.velrivik.livescore.screens.app_news.details.AppNewsActivity;

public class AppNewsListActivity extends LsFragmentActivity implements RecyclerItemClickListener {

    RecyclerView listView;
    View emptyView;
    private AppNewsAdapter newsAdapter;


    public AppNewsListActivity() {
        super(R.layout.more_appnews_list);
    }

    @Override
    public void finish() {
        super.finish();
        // No enter animation, plus a slide-out-right exit, applied on every finish, including up
        // navigation.
        overridePendingTransition(0, R.anim.slide_out_right);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built once here but attached, with its click listener, in onResume.
        newsAdapter = new AppNewsAdapter(this, R.layout.more_appnews_list_item);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.app_news));
        emptyView = findViewById(R.id.message);
        listView = findViewById(android.R.id.list);
        listView.setTag("app-news");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reattaching and reloading on every resume makes returning from a detail screen show
        // fresh read states.
        listView.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener(this);
        loadAppNews();
    }

    private void loadAppNews() {
        // First pass reads only what the repository already holds, so stored news appears before
        // any network work.
        new AsyncTask<Void, Void, Collection<AppNews>>() {

            @Override
            protected Collection<AppNews> doInBackground(Void... params) {
                return ((ForzaApplication) getApplication()).getAppNewsRepository().getAppNews();
            }

            @Override
            protected void onPostExecute(Collection<AppNews> news) {
                showNews(news);
                // A null stored result skips the network refresh entirely; an empty collection
                // still triggers it.
                if (news != null) {
                    fetchAndLoadAppNews();
                }
            }

        }.execute();
    }

    private void fetchAndLoadAppNews() {
        new AsyncTask<Void, Void, Collection<AppNews>>() {

            @Override
            protected Collection<AppNews> doInBackground(Void... params) {
                try {
                    ((ForzaApplication) getApplication()).getAppNewsRepository().fetchAppNews();
                    return ((ForzaApplication) getApplication()).getAppNewsRepository().getAppNews();
                } catch (IOException e) {
                    ForzaLogger.logException(e);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Collection<AppNews> news) {
                // In debug builds, a fetch that yields no items gets a single unread placeholder
                // item so the list layout can be seen; null is replaced by a new list first so add
                // can work.
                if (Constants.DEBUG && Util.size(news) < 1) {
                    if (news == null) {
                        news = new ArrayList<>();
                    }
                    AppNews appNews = new AppNews();
                    appNews.setRead(false);
                    appNews.setCreatedAt(System.currentTimeMillis());
                    appNews.setUpdatedAt(System.currentTimeMillis());
                    appNews.setHeadline("News are fun. Do you like news?");
                    appNews.setHtml("www.sportsapp.example");
                    news.add(appNews);
                }
                showNews(news);
            }

        }.execute();
    }

    private void showNews(Collection<AppNews> news) {
        // The adapter always gets the data, null included, before visibility is decided.
        newsAdapter.setData(news);
        if (news == null || news.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else if (emptyView.getVisibility() == View.VISIBLE) {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected boolean shouldTrackPageView() {
        return true;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        AppNews news = newsAdapter.getItem(position);
        // Copies id, read flag, timestamps, HTML and headline from the list entity into the domain
        // model the detail screen takes.
        startActivity(AppNewsActivity.Companion.intent(this, new se.velrivik.livescore.domain.AppNews(news.getId(), news.isRead(), news.getCreatedAt(), news.getUpdatedAt(), news.getHtml(), news.getHeadline())));
    }
}
