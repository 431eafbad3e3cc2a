package app.data.error

import core.error.BaseException

/** The verification code a person typed does not match the one the server sent. */
class VerificationCodeException(code: Int, message: String) : BaseException(code, message)
