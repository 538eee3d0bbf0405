/*
 * Reads and writes package rows in the my_tbl and favorite_tbl tables that DatabaseHelper creates,
 * mapping each row to and from a DataModel. A caller must call open first, because it builds the
 * helper and stores a writable handle in database, and every other method dereferences dbHelper or
 * database. The read methods reassign database from the helper before querying. insert,
 * insertFavorite, update, delete and deleteAll use whatever handle database last held. close
 * releases the helper's connection.
 */
package mobi.zentalia.dataplan.activity.mydb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import mobi.zentalia.dataplan.activity.Adaptor.DataModel;

public class DBManager {
    /**
     * Created in open, not in the constructor, so it is null until open is called.
     */
    private DatabaseHelper dbHelper;

    private Context context;

    /**
     * Handle shared by all methods: open sets it to a writable handle, and allData,
     * allFavoriteData and getCountDB overwrite it with the helper's readable one.
     */
    private SQLiteDatabase database;

    public DBManager(Context c) {
        context = c;
    }

    /**
     * Returns this so a caller can chain construction and opening. getWritableDatabase runs
     * DatabaseHelper.onCreate when the file has no tables yet, and it throws a subclass of
     * SQLException if the file cannot be opened.
     */
    public DBManager open() throws SQLException {
        dbHelper = new DatabaseHelper(context);
        database = dbHelper.getWritableDatabase();
        return this;
    }

    /**
     * Closing the helper closes the database it opened, which is the connection the database field
     * refers to.
     */
    public void close() {
        dbHelper.close();
    }

    /**
     * Copies the 24 data fields but not _id, which SQLite assigns through AUTOINCREMENT. The DATA
     * column is never set, so it takes its 'blank' default. A null getter value is stored as an
     * explicit NULL, which overrides the column default.
     */
    public void insert(DataModel dataModel) {
        ContentValues contentValue = new ContentValues();
        contentValue.put(DatabaseHelper.OPERATOR, dataModel.getOperator());
        contentValue.put(DatabaseHelper.SERIAL, dataModel.getSerial());
        contentValue.put(DatabaseHelper.DATA_VOLUME, dataModel.getDataVolume());
        contentValue.put(DatabaseHelper.VALIDITY, dataModel.getValidity());
        contentValue.put(DatabaseHelper.TAKA, dataModel.getTaka());
        contentValue.put(DatabaseHelper.USSD_CODE, dataModel.getUssdCode());
        contentValue.put(DatabaseHelper.SMS_CODE, dataModel.getSmsCode());
        contentValue.put(DatabaseHelper.SENDTO, dataModel.getSendTo());
        contentValue.put(DatabaseHelper.PACKAGE_NAME, dataModel.getPackageName());
        contentValue.put(DatabaseHelper.VALID_FOR, dataModel.getValidFor());
        contentValue.put(DatabaseHelper.DATA_BLANCE_CHECK, dataModel.getDataBlanceCheck());
        contentValue.put(DatabaseHelper.DATA_BLANCE_CHECK_SMS, dataModel.getDataBlanceCheckSms());
        contentValue.put(DatabaseHelper.DEACTIVATE_SMS, dataModel.getDeactivateSms());
        contentValue.put(DatabaseHelper.DEACTIVATE_USSD, dataModel.getDeactivateUssd());
        contentValue.put(DatabaseHelper.PACKAGE_TYPE, dataModel.getPackageType());
        contentValue.put(DatabaseHelper.OTHERS, dataModel.getOthers());
        contentValue.put(DatabaseHelper.RENEW_PACKAGE, dataModel.getRenewPackage());
        contentValue.put(DatabaseHelper.BLANCE_CHECK, dataModel.getBlanceCheck());
        contentValue.put(DatabaseHelper.ACTIVEG, dataModel.getActiveG());
        contentValue.put(DatabaseHelper.DEACTIVEG, dataModel.getDeactiveG());
        contentValue.put(DatabaseHelper.NEXTINT, dataModel.getNextInt());
        contentValue.put(DatabaseHelper.HELP_LINE, dataModel.getHelpLine());
        contentValue.put(DatabaseHelper.OWN_NUMBER, dataModel.getOwnNumber());
        contentValue.put(DatabaseHelper.NEW_OLD, dataModel.getNewOld());
        // insert returns the new row id, or -1 on failure, for example when a null operator breaks
        // the NOT NULL rule. That value is not passed back, so the caller cannot tell whether the
        // row was added.
        database.insert(DatabaseHelper.TABLE_NAME, null, contentValue);
    }

