package app.domain

import app.di.AliyunTokenType
import app.di.AppPreferences
import app.course.api3.CourseApi
import app.network.mapper.ErrorMapper
import tech.velvivan.jalrivia.data.model.AliyunToken
import tech.velvivan.jalrivia.data.model.ResourceResponse
import com.google.gson.Gson

/**
 * Repository for app-level data served by [CourseApi] and cached in [AppPreferences]
 */
class AppRepository constructor(
    private val appApiService: CourseApi,
    @JvmField val sharedPreferences: AppPreferences,
) {

    /**
     * Cached Aliyun token, fetched and cached again when missing or expired
     */
    suspend fun getAliyunToken(): String {
        return try {
            val json = sharedPreferences.getPrefs().getString("key_aliyun_token", "")
            var aliyunToken = try {
                // Cached JSON that fails to parse counts as missing, so a fresh token is fetched.
                json?.let { Gson().fromJson<AliyunToken?>(it, AliyunTokenType().type) }
            } catch (e: Exception) {
                null
            }

            // if token missing or expired, fetch and save
            if (aliyunToken == null || aliyunToken.expireTime < System.currentTimeMillis() / 1000) {
                aliyunToken = appApiService.fetchAliyunToken()
                sharedPreferences.putObject("key_aliyun_token", aliyunToken)
            }
            aliyunToken.token
        } catch (e: Exception) {
            // Any failure in reading, fetching or saving is rethrown as the exception returned by
            // ErrorMapper.map.
            throw ErrorMapper.map(e)
        }
    }

    /**
     * The resource list
     */
    suspend fun getResourceList(): List<ResourceResponse> {
        return try {
            appApiService.fetchResourceList()
        } catch (e: Exception) {
            throw ErrorMapper.map(e)
        }
    }

    /**
     * Upload headband hardware info
     */
    suspend fun uploadHeadbandInfo(): Boolean {
        return try {
            appApiService.uploadDevice()
        } catch (e: Exception) {
            throw ErrorMapper.map(e)
        }
    }
}
