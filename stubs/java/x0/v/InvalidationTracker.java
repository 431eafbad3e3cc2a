/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.v;

import java.util.Map;
import java.util.Set;

/** androidx.room.InvalidationTracker. */
public class InvalidationTracker extends androidx.room.InvalidationTracker {

    public InvalidationTracker(androidx.room.RoomDatabase database, Map<String, String> shadowTablesMap,
            Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }
}
