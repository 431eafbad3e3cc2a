/*
 * JNA structure for one EEG data block that native code passes by reference. getFieldOrder, not
 * the declaration order, fixes the native layout as size, data, sample_rate, pga.
 */
package app.headband.fusi;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class EegSample extends Structure {
    public Pointer data;
    public double pga;
    public double sample_rate;
    public int size;

    @Override
    public List getFieldOrder() {
        return Arrays.asList(new String[]{"size", "data", "sample_rate", "pga"});
    }

    public static class EegSampleByReference extends EegSample implements Structure.ByReference {}
}
