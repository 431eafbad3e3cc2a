/*
 * JNA structure of three strings passed by value to fusi_device_create; native layout follows
 * getFieldOrder (mac, name, ip), not the order the fields are declared.
 */
package app.headband.fusi;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class DeviceInfo extends Structure {
    public static class DeviceInfoByValue extends DeviceInfo implements Structure.ByValue {}

    public String ip;
    public String mac;
    public String name;

    @Override
    public List getFieldOrder() {
        return Arrays.asList(new String[]{"mac", "name", "ip"});
    }
}
