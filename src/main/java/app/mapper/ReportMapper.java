/*
 * Converts server-side rank and promote-plan records into the app's immutable display models
 * through one shared instance that keeps no state. Rank lists gain a position number, and missing
 * text is replaced with empty strings; promote records keep only their id and name.
 */
package app.mapper;

import b1.t.c.j;

import app.model.BriefClassPromoteModel;
import app.model.RankModel;

import java.util.ArrayList;
import java.util.List;

import tech.velvivan.jalrivia.focusdata.data.model.BriefClassPromoteInfo;
import tech.velvivan.jalrivia.focusdata.data.model.RankInfo;

public final class ReportMapper {
    /**
     * The mapper holds no fields, so this one shared instance serves every caller.
     */
    public static final ReportMapper INSTANCE = new ReportMapper();

    public final List<RankModel> toRankModels(List<RankInfo> list, String className) {
        ArrayList arrayList;
        j.e(className, "className");
        int index = 0;
        // A null list yields null rather than an empty list, while an empty list yields an empty
        // list.
        if (list != null) {
            arrayList = new ArrayList(y0.o.a.i.y(list, 10));
            for (Object obj : list) {
                // Rank comes only from position in the input list and starts at 1. The third
                // record gets rank 3 whatever its coin value, so callers must pass the list
                // already ordered.
                int rank = index + 1;
                // index overflowed int range
                if (index < 0) {
                    b1.o.e_2.G();
                    throw null;
                }
                RankInfo rankInfo = (RankInfo) obj;
                // A null avatar or name becomes an empty string, and the same className is written
                // into every entry.
                arrayList.add(new RankModel(rank, rankInfo.getId(), rankInfo.getAvatar() != null ? rankInfo.getAvatar() : "", rankInfo.getName() != null ? rankInfo.getName() : "", className, rankInfo.getCoin()));
                index = rank;
            }
        } else {
            arrayList = null;
        }
        return arrayList;
    }

    /**
     * Keeps only the id and name of each record, in input order.
     */
    public final List<BriefClassPromoteModel> toPromoteModels(List<BriefClassPromoteInfo> list) {
        j.e(list, "promoteReportListBriefInfo");
        ArrayList arrayList = new ArrayList(y0.o.a.i.y(list, 10));
        for (BriefClassPromoteInfo briefClassPromoteInfo : list) {
            arrayList.add(new BriefClassPromoteModel(briefClassPromoteInfo.getId(), briefClassPromoteInfo.getName()));
        }
        return arrayList;
    }
}
