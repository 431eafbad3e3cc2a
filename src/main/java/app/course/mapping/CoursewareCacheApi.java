/*
 * Two-argument factory returning Retrofit's implementation of DynamicUrlService, created from the
 * Retrofit the scope holds under the name "courseware_cache_retrofit".
 */
package app.course.mapping;

import app.course.api.DynamicUrlService;

import e1.b.c.n.b;
import e1.b.c.p.a;

public final class CoursewareCacheApi extends b1.t.c.k implements b1.t.b.p {
  public static final CoursewareCacheApi INSTANCE = new CoursewareCacheApi();

  public CoursewareCacheApi() {
    super(2);
  }

  @Override
  public Object g(Object scope, Object parameters) {
    a receiver = (a) scope;
    e1.b.c.m.a parametersHolder = (e1.b.c.m.a) parameters;
    b1.t.c.j.e(receiver, "$receiver");
    b1.t.c.j.e(parametersHolder, "it");
    b1.t.c.j.f("courseware_cache_retrofit", "name");
    // This qualifier differs from the "authorized_retrofit" one used for CourseService, so
    // DynamicUrlService comes from a Retrofit looked up under a different key.
    b qualifier = new b("courseware_cache_retrofit");
    return (DynamicUrlService) ((retrofit2.Retrofit) receiver.a(b1.t.c.u.a(retrofit2.Retrofit.class), qualifier, null)).create(DynamicUrlService.class);
  }
}
