/*
 * load only keeps the activity and sets the state to REQUESTED, ignoring adId and size and always
 * returning true; from there the state changes only through the notify* calls, and unload simply
 * hands off to unloadInternal.
 */
package com.taltator.addapptr.internal.ad;

import android.app.Activity;
import android.content.Context;

import com.taltator.addapptr.BannerSize;
import com.taltator.addapptr.internal.config.AbstractAdConfig;
import com.taltator.addapptr.internal.module.TargetingInformation;

import java.util.Random;

/**
 * Stand-in for AATKit's internal Ad base class (the AddApptr ad SDK, package renamed; not served):
 * what the in-tree network adapters call. The notify* calls only record the last outcome, since no
 * placement machinery is rebuilt around them.
 */
public abstract class Ad {
    public enum State { NEW, REQUESTED, LOADED, FAILED, SHOWN, CLICKED }

    private static final Random RANDOM = new Random();

    private Activity activity;
    private AbstractAdConfig config;
    private TargetingInformation targetingInformation;
    private State state = State.NEW;
    private String failureMessage;

    public boolean load(Activity activity, String adId, BannerSize size) {
        this.activity = activity;
        state = State.REQUESTED;
        return true;
    }

    public final void unload() {
        unloadInternal();
    }

    protected abstract void unloadInternal();

    public void pause() {}

    public void resume(Activity activity) { this.activity = activity; }

    protected Activity getActivity() { return activity; }

    public AbstractAdConfig getConfig() { return config; }

    public void setConfig(AbstractAdConfig config) { this.config = config; }

    public TargetingInformation getTargetingInformation() { return targetingInformation; }

    public void setTargetingInformation(TargetingInformation targetingInformation) {
        this.targetingInformation = targetingInformation;
    }

    public State getState() { return state; }

    public String getFailureMessage() { return failureMessage; }

    protected String getApplicationName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    protected int getRandomValue() { return RANDOM.nextInt(Integer.MAX_VALUE); }

    protected void notifyListenerThatAdWasLoaded() { state = State.LOADED; }

    protected void notifyListenerThatAdFailedToLoad(String message) {
        state = State.FAILED;
        failureMessage = message;
    }

    protected void notifyListenerThatAdIsShown() { state = State.SHOWN; }

    protected void notifyListenerThatAdWasClicked() { state = State.CLICKED; }

    protected void notifyListenerPauseForAd() {}
}
