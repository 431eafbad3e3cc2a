/*
 * Saves an award pool entry. An existing award gets its stock and coin values edited. A new award
 * with an image uploads that image, builds a center-cropped JPEG banner in the cache directory,
 * uploads the banner and adds the goods with both URLs. Each remote step runs through awaitSafely
 * in sequence, and refreshTrigger is set afterwards.
 */
package app.feedback

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import app.base.ViewUtils
import app.data.DataStore
import app.di3.awaitSafely
import app.preference.award.dialog.EditAwardInfo
import app.util.log.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import preference.domain.AddAwardContinuation
import preference.domain.EditAwardContinuation
import preference.domain.UploadMallImageContinuation
import preference.domain.model.AwardInfo
import tech.velvivan.jalrivia.preference.data.model.AddGoodsRequest
import tech.velvivan.jalrivia.preference.data.model.EditGoodsRequest
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

suspend fun AwardPoolViewModel.saveAwardInfo(
    oldAward: AwardInfo?,
    newAward: EditAwardInfo,
    context: Context
) {
    // A non-null oldAward chooses the edit path, and its id is used both for the call and inside
    // the request body.
    if (oldAward != null) {
        awaitSafely {
            EditAwardContinuation(
                repository, oldAward.id, EditGoodsRequest(oldAward.id, newAward.stockCount, newAward.coin)
            )()
        }
        refreshTrigger.value = null
    } else if (newAward.imageFile != null && newAward.imageMimeType != null) {
        // This path needs both the image file and its MIME type; when either is null and there is
        // no old award, nothing is uploaded, saved or refreshed.
        val imageUrl = awaitSafely {
            UploadMallImageContinuation(repository, newAward.imageMimeType, newAward.imageFile)()
        }
        // 生成 banner 图
        val targetWidth = ViewUtils.dpToPxFloat(240.0f)
        val targetHeight = ViewUtils.dpToPxFloat(160.0f)
        if (targetWidth == 0.0f && targetHeight == 0.0f) {
            throw RuntimeException("必须指定至少一个目标尺寸")
        }
        val bitmap = BitmapFactory.decodeFile(newAward.imageFile.absolutePath)
        val srcWidth = bitmap.width
        val srcHeight = bitmap.height
        val targetScaleW = targetWidth / srcWidth
        val targetScaleH = targetHeight / srcHeight
        // 取较大的缩放比例，小于 1 时居中裁剪并缩小
        val minScale = targetScaleW.coerceAtLeast(targetScaleH)
        var dstBitmap = bitmap
        if (minScale < 1f) {
            // Continuing the example, the region with the target shape is 1000 by about 666.7, so
            // xOffset is 0 and yOffset 166, and the 1000x668 crop scales to about 480x321.
            val scaledWidth = targetWidth / minScale
            val scaledHeight = targetHeight / minScale
            val xOffSet = ((srcWidth - scaledWidth) / 2).toInt()
            val yOffset = ((srcHeight - scaledHeight) / 2).toInt()
            val matrix = Matrix()
            matrix.postScale(minScale, minScale)
            dstBitmap = Bitmap.createBitmap(
                bitmap, xOffSet, yOffset, srcWidth - xOffSet * 2, srcHeight - yOffset * 2,
                matrix, true
            )
        }
        // 写入 banner 图文件
        val bannerFile = File(context.cacheDir, "awardBanner")
        try {
            val out = FileOutputStream(bannerFile)
            out.use { stream ->
                dstBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            }
        } catch (e: IOException) {
            Logger.error(e, "Bitmap.toFile, capture picture error")
            throw e
        } finally {
            // Recycling happens even when writing fails; without scaling, dstBitmap is the decoded
            // bitmap itself.
            dstBitmap.recycle()
        }
        // 上传 banner 图
        val bannerUrl = awaitSafely {
            UploadMallImageContinuation(repository, "image/jpeg", bannerFile)()
        }

        // When lessonCache is null the add call is skipped, though both images are already
        // uploaded and refreshTrigger is still set.
        DataStore.lessonCache?.let { module ->
            awaitSafely {
                AddAwardContinuation(repository, AddGoodsRequest(
                    module.currentClassId, newAward.name, bannerUrl, imageUrl, newAward.stockCount, newAward.coin
                    ))()
            }
        }
        refreshTrigger.value = null
    }
}

/** [saveAwardInfo] in the form Java launches it: a suspend block, given its completion. */
class SaveAwardInfoCoroutine(private val viewModel: AwardPoolViewModel, private val oldAward: AwardInfo?, private val newAward: EditAwardInfo,
                             private val context: Context, completion: Continuation<*>?) : (Continuation<Unit>) -> Any? {
    /**
     * Starts the call on the given completion without dispatcher interception, returning
     * COROUTINE_SUSPENDED if it suspends, otherwise its result.
     */
    override fun invoke(completion: Continuation<Unit>): Any? =
        suspend { viewModel.saveAwardInfo(oldAward, newAward, context) }.startCoroutineUninterceptedOrReturn(completion)
}
