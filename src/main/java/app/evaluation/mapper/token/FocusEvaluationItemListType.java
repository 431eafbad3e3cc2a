/*
 * A Gson type token that captures List<? extends FocusEvaluationResponse.Item>, so parsing keeps
 * the element type that erasure would drop.
 */
package app.evaluation.mapper.token;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import tech.velvivan.jalrivia.evaluation.data.model.FocusEvaluationResponse;

public final class FocusEvaluationItemListType extends TypeToken<List<? extends FocusEvaluationResponse.Item>> {
}
