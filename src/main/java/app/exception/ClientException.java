/*
 * Final ApiException subtype whose constructor hands the code and message to ApiException.
 */
package app.exception;

import app.network.error.ApiException;
import b1.t.c.j;

public final class ClientException extends ApiException {

  public ClientException(int code, String message) {
    super(code, message);
    j.e(message, "message");
  }
}
