/*
 * Today's match list page, which adds an ad card and pull-to-refresh to the base list behaviour.
 * The card is built in onCreateView and handed to the adapter, reloaded before each setData,
 * resumed and paused with the fragment, and destroyed with the view. The fragment is also the
 * card's listener, so a card that asks to be hidden is removed from the adapter.
 */
package se.velrivik.livescore.activities.matchlist.filtered;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.Locale;

import se.velrivik.livescore.Constants;
import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.MainActivity;
import se.velrivik.livescore.ads.AdCard;
import se.velrivik.livescore.ads.AdCardListener;
import se.velrivik.livescore.misc.ForzaLogger;

public class TodayMatchListFragment extends BaseMatchListFragment implements AdCardListener {

    private AdCard adCard;

    public TodayMatchListFragment() {
        super(R.layout.matchlist_day_today);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        final ForzaApplication forzaApplication = mainActivity.getForzaApplication();

        // Uses mainActivity set in onAttach. The adapter receives the card's view only if it has
        // already been created.
        adCard = new AdCard(inflater, mainActivity, forzaApplication, this);
        if (adapter != null) {
            adapter.setAdCardView(adCard.getAdCardView());
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (swipeRefreshLayout != null) {
            // Pull-to-refresh reloads the matches, and the ads when they are enabled, off the main
            // thread. The refresh indicator is turned on before the work and off after it.
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    new AsyncTask<Void, Void, Void>() {

                        @Override
                        protected void onPreExecute() {
                            swipeRefreshLayout.setRefreshing(true);
                        }

                        @Override
                        protected Void doInBackground(Void... params) {
                            try {
                                if (mainActivity != null) {
                                    mainActivity.refreshMatches();
                                    if (Constants.ADS_ENABLED) {
                                        mainActivity.getForzaApplication().getAdService().fetchAdsForMatchList(getMatchListDay());
                                    }
                                }
                            } catch (IOException e) {
                                // The failure is logged and then reported on the UI thread.
                                // mainActivity is checked again there because the view may have
                                // been destroyed in the meantime.
                                ForzaLogger.logException("Could not do manual refresh", e);
                                if (mainActivity != null) {
                                    final IOException ex = e;
                                    mainActivity.runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            if (mainActivity != null) {
                                                mainActivity.handleException(ex, true);
                                            }
                                        }
                                    });
                                }
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void result) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }.execute();
                }
            });
        }
    }

    @Override
    protected MainActivity.MatchListDay getMatchListDay() {
        return MainActivity.MatchListDay.TODAY;
    }

    @Override
    public void setData() {
        // Requests a fresh ad into the card before the list is rebuilt.
        reloadMatchListAd();

        super.setData();
    }

    private void reloadMatchListAd() {
        // Any failure is printed and reported with the device country and the exception's class
        // and message, then rethrown to the caller.
        try {
            mainActivity.getForzaApplication().getAdService().getMatchListAd(mainActivity, adCard);
        } catch (Exception e) {
            e.printStackTrace();
            mainActivity.getAmazonService().trackAdError(Locale.getDefault().getCountry(), "matchlist", e.getClass().getSimpleName() + ":" + e.getMessage());
            throw e;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (adCard != null) {
            adCard.destroy();
            adCard = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adCard != null) {
            adCard.resume();
            // Counts an impression only when the activity's current day page is today.
            boolean shouldShow = MainActivity.MatchListDay.fromOrdinal(((MainActivity) getActivity()).getCurrentDayOrdinal()) == MainActivity.MatchListDay.TODAY;
            if (shouldShow) {
                adCard.trackImpression();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (adCard != null) {
            adCard.pause();
        }
    }

    @Override
    public void hideAd(ViewGroup adCardView) {
        adapter.hideAdCard(adCardView);
    }

    public void trackAdCardImpression() {
        // Counts an impression whenever the card exists, without the today check that onResume
        // applies.
        if (adCard != null) {
            adCard.trackImpression();
        }
    }

    public void muteAdCard() {
        // Mutes the card only if it is not already muted.
        if (adCard != null && !adCard.isMuted()) {
            adCard.setMuted(true);
        }
    }
}
