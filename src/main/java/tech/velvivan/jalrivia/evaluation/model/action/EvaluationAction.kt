package tech.velvivan.jalrivia.evaluation.model.action

/** What the evaluation page asks of its view model. */
enum class EvaluationAction {
    START_SCAN
}
