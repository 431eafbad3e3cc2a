/*
 * Updates the rank line whenever titleLiveData emits a pair of strings. It searches the view
 * model's current itemsLiveData list for the first entry whose userId and classId both match the
 * profile it was built with. It then shows that entry's one-based position through showRank, or a
 * not-ranked sentence when no entry matches.
 */
package tech.velvivan.jalrivia.focusdata.ui.fragments;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.model.GrowthProfile;
import app.model.GrowthRankModel;
import app.focusdata.promote.viewmodel.GrowthProfileViewModel;

import kotlin.Pair;
import b1.t.c.j;

import java.util.Iterator;
import java.util.List;

import tech.velvivan.jalrivia.full.R;

import x0.n.f0;

public final class RankObserver<T> implements f0<T> {
    public RankObserver(GrowthProfile profile, ProfileDataObserver profileDataObserver) {
        this.profile = profile;
        this.parent = profileDataObserver;
    }

    public final GrowthProfile profile;
    public final ProfileDataObserver parent;

    @Override
    public final void a(T obj) {
        Pair pair = (Pair) obj;
        j.d(pair, "pair");
        GrowthProfileViewModel viewModel = parent.fragment.getViewModel();
        // The list is read at this moment and is not observed, so a later list change shows only
        // after the next title emission.
        List list = viewModel.itemsLiveData.getValue();
        int i = 0;
        int i2 = -1;

        // A null list is treated like a list with no match, and the index stays -1.
        if (list != null) {
            Iterator iterator = list.iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                GrowthRankModel growthRankModel = (GrowthRankModel) iterator.next();
                boolean z = false;
                // Both ids must match, so an entry for the same user in another class is skipped.
                if (growthRankModel.userId == profile.userId && growthRankModel.classId == profile.classId) {
                    z = true;
                }
                if (z) {
                    i2 = i;
                    break;
                }
                i++;
            } while (true);
        }

        int currentIndex = i2;
        if (currentIndex == -1) {
            // With no match, the plain text is built from the first string, fixed text, the second
            // string and closing text, with no spans.
            TextView textView = (AppCompatTextView) parent.fragment.findChildView(R.id.tv_user_rank);
            j.d(textView, "tv_user_rank");
            StringBuilder append = new StringBuilder();
            String str = (String) pair.getFirst();
            append.append((Object) str);
            String str2 = (String) pair.getSecond();
            StringBuilder stringBuilder = append.append("的使用时长在").append(str2).append("未上榜");
            textView.setText(stringBuilder.toString());
        } else {
            // Indexes start at 0, so a match at index 2 is shown as rank 3.
            parent.fragment.showRank(currentIndex + 1, pair);
        }
    }
}
