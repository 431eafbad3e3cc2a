package app.data.error

import app.network.error.ApiException

/** The verification code a person typed does not match the one the server sent. */
class VerificationCodeException(code: Int, message: String) : ApiException(code, message)