    /**
     * Uses the same column mapping as insert, but the row goes to favorite_tbl, which has the same
     * columns. The favorite gets its own new _id rather than the one the DataModel carried.
     */
    public void insertFavorite(DataModel dataModel) {
        ContentValues contentValue = new ContentValues();
        contentValue.put(DatabaseHelper.OPERATOR, dataModel.getOperator());
        contentValue.put(DatabaseHelper.SERIAL, dataModel.getSerial());
        contentValue.put(DatabaseHelper.DATA_VOLUME, dataModel.getDataVolume());
        contentValue.put(DatabaseHelper.VALIDITY, dataModel.getValidity());
        contentValue.put(DatabaseHelper.TAKA, dataModel.getTaka());
        contentValue.put(DatabaseHelper.USSD_CODE, dataModel.getUssdCode());
        contentValue.put(DatabaseHelper.SMS_CODE, dataModel.getSmsCode());
        contentValue.put(DatabaseHelper.SENDTO, dataModel.getSendTo());
        contentValue.put(DatabaseHelper.PACKAGE_NAME, dataModel.getPackageName());
        contentValue.put(DatabaseHelper.VALID_FOR, dataModel.getValidFor());
        contentValue.put(DatabaseHelper.DATA_BLANCE_CHECK, dataModel.getDataBlanceCheck());
        contentValue.put(DatabaseHelper.DATA_BLANCE_CHECK_SMS, dataModel.getDataBlanceCheckSms());
        contentValue.put(DatabaseHelper.DEACTIVATE_SMS, dataModel.getDeactivateSms());
        contentValue.put(DatabaseHelper.DEACTIVATE_USSD, dataModel.getDeactivateUssd());
        contentValue.put(DatabaseHelper.PACKAGE_TYPE, dataModel.getPackageType());
        contentValue.put(DatabaseHelper.OTHERS, dataModel.getOthers());
        contentValue.put(DatabaseHelper.RENEW_PACKAGE, dataModel.getRenewPackage());
        contentValue.put(DatabaseHelper.BLANCE_CHECK, dataModel.getBlanceCheck());
        contentValue.put(DatabaseHelper.ACTIVEG, dataModel.getActiveG());
        contentValue.put(DatabaseHelper.DEACTIVEG, dataModel.getDeactiveG());
        contentValue.put(DatabaseHelper.NEXTINT, dataModel.getNextInt());
        contentValue.put(DatabaseHelper.HELP_LINE, dataModel.getHelpLine());
        contentValue.put(DatabaseHelper.OWN_NUMBER, dataModel.getOwnNumber());
        contentValue.put(DatabaseHelper.NEW_OLD, dataModel.getNewOld());
        database.insert(DatabaseHelper.TABLE_FAVORITE, null, contentValue);
    }

