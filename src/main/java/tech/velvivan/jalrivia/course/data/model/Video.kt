/*
 * Read-only video description in which only teacherName and textbookName may be null, while the
 * paths, cover, duration and id are required.
 */
package tech.velvivan.jalrivia.course.data.model

data class Video(
    val coursewarePath: String,
    val coverUrl: String,
    val duration: Long,
    val id: Long,
    val name: String,
    val studyModuleName: String,
    val teacherName: String?,
    val textbookName: String?,
    val videoPath: String
)
