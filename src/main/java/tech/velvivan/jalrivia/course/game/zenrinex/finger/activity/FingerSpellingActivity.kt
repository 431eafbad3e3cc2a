package tech.velvivan.jalrivia.course.game.zenrinex.finger.activity

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.PlayerControls
import app.common.lifecycle.bindLifecycle
import app.core.course.main.game.zenrinex.finger.WordShowConfig
import app.core.course.main.game.zenrinex.finger.adapter.WordContentAdapter
import app.course.training.BaseGameActivity
import app.learning.model.WordContentModel
import app.learning.model.WordModel
import app.poem.detail.viewmodel.FingerSpellingViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.velvivan.jalrivia.course.game.zenrinex.CharGridAdapter
import tech.velvivan.jalrivia.full.R
import unnamed.FingerSpellingFavouriteToast
import zenrinex.finger.speech.ActivityRestartAction
import zenrinex.finger.speech.FavouriteClickListener
import zenrinex.finger.speech.SpeechPermissionHandler
import zenrinex.finger.speech.WordContentHandler

/**
 * The finger spelling game: the words' letters stand shuffled in a grid; the player taps them in the words' order.
 * A word spelled to its end shows its photo in the word list (with its sound); each word can be heard (its audio,
 * else text to speech); the last letter ends the game. The words are the course's courseware, the favourite toggle
 * keeps them among the favourites of its sub-category (15).
 */
@Route(path = "/course/finger_spelling")
class FingerSpellingActivity : BaseGameActivity() {
    val viewModel by viewModel<FingerSpellingViewModel>()
    val favouriteModel: FingerSpellingViewModel get() = viewModel
    @JvmField var adapter: RecyclerView.Adapter<*>? = null
    lateinit var textToSpeech: TextToSpeech
    lateinit var wordSounds: WordShowConfig
    val player: PlayerControls by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wordSounds = WordShowConfig(this)
        textToSpeech = TextToSpeech(this, null)
        setContentView(R.layout.course_activity_finger_spelling)
        viewModel.favourite.observe(this) { if (it) showLoading() else dismissLoading() }
        viewModel.addSubject.bindLifecycle(this, onNext = FingerSpellingFavouriteToast(0, this))
        viewModel.deleteSubject.bindLifecycle(this, onNext = FingerSpellingFavouriteToast(1, this))
        viewModel.poem.observe(this) { word -> if (word != null) showWords(word) }
        viewModel.fetchWords()
    }

    private fun showWords(word: WordModel) {
        (findCachedView(R.id.cb_finger_favourite) as CheckBox).run {
            isChecked = word.favourite
            setOnClickListener(FavouriteClickListener(this@FingerSpellingActivity, 0, word))
        }
        findViewById<RecyclerView>(R.id.list_finger_words).run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            @Suppress("UNCHECKED_CAST")
            val onTtsClick = WordContentHandler(this@FingerSpellingActivity) as (Int, WordContentModel) -> Unit
            adapter = WordContentAdapter(context, word, onTtsClick).also { this@FingerSpellingActivity.adapter = it }
        }
        findViewById<RecyclerView>(R.id.list_finger_letters).run {
            layoutManager = GridLayoutManager(context, word.gridSize.gridSide)
            adapter = CharGridAdapter(word.shuffleCharacters, 48f) { onLetterClicked(word, it) }
        }
        setGameReady(true)
    }

    /** A tapped letter: the next one of the words is found (a word's last letter spells it), another is wrong. */
    private fun onLetterClicked(word: WordModel, cell: TextView) {
        if (!isTrainingStarted()) return
        if (cell.text.toString() != word.originCharacters[word.currentIndex]) {
            audioController.playWrong()
            return
        }
        audioController.playCorrect()
        cell.isEnabled = false
        cell.alpha = 0.3f
        word.onAnswerChanged.invoke()
        word.currentIndex++
        SpeechPermissionHandler(this, word).invoke(true)
        if (word.currentIndex == word.originCharacters.size) ActivityRestartAction(this).invoke()
    }

    override fun onDestroy() {
        super.onDestroy()
        textToSpeech.shutdown()
        player.release()
    }

    companion object {
        const val REQUEST_CODE = 15
    }
}
