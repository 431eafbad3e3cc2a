/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.v.q;

import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * androidx.room.util.TableInfo (Column, ForeignKey and Index are its own): a(db, tableName) is its ProGuard name for
 * read, giving this class, as equals() compares classes.
 */
public class TableInfo extends androidx.room.util.TableInfo {

    public TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
        super(name, columns, foreignKeys, indices);
    }

    public static TableInfo a(SupportSQLiteDatabase database, String tableName) {
        androidx.room.util.TableInfo found = androidx.room.util.TableInfo.read(database, tableName);
        return new TableInfo(found.name, found.columns, found.foreignKeys, found.indices);
    }
}
