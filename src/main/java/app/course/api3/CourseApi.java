package app.course.api3;

import b1.q.d;

import g1.h0.f;
import g1.h0.o;

import java.util.List;

import tech.velvivan.jalrivia.data.model.AliyunToken;
import tech.velvivan.jalrivia.data.model.ResourceResponse;

/**
 * Each call takes a continuation as its last parameter; the resource list always requests category
 * 6.
 */
public interface CourseApi {
    @f("b/course/resource/list?category=6")
    Object fetchResourceList(d<? super List<ResourceResponse>> continuation);

    @o("user/device/upload")
    Object uploadDevice(d<? super Boolean> continuation);

    @f("ali/tts/token")
    Object fetchAliyunToken(d<? super AliyunToken> continuation);

}
