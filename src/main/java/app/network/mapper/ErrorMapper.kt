package app.network.mapper

import app.network.error.ApiException
import app.network.error.NoConnectionException
import app.network.error.ServerException
import app.network.error.UnauthorizedException
import com.google.gson.JsonParser
import java.io.IOException
import retrofit2.HttpException

/**
 * Turns what a call throws into the app's network errors: HTTP 401 is [UnauthorizedException],
 * any other HTTP error [ServerException] (with the body's message, else the status text), a failed
 * connection [NoConnectionException]; the app's own errors pass unchanged.
 */
object ErrorMapper {
    @JvmStatic
    fun map(e: Throwable): Exception = when (e) {
        is ApiException, is NoConnectionException -> e as Exception
        is HttpException -> {
            // the message of the answer's body where it has one, else the status text
            val message = runCatching { JsonParser.parseString(e.response()?.errorBody()?.string()).asJsonObject.get("message").asString }
                .getOrNull()?.takeIf { it.isNotBlank() } ?: e.message()
            if (e.code() == 401) UnauthorizedException(e.code(), message) else ServerException(e.code(), message)
        }
        is IOException -> NoConnectionException()
        is Exception -> e
        else -> RuntimeException(e)
    }
}

/** [ErrorMapper.map] as Kotlin callers write it. */
fun Throwable.toNetworkException(): Exception = ErrorMapper.map(this)
