package app.training.api;

import b1.m;
import b1.q.d;

import com.alibaba.android.arouter.facade.Postcard;

import tech.velvivan.componentbase.data.model.EvaluationType;

/**
 * Each Object-returning method takes its continuation as the last parameter. buildRoute and
 * createPostcard take none and return a Postcard directly.
 */
public interface TrainingRouteProvider extends TrainingRouteProviderSync {
    EvaluationType getEvaluationType();

    boolean isEnabled();


    String getUserId();



    Postcard buildRoute();

    Postcard createPostcard();

}
