package tech.velvivan.jalrivia.course.game.zenrinex.poem.activity

import android.os.Bundle
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.lifecycle.bindLifecycle
import app.learning.model.PoemModel
import app.poem.detail.viewmodel.PoemZenrinexViewModel
import app.course.training.BaseGameActivity
import com.alibaba.android.arouter.facade.annotation.Route
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.velvivan.jalrivia.course.game.zenrinex.CharGridAdapter
import tech.velvivan.jalrivia.full.R
import unnamed.PoemZenrinexFavouriteToast

/**
 * The poem Schulte game: the poem's characters stand shuffled in a grid; the player taps them in the poem's order
 * and the poem grows line by line; the last character ends the game. The poem is the course's courseware, its
 * favourite toggle keeps it among the favourites of its sub-category (14).
 */
@Route(path = "/course/poem_schulter")
class PoemZenrinexActivity : BaseGameActivity() {
    val viewModel by viewModel<PoemZenrinexViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.course_activity_poem_zenrinex)
        viewModel.favourite.observe(this) { if (it) showLoading() else dismissLoading() }
        viewModel.addSubject.bindLifecycle(this, onNext = PoemZenrinexFavouriteToast(0, this))
        viewModel.deleteSubject.bindLifecycle(this, onNext = PoemZenrinexFavouriteToast(1, this))
        viewModel.options.observe(this) { poem -> if (poem != null) showPoem(poem) }
        viewModel.fetchPoem()
    }

    private fun showPoem(poem: PoemModel) {
        findViewById<TextView>(R.id.text_poem_title).text = getString(R.string.course_poem_title, poem.title, poem.author)
        findViewById<CheckBox>(R.id.cb_poem_favourite).run {
            isChecked = poem.favourite
            setOnClickListener {
                if (isChecked) viewModel.addFavouriteItem(FAVOURITE_TYPE, poem.resourceId)
                else viewModel.deleteFavouriteItem(FAVOURITE_TYPE, poem.resourceId)
            }
        }
        findViewById<RecyclerView>(R.id.list_poem_grid).run {
            layoutManager = GridLayoutManager(context, poem.gridSize.gridSide)
            adapter = CharGridAdapter(poem.shuffleCharacters, 56f) { onCharClicked(poem, it) }
        }
        setGameReady(true)
    }

    /** A tapped character: the next one of the poem is found, another is wrong. */
    private fun onCharClicked(poem: PoemModel, cell: TextView) {
        if (!isTrainingStarted()) return
        if (cell.text.toString() != poem.originCharacters[poem.currentIndex]) {
            audioController.playWrong()
            return
        }
        audioController.playCorrect()
        cell.isEnabled = false
        cell.alpha = 0.3f
        poem.currentIndex++
        poem.onAnswerChanged.invoke()
        findViewById<TextView>(R.id.text_poem_found).text = poem.originCharacters.take(poem.currentIndex).joinToString("")
        if (poem.currentIndex == poem.originCharacters.size) endGame()
    }

    companion object {
        const val FAVOURITE_TYPE = 14
    }
}
