/*
 * The challenge URL loads only once both a web view and an ad with a URL exist, so setAdController
 * and onCreateView each try the load and whichever runs second succeeds. When the view is
 * destroyed the web view is dropped, and the next onCreateView builds a new one and loads the page
 * again.
 */
package se.velrivik.livescore.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import se.velrivik.livescore.R;
import se.velrivik.livescore.ads.controllers.ForzaChallengeAdController;
import se.velrivik.livescore.screens.main.MainFragment;

/**
 * The main screen's Forza Challenge tab: the challenge's page in a web view, from the challenge ad
 * whose controller the main screen hands over once the ad has come.
 */
public class ForzaChallengeMainFragment extends MainFragment {

    private ForzaChallengeAdController adController;
    private WebView webView;

    public void setAdController(ForzaChallengeAdController adController) {
        this.adController = adController;
        loadChallenge();
    }

    @Override
    public TrackedFragment getDefaultFragment() {
        return null;
    }

    @Override
    public int getTitle() {
        return R.string.forza_challenge;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient, links open inside this web view rather than in another app.
        webView.setWebViewClient(new WebViewClient());
        loadChallenge();
        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a later setAdController does not load into a view that is gone.
        webView = null;
    }

    private void loadChallenge() {
        // A missing controller, an ad not yet there or a null URL each mean nothing is loaded.
        if (webView != null && adController != null && adController.getAd() != null && adController.getAd().getUrl() != null) {
            webView.loadUrl(adController.getAd().getUrl());
        }
    }
}
