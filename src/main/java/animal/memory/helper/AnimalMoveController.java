/*
 * Holds the shared state for dragging animal symbols in a stage: the list view and items that
 * AnimalSetupTask assigns, a reusable screen-location buffer, a set of touched ids, a sound player
 * and the onStageFinish callback. It acts as a CoroutineScope by delegating to the scope created
 * in the constructor. animateTo slides a view to a target position in 200 ms.
 */
package animal.memory.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewUtils;
import app.learning.model.AnimalContentModel;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

public final class AnimalMoveController implements CoroutineScope {
    public RecyclerView listView;
    public List<AnimalContentModel> items;
    public final CoroutineScope scope;
    public final Context context;
    public final b1.t.b.a<b1.m> onStageFinish;
    /**
     * Reused by every getLocationOnScreen call; each call overwrites both entries, so callers copy
     * the values out before the next call.
     */
    public final int[] locationBuffer;
    public int margin;
    /**
     * LinkedHashSet drops duplicate ids and keeps them in insertion order.
     */
    public final Set<Integer> touchedIds;
    public final AnimalSoundPlayer soundPlayer;

    public AnimalMoveController(Context context, b1.t.b.a<b1.m> onStageFinish) {
        b1.t.c.j.e(context, "context");
        b1.t.c.j.e(onStageFinish, "onStageFinish");
        scope = y0.o.a.i.c();
        this.context = context;
        this.onStageFinish = onStageFinish;
        locationBuffer = new int[]{0, 0};
        margin = ViewUtils.dpToPxInt(30.0F);
        touchedIds = new LinkedHashSet<>();
        soundPlayer = new AnimalSoundPlayer(context);
    }

    /**
     * x and y are absolute positions in the parent. View.animate() returns the same animator each
     * time, so both calls configure one animation that moves on both axes over 200 ms.
     */
    public final void animateTo(View view, float x, float y) {
        ViewPropertyAnimator animatorX = view.animate().x(x);
        b1.t.c.j.d(animatorX, "animate().x(x)");
        animatorX.setDuration(200L);
        ViewPropertyAnimator animatorY = view.animate().y(y);
        b1.t.c.j.d(animatorY, "animate().y(y)");
        animatorY.setDuration(200L);
    }

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
