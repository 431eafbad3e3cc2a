/*
 * Exception for API failures that carries a numeric code and a message, both passed on to the base
 * exception.
 */
package app.network.error;

import b1.t.c.j;

import core.error.BaseException;

public class ApiException extends BaseException {
    public ApiException(int code, String message) {
        super(code, message);
        j.e(message, "message");
    }
}
