/*
 * Holds a list of WaitClosureInfo records and the total record count reported alongside it.
 */
package tech.velvivan.jalrivia.preference.data.model

data class WaitClosureResponse(
    val list: List<WaitClosureInfo>,
    //总条数
    val total: Int
)
