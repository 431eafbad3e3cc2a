/*
 * Plain record of a user's name, mobile, gender and age.
 */
package tech.velvivan.jalrivia.evaluation.data.model

data class EvaluationUserInfo(
    val name: String,
    val mobile: String,
    val gender: Int,
    val age: Int
)
