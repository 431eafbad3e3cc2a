/*
 * Sets up the drag round of a stage when run. It creates an AnimalMoveController whose finish
 * callback is an AnimalStageFinishAction, and gives it the list view and content list. For every
 * row currently attached to the list, it lifts the iv_symbol view into the shared
 * animal_move_container and places it just below the row's destination view. It then loads the
 * item's symbol, tags the view with the item's index and attaches a drag listener whose drop
 * handler is DropCheckAction. Last, it stamps the fragment's elapsedTime, which the finish action
 * uses to score the time taken.
 */
package animal.memory.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.learning.model.AnimalContentModel;
import app.jigsaw.ui.DragTouchListener;

import java.util.List;

import tech.velvivan.jalrivia.course.dimension.animal.AnimalMemoryFragment;
import tech.velvivan.jalrivia.full.R;


public final class AnimalSetupTask implements Runnable {
    public final AnimalMemoryFragment fragment;
    public final List list;

    @Override
    public final void run() {
        AnimalMemoryFragment host = fragment;
        Context context = host.requireContext();
        b1.t.c.j.d(context, "requireContext()");
        AnimalStageFinishAction finishAction = new AnimalStageFinishAction(fragment);
        host.animationHolder = new AnimalMoveController(context, finishAction);
        AnimalMemoryFragment owner = fragment;
        AnimalMoveController controller = owner.animationHolder;
        if (controller != null) {
            RecyclerView listView = (RecyclerView) owner.findCachedViewById(R.id.list_animal);
            b1.t.c.j.d(listView, "list_animal");
            FrameLayout moveContainer = (FrameLayout) fragment.findCachedViewById(R.id.animal_move_container);
            b1.t.c.j.d(moveContainer, "animal_move_container");
            List contentList = list;
            b1.t.c.j.e(listView, "list");
            b1.t.c.j.e(moveContainer, "animalMoveContainer");
            b1.t.c.j.e(contentList, "animalContentList");
            controller.listView = listView;
            controller.items = contentList;
            // itemList is indexed by child position, so the n-th attached row is paired with the
            // n-th item.
            List itemList = y0.o.a.i.Q0(contentList);
            b1.t.c.j.f(listView, "$this$children");
            b1.t.c.j.f(listView, "$this$iterator");
            // Walks only the row views currently attached to the RecyclerView, not every adapter
            // item.
            java.util.Iterator<View> children = androidx.core.view.ViewGroupKt.iterator(listView);
            int index = 0;
            while (children.hasNext()) {
                Object child = children.next();
                int nextIndex = index + 1;
                // index starts at 0 and only grows, so this branch is reached only after int
                // overflow.
                if (index < 0) {
                    b1.o.e_2.G();
                    throw null;
                }
                View itemView = (View) child;
                ViewGroup itemGroup = (ViewGroup) itemView;
                View animalDest = itemView.findViewById(R.id.view_dest);
                b1.t.c.j.b(animalDest, "findViewById(id)");
                View symbolView = itemView.findViewById(R.id.iv_symbol);
                b1.t.c.j.b(symbolView, "findViewById(id)");
                ImageView animalSymbol = (ImageView) symbolView;
                // Fills the shared buffer with the destination's screen position; startX and
                // startY copy it out before the next row overwrites it.
                animalDest.getLocationOnScreen(controller.locationBuffer);
                // move the symbol out of the list item into the shared drag container
                itemGroup.removeView(animalSymbol);
                // removeView must come first, because addView throws if the view still has a
                // parent.
                moveContainer.addView(animalSymbol);
                int[] location = controller.locationBuffer;
                float startX = location[0];
                float startY = location[1];
                // The symbol keeps its old in-row offset, plus the destination's screen position.
                // y also adds the destination height to drop it just below: in-row y 10, screen y
                // 400 and height 120 give 530.
                animalSymbol.setX(animalSymbol.getX() + startX);
                animalSymbol.setY(animalSymbol.getY() + startY + animalDest.getHeight());
                String symbolUrl = ((AnimalContentModel) itemList.get(index)).symbolUrl;
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(controller.context).asDrawable();
                request.load(symbolUrl);
                request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(animalSymbol);
                // The tag carries the item's index as an Integer, so the index travels with the
                // moved view.
                animalSymbol.setTag(Integer.valueOf(((AnimalContentModel) itemList.get(index)).index));
                // Restores full alpha after the fade to 0 that the adapter's animated bind applies
                // to the symbol.
                animalSymbol.animate().alpha(1.0F);
                animalSymbol.setClickable(true);
                NoOpAction startDragAction = NoOpAction.INSTANCE;
                // Dragging starts with no action; on release, DropCheckAction gets the start
                // position, destination, controller, container and items.
                DropCheckAction stopDragAction = new DropCheckAction(animalSymbol, startX, startY, animalDest, controller, moveContainer, itemList);
                animalSymbol.setOnTouchListener(new DragTouchListener(startDragAction, stopDragAction));
                index = nextIndex;
            }
        }
        // Set after all symbols are placed, and even when the controller is null, so timing starts
        // once the board is ready.
        fragment.elapsedTime = System.currentTimeMillis();
    }

    public AnimalSetupTask(AnimalMemoryFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }
}