    // Fetch Data...
    public ArrayList<DataModel> allData(String operator) {
        // Reassigns the shared handle to a readable one. This also gives a usable handle again
        // after getCountDB has closed the previous one.
        database = dbHelper.getReadableDatabase();
        // The operator is bound as a parameter. With no matching row the loop is skipped and an
        // empty list is returned.
        String selectQuery = "Select * from "+ DatabaseHelper.TABLE_NAME+" WHERE operator = ?";
        Cursor cur = database.rawQuery(selectQuery, new String[] {operator});
        ArrayList<DataModel> arrayList = new ArrayList<>();
        if (cur.moveToFirst()) {
            do {

                // Builds the model in the constructor's order, reading _id as a string.
                // getColumnIndexOrThrow fails with IllegalArgumentException if a column is
                // missing.
                DataModel my_model = new DataModel(
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper._ID)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.OPERATOR)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.SERIAL)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.DATA_VOLUME)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.VALIDITY)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.TAKA)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.USSD_CODE)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.SMS_CODE)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.SENDTO)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.PACKAGE_NAME)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.VALID_FOR)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.DATA_BLANCE_CHECK)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.DATA_BLANCE_CHECK_SMS)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.DEACTIVATE_SMS)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.DEACTIVATE_USSD)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.PACKAGE_TYPE)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.OTHERS)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.RENEW_PACKAGE)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.BLANCE_CHECK)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.ACTIVEG)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.DEACTIVEG)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.NEXTINT)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.HELP_LINE)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.OWN_NUMBER)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.NEW_OLD)));

                arrayList.add(my_model);
            } while (cur.moveToNext());
        }

        cur.close();
        return arrayList;
    }

    // Fetch Favorite Data...
    public ArrayList<DataModel> allFavoriteData() {
        // Same mapping as allData, but over every favorite row with no filter, so rows of all
        // operators come back in one list.
        database = dbHelper.getReadableDatabase();
        String selectQuery = "Select * from "+ DatabaseHelper.TABLE_FAVORITE;
        Cursor cur = database.rawQuery(selectQuery, null);
        ArrayList<DataModel> arrayList = new ArrayList<>();
        if (cur.moveToFirst()) {
            do {

                DataModel my_model = new DataModel(
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper._ID)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.OPERATOR)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.SERIAL)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.DATA_VOLUME)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.VALIDITY)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.TAKA)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.USSD_CODE)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.SMS_CODE)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.SENDTO)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.PACKAGE_NAME)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.VALID_FOR)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.DATA_BLANCE_CHECK)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.DATA_BLANCE_CHECK_SMS)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.DEACTIVATE_SMS)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.DEACTIVATE_USSD)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.PACKAGE_TYPE)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.OTHERS)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.RENEW_PACKAGE)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.BLANCE_CHECK)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.ACTIVEG)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.DEACTIVEG)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.NEXTINT)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.HELP_LINE)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.OWN_NUMBER)),
                        cur.getString(cur.getColumnIndexOrThrow(DatabaseHelper.NEW_OLD)));

                arrayList.add(my_model);
            } while (cur.moveToNext());
        }

        cur.close();
        return arrayList;
    }

    /**
     * Counts rows in my_tbl only, then closes the handle it used. The next insert, update or
     * delete needs open, allData or allFavoriteData to run first, so database holds an open handle
     * again.
     */
    public long getCountDB() {
        database = dbHelper.getReadableDatabase();
        long count = DatabaseUtils.queryNumEntries(database, DatabaseHelper.TABLE_NAME);
        database.close();
        return count;
    }


    /**
     * Changes only operator and package_name of the my_tbl row whose _id matches. Since _id is a
     * long, concatenating it gives a clause such as _id = 7. Returns the number of rows changed,
     * which is 0 if no row has that id.
     */
    public int update(long _id, String operator, String package_name) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DatabaseHelper.OPERATOR, operator);
        contentValues.put(DatabaseHelper.PACKAGE_NAME, package_name);
        return database.update(DatabaseHelper.TABLE_NAME, contentValues, DatabaseHelper._ID + " = " + _id, null);
    }

    /**
     * Removes a row from favorite_tbl, not my_tbl, matched by _id, as in _id=3. An id that matches
     * no row deletes nothing.
     */
    public void delete(long _id) {
        database.delete(DatabaseHelper.TABLE_FAVORITE, DatabaseHelper._ID + "=" + _id, null);
    }

    /**
     * A null where clause deletes every row of my_tbl; favorite_tbl is left as it is.
     */
    public void deleteAll() {
        database.delete(DatabaseHelper.TABLE_NAME, null, null);
    }

}
