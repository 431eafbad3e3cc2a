/*
 * Gives each kind of course resource a fixed integer code and finds the kind that matches a given
 * code.
 */
package tech.velvivan.jalrivia.training.data.model;

import b1.t.c.f;

public enum CourseResourcesType {

    DOC(1),

    AUDIO(2),

    VEDIO(3),

    FILE(4),

    CAPTION(5),

    GUIDE(6),

    PDF(7),

    PPTX(8),

    PPT(9),

    /**
     * Codes run from 1 to 9 and then jump to 20, so codes 10 to 19 match no constant.
     */
    GUIDE_AUDIO(20);

    public static final Companion Companion = new Companion(null);

    private final int type;

    CourseResourcesType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(f marker) {
            this();
        }

        public final CourseResourcesType fromCode(int code) {


            // Scans values() in declaration order and returns null for an unknown code; for
            // example, fromCode(20) gives GUIDE_AUDIO and fromCode(10) gives null.
            for (CourseResourcesType type : CourseResourcesType.values())

                if (type.getType() == code)


                    return type;
            return null;
        }
    }
}
