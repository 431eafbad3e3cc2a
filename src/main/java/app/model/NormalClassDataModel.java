/*
 * Immutable row for one class session, made of a sequence number, a title and an optional time.
 * Equality and hashing use all three fields.
 */
package app.model;

import b1.t.c.j;

public final class NormalClassDataModel {
    public final long classSeq;
    /**
     * Unlike classSeq, this field is boxed and nullable, and a null time hashes as 0.
     */
    public final Long time;
    public final String title;

    public NormalClassDataModel(long classSeq, String title, Long time) {
        j.e(title, "title");
        this.classSeq = classSeq;
        this.title = title;
        this.time = time;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NormalClassDataModel) {
                NormalClassDataModel normalClassDataModel = (NormalClassDataModel) obj;
                if (this.classSeq == normalClassDataModel.classSeq && j.a(this.title, normalClassDataModel.title) && j.a(this.time, normalClassDataModel.time)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is the classSeq hash times 31, plus the title hash, times 31, plus the time
        // hash. For classSeq 1, title "A" and a null time: (1*31 + 65)*31 + 0 = 2976.
        int hashCode = Long.valueOf(this.classSeq).hashCode() * 31;
        String title = this.title;
        int timeHash = 0;
        int afterTitle = (hashCode + (title != null ? title.hashCode() : 0)) * 31;
        Long time = this.time;
        if (time != null) {
            timeHash = time.hashCode();
        }
        return afterTitle + timeHash;
    }

    public String toString() {
        StringBuilder builder = y0.c.a.a.a.A("NormalClassDataModel(classSeq=");
        builder.append(this.classSeq);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", time=");
        builder.append(this.time);
        builder.append(")");
        return builder.toString();
    }
}
