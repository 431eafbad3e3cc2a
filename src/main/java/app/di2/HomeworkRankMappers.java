/*
 * Converts rank and homework records into the app's display models. Each method walks its input
 * list in order and returns a new list with one model per record, in the same order and of the
 * same length. Missing values get defaults: an unknown gender becomes Male, and a null name or day
 * becomes an empty string.
 */
package app.di2;

import app.model.BriefHomeworkModel;
import app.model.GrowthRankModel;
import app.data.model.User;

import java.util.ArrayList;
import java.util.List;

import tech.velvivan.jalrivia.focusdata.data.model.BriefHomeworkInfo;
import tech.velvivan.jalrivia.focusdata.data.model.GrowthRankInfo;

public final class HomeworkRankMappers {

    /**
     * Maps each GrowthRankInfo to a GrowthRankModel. An empty input gives an empty list.
     */
    public static final List<GrowthRankModel> toRankModels(
            List<GrowthRankInfo> growthRankInfos
    ) {
        b1.t.c.j.e(growthRankInfos, "$this$mapToRankModel");
        List<GrowthRankModel> list = new ArrayList<>
                (y0.o.a.i.y(growthRankInfos, 10));
        for (GrowthRankInfo info : growthRankInfos) {
            // an unrecognised gender falls back to male
            User.Gender gender = User.Gender.Companion.fromValue(info.getGender());
            if (gender == null) {
                gender = User.Gender.Male;
            }
            // The class label is the grade name joined directly to the class name with no
            // separator: "Grade 3" and "Class 2" give "Grade 3Class 2". The last argument is the
            // duration divided by 60. If getDuration returns an integer type, the remainder is
            // dropped, so 150 gives 2 and 59 gives 0.
            GrowthRankModel model =
                    new GrowthRankModel(
                            info.getUserId(),
                            info.getUsername(),
                            info.getClassId(),
                            info.getGradeName() +
                                    info.getClassName(),
                            info.getAvatarUri(),
                            gender,
                            info.getDuration() / 60);
            list.add(model);
        }
        return list;
    }

    /**
     * Maps each BriefHomeworkInfo to a BriefHomeworkModel holding only the name and the day.
     */
    public static final List<BriefHomeworkModel> toBriefHomeworkList(
            List<BriefHomeworkInfo> homeworks
    ) {
        b1.t.c.j.e(homeworks, "$this$mapToBriefClassHomeworkList");
        List<BriefHomeworkModel> list =
                new ArrayList<>(y0.o.a.i.y(homeworks, 10));
        for (BriefHomeworkInfo info : homeworks) {
            String name;
            // A null name or day is replaced by an empty string, so every BriefHomeworkModel gets
            // non-null text even for incomplete records.
            if (info.getName() == null) {
                name = "";
            } else {
                name = info.getName();
            }
            String day = info.getDay();
            if (day == null) {
                day = "";
            }
            BriefHomeworkModel model = new BriefHomeworkModel(name, day);
            list.add(model);
        }
        return list;
    }

}
