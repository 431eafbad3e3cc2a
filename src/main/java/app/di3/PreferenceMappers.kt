/*
 * Turns network response models into domain models, and wraps suspend calls so that any exception
 * they throw is rethrown as whatever ErrorMapper produces. The version mapper fills missing fields
 * with empty or zero defaults. The goods and consume mappers convert each list element into one
 * domain object, in the same order.
 */
package app.di3

import app.network.mapper.ErrorMapper
import preference.domain.model.AwardInfo
import preference.domain.model.ClientPlatform
import preference.domain.model.CoinConsume
import preference.domain.model.ConsumeState
import preference.domain.model.MessageTab
import preference.domain.model.VersionModel
import tech.velvivan.jalrivia.preference.data.model.ConsumeMessageListResponse
import tech.velvivan.jalrivia.preference.data.model.ConsumeType
import tech.velvivan.jalrivia.preference.data.model.GoodsListResponse
import tech.velvivan.jalrivia.preference.data.model.VersionResponse

/**
 * Any Exception thrown by block is replaced by the result of ErrorMapper.map, so callers only ever
 * see mapped errors; a normal return passes through unchanged.
 */
suspend fun <T> awaitSafely(block: suspend () -> T) =
    try {
        block()
    } catch (e: Exception) {
        throw ErrorMapper.map(e)
    }

/**
 * A null versionNo becomes 0, so it never counts as newer than an installed build. forceUpdate is
 * true only for exactly 1, so 0, 2 or null all give false. The platform is always ANDROID.
 */
fun VersionResponse.toVersionModel() = VersionModel(
    /* versionName = */ version ?: "",
    /* versionCode = */ versionNo ?: 0L,
    /* versionNote = */ notes ?: "",
    /* downloadUrl = */ downloadUrl ?: "",
    /* forceUpdate = */ forceUpdate == 1,
    /* md5 = */ md5 ?: "",
    /* channel = */ channel,
    /* type = */ ClientPlatform.ANDROID,
)

fun GoodsListResponse.toAwardList() = list.map {
    AwardInfo(
        /* id = */ it.id,
        /* name = */ it.name,
        /* banner = */ it.banner,
        /* image = */ it.intro,
        /* coin = */ it.price,
        /* exchangeCount = */ it.exchangeNum,
        /* wantCount = */ it.likeNum,
        /* stockCount = */ it.stock,
    )
}

fun ConsumeMessageListResponse.toCoinConsumeList(messageTab: MessageTab) = list.map {
    // A username that is empty or only whitespace is replaced by the fixed prefix plus the id; for
    // example, userId 42 gives the prefix followed by 42.
    val studentName =
        if (it.username.isBlank()) "同学${it.userId}" else it.username
    val id = it.id
    val consumeType = ConsumeType.fromType(it.type)
    // This when has no else, so it must cover every ConsumeType; adding a new type will not
    // compile until it gets a branch here.
    val consumeState = when (consumeType) {
        ConsumeType.LIKE -> ConsumeState.WANT
        ConsumeType.CLOSURE_SUCCESS -> ConsumeState.SUC
        ConsumeType.CLOSURE_FAIL -> ConsumeState.FAIL
        ConsumeType.WAIT_CLOSURE -> ConsumeState.WAIT_CONFIRM
    }
    // Every item in the result carries the same messageTab that the caller passed in.
    CoinConsume(
        /* messageTab = */ messageTab,
        /* orderId = */ id,
        /* state = */ consumeState,
        /* studentName = */ studentName,
        /* coin = */ it.orderAmount,
        /* awardName = */ it.goodsName,
        /* createdAt = */ it.created
    )
}
