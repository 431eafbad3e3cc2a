package app.remote.api;

import g1.h0.f;
import g1.h0.s;

import java.util.List;

import tech.velvivan.jalrivia.focusdata.data.model.GrowthRankInfo;
import tech.velvivan.jalrivia.focusdata.data.model.UserFocusInfo;
import tech.velvivan.jalrivia.focusdata.data.model.UserInfo;

/**
 * The paths with and without a {userId} or {classId} segment are separate endpoints, and only the
 * first kind takes an id argument.
 */
public interface UserApi {
    @f("b/user/info")
    Object getCurrentUserInfo(b1.q.d<? super UserInfo> continuation);

    @f("b/user/info/{userId}")
    Object getUserInfo(@s("userId") long userId, b1.q.d<? super UserInfo> continuation);

    /**
     * timeType and areaType are passed into the path as plain ints, and no range is checked here.
     */
    @f("b/user/total/record/{classId}/duration/top/100/{timeType}/{areaType}")
    Object listClassDurationTop(@s("classId") long classId, @s("timeType") int timeType, @s("areaType") int areaType, b1.q.d<? super List<GrowthRankInfo>> continuation);

    @f("b/user/total/record/division/relax/statistic")
    Object getRelaxStatistic(b1.q.d<? super UserFocusInfo> continuation);

    /**
     * This is the same path as listClassDurationTop without the class segment.
     */
    @f("b/user/total/record/duration/top/100/{timeType}/{areaType}")
    Object listDurationTop(@s("timeType") int timeType, @s("areaType") int areaType, b1.q.d<? super List<GrowthRankInfo>> continuation);

    @f("b/user/total/record/{userId}/division/relax/statistic")
    Object getUserRelaxStatistic(@s("userId") long userId, b1.q.d<? super UserFocusInfo> continuation);
}
