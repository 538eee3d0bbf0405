package mobi.zentalia.dataplan.activity.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the data version and the update month in the shared preferences
 */
public class PrefManager {

    //fields
    Context _context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    // shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    // Shared preferences file name
    private static final String PREF_NAME = "myPrefManager";

    private static final String KEY_VERSION = "version";

    // Update month
    private static final String KEY_MONTH = "updateMonth";

    //constructor
    public PrefManager(Context context) {
        this._context = context;
        pref = this._context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
        // A single editor is reused by every setter, and each setter commits straight away.
        editor.commit();
    }

    // Version...
    //  set Version
    public void setVersion(int ver){

        editor.putInt(KEY_VERSION, ver);
        editor.commit();
    }

    // get version
    public int getVersion(){

        // Returns 1 when no version has been stored.
        return pref.getInt(KEY_VERSION, 1);
    }

    // set Update Month
    public void setUpdateMonth(int updateMonth){

        editor.putInt(KEY_MONTH, updateMonth);
        editor.commit();
    }

    // get update month
    public int getUpdateMonth(){

      // Returns 0 when no month has been stored.
      return   pref.getInt(KEY_MONTH, 0);
    }
    // clear all preferences

    public void clearAll() {

        // Removes every key in myPrefManager, both the version and the month.
        editor.clear();
        editor.commit();

    }

}
