/*
 * Converts the network info and response types into the app's model types, with one static
 * function per target. The list functions build new lists in input order. The category mapper also
 * drops category 16 and replaces each category that has children by those children. The pre-class
 * mapper turns null URLs and a null local index into empty strings. The inner-training mapper
 * derives a local index and a CourseType from the category argument and the type code.
 */
package app.training.di;

import app.training.data.model.CourseType;
import app.training.data.model.FavouriteModel;
import app.training.data.model.InnerTrainingModel;
import app.training.data.model.OuterTrainingModel;
import app.training.data.model.PreTrainingModel;
import app.training.data.model.TrainingCategoryModel;
import b1.o.e_2;
import b1.t.c.Intrinsics;
import b1.y.f;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tech.velvivan.jalrivia.training.data.model.FavouriteInfo;
import tech.velvivan.jalrivia.training.data.model.FavouriteResponse;
import tech.velvivan.jalrivia.training.data.model.InnerTrainingInfo;
import tech.velvivan.jalrivia.training.data.model.OuterTrainingInfo;
import tech.velvivan.jalrivia.training.data.model.PreClassTrainingResponse;
import tech.velvivan.jalrivia.training.data.model.TrainingCategoryInfo;

import y0.o.a.i;

public final class TrainingMappersKt {
    public static final List<TrainingCategoryModel> mapToTrainingCategoryModel(List<TrainingCategoryInfo> list) {
        Intrinsics.e(list, "$this$mapToTrainingCategoryModel");
        // First pass keeps every top-level entry except those with category 16, preserving order.
        ArrayList<TrainingCategoryInfo> filtered = new ArrayList<>();
        Iterator<TrainingCategoryInfo> iterator = list.iterator();
        while (true) {
            boolean keep = true;
            if (!iterator.hasNext()) {
                break;
            }
            TrainingCategoryInfo next = iterator.next();
            if (next.getCategory() == 16) {
                keep = false;
            }
            if (keep) {
                filtered.add(next);
            }
        }
        ArrayList result = new ArrayList();
        Iterator<TrainingCategoryInfo> filteredIterator = filtered.iterator();
        while (filteredIterator.hasNext()) {
            TrainingCategoryInfo trainingCategoryInfo = filteredIterator.next();
            List<TrainingCategoryInfo> childrenList = trainingCategoryInfo.getChildrenList();
            List models;
            // A category with null or empty children contributes one model of itself; otherwise it
            // contributes one model per direct child and none for itself. Example: A with children
            // B and C, then D without children, gives B, C, D. Children are neither filtered for
            // category 16 nor expanded further.
            if (childrenList == null || childrenList.isEmpty()) {
                models = i.o0(new TrainingCategoryModel(trainingCategoryInfo.getCategory(), trainingCategoryInfo.getLabel(), trainingCategoryInfo.getSpecial()));
            } else {
                ArrayList childModels = new ArrayList(i.y(childrenList, 10));
                for (TrainingCategoryInfo child : childrenList) {
                    childModels.add(new TrainingCategoryModel(child.getCategory(), child.getLabel(), child.getSpecial()));
                }
                models = childModels;
            }
            e_2.a(result, models);
        }
        return result;
    }

    public static final List<FavouriteModel> mapToFavouriteModelList(FavouriteResponse favouriteResponse) {
        Intrinsics.e(favouriteResponse, "$this$mapToFavouriteModelList");
        Iterable favouriteList = favouriteResponse.getFavouriteList();
        ArrayList<FavouriteModel> models = new ArrayList<>(i.y(favouriteList, 10));
        Iterator iterator = favouriteList.iterator();
        while (iterator.hasNext()) {
            FavouriteInfo favouriteInfo = (FavouriteInfo) iterator.next();
            models.add(new FavouriteModel(favouriteInfo.getCategory(), favouriteInfo.getResourceId(), favouriteInfo.getName(), favouriteInfo.getBanner(), favouriteInfo.getDuration(), favouriteInfo.getLevel(), favouriteInfo.getLock()));
        }
        return models;
    }

