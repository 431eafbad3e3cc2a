/*
 * ApiException subtype whose constructor passes its code and message straight to ApiException.
 */
package app.network.error;

import app.network.error.ApiException;

public final class UnauthorizedException extends ApiException {
    public UnauthorizedException(int code, String message) {
        super(code, message);
    }
}
