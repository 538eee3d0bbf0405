/*
 * Makes sure the app's database directory holds the DataPlanDB file from the assets before any
 * caller opens it. The constructor runs initialize right after the parent constructor. initialize
 * deletes the file when db_ver in the default shared preferences differs from DATABASE_VERSION,
 * then copies it back if it is absent.
 */
package mobi.zentalia.dataplan.activity.Database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the prepared database from the assets and replaces it when the database version changes.
*/

public class MyDatabase extends SQLiteAssetHelper {

  private final Context mContext;

  //data base info
  private static final String DATABASE_NAME = "DataPlanDB";
  /**
   * initialize compares this with the stored db_ver, so raising it makes existing installs delete
   * and recopy the file on their next construction.
   */
  private static final int DATABASE_VERSION = 3;

  // shared preference
  private static final String SP_KEY_DB_VER = "db_ver";

  private static final String TAG = "";

  public MyDatabase(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
    this.mContext = context;
    this.initialize();
  }

  private void initialize() {

    if (databaseExists()) {

      SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
      // A missing db_ver reads as 1, so an existing file with no stored version counts as
      // outdated: 1 != 3 leads to a delete and a fresh copy.
      int dbVersionValue = sharedPreferences.getInt(SP_KEY_DB_VER, 1);

      // Check database version changed or not
      if (DATABASE_VERSION != dbVersionValue) {

        boolean deleteStatus = mContext.getDatabasePath(DATABASE_NAME).delete();
        if (!deleteStatus) {
          Log.w(TAG, "Unable to update database");
        }

      }

    }

    // This is checked again after the possible delete, so one pass both replaces an outdated file
    // and creates a missing one.
    if (!databaseExists()) {
      createDatabase();
    }

  }

  /**
   * Check that the database exists or not
   */
  private boolean databaseExists() {
    File dbFile = mContext.getDatabasePath(DATABASE_NAME);
    return dbFile.exists();
  }

  private void createDatabase() {
    String parentPath = mContext.getDatabasePath(DATABASE_NAME).getParent();
    String path = mContext.getDatabasePath(DATABASE_NAME).getPath();

    //Make sure we have a path to the file
    File file = new File(parentPath);
    if (!file.exists()) {
      if (!file.mkdir()) {
        Log.w(TAG, "Unable to create database directory");
        return;
      }
    }

    InputStream is = null;
    OutputStream os = null;
    try {
      is = mContext.getAssets().open(DATABASE_NAME);
      os = new FileOutputStream(path);

      //transfer bytes from the inputfile to the output file
      byte[] buffer = new byte[1024];
      int length;
      // read returns -1 at end of stream, which ends the loop; each chunk of up to 1024 bytes is
      // written as it is read.
      while ((length = is.read(buffer)) > 0) {
        os.write(buffer, 0, length);
      }

      os.flush();

      SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
      SharedPreferences.Editor editor = sharedPreferences.edit();
      // db_ver is written only after all bytes were written and flushed. An IOException or a
      // failed mkdir leaves the previous value in place.
      editor.putInt(SP_KEY_DB_VER, DATABASE_VERSION);
      editor.commit();

    } catch (IOException e) {
      e.printStackTrace();
    } finally {

      if (is != null) {
        try {
          is.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      if (os != null) {
        try {
          os.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

    }
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }
}
