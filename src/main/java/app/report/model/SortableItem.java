/*
 * Extends SortableFields with a date and a unique string identifier.
 */
package app.report.model;

import java.util.Date;

public interface SortableItem extends SortableFields {
    Date getDate();

    String getUniqueId();
}
