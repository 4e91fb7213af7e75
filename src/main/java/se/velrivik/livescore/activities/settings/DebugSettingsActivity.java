/*
 * Builds a debug screen whose buttons override stored settings and trigger maintenance tasks on
 * the device. The app ID and locale fields are pre-filled from current settings and are saved only
 * after validation. Each accepted locale is also added to a private history, which seeds the
 * locale dropdown the next time the screen is created. The ad-config refresh and the token
 * deletion run on AsyncTask worker threads, while cookie clearing uses the asynchronous WebView
 * API on newer Android versions. A goal-banner switch appears only when a compile-time constant
 * enables it.
 */
package se.velrivik.livescore.activities.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import se.velrivik.livescore.AppId;
import se.velrivik.livescore.Constants;
import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.view.SettingsSwitchButton;

@Deprecated
public class DebugSettingsActivity extends LsFragmentActivity {

    /**
     * The constructor hands the settings_debug layout to LsFragmentActivity, so every view looked
     * up in onCreate comes from it.
     */
    public DebugSettingsActivity() {
        super(R.layout.settings_debug);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Debug Settings");

        // Shows the app ID currently in effect, so pressing the button without editing saves that
        // same value as the custom ID.
        EditText appIdEditText = ((EditText) findViewById(R.id.appid_edittext));
        int appId = AppId.getAppId(getForzaApplication());
        appIdEditText.setText(String.valueOf(appId));

        findViewById(R.id.appid_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Integer.valueOf rejects empty or non-numeric text with NumberFormatException,
                // which shows a snackbar and leaves the setting untouched; for example "12a" is
                // rejected, while "42" parses to 42.
                int newId;
                try {
                    newId = Integer.valueOf(((EditText) findViewById(R.id.appid_edittext)).getText().toString());
                } catch (NumberFormatException e) {
                    Util.showShortSnackbarText(findViewById(android.R.id.content), "Invalid App ID");
                    return;
                }
                // Zero is ignored without any message, so typing "0" neither saves nor reports
                // anything.
                if (newId != 0) {
                    se.velrivik.livescore.SettingsHelper.setCustomAppId(getForzaApplication().getSettings(), newId);
                    Util.showShortSnackbarText(findViewById(android.R.id.content), "New App ID: " + newId);
                }
            }
        });

        String localeCode = SettingsHelper.getCustomLocale(getForzaApplication().getSettings());
        // With no stored override, the field shows the device default built as language_country,
        // for example "sv" and "SE" giving "sv_SE".
        if (localeCode == null || localeCode.isEmpty()) localeCode = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();

        final AutoCompleteTextView localeEditText = (AutoCompleteTextView) findViewById(R.id.locale_edittext);
        localeEditText.setText(localeCode);
        // Suggestions are read from getLocaleOptions only here, so locales saved on this screen
        // reach the dropdown only after the activity is created again.
        localeEditText.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, getLocaleOptions()));

        findViewById(R.id.locale_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String newLocale = localeEditText.getText().toString();
                // A locale is accepted when splitting on underscores yields exactly two parts:
                // "en_US" passes, while "en" and "en_US_x" are rejected. "en_" is rejected too,
                // because split drops the trailing empty part.
                if (newLocale.split("_").length == 2) {
                    SettingsHelper.setCustomLocale(getForzaApplication().getSettings(), newLocale);
                    Util.showShortSnackbarText(findViewById(android.R.id.content), "New locale: " + newLocale);

                    // The history lives in its own "debug_settings" preferences file, the same one
                    // getLocaleOptions reads.
                    SharedPreferences sharedPreferences = getApplication().getSharedPreferences("debug_settings", Context.MODE_PRIVATE);
                    Set<String> localeHistory = sharedPreferences.getStringSet("locale_history", null);

                    // The set returned by SharedPreferences must not be modified, so work on a copy
                    if (localeHistory == null) localeHistory = new LinkedHashSet<String>();
                    else localeHistory = new LinkedHashSet<String>(localeHistory);
                    // Adding a locale that is already in the set changes nothing, so the history
                    // holds each code once.
                    localeHistory.add(newLocale);

                    // apply queues the write asynchronously instead of blocking the click handler.
                    sharedPreferences.edit().putStringSet("locale_history", localeHistory).apply();
                } else {
                    Util.showShortSnackbarText(findViewById(android.R.id.content), "INVALID LOCALE: " + newLocale);
                }
            }
        });

        ((TextView) findViewById(R.id.user_id_text)).setText(se.velrivik.livescore.SettingsHelper.getUserId(getForzaApplication().getSettings()));
        ((TextView) findViewById(R.id.device_token)).setText(SettingsHelper.getRegistrationId(this));

        // Runs the ad-config refresh through an AsyncTask. onPreExecute and onPostExecute run on
        // the main thread, around doInBackground on a worker thread, so both snackbars are shown
        // from the main thread.
        findViewById(R.id.refresh_adzerk_config).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AsyncTask<Void, Void, Void> refreshTask = new AsyncTask<Void, Void, Void>() {
                    // Set by doInBackground when the refresh throws, then read by onPostExecute to
                    // choose the result message; it stays false on success.
                    private boolean failed;

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();

                        showSnackbarShort("Refreshing Adzerk...");
                    }
                    @Override
                    protected Void doInBackground(Void... params) {
                        try {
                            Util.refreshAdzerkConfig(getForzaApplication());
                        } catch (IOException e) {
                            // A failure is printed, and the completion snackbar reports it.
                            e.printStackTrace();
                            failed = true;
                        }

                        return null;
                    }
                    protected void onPostExecute(Void result) {
                        super.onPostExecute(result);

                        showSnackbarShort(failed ? "Adzerk refresh failed" : "Adzerk was refreshed!");
                    }
                };
                refreshTask.execute();
            }
        });

        findViewById(R.id.clear_cookies).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CookieManager cookieManager = CookieManager.getInstance();
                // From Lollipop on, removeAllCookies works asynchronously and reports through the
                // callback whether any cookies were removed. Older versions use the synchronous
                // call, and that branch always reports success.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
                        @Override public void onReceiveValue(Boolean aBoolean) {
                            onCookiesRemoved(aBoolean);
                        }
                        // Chooses the message from the callback's Boolean, which is false when no
                        // cookies were removed.
                        public void onCookiesRemoved(Boolean aBoolean) {
                            if (aBoolean) {
                                showSnackbarShort("Cookies were removed");
                            } else {
                                showSnackbarShort("Cookies were not removed");
                            }
                        }
                    } );
                } else {
                    //noinspection deprecation
                    cookieManager.removeAllCookie();
                    showSnackbarShort("Cookies were removed");
                }
            }
        });

        // The switch is shown and wired only when this constant is set; otherwise the view is
        // hidden with GONE so it takes no space.
        if (Constants.GOAL_BANNERS_DEBUG) {
            final SettingsSwitchButton button = (SettingsSwitchButton) findViewById(R.id.goal_banners_on_all_goals);
            button.setVisibility(View.VISIBLE);
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    SettingsHelper.setGoalBannersOnAllGoals(getForzaApplication().getSettings(), b);
                    // Keeps the custom switch's displayed state in step with the value just saved.
                    button.setSwitchState(b);
                }
            });
            button.setSwitchState(SettingsHelper.getGoalBannersOnAllGoals(getForzaApplication().getSettings()));
        } else {
            findViewById(R.id.goal_banners_on_all_goals).setVisibility(View.GONE);
        }

        // Deletes the Firebase instance ID token for the given sender and the "FCM" scope on a
        // worker thread, because deleteToken blocks and throws IOException on failure.
        findViewById(R.id.send_update_token_broadcast).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AsyncTask<Void, Void, Void> refreshTask = new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        try {

                            FirebaseInstanceId.getInstance().deleteToken("YOUR_FCM_SENDER_ID", "FCM");

                        } catch (IOException e) {
                            // A failure is logged through ForzaLogger; nothing is reported on
                            // success.
                            ForzaLogger.logException(e);
                            showSnackbarShort("Could not deleteToken");
                        }

                        return null;
                    }
                };
                refreshTask.execute();
            }
        });
    }

    /**
     * Returns the saved locale history first, then four fixed codes, and the LinkedHashSet drops
     * duplicates while keeping first-seen order. For example, a history holding sv_SE and en_US
     * gives sv_SE, en_US, test_SE, en_DJ, test_TV.
     */
    private List<String> getLocaleOptions() {
        SharedPreferences sharedPreferences = getApplication().getSharedPreferences("debug_settings", Context.MODE_PRIVATE);
        Set<String> localeHistory = sharedPreferences.getStringSet("locale_history", null);
        Set<String> localeOptions = new LinkedHashSet<>();
        if (localeHistory != null) localeOptions.addAll(localeHistory);
        localeOptions.addAll(Arrays.asList("test_SE", "en_DJ", "test_TV", "en_US"));

        return new ArrayList<>(localeOptions);
    }

    /**
     * The action bar's up arrow, enabled in onCreate, closes the screen; other items go to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
