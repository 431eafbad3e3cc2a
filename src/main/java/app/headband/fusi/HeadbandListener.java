/*
 * App-side receiver for headband changes that the native callback listeners forward.
 */
package app.headband.fusi;

public interface HeadbandListener {
    void onConnectionStateChanged(ConnectionState state);

    void onContactStateChanged(ContactState state);

    void onAttentionChanged(double attention);

    void onMeditationChanged(double meditation);
}
