/*
 * Final checked exception whose one constructor sends its description argument to Intrinsics.e.
 */
package app.content.error;

import b1.t.c.Intrinsics;

public final class ContentStateException extends Exception {
    public ContentStateException(String description) {
        super();
        Intrinsics.e(description, "description");
    }
}
