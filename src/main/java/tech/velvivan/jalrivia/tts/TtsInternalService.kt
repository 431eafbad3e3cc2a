package tech.velvivan.jalrivia.tts

import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder
import app.base.ViewUtils
import app.domain.AppRepository
import app.tts.TtsInterface
import com.alibaba.idst.util.NlsClient
import com.alibaba.idst.util.SpeechSynthesizer
import com.alibaba.idst.util.SpeechSynthesizerCallback
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingQueue
import org.koin.android.ext.android.inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import y0.l.a.g

private const val SPEECH_RATE = -100
private const val VOICE = "xiaobei"

class TtsInternalService : LifecycleService() {

  /**
   * Path built from the most recent text passed to speak, so playAudio plays a finished file only
   * if no newer text has arrived since.
   */
  private var targetAudioPath: String? = null
  /**
   * File for the request now being synthesized, set by the consumer loop before
   * prepareSynthesizer; the writer and onTaskFailed both read it.
   */
  private var audioPath: String? = null
  /**
   * Guards speak so the consumer coroutine is launched once per service instance, however many
   * texts arrive.
   */
  private var writerStarted: Boolean = false
  /**
   * Set before the writer starts and cleared by onChannelClosed, a failed start or an exception;
   * the writer keeps polling while it is true.
   */
  private var synthesizing = false
  private var writerJob: Job? = null
  private lateinit var mediaPlayer: MediaPlayer
  private var speechSynthesizer: SpeechSynthesizer? = null

  private val nlsClient = NlsClient()
  /**
   * Unbounded queues: textQueue passes binder calls to the consumer loop, and audioQueue passes
   * callback chunks to the writer coroutine.
   */
  private val textQueue: LinkedBlockingQueue<String> = LinkedBlockingQueue()
  private val audioQueue: LinkedBlockingQueue<ByteArray> = LinkedBlockingQueue()

  private val synthesizerProvider = inject<AppRepository>()

  /**
   * A new instance is made for each request and holds its synthesizer only weakly, so replacing
   * speechSynthesizer does not keep the old one alive through the callback.
   */
  private inner class TtsCallback : SpeechSynthesizerCallback {

    var synthesizerRef: WeakReference<SpeechSynthesizer>? = null

    override fun onBinaryReceived(data: ByteArray, status: Int) {
      g.a.b(4, null, "TtsCallback, onBinaryReceived, binary received length: ${data.size}")
      audioQueue.offer(data)
    }

    override fun onSynthesisCompleted(msg: String, status: Int) {
      g.a("TtsCallback, onSynthesisCompleted $msg: $status")
      synthesizerRef?.get()?.stop()
    }

    override fun onTaskFailed(msg: String, status: Int) {
      g.a("TtsCallback, onTaskFailed $msg: $status")
      synthesizerRef?.get()?.stop()
      // Removes the partial file for the current path so a failed request leaves no incomplete
      // audio behind.
      audioPath?.let {
        lifecycleScope.launch {
          File(it).delete()
        }
      }
    }

    override fun onSynthesisStarted(msg: String, status: Int) {
      g.a("TtsCallback, onSynthesisStarted $msg: $status")
    }

    override fun onChannelClosed(msg: String, status: Int) {
      g.a("TtsCallback, onChannelClosed $msg: $status")
      // Clearing the flag ends the writer loop, which drains the remaining chunks, closes the audio
      // file and then attempts playback.
      synthesizing = false
    }
  }

  /**
   * The flag is set before the writer launches; otherwise its loop would see false and close an
   * empty file at once. If fetching the token throws, clearing the flag lets the writer drain
   * whatever arrived and finish.
   */
  private suspend fun prepareSynthesizer(text: String) {
    // Only the media player is stopped here; the previous synthesizer is simply replaced by the
    // new request below.
    speechSynthesizer?.run { cancelSynthesizer() }
    val callback = TtsCallback().also {
      val synthesizer = nlsClient.createSynthesizerRequest(it)
      it.synthesizerRef = WeakReference(synthesizer)
      speechSynthesizer = synthesizer
    }
    try {
      synthesizing = true
      writerJob = lifecycleScope.launch {
        startAudioWriter()
      }
      val token = synthesizerProvider.value.getAliyunToken()
      startSynthesis(token, text)
    } catch (e: Exception) {
      synthesizing = false
      g.c(e, "TtsService, triggerSynthesizer")
    }
  }

