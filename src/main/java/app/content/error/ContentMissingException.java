/*
 * Final checked exception created from a description, which the constructor passes to
 * Intrinsics.e.
 */
package app.content.error;

import b1.t.c.Intrinsics;

public final class ContentMissingException extends Exception {
    public ContentMissingException(String description) {
        super();
        Intrinsics.e(description, "description");
    }
}
