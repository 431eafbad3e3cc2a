/*
 * Holds a snapshot of one student's state: name and class, the current and average focus values, a
 * coin count, a serial number, high-focus minutes and three status flags. The constructor takes a
 * defaults bit mask that swaps chosen arguments for null, zero, the empty string or false before
 * storing them. After that, equals, hashCode and toString cover all ten fields.
 */
package app.teaching.model;

import b1.t.c.j;

public final class LiveStudentData {
    public final String className;
    public final boolean connected;
    public final boolean contacted;
    public final int focusAverage;
    /**
     * focusValue may be null, either from the caller or from mask bit 4; hashCode then uses 0 for
     * it and toString prints null.
     */
    public final Integer focusValue;
    public final int highFocusDurationInMin;
    public final boolean isLowPower;
    public final String name;
    public final int coin;
    /**
     * The only non-final field; equals and hashCode read it, so assigning it after the object is
     * placed in a hash-based collection changes its hash there.
     */
    public String serialNumber;

    /**
     * Bits 4, 8, 16 and 32 reset focusValue to null, focusAverage and coin to 0, and serialNumber
     * to the empty string; bits 64, 128, 256 and 512 reset highFocusDurationInMin to 0 and the
     * three flags to false. Bits 1 and 2 have no effect, so name and className are taken as
     * passed. For example, 24 (8+16) zeroes focusAverage and coin and keeps the rest.
     */
    public LiveStudentData(String name, String className, Integer focusValue, int focusAverage, int coin, String serialNumber, int highFocusDurationInMin, boolean connected, boolean contacted, boolean isLowPower, int defaults) {
        // each set bit of defaults replaces the matching argument with its default value
        if ((defaults & 4) != 0) {
            focusValue = null;
        }
        if ((defaults & 8) != 0) {
            focusAverage = 0;
        }
        if ((defaults & 16) != 0) {
            coin = 0;
        }
        if ((defaults & 32) != 0) {
            serialNumber = "";
        }
        j.e(className, "className");
        // The serialNumber default is applied above this call, so with bit 32 set the call sees
        // the replacement rather than the caller's argument.
        j.e(serialNumber, "sn");
        int highFocus = (defaults & 64) != 0 ? 0 : highFocusDurationInMin;
        boolean isConnected = (defaults & 128) != 0 ? false : connected;
        boolean isContacted = (defaults & 256) != 0 ? false : contacted;
        boolean lowPower = (defaults & 512) != 0 ? false : isLowPower;
        this.name = name;
        this.className = className;
        this.focusValue = focusValue;
        this.focusAverage = focusAverage;
        this.coin = coin;
        this.serialNumber = serialNumber;
        this.highFocusDurationInMin = highFocus;
        this.connected = isConnected;
        this.contacted = isContacted;
        this.isLowPower = lowPower;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LiveStudentData) {
                LiveStudentData other2 = (LiveStudentData) other;
                if (!j.a(this.name, other2.name) || !j.a(this.className, other2.className) || !j.a(this.focusValue, other2.focusValue) || this.focusAverage != other2.focusAverage || this.coin != other2.coin || !j.a(this.serialNumber, other2.serialNumber) || this.highFocusDurationInMin != other2.highFocusDurationInMin || this.connected != other2.connected || this.contacted != other2.contacted || this.isLowPower != other2.isLowPower) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        int result = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.className;
        int result2 = (result + (str2 != null ? str2.hashCode() : 0)) * 31;
        Integer num = this.focusValue;
        int result3 = (((result2 + (num != null ? num.hashCode() : 0)) * 31 + this.focusAverage) * 31 + this.coin) * 31;
        String str3 = this.serialNumber;
        int result4 = ((result3 + (str3 != null ? str3.hashCode() : 0)) * 31 + this.highFocusDurationInMin) * 31;
        int result5 = (result4 + (this.connected ? 1 : 0)) * 31;
        int result6 = (result5 + (this.contacted ? 1 : 0)) * 31;
        return result6 + (this.isLowPower ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LiveStudentData(name=");
        builder.append(this.name);
        builder.append(", className=");
        builder.append(this.className);
        builder.append(", focusValue=");
        builder.append(this.focusValue);
        builder.append(", focusAverage=");
        builder.append(this.focusAverage);
        builder.append(", coin=");
        builder.append(this.coin);
        builder.append(", sn=");
        builder.append(this.serialNumber);
        builder.append(", highFocusDurationInMin=");
        builder.append(this.highFocusDurationInMin);
        builder.append(", connected=");
        builder.append(this.connected);
        builder.append(", contacted=");
        builder.append(this.contacted);
        builder.append(", isLowPower=");
        builder.append(this.isLowPower);
        builder.append(")");
        return builder.toString();
    }
}
