/*
 * Maps each promote kind to a fixed integer code, read back through getType.
 */
package tech.velvivan.componentbase.data.model;

public enum PromoteType {
    FOCUS(0),
    ME5(1),
    HOMEWORK(2);

    private final int type;

    PromoteType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
