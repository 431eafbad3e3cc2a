/*
 * Turns batched range updates over an old and a new student list into per-item callbacks. a
 * reports each old item in the range to onItemRemoved, c finds where the inserted block lands in
 * newDataTops and reports each new item to onItemInserted, and d matches each old item in the
 * range to a new item by sn and reports both to onItemChanged. b throws, so whatever drives this
 * callback must never report moves.
 */
package app.diff;

import app.data.model.StudentData;
import b1.m;
import b1.o.e_2;
import b1.t.b.p;
import b1.t.b.r;
import b1.t.c.j;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import x0.u.c.u;

public final class DiffUpdateCallback implements u {
    public final List<StudentData> newDataTops;
    public final List<StudentData> oldDataTops;
    public final r<StudentData, Integer, StudentData, Integer, m> onItemChanged;
    public final p<StudentData, Integer, m> onItemInserted;
    public final p<StudentData, Integer, m> onItemRemoved;

    public DiffUpdateCallback(List<StudentData> newDataTops, List<StudentData> oldDataTops,
                              r<? super StudentData, ? super Integer, ? super StudentData, ? super Integer, m> onItemChanged,
                              p<? super StudentData, ? super Integer, m> onItemInserted,
                              p<? super StudentData, ? super Integer, m>  onItemRemoved) {
        j.e(newDataTops, "newDataTops");
        j.e(oldDataTops, "oldDataTops");
        j.e(onItemChanged, "onItemChanged");
        j.e(onItemInserted, "onItemInserted");
        j.e(onItemRemoved, "onItemRemoved");
        this.newDataTops = newDataTops;
        this.oldDataTops = oldDataTops;
        this.onItemChanged = (r<StudentData, Integer, StudentData, Integer, m>) onItemChanged;
        this.onItemInserted = (p<StudentData, Integer, m>) onItemInserted;
        this.onItemRemoved = (p<StudentData, Integer, m>) onItemRemoved;
    }

    @Override
    public void a(int pos, int c) {
        // subList throws if pos + c runs past oldDataTops, and each removed item is reported at
        // its old-list position pos + changedIndex.
        Iterator it = this.oldDataTops.subList(pos, pos + c).iterator();

        int changedIndex = 0;
        while(true) {
            if (it.hasNext() == false) break;

            Object item = it.next();
            if (changedIndex < 0) e_2.G();

            StudentData old = (StudentData) item;

            this.onItemRemoved.g(old, pos + changedIndex);
            changedIndex++;
        }
    }

    @Override
    public void c(int pos, int c) {
        // insertPos stays -1, so the block starts at the head of newDataTops, when pos is 0 or
        // when the old item just before pos has no sn match in the new list.
        int insertPos = -1;
        if (pos != 0) {
            int changedIndex = 0;
            Iterator it = this.newDataTops.iterator();

            while (it.hasNext()) {
                StudentData anew = (StudentData) it.next();
                // The insertion point is found through the old item before pos: if its sn sits at
                // new index 5, insertPos is 5 and the c new items from index 6 on are reported at
                // 6, 7 and so on.
                if (j.a(anew.sn, this.oldDataTops.get(pos - 1).sn)) {
                    insertPos = changedIndex;
                    break;
                }
                changedIndex++;
            }
        }
        int changedIndex = 0;
        // The range must fit in newDataTops or subList throws.
        for (Object item : this.newDataTops.subList(insertPos + 1, c + insertPos + 1)) {
            if (changedIndex < 0) e_2.G();

            StudentData anew = (StudentData) item;

            this.onItemInserted.g(anew, changedIndex + insertPos + 1);
            changedIndex++;
        }
    }

    @Override
    public void d(int itemPos, int itemCount, Object payload) {
        // For each old item in the range, oldIndex ends up as the index of the first new item with
        // the same sn, and the callback gets the old item, its old position, that new item and
        // this index.
        Iterator it = this.oldDataTops.subList(itemPos, itemCount + itemPos).iterator();
        int changedIndex = 0;

        again:
        while(true) {
            if (it.hasNext() == false) return;

            Object item = it.next();
            if (changedIndex < 0) e_2.G();

            final StudentData old = (StudentData) item;
            Iterator iterator = this.newDataTops.iterator();

            int oldIndex = 0;
            while(true) {
                if (iterator.hasNext() == false) {
                    // This -1 never reaches the callback, because an old item with no sn match in
                    // newDataTops ends in the NoSuchElementException below.
                    oldIndex = -1;
                    break;
                }
                if (j.a(((StudentData) iterator.next()).sn, old.sn)) {
                    break;
                }
                oldIndex++;
            }

            for (StudentData anew : this.newDataTops) {
                if (j.a(anew.sn, old.sn)) {
                    this.onItemChanged.o(old, changedIndex + itemPos, anew, oldIndex);

                    changedIndex++;
                    // Jumps to the next old item after the first matching new item has been
                    // reported.
                    continue again;
                }
            }

            // Every old item passed to d must still have a same-sn item in newDataTops, or this
            // exception ends the batch.
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
    }

    @Override
    public void b(int pos, int c) {
        throw new RuntimeException("onMoved 不应该被调用");
    }
}
