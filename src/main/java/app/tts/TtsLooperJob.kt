/*
 * Takes texts from the service's textQueue one at a time and waits while a synthesis is running.
 * Each text maps to a file in the external cache's audio folder. If that file already exists it is
 * played; otherwise the text goes to the synthesizer.
 */
package app.tts

import base.fileNameFor
import kotlinx.coroutines.delay
import tech.velvivan.jalrivia.tts.TtsInternalService
import y0.l.a.g
import java.io.File
import java.util.concurrent.TimeUnit

class TtsLooperJob constructor(private val service: TtsInternalService) {
    suspend fun run() {
        while (true) {
            // Wait while the service is busy synthesizing
            if (service.synthesizing) {
                delay(200L)
                continue
            }

            val next = service.textQueue.poll(1, TimeUnit.MINUTES)
            if (next == null) {
                g.a("TtsService, timeout after 1 minute")
                // The loop ends only here, after a minute with no queued text, and writerStarted
                // is reset to false before exiting.
                service.writerStarted = false
                break
            }

            if (next.isBlank()) {
                delay(200L)
                continue
            }

            val cacheDir = File(service.externalCacheDir, "audio")
            if (!cacheDir.exists()) cacheDir.mkdirs()

            val audioFile = File(cacheDir, next.fileNameFor())
            // audioPath is set before either branch runs, so both the playback and the synthesis
            // paths see this file's path.
            service.audioPath = audioFile.absolutePath

            if (audioFile.exists() || audioFile.isFile) {
                service.playAudio()
            } else {
                service.prepareSynthesizer(next)
            }

            delay(200L)
        }
    }
}
