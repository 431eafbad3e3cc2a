/*
 * JNA mapping of a native packet holding a sequence number, a sample rate, a pointer to EEG
 * samples with their size, and a contact state.
 */
package app.core.eeg.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class EegPacket extends Structure {
    public int sequence_num;
    public float sample_rate;
    public Pointer eeg_data;
    public int eeg_size;
    public int contact_state;

    // Field order of the native struct layout.
    @Override
    public List getFieldOrder() {
        return Arrays.asList(new String[]{"sequence_num", "sample_rate", "eeg_data", "eeg_size", "contact_state"});
    }

    /**
     * By-reference variant, for native signatures that take a pointer to the struct rather than a
     * copy.
     */
    public static class EegPacketRef extends EegPacket implements Structure.ByReference {
    }
}
