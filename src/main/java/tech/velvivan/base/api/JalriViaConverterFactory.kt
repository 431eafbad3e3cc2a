package tech.velvivan.base.api

import app.network.error.ServerException
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import y0.j.c.i

/**
 * Reads every answer as a [WrappedResponse] and hands on its data; an answer that is not a
 * success throws [ServerException] with its code and message. Request bodies go out as JSON.
 */
class JalriViaConverterFactory(private val gson: i) : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        val adapter = gson.gson.getAdapter(TypeToken.getParameterized(WrappedResponse::class.java, type))
        return Converter<ResponseBody, Any?> { body ->
            body.use {
                val json = JsonParser.parseReader(it.charStream())
                // A static file (app_config.json, ...) comes without the envelope: read it as the type itself.
                if (!json.isJsonObject || !json.asJsonObject.has("success")) return@Converter gson.gson.fromJson<Any?>(json, type)
                val wrapped = adapter.fromJsonTree(json) as WrappedResponse<*>
                if (!wrapped.success) throw ServerException(wrapped.code, wrapped.message)
                wrapped.data
            }
        }
    }

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, RequestBody> =
        Converter<Any, RequestBody> { value -> gson.gson.toJson(value, type).toRequestBody("application/json; charset=UTF-8".toMediaType()) }
}
