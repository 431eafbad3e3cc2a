package app.audio;

/**
 * Marker interface.
 */
public interface PlaybackTag {}
