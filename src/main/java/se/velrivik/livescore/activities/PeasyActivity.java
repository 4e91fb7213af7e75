package se.velrivik.livescore.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.MailTo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;

import org.apache.commons.codec.binary.StringUtils;

import se.velrivik.livescore.R;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.GetPathFromUri;

public class PeasyActivity extends LsFragmentActivity {
	private WebView webView;
	/**
	 * The one pending upload callback: set before each chooser launch and set to null once a
	 * result or a cancel is delivered.
	 */
	private ValueCallback<Uri> mUploadMessage;

	private String url;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.peasy);
		getSupportActionBar().hide();
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);

        // Added only when the API level is exactly 19, so on every other version the page has no
        // AndroidActivity object and only the openFileChooser hooks can upload.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            webView.addJavascriptInterface(new JavaScriptInterface(this), "AndroidActivity");
        }

		findViewById(R.id.go_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else if (getIntent().getExtras() != null) {
			// The value under EXTRA_HTML_TEXT is loaded as a URL, not as HTML.
			url = getIntent().getExtras().getString(Intent.EXTRA_HTML_TEXT);
			webView.loadUrl(url);
			webView.clearHistory();
		}

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Uri uri = Uri.parse(url);
				// velrivik links with a host other than close_page fall through to default WebView
				// handling.
				if ("velrivik".equals(uri.getScheme())){
					if ("close_page".equals(uri.getHost())) {
						finish();
						return true;
					}
				} else if (MailTo.isMailTo(url)) {
					MailTo mt = MailTo.parse(url);

					Intent i = new Intent(Intent.ACTION_SEND);
					// Only the mailto recipient and subject are passed on; any body in the link is
					// dropped.
					i.setType("plain/text").putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { mt.getTo() })
							.putExtra(android.content.Intent.EXTRA_SUBJECT, mt.getSubject());
					startActivity(i);

					return true;
				}
				return super.shouldOverrideUrlLoading(view, url);
			}
		});

		webView.setWebChromeClient(new WebChromeClient() {
			// These overloads carry no @Override; the WebView calls them by name. All three go to
			// this one, ignore the accept type and always offer images.
			public void openFileChooser(ValueCallback<Uri> uploadMsg) {
				mUploadMessage = uploadMsg;
				Intent i = createChooserIntent(createCameraIntent());
				i.putExtra(Intent.EXTRA_INTENT, createOpenableIntent("image/*"));
				startActivityForResult(i, 1);
			}

			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
				openFileChooser(uploadMsg);
			}

			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
											String capture) {
				openFileChooser(uploadMsg);
			}
		});
	}


    @Override
    public void onBackPressed() {
        // On a register or login page at history index 1, back closes the activity; e.g. history
        // [start, .../login] at index 1 finishes. Elsewhere back steps through history and
        // finishes only when none is left.
        boolean registerPeasy = false;
        if(webView.getUrl() != null)
            registerPeasy = webView.getUrl().contains("register") || webView.getUrl().contains("login");
        WebBackForwardList wbfl = webView.copyBackForwardList();
        if (!registerPeasy || wbfl == null || wbfl.getCurrentIndex() != 1){
            if (webView.canGoBack())
                webView.goBack();
            else finish();
        } else finish();
    }

    /**
     * Target path of the last camera capture, reset each time a chooser is built, even if the user
     * then picks a file.
     */
    private String mCameraFilePath;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		ForzaLogger.logDebug("activity result", "requestCode="+requestCode+" resultCode="+resultCode+" intent.data="+(intent!=null?intent.getData():null)+" cameraFilePath="+mCameraFilePath);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			if (mUploadMessage != null) {
				// A picked file arrives as intent data; a camera capture written to EXTRA_OUTPUT
				// can return no data, so the saved camera path is used instead.
				Uri result = intent == null ? null : intent.getData();
				if (result == null && mCameraFilePath != null) {
					result = Uri.parse(mCameraFilePath);
					// From API 19 the photo is added to MediaStore, and its content Uri replaces
					// the file path whenever insertImage returns one.
					if (Build.VERSION.SDK_INT >= 19){
						getContentResolver().notifyChange(result, null);
						try {
							String s = MediaStore.Images.Media.insertImage(getContentResolver(), mCameraFilePath, null, null);
							if (s != null)
								result = Uri.parse(s);
						}catch(FileNotFoundException e){
							ForzaLogger.logError("File not found",mCameraFilePath);
						}
					}
				}
				mUploadMessage.onReceiveValue(result);
				mUploadMessage = null;
			}
		} else if (resultCode == RESULT_CANCELED && mUploadMessage != null){
			mUploadMessage.onReceiveValue(null);
			mUploadMessage = null;
		}
	}

	private Intent createChooserIntent(Intent... intents) {
		Intent chooser = new Intent(Intent.ACTION_CHOOSER);
		chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
		return chooser;
	}

	private Intent createCameraIntent() {
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Photos go under DCIM/browser-photos, each named by the current time in milliseconds, so
		// captures don't overwrite each other.
		final File dataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		File mediaDir = new File(dataDir.getAbsolutePath() + File.separator + "browser-photos");
		mediaDir.mkdirs();
		mCameraFilePath = mediaDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";

		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mCameraFilePath)));
		return cameraIntent;
	}

	private Intent createOpenableIntent(String type) {
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType(type);
		return i;
	}

    public class JavaScriptInterface {
        Context mContext;

        /** Instantiate the interface and set the context */
        JavaScriptInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void openFileDialog(final String uuid, final String callback){

            // Replaces any pending callback, so only the latest request gets a result.
            mUploadMessage = new ValueCallback<Uri>() {
                @Override
                public void onReceiveValue(Uri value) {
                    if (value == null)
                        return;
                    // A plain file path decodes directly; a content Uri gives null and is first
                    // turned into a path with GetPathFromUri. If both fail the page gets no call.
                    Bitmap bm = BitmapFactory.decodeFile(value.toString());
                    if (bm == null) {
                        String path = GetPathFromUri.getPath(PeasyActivity.this, value);
                        bm = BitmapFactory.decodeFile(path);
                        if (bm == null)
                            return;
                    }
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    final int maxSize = 640;
                    // Scales the longer side to 640, enlarging small images too: 1280x960 gives
                    // 0.5 and 640x480; 320x240 gives 2.0 and 640x480.
                    float scale = (float)maxSize/ Math.max(bm.getWidth(), bm.getHeight());
                    Bitmap resized = Bitmap.createScaledBitmap(bm, Math.round(bm.getWidth()*scale), Math.round(bm.getHeight()*scale), true);
                    resized.compress(Bitmap.CompressFormat.JPEG, 95, baos);

                    byte[] b = baos.toByteArray();
                    // The JPEG is sent as a data URI, with the uuid, to the page function named by
                    // callback, both inside single quotes in a javascript: URL.
                    String encodedString = "data:image/jpeg;base64," + StringUtils.newStringUtf8(Base64.encode(b, 0));
                    webView.loadUrl("javascript:"+callback+"('"+uuid+"','"+encodedString+"')");
                }
            };
            Intent i = createChooserIntent(createCameraIntent());
            i.putExtra(Intent.EXTRA_INTENT, createOpenableIntent("image/*"));
            startActivityForResult(i, 1);
        }
    }

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saving the back/forward list lets onCreate restore it rather than reload the intent
		// address.
		webView.saveState(outState);
	}
}
