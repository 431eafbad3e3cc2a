/*
 * Holds the state of the square/jigsaw game screen: the repository, a 1-based current index, an
 * attempt count, and holders for the progress text, correctness, completion and the loaded level.
 * updateProgressText reads the level from levelLiveData and builds a "current/total: name" line.
 * The bitmap pool sits behind a Lazy built from CacheSizeProvider.INSTANCE and is cleared in b().
 */
package app.course.jigsaw.viewmodel;

import kotlin.Lazy;
import b1.t.c.j;

import app.course.repository.CourseRepository;
import app.learning.model.JigsawContentModel;
import app.learning.model.JigsawModel;

import x0.n.e0;
import x0.n.r0;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import y0.o.a.i;

public final class SquareGameViewModel extends r0 {
    public final CourseRepository repository;
    /**
     * Starts at 1 and is used 1-based: item currentIndex - 1 of the level content is the one named
     * in the progress text.
     */
    public int currentIndex;
    public int attempts;
    public final e0<String> progressText;

    public final void updateProgressText() {
        JigsawModel level = (JigsawModel) this.levelLiveData.d();

        // No text is produced while no level has been set, or when the index has run past the last
        // item.
        if (level != null && this.currentIndex <= level.content.size()) {
            e0<String> text = this.progressText;
            // With five content items and currentIndex 3, the text is "3/5: " followed by the name
            // of item 2.
            text.k(this.currentIndex + "/" + level.content.size() + ": " + ((JigsawContentModel) level.content.get(this.currentIndex - 1)).name);
        }

    }

    public final e0<Boolean> isCorrect;
    public final e0<Boolean> isFinished;
    public final e0<Boolean> disableRewardStars = new e0<>();
    public final e0<JigsawModel> levelLiveData;
    public final Lazy memoryCache$delegate;

    /** The pool the jigsaw's pieces are cut into (memoryCache). */
    public final BitmapPool getBitmapPool() {
        return (BitmapPool) this.memoryCache$delegate.getValue();
    }

    /**
     * Reading the Lazy here creates the pool if nothing has used it yet, and then clears that
     * pool.
     */
    @Override
    public void b() {
        ((BitmapPool) this.memoryCache$delegate.getValue()).clearMemory();
    }

    public SquareGameViewModel(CourseRepository repository) {
        super();
        j.e(repository, "repository");
        this.repository = repository;
        this.currentIndex = 1;
        this.progressText = new e0<>();
        this.isCorrect = new e0<>();
        this.isFinished = new e0<>();
        this.levelLiveData = new e0<>();
        this.memoryCache$delegate = i.n0(CacheSizeProvider.INSTANCE);
    }

}
