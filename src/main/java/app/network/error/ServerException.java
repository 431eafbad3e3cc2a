/*
 * Final ApiException subtype for server errors; the constructor passes its code and message to
 * ApiException.
 */
package app.network.error;

import app.network.error.ApiException;
import b1.t.c.j;

public final class ServerException extends ApiException {

  public ServerException(int code, String message) {
    super(code, message);
    j.e(message, "message");
  }
}
