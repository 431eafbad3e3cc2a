/*
 * Read-only description of one course, placing it by grade, subject, textbook and unit, with
 * progress, attention figures and its video.
 */
package tech.velvivan.jalrivia.course.data.model

/**
 * Each level of that hierarchy appears as an id paired with its name.
 */
data class FamousClassInfo(
    val attention: Double,
    val collection: Boolean,
    val completed: Boolean,
    val courseName: String,
    val coursePlanId: Long,
    val gradeId: Long,
    val gradeName: String,
    val highAttentionRate: Double,
    val id: Long,
    val progressPercent: Double,
    val progressTime: Long,
    val questionNumber: Int,
    val subjectId: Long,
    val subjectName: String,
    val textbookCategoryId: Long,
    val textbookCategoryName: String,
    val textbookId: Long,
    val textbookName: String,
    val unitId: Long,
    val unitName: String,
    val video: Video
)
