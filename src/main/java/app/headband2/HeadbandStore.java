/*
 * Static holder for the device name and address, both empty until set. It also holds five typed
 * a1.b.n.a instances for EEG maps, headband states, quality, attention and meditation. Every field
 * is static, so INSTANCE carries no state of its own.
 */
package app.headband2;

import java.util.Map;

public final class HeadbandStore {

    public static String deviceName = "";
    public static String deviceAddress = "";
    public static final HeadbandStore INSTANCE = new HeadbandStore();

    public static final a1.b.n.a<Map<String, Object>> eegSubject = new a1.b.n.a<>();
    public static final a1.b.n.a<HeadbandState> headbandStateSubject = new a1.b.n.a<>();
    public static final a1.b.n.a<Integer> qualitySubject = new a1.b.n.a<>();
    public static final a1.b.n.a<Double> attentionSubject = new a1.b.n.a<>();
    public static final a1.b.n.a<Double> meditationSubject = new a1.b.n.a<>();
}
