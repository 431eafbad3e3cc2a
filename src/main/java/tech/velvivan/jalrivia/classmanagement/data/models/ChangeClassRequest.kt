/*
 * Request body pairing one student id with one class id.
 */
package tech.velvivan.jalrivia.classmanagement.data.models

data class ChangeClassRequest(val studentId: Long, val classId: Long)
