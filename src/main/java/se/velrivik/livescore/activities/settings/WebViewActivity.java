/*
 * Shows either a URL or an HTML string, both taken from intent extras, in a WebView under a window
 * title; phones are locked to portrait. When both are given, a non-empty URL wins.
 */
package se.velrivik.livescore.activities.settings;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.BaseWebActivity;
import se.velrivik.livescore.activities.MoreActivity;
import se.velrivik.livescore.misc.DeviceHelper;
import se.velrivik.livescore.view.WindowTitle;

public class WebViewActivity extends BaseWebActivity {

    WebView webView;
    String url;
    private String title;
    @Override
   protected void onCreate(Bundle savedInstanceState)
   {
           super.onCreate(savedInstanceState);
           if (DeviceHelper.isPhone(this)) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

           ViewGroup content = (ViewGroup) View.inflate(this, R.layout.settings_appnews, null);

           setContentView(content);

           webView = (WebView) content.findViewById(R.id.webview);
           windowTitle = (WindowTitle) content.findViewById(R.id.window_title);
           // The extras are read once here, but onResume loads them again, so the page reloads
           // each time the activity resumes.
           html=getIntent().getStringExtra("html");
           url=getIntent().getStringExtra("url");
           title=getIntent().getStringExtra("title");
   }

    private WindowTitle windowTitle;

    @Override
    protected void onResume() {
        super.onResume();
        windowTitle.setTitle(title);

        if (url!=null && url.length()>0) {
            webView.loadUrl(url);
        } else if (html!=null && html.length()>0) {
          webView.loadData(html, "text/html; charset=utf-8", "UTF-8");
        }

        // Loading the link in the same view and returning true keeps clicked links inside this
        // WebView.
        webView.setWebViewClient(new WebViewClient()
        {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url)
                        {
                                view.loadUrl(url);
                                return true;
                        }
        });
    }

    private String html;
    @Override
    public void onBackPressed()
    {
            Log.d("title",title);
            // Without an html extra, which includes every URL launch, back opens MoreActivity
            // before this activity finishes.
            if (html==null) startActivity(new Intent(this,MoreActivity.class));
            finish();
    }

}
