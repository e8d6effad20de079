/*
 * Gathers static helpers that create and fill the platform builders from android.media.metrics for
 * network, playback error, playback metrics, playback state and track change events. Callers
 * create a builder with one of the create methods, then fill a TrackChangeEvent.Builder through
 * the setters. Each setter changes the builder it is given and returns nothing, so the caller
 * keeps its own reference and builds from it later.
 */
package analytics.event;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

/**
 * It is abstract and has only static members, so it is used through the class name and is never
 * instantiated.
 */
public abstract class PlaybackMetricsBuilders {

    // TrackChange
    public static void setSampleMimeType(TrackChangeEvent.Builder builder, String sampleMimeType) {
        // Like every setter below, it forwards one value to the builder and drops the builder's
        // return value, so calls cannot be chained.
        builder.setSampleMimeType(sampleMimeType);
    }

    public static void setHeight(TrackChangeEvent.Builder builder, int height) {
        builder.setHeight(height);
    }

    public static void setCodecName(TrackChangeEvent.Builder builder, String codecName) {
        builder.setCodecName(codecName);
    }

    public static void setChannelCount(TrackChangeEvent.Builder builder, int channelCount) {
        builder.setChannelCount(channelCount);
    }

    public static NetworkEvent.Builder createNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    public static PlaybackErrorEvent.Builder createPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    public static PlaybackMetrics.Builder createPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static PlaybackStateEvent.Builder createPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    /**
     * The track type is fixed when the builder is created, and no setter here can change it
     * afterwards.
     */
    public static TrackChangeEvent.Builder createTrackChangeEventBuilder(int trackType) {
        return new TrackChangeEvent.Builder(trackType);
    }

    public static void setTrackStateOff(TrackChangeEvent.Builder builder) {
        // Together with setTrackStateOn, this sets the track state through a named method instead
        // of passing the TrackChangeEvent constant at the call site.
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
    }

    public static void setVideoFrameRate(TrackChangeEvent.Builder builder, float videoFrameRate) {
        builder.setVideoFrameRate(videoFrameRate);
    }

    public static void setAudioSampleRate(TrackChangeEvent.Builder builder, int audioSampleRate) {
        builder.setAudioSampleRate(audioSampleRate);
    }

    public static void setLanguage(TrackChangeEvent.Builder builder, String language) {
        builder.setLanguage(language);
    }

    public static void setTrackStateOn(TrackChangeEvent.Builder builder) {
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
    }

    public static void setTrackChangeReason(TrackChangeEvent.Builder builder, int trackChangeReason) {
        builder.setTrackChangeReason(trackChangeReason);
    }

    /**
     * The argument is named language but is handed to setLanguageRegion, so callers pass the
     * region value here, separately from setLanguage.
     */
    public static void setLanguageRegion(TrackChangeEvent.Builder builder, String language) {
        builder.setLanguageRegion(language);
    }

    public static void setBitrate(TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }

    public static void setContainerMimeType(TrackChangeEvent.Builder builder, String containerMimeType) {
        builder.setContainerMimeType(containerMimeType);
    }

    public static void setWidth(TrackChangeEvent.Builder builder, int width) {
        builder.setWidth(width);
    }


}
