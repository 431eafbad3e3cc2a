/*
 * Value class for a region with a name, a code and a mutable checked flag. equals, hashCode and
 * toString all cover the three fields, handling a null name or code.
 */
package user.model;

import java.util.Objects;

public final class RegionModel {
    public final String name;
    public final String code;
    /**
     * This is the only non-final field. Because equals and hashCode include it, toggling it
     * changes equality and the hash of an instance already placed in a hash-based collection.
     */
    public boolean checked;

    // When mask bit 4 is set, "checked" was not given and defaults to false.
    /** The form Kotlin callers use: not checked. */
    public RegionModel(String name, String code) {
        this(name, code, false, 4);
    }

    public RegionModel(String name, String code, boolean checked, int defaultsMask) {
        // Mask bit 4 overrides the passed flag: (true, mask 4) stores false, while (true, mask 0)
        // stores true.
        boolean checkedValue = (defaultsMask & 4) != 0 ? false : checked;
        this.name = name;
        this.code = code;
        this.checked = checkedValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RegionModel) {
                RegionModel other = (RegionModel) o;
                if (Objects.equals(name, other.name) && Objects.equals(code, other.code) && checked == other.checked) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null name or code contributes 0; for example, both null with checked true give (0*31 +
        // 0)*31 + 1 = 1.
        int result = (name != null ? name.hashCode() : 0) * 31;
        result = (result + (code != null ? code.hashCode() : 0)) * 31;
        return result + (checked ? 1 : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("RegionModel(name=").append(name).append(", code=").append(code)
                .append(", checked=").append(checked).append(")").toString();
    }
}
