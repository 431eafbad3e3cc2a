/*
 * Request body wrapping a list of ids; the list may be empty.
 */
package tech.velvivan.jalrivia.classmanagement.data.models

data class ResetOrRemoveStudentsRequest(val ids: List<Long>)
