/*
 * Serves two unrelated roles through the same three Object fields. Built from positions, it is a
 * ListenerSet event that reports a position discontinuity to each AnalyticsListener. Built from an
 * AdManager, it is a task success listener that counts an app launch and asks the ad manager for
 * an interstitial. Each role's method casts the fields back to the types its own constructor
 * stored, so an instance must only be used through the method that matches how it was built.
 */
package analytics.event;

import android.app.Activity;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.OnSuccessListener;
import com.prilavel.castlevideos.activity.SplashActivity;

import ads.AdManager;
import ads.ConfigStringCallback;

/**
 * Holds either position discontinuity data (listener events) or an ad manager call (task success).
 */
public final class PositionChangeEvent implements ListenerSet.Event, OnSuccessListener {

    /**
     * In the listener role this is the discontinuity reason; in the ad role it is the third
     * argument to showInterstitialWithFrequency.
     */
    public final int kind;

    /**
     * These fields are typed Object because the constructors store different things: event time or
     * AdManager, then new position or callback, then old position or Activity.
     */
    public final Object eventTime;
    public final Object newPositionOrAd;
    public final Object positionOrActivity;
    public PositionChangeEvent(AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int kind) {
        this.eventTime = eventTime;
        this.kind = kind;
        positionOrActivity = oldPosition;
        newPositionOrAd = newPosition;
    }

    public PositionChangeEvent(AdManager adManager, Activity activity, ConfigStringCallback configStringCallback, int kind) {
        this.eventTime = adManager;
        this.positionOrActivity = activity;
        this.newPositionOrAd = configStringCallback;
        this.kind = kind;
    }

    @Override
    public final void invoke(Object _listener) {
        // These casts hold only for instances made by the position constructor; an ad-role
        // instance throws ClassCastException here.
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.eventTime;
        int kind = this.kind;
        Player.PositionInfo oldPosition = (Player.PositionInfo) positionOrActivity;
        Player.PositionInfo newPosition = (Player.PositionInfo) newPositionOrAd;
        AnalyticsListener listener = (AnalyticsListener) _listener;
        // The reason-only overload fires before the overload that also takes both positions, and
        // both receive kind as the reason.
        listener.onPositionDiscontinuity(eventTime, kind);
        listener.onPositionDiscontinuity(eventTime, oldPosition, newPosition, kind);
    }

    @Override
    public final void onSuccess(Object o) {
        // The success result o is ignored; only the fields captured at construction decide what
        // happens.
        AdManager adManager = (AdManager) this.eventTime;
        Activity activity = (Activity) positionOrActivity;
        ConfigStringCallback configStringCallback = (ConfigStringCallback) newPositionOrAd;
        // The shared launch counter is incremented before the interstitial call, so anything that
        // reads it during that call already sees the new value.
        SplashActivity.launchCount++;
        adManager.showInterstitialWithFrequency(activity, configStringCallback, kind);
    }
}
