/*
 * Loads the background sound list from the repository, saves the first sound's URL and name when
 * no URL is stored yet, then publishes the list to listLive. A missing connection becomes a
 * session-changed signal and an authorization failure becomes a reload request.
 */
package app.course.sound.viewmodel

import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import app.storage.prefs.getString
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A coroutine block (Java launches it with its completion, null). */
class FetchBackgroundSoundsAction(private val viewModel: SoundSelectViewModel, completion: Continuation<*>? = null) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = viewModel.repository.getBackgroundSounds()
            val sp = viewModel.repository.sharedPreferences

            // Use the first sound when none has been stored yet
            if (sp.getString("key_background_sound_url").isNullOrEmpty() && result.isNotEmpty()) {
                // The isNotEmpty check keeps first() from throwing on an empty list, and the URL
                // and the name both come from that same first item.
                viewModel.setBackgroundSoundUrl(result.first().webUrl)
                viewModel.setBackgroundSoundName(result.first().name)
            }
            // Reached only when nothing above threw, so a failed fetch leaves listLive as it was;
            // an empty list is still published.
            viewModel.listLive.value = result
        } catch (e: Exception) {
            when (e) {
                is NoConnectionException -> AppSignals.instance.notifySessionChanged()
                is UnauthorizedException -> AppSignals.instance.requestReload()
            }
        }
    }
}
