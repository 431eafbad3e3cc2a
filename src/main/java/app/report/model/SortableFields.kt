package app.report.model

import java.util.Date

/** [SortableItem] as the Kotlin records implement it (properties); the Java interface extends it. */
interface SortableFields {
    val date: Date
    val uniqueId: String
}
