/*
 * Lists seven resource kinds, each with a fixed integer code from 1 (DOC) to 7 (PDF) that getType
 * returns.
 */
package tech.velvivan.jalrivia.evaluation.data.model;

public enum ResourceType {
    DOC(1),
    AUDIO(2),
    VIDEO(3),
    FILE(4),
    INTRO_VIDEO(5),
    GUIDE(6),
    PDF(7);

    private final int type;

    private ResourceType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
