/*
 * Room entity holding one course record per row; record, answers and courseParams are stored as
 * plain strings.
 */
package tech.velvivan.jalrivia.course.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room generate the key on insert.
 */
@Entity
data class CourseRecord(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val trainingType: Int, //训练类型
    val promoteType: Int,
    val evaluationType: Int,
    val localCreated: Long?,
    val localId: String,
    val courseId: Long,
    val evaluationSerialNo: String,
    val record: String,
    val answers: String,
    val courseParams: String,
)
