/*
 * Holds two string lists, subjects and contents, as one immutable task record.
 */
package tech.velvivan.jalrivia.task.data.models

data class TaskEntry(
    val subjects: List<String>,
    val contents: List<String>
)
