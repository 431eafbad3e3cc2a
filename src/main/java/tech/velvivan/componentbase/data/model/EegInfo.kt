package tech.velvivan.componentbase.data.model

/**
 * A session's EEG track: per sample the alpha, beta and attention values with their time offsets (ms from the
 * start), and the session's start and end times.
 */
data class EegInfo(
        val alphaData: List<Double>,
        val betaData: List<Double>,
        val attentionData: List<Double>,
        val timestampData: List<Long>,
        val startTimestamp: Long,
        val endTimestamp: Long
)
