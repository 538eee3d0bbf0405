/*
 * Checks how DbBackend keeps its copy of the bundled database, keyed by db_ver in the default
 * shared preferences. The first construction copies the file and stores 3. A change to the copy
 * survives a reopen at the same version. A stored 2 makes the next construction copy the assets
 * again and store 3.
 */
package mobi.zentalia.dataplan.activity.Database;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyDatabaseTest {

    @Test
    public void bundledDatabaseIsCopiedOnceAndReplacedWhenItsVersionChanges() {
        Context context = RuntimeEnvironment.getApplication();
        DbBackend first = new DbBackend(context);
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(context).getInt("db_ver", 0));
        assertEquals(3, first.getAllDataIn("TeleTalk").size());
        // Deleting all of this operator's rows makes a re-copy visible, since the count can only
        // return to 3 from the assets.
        first.getDbConnection().execSQL("DELETE FROM TblInbd WHERE operator = ?", new Object[]{"TeleTalk"});
        first.closeDbConnection();

        // Same version: the copy, with its change, is kept.
        DbBackend same = new DbBackend(context);
        assertEquals(0, same.getAllDataIn("TeleTalk").size());
        same.closeDbConnection();

        // Another stored version: the file is copied from the assets again.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("db_ver", 2).commit();
        DbBackend replaced = new DbBackend(context);
        assertEquals(3, replaced.getAllDataIn("TeleTalk").size());
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(context).getInt("db_ver", 0));
        replaced.closeDbConnection();
    }
}
