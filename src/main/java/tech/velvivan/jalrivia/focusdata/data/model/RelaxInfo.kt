/*
 * Two Double attention values and a relax flag, all non-null.
 */
package tech.velvivan.jalrivia.focusdata.data.model

data class RelaxInfo(
    val avgAttention: Double,
    val bestValue: Double,
    val relax: Boolean,
)