  private suspend fun startAudioWriter() {
    audioPath?.let {
      g.a("TtsService, startAudioWriter, path = $audioPath")
      withContext(Dispatchers.IO) {
        try {
          File(audioPath).parentFile?.mkdirs()
          // Writes pass through an 8 * 1024 = 8192-byte buffer before reaching the file.
          val buffer = BufferedOutputStream(FileOutputStream(File(audioPath)), 8 * 1024 /* bs */)
          buffer.use {
            // Drains received audio chunks into the file until synthesis ends
            while (synthesizing) {
              audioQueue.poll()?.let { ba ->
                buffer.write(ba)
              }
            }
            // Catches chunks queued between the last poll and the flag being cleared, stopping at
            // the first empty poll.
            while (true) {
              buffer.write(audioQueue.poll() ?: break)
            }
          }
          // Runs after use has closed the stream, so the player reads a complete file.
          playAudio()
        } catch (e: IOException) {
          g.c(e, "TtsService, startAudioWriter")
        }
      }
    }
  }

  private fun cancelSynthesizer() {
    g.a("TtsService, cancelSynthesizer")
    mediaPlayer.stop()
  }

  private fun startSynthesis(token: String, text: String) {
    speechSynthesizer?.run {
      setToken(token)
      setAppkey("YOUR_APP_KEY")
      setVoice(VOICE)
      setSpeechRate(SPEECH_RATE)
      setText(text)
      setSampleRate("16000")
      setFormat("mp3")
      setVolume(100)
      val s = start()
      // A negative result clears the flag, so the writer drains, closes the file and returns.
      if (s < 0) {
        g.a("TtsService, Fail to start audio synthesize!")
        synthesizing = false
        stop()
        return@run
      }
      g.a("TtsService, speechSynthesizer start done")
    }
  }

  private fun playAudio() {
    try {
      // For example, speak("A") then speak("B") during A's synthesis sets the target to B's path,
      // so A's finished file is skipped and only B plays.
      if (audioPath != targetAudioPath) return
      // reset returns a previously used player to its idle state, which setDataSource requires.
      mediaPlayer.reset()
      mediaPlayer.setDataSource(audioPath)
      mediaPlayer.prepare()
      mediaPlayer.start()
      g.a("TtsService, playAudio audioPath = $audioPath")
    } catch (e: Exception) {
      g.c(e, "TtsService, playAudio")
    }
  }

  inner class TtsBinder : TtsInterface.TtsStub() {
    override fun speak(text: String?) {
      text?.let {
        // Null or blank text is ignored and queues nothing.
        if (it.isBlank()) return
        g.a("TtsService, startSynthesizer, text = $it")
        textQueue.offer(it)
        // Uses the same formula as the consumer loop, so equal texts give equal paths and
        // playAudio's check can match.
        targetAudioPath = "$externalCacheDir${File.separator}audio${File.separator}${ViewUtils.toFileName(it)}"
        if (!writerStarted) {
          writerStarted = true
          lifecycleScope.launch(Dispatchers.IO) {
            // Hands queued texts to the synthesizer one at a time
            while (isActive) {
              // runInterruptible lets cancellation of lifecycleScope at destruction interrupt the
              // blocking take.
              val next = runInterruptible { textQueue.take() }
              // Waits for the previous writer to close its file before starting the next request.
              writerJob?.join()
              audioPath = "$externalCacheDir${File.separator}audio${File.separator}${ViewUtils.toFileName(next)}"
              prepareSynthesizer(next)
            }
          }
        }
      }
    }

    override fun stop() {
      g.a("TtsService, resumeSynthesizer")
      mediaPlayer.start()
    }

    override fun pause() {
      g.a("TtsService, pauseSynthesizer")
      mediaPlayer.pause()
    }

    override fun start() {
      cancelSynthesizer()
    }
  }

  override fun onCreate() {
    super.onCreate()
    g.a("TtsService, onCreate")
    // Created here, before onBind hands out a binder, so every binder method finds the lateinit
    // player set.
    mediaPlayer = MediaPlayer()
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    g.a("TtsService, onStartCommand")
    return super.onStartCommand(intent, flags, startId)
  }

  override fun onBind(intent: Intent): IBinder {
    g.a("TtsService, onBind")
    super.onBind(intent)
    // Each bind gets a new binder, but all of them share this service's queues and player.
    return TtsBinder()
  }

  override fun onUnbind(intent: Intent?): Boolean {
    g.a("TtsService, onUnbind")
    mediaPlayer.stop()
    return super.onUnbind(intent)
  }

  override fun onDestroy() {
    super.onDestroy()
    g.a("TtsService, onDestroy")
    // The active request is cancelled before the client and player are released, since both are
    // unusable after release.
    speechSynthesizer?.cancel()
    nlsClient.release()
    mediaPlayer.release()
  }
}
