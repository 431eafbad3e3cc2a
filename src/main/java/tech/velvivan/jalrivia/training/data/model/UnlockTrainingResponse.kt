/*
 * Unlock record linking a teacher, class and resource; every field may be null.
 */
package tech.velvivan.jalrivia.training.data.model

data class UnlockTrainingResponse(
    val id:Long?,
    val teacherId:Long?,
    val classId:Long?,
    val resourceId:Long?,
    val type:Int?,
    val created: Long?,
    val updated:Long?){
}
