/*
 * Four suspend functions that a caller awaits; resolveRoute yields the ARouter Postcard to
 * navigate with.
 */
package app.training.api

import com.alibaba.android.arouter.facade.Postcard

/**
 * The suspending part of [TrainingRouteProvider].
 */
interface TrainingRouteProviderSync {
    suspend fun checkLoggedIn(): Boolean

    suspend fun syncData()

    suspend fun clearData()

    suspend fun resolveRoute(): Postcard
}
