/*
 * Opens MyDatabase for reading on construction and hands that connection to subclasses. The helper
 * field is static, so each new instance replaces the helper shared by all instances.
 */
package mobi.zentalia.dataplan.activity.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DbObject {

    private SQLiteDatabase db;
    private static MyDatabase dbHelper;

    public DbObject(Context c) {
        dbHelper = new MyDatabase(c);
        db = dbHelper.getReadableDatabase();
    }

    public SQLiteDatabase getDbConnection() {
        return this.db;
    }

    public void closeDbConnection() {
        if (this.db != null) {
            this.db.close();
        }
    }


}
