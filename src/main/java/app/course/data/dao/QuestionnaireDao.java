/*
 * Declares the DAO interface that QuestionnaireDaoImpl implements; it lists no methods.
 */
package app.course.data.dao;

public interface QuestionnaireDao {
}
