/*
 * Maps the integer consume codes 0 to 3 to constants that carry the code and a display
 * description. fromType, called statically or through Companion, turns a code back into a
 * constant.
 */
package tech.velvivan.jalrivia.preference.data.model;

public enum ConsumeType {
    WAIT_CLOSURE (0 ,"待核销"),
    CLOSURE_SUCCESS (1, "核销成功"),
    CLOSURE_FAIL(2, "核销失败"),
    LIKE(3, "想要");

    private ConsumeType(int type, String description){
        this.type = type;
        this.description = description;
    }

    private final String description;
    private final int type;
    public final int getType() {
        return type;
    }

    public final String getDescription() {
        return description;
    }

    public static final Companion Companion = new Companion();

    /** Companion.fromType, as Kotlin callers call it. */
    public static ConsumeType fromType(int type) {
        return Companion.fromType(type);
    }

    public static final class Companion {

        private Companion() {}

        /**
         * Scans in declaration order and returns the first constant whose code matches. An
         * unmatched code, such as 7 or −1, falls back to LIKE. The bound 4 equals the number of
         * constants.
         */
        public final ConsumeType fromType(int type) {
            ConsumeType[] values = ConsumeType.values();
            for (int i = 0; i < 4; i++) {
                ConsumeType value = values[i];
                if (value.getType() == type) {
                    return value;
                }

            }
            return ConsumeType.LIKE;
        }
    }
}
