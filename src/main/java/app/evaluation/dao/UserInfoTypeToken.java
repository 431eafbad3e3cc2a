/*
 * Empty TypeToken subclass that captures EvaluationUserInfo as the type RecordQueryTask passes to
 * Gson.
 */
package app.evaluation.dao;

import com.google.gson.reflect.TypeToken;

import tech.velvivan.jalrivia.evaluation.data.model.EvaluationUserInfo;

public final class UserInfoTypeToken extends TypeToken<EvaluationUserInfo> {

}
