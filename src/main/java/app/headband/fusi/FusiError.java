/*
 * JNA structure with an integer code and a message string, delivered by value to ErrorCallback;
 * the native layout is code, then message.
 */
package app.headband.fusi;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class FusiError extends Structure {
    public static class FusiErrorByValue extends FusiError implements Structure.ByValue {}

    public int code;
    public String message;

    @Override
    public List getFieldOrder() {
        return Arrays.asList(new String[]{"code", "message"});
    }
}
