/*
 * Shows a list of news items: each time the fragment resumes it empties the content container,
 * fetches the news on a background thread through the application's news repository, and then, on
 * the main thread, either appends one item view per entry or shows a message view instead. Each
 * item view gets a headline, a formatted date and an HTML body rendered in its own WebView. The
 * host activity is captured both at attach and at create, because the background task reaches the
 * repository through it.
 */
package se.velrivik.livescore.activities.settings;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.old_entities.AppNews;

public class AppNewsFragment extends Fragment {

	public static String INTENT_EXTRA_APPNEWS="appnews";
	AppNews appNews;
	private Activity activity;
	WebView webView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept so the AsyncTask in onResume can reach the application, which owns the news
		// repository.
		this.activity=activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.more_landscape_appnews, container, false);
	}



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity=getActivity();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The task's onPostExecute only appends views, so without this clearing every resume would
		// add a second copy of each item.
		final ViewGroup newsView = (ViewGroup) getView();
		if (newsView != null && newsView.findViewById(R.id.appnews_content)!= null)
			((LinearLayout)newsView.findViewById(R.id.appnews_content)).removeAllViews();

		new AsyncTask<Void, Void, ArrayList<AppNews>>() {

			@Override
			protected ArrayList<AppNews> doInBackground(Void... params) {
				ArrayList<AppNews> news = null;
				// A failed fetch becomes an empty list rather than null, so the result path is the
				// same: onPostExecute falls through to the message branch.
				try {
					// The fetch from the legacy API (fetchAppNews, the form that throws IOException).
					news = new ArrayList<AppNews>(((ForzaApplication) activity.getApplication()).getAppNewsRepository().fetchAppNews());
				} catch (IOException e) {
					news = new ArrayList<AppNews>();
				}
				return news;
			}

			@Override
			protected void onPostExecute(ArrayList<AppNews> result) {
				// Null or empty results hide the scroll view and show the message view; otherwise
				// the reverse.
				if (result != null && result.size() > 0) {
					newsView.findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
					newsView.findViewById(R.id.message).setVisibility(View.GONE);

					for (final AppNews newsItem : result) {
						final ViewGroup itemView = (ViewGroup) View.inflate(activity, R.layout.more_landscape_appnews_item, null);

						final WebView webView = (WebView) itemView.findViewById(R.id.web_view);
						// With a null base URL the HTML string is rendered on its own, decoded as
						// UTF-8.
						webView.loadDataWithBaseURL(null, newsItem.getHtml(), "text/html; charset=utf-8", "UTF-8", null);
						webView.setWebViewClient(new WebViewClient() {
							@Override
							public void onPageStarted(WebView view, String url, Bitmap favicon) {
								// The item stays hidden while its page loads and is shown only
								// when loading finishes, so the header and date never appear above
								// a blank body.
								itemView.setVisibility(View.GONE);
							}

							@Override
							public void onPageFinished(WebView view, String url) {
								itemView.setVisibility(View.VISIBLE);
							}
						});
						((TextView)itemView.findViewById(R.id.header_title)).setText(newsItem.getHeadline());
						((TextView)itemView.findViewById(R.id.date)).setText(Util.formatDate(getActivity(), new Date(newsItem.getCreatedAt())));

						// Wrap-content in both directions lets the WebView size itself to the
						// rendered HTML.
						LinearLayout.LayoutParams args = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						webView.setLayoutParams(args);

						((LinearLayout)newsView.findViewById(R.id.appnews_content)).addView(itemView);
						// Sets the read flag on the fetched object once its view has been added.
						newsItem.setRead(true);
					}
				} else {
					newsView.findViewById(R.id.scrollview).setVisibility(View.GONE);
					newsView.findViewById(R.id.message).setVisibility(View.VISIBLE);
				}

			}
		}.execute();

		// When a single item is held, it is reloaded by id, marked read through the repository,
		// and its HTML is loaded into the webView field.
		if(appNews!=null){
			appNews = ((ForzaApplication)activity.getApplication()).getAppNewsRepository().getAppNewsById(appNews.getId());
			((ForzaApplication)activity.getApplication()).getAppNewsRepository().setAppNewsRead(appNews);
			webView.loadDataWithBaseURL(null, appNews.getHtml(), "text/html; charset=utf-8", "UTF-8", null);
		}
	}
}
