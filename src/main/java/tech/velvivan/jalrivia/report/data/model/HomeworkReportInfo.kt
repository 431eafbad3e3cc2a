/*
 * Immutable record of one homework report entry, carrying attention statistics, durations, reward
 * and result values.
 */
package tech.velvivan.jalrivia.report.data.model

import tech.velvivan.componentbase.data.model.EegInfo

/**
 * Data class equality, hashing and copy() cover all seventeen properties; the nullable ones may be
 * absent.
 */
data class HomeworkReportInfo(
    val day: String?,
    val avgAttention: Double?,
    val award: Int?,
    val createdAt: Long,
    val eeg: EegInfo?,
    val planName: String?,
    val entityName: String,
    val entityType: Int,
    val immersionSpeed: Int,
    val entityId: Long,
    val maxAttention: Double?,
    val minAttention: Double?,
    val originDuration: Long?, // 总时长
    val realDuration: Long?,
    val result: Int,
    val section: Int?, // 节号
    val stability: Int
)
