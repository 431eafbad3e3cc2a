package app.remote.api;

import g1.h0.f;
import g1.h0.o;
import g1.h0.s;

import java.util.List;

import tech.velvivan.jalrivia.focusdata.data.model.BriefClassPromoteInfo;
import tech.velvivan.jalrivia.focusdata.data.model.BriefHomeworkInfo;
import tech.velvivan.jalrivia.focusdata.data.model.NormalClassDataRequest;
import tech.velvivan.jalrivia.focusdata.data.model.NormalClassDataResponse;
import tech.velvivan.jalrivia.focusdata.data.model.RankInfo;

/**
 * The placeholder names in each path string match the names given to the parameters, so rename
 * both together.
 */
public interface TeachingApi {
    @f("teaching/plan/{category}/simple/list")
    Object listPromotePlans(@s("category") int category,
                            b1.q.d<? super List<BriefClassPromoteInfo>> continuation);

    /**
     * pageNo and pageSize go into the path, and the filter goes in the request body.
     */
    @o("b/classroom/{classId}/list/{pageNo}/{pageSize}")
    Object listClassData(@s("classId") long classId, @s("pageNo") int pageNo, @s("pageSize") int pageSize, @g1.h0.a NormalClassDataRequest normalClassDataRequest, b1.q.d<? super NormalClassDataResponse> continuation);

    @f("student/homework/teaching/report/{classId}/list")
    Object listHomeworkReports(@s("classId") long classId, b1.q.d<? super List<BriefHomeworkInfo>> continuation);

    /**
     * The list order matters: ReportMapper.toRankModels numbers ranks from list position.
     */
    @f("b/leaderboard/{classId}")
    Object getClassLeaderboard(@s("classId") long classId, b1.q.d<? super List<RankInfo>> continuation);
}
