/*
 * Final checked exception with one constructor that takes a description and gives it to
 * Intrinsics.e.
 */
package app.content.error;

import b1.t.c.Intrinsics;

public final class ContentValidationException extends Exception {
    public ContentValidationException(String description) {
        super();
        Intrinsics.e(description, "description");
    }
}
