/*
 * Immutable value holding a promote plan's id and name, with equality, hashing and text form built
 * from both fields.
 */
package app.model;

import b1.t.c.j;

public final class BriefClassPromoteModel {
    public final long id;
    public final String name;

    public BriefClassPromoteModel(long id, String name) {
        j.e(name, "name");
        this.id = id;
        this.name = name;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BriefClassPromoteModel) {
                BriefClassPromoteModel briefClassPromoteModel = (BriefClassPromoteModel) obj;
                if (this.id == briefClassPromoteModel.id && j.a(this.name, briefClassPromoteModel.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is 31 times the id's Long hash plus the name's hash, matching the fields that
        // equals compares. For id 2 and name "A" that is 31*2 + 65 = 127.
        int hashCode = Long.valueOf(this.id).hashCode() * 31;
        String name = this.name;
        return hashCode + (name != null ? name.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = y0.c.a.a.a.A("BriefClassPromoteModel(id=");
        builder.append(this.id);
        builder.append(", name=");
        return y0.c.a.a.a.u(builder, this.name, ")");
    }
}