    public static final InnerTrainingModel mapToInnerTrainingModel(InnerTrainingInfo innerTrainingInfo, int category) {
        CourseType courseType;
        Intrinsics.e(innerTrainingInfo, "$this$mapToInnerTrainingModel");
        long id = innerTrainingInfo.getId();
        String name = innerTrainingInfo.getName();
        String banner = innerTrainingInfo.getBanner();
        String intro = innerTrainingInfo.getIntro();
        String brief = innerTrainingInfo.getBrief();
        List chapters = innerTrainingInfo.getChapters();
        // Null chapters are replaced with b1.o.h.a_4, so the model never receives null.
        if (chapters == null) {
            chapters = b1.o.h.a_4;
        }
        // Only when f.l accepts the server's local index is a built-in one chosen, checking
        // category 14, category 15, type 300060 and type 300061 in that order, else "". Category
        // 14 gives focus-game-poem-zenrinex even if the type is 300060. Otherwise the server value
        // is kept.
        String localIndex = f.l(innerTrainingInfo.getLocalIndex()) ? category == 14 ? "focus-game-poem-zenrinex" : category == 15 ? "focus-game-finger-spelling" : innerTrainingInfo.getType() == 300060 ? "focus-dimension-observational-jigsaw" : innerTrainingInfo.getType() == 300061 ? "focus-dimension-continuous-animal-memory" : "" : innerTrainingInfo.getLocalIndex();
        int totalDuration = innerTrainingInfo.getTotalDuration();
        // Checks run in priority order. Category 2 always yields NEURAL_GAME, even with a local
        // index. Categories 14 and 15, types 300060 and 300061, or any non-empty localIndex yield
        // NORMAL_GAME. Category 1 yields MEDITATION only when localIndex is empty, so category 1
        // with server index x is NORMAL_GAME. Everything else is VIDEO.
        if (category == 2) {
            courseType = CourseType.NEURAL_GAME;
        } else if (category == 14 || category == 15 || innerTrainingInfo.getType() == 300060 || innerTrainingInfo.getType() == 300061 || localIndex.length() > 0) {
            courseType = CourseType.NORMAL_GAME;
        } else if (category == 1) {
            courseType = CourseType.MEDITATION;
        } else {
            courseType = CourseType.VIDEO;
        }
        return new InnerTrainingModel(id, name, banner, intro, brief, chapters, localIndex, totalDuration, courseType, innerTrainingInfo.getWebUrl(), innerTrainingInfo.getCollection());
    }

    public static final List<PreTrainingModel> mapToPreClassTrainingList(List<PreClassTrainingResponse.PreClassTraining> list) {
        ArrayList<PreTrainingModel> models = new ArrayList<>(i.y(list, 10));
        Iterator<PreClassTrainingResponse.PreClassTraining> iterator = list.iterator();
        while (iterator.hasNext()) {
            PreClassTrainingResponse.PreClassTraining next = iterator.next();
            // Only these three fields get empty-string defaults; name, banner and the other fields
            // pass through as given.
            String videoUrl = next.getVideoUrl();
            if (videoUrl == null) {
                videoUrl = "";
            }
            String audioUrl = next.getAudioUrl();
            if (audioUrl == null) {
                audioUrl = "";
            }
            String localIndex = next.getLocalIndex();
            if (localIndex == null) {
                localIndex = "";
            }
            models.add(new PreTrainingModel(next.getId(), next.getName(), next.getBanner(), next.getGrouping(), next.getGroupName(), videoUrl, audioUrl, next.getSubCategory(), next.getTotalDuration(), localIndex, next.getLevel()));
        }
        return models;
    }

    public static final List<OuterTrainingModel> mapToTrainingTabList(List<OuterTrainingInfo> list) {
        Intrinsics.e(list, "$this$mapToTrainingTabList");
        // Produces exactly one OuterTrainingModel per input item, in input order.
        ArrayList<OuterTrainingModel> models = new ArrayList<>(i.y(list, 10));
        for (OuterTrainingInfo outerTrainingInfo : list) {
            models.add(new OuterTrainingModel(outerTrainingInfo.getId(), outerTrainingInfo.getName(), outerTrainingInfo.getBanner(), outerTrainingInfo.getSubCategory(), outerTrainingInfo.getLevel(), outerTrainingInfo.getGrouping(), outerTrainingInfo.getGroupName(), outerTrainingInfo.getLock(), outerTrainingInfo.getEdit(), false, 512));
        }
        return models;
    }
}
