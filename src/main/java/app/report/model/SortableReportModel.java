/*
 * Holds a list of SortableItem values together with a separate long total; nothing ties the total
 * to the list size.
 */
package app.report.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class SortableReportModel {
    public final List<SortableItem> sortableReportList;
    public final long total;

    /**
     * The wildcard list is cast and stored as the same reference, and it may be null.
     */
    public SortableReportModel(List<? extends SortableItem> sortableReportList, long total) {
        this.sortableReportList = (List<SortableItem>) sortableReportList;
        this.total = total;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SortableReportModel(sortableReportList=");
        builder.append(this.sortableReportList);
        builder.append(", total=");
        builder.append(this.total);
        builder.append(")");
        return builder.toString();
    }

    public int hashCode() {
        List<SortableItem> list = this.sortableReportList;
        // Long.hashCode folds the total's high and low 32 bits with XOR; for example, a null list
        // and a total of 5 give 5.
        return ((list != null ? list.hashCode() : 0) * 31) + Long.hashCode(this.total);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SortableReportModel) {
                SortableReportModel sortableReportModel = (SortableReportModel) obj;
                // The lists are compared null-safely and element by element in order before the
                // totals are compared.
                if (Intrinsics.areEqual(this.sortableReportList, sortableReportModel.sortableReportList)) {
                    if (this.total == sortableReportModel.total) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }
}
