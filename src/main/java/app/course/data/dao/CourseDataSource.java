/*
 * Declares no members; CourseRecordRoomDao implements it as a marker type.
 */
package app.course.data.dao;

public interface CourseDataSource {

}
