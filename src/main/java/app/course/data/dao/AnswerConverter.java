/*
 * Declares an empty final type; QuestionnaireDaoImpl keeps one instance in a field.
 */
package app.course.data.dao;

public final class AnswerConverter {
}
