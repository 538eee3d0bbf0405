/*
 * Defines the column names and creates the two tables, my_tbl and favorite_tbl, of the local
 * database mydb that DBManager reads and writes. SQLiteOpenHelper calls onCreate when the file has
 * no tables yet, and onUpgrade when the version stored in the file is below DB_VERSION. Both paths
 * end with the same two CREATE TABLE statements.
 */
package mobi.zentalia.dataplan.activity.mydb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    static final String DB_NAME = "mydb";
    /**
     * Raising this makes every existing install run onUpgrade, which drops both tables and their
     * rows. For example, a file at version 1 opened with 2 calls onUpgrade(db, 1, 2).
     */
    static final int DB_VERSION = 2;

    // my table
    public static final String TABLE_NAME = "my_tbl";
    public static final String _ID = "_id";
    public static final String OPERATOR = "operator";
    public static final String SERIAL = "serial";
    /**
     * DATA is part of both tables, but no DBManager insert or read uses it, so stored rows keep
     * its 'blank' default.
     */
    public static final String DATA = "data";
    public static final String DATA_VOLUME = "data_volume";
    public static final String VALIDITY = "validity";
    public static final String TAKA = "taka";
    public static final String USSD_CODE = "ussd_code";
    public static final String SMS_CODE = "sms_code";
    public static final String SENDTO = "send_to";
    public static final String PACKAGE_NAME = "package_name";
    public static final String VALID_FOR = "valid_for";
    public static final String DATA_BLANCE_CHECK = "data_blance_check";
    public static final String DATA_BLANCE_CHECK_SMS = "datab_lancecheck_sms";
    public static final String DEACTIVATE_SMS = "deactivate_sms";
    public static final String DEACTIVATE_USSD = "deactivate_ussd";
    public static final String PACKAGE_TYPE = "package_type";
    public static final String OTHERS = "others";
    public static final String RENEW_PACKAGE = "renew_package";
    public static final String BLANCE_CHECK = "blance_check";
    public static final String ACTIVEG = "activeg";
    public static final String DEACTIVEG = "deactiveg";
    public static final String NEXTINT = "nextint";
    public static final String HELP_LINE = "help_line";
    public static final String OWN_NUMBER = "own_number";
    public static final String NEW_OLD = "new_old";

    // favorite
    public static final String TABLE_FAVORITE = "favorite_tbl";


    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Defaults apply only to columns left out of an insert. operator is NOT NULL with no
        // default, so every row needs one, while data_volume, validity and taka have no default
        // and stay NULL when omitted. AUTOINCREMENT keeps SQLite from reusing the _id of a deleted
        // row.
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (" + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + OPERATOR + " TEXT NOT NULL, "
                + SERIAL + " TEXT DEFAULT '1', "
                + DATA + " TEXT DEFAULT 'blank', "
                + DATA_VOLUME + " TEXT, "
                + VALIDITY + " TEXT, "
                + TAKA + " TEXT , "
                + USSD_CODE + " TEXT DEFAULT 'blank', "
                + SMS_CODE + " TEXT DEFAULT 'blank', "
                + SENDTO + " TEXT DEFAULT 'blank', "
                + PACKAGE_NAME + " TEXT DEFAULT 'blank', "
                + VALID_FOR + " TEXT DEFAULT 'blank', "
                + DATA_BLANCE_CHECK + " TEXT DEFAULT 'blank', "
                + DATA_BLANCE_CHECK_SMS + " TEXT DEFAULT 'blank', "
                + DEACTIVATE_SMS + " TEXT DEFAULT 'blank', "
                + DEACTIVATE_USSD + " TEXT DEFAULT 'blank', "
                + PACKAGE_TYPE + " TEXT DEFAULT 'blank', "
                + OTHERS + " TEXT DEFAULT 'blank', "
                + RENEW_PACKAGE + " TEXT DEFAULT 'blank', "
                + BLANCE_CHECK + " TEXT DEFAULT 'blank', "
                + ACTIVEG + " TEXT DEFAULT 'blank', "
                + DEACTIVEG + " TEXT DEFAULT 'blank', "
                + NEXTINT + " TEXT DEFAULT 'blank', "
                + HELP_LINE + " TEXT DEFAULT 'blank', "
                + OWN_NUMBER + " TEXT DEFAULT 'blank', "
                + NEW_OLD + " TEXT DEFAULT 'old');";


        // Column for column this is the same layout as my_tbl, so a DataModel read from one table
        // can be inserted into the other with the same mapping.
        String CREATE_TABLE_FAVORITE = "CREATE TABLE " + TABLE_FAVORITE + " (" + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + OPERATOR + " TEXT NOT NULL, "
                + SERIAL + " TEXT DEFAULT '1', "
                + DATA + " TEXT DEFAULT 'blank', "
                + DATA_VOLUME + " TEXT, "
                + VALIDITY + " TEXT, "
                + TAKA + " TEXT , "
                + USSD_CODE + " TEXT DEFAULT 'blank', "
                + SMS_CODE + " TEXT DEFAULT 'blank', "
                + SENDTO + " TEXT DEFAULT 'blank', "
                + PACKAGE_NAME + " TEXT DEFAULT 'blank', "
                + VALID_FOR + " TEXT DEFAULT 'blank', "
                + DATA_BLANCE_CHECK + " TEXT DEFAULT 'blank', "
                + DATA_BLANCE_CHECK_SMS + " TEXT DEFAULT 'blank', "
                + DEACTIVATE_SMS + " TEXT DEFAULT 'blank', "
                + DEACTIVATE_USSD + " TEXT DEFAULT 'blank', "
                + PACKAGE_TYPE + " TEXT DEFAULT 'blank', "
                + OTHERS + " TEXT DEFAULT 'blank', "
                + RENEW_PACKAGE + " TEXT DEFAULT 'blank', "
                + BLANCE_CHECK + " TEXT DEFAULT 'blank', "
                + ACTIVEG + " TEXT DEFAULT 'blank', "
                + DEACTIVEG + " TEXT DEFAULT 'blank', "
                + NEXTINT + " TEXT DEFAULT 'blank', "
                + HELP_LINE + " TEXT DEFAULT 'blank', "
                + OWN_NUMBER + " TEXT DEFAULT 'blank', "
                + NEW_OLD + " TEXT DEFAULT 'old');";

        // Both statements run inside the transaction SQLiteOpenHelper opens around onCreate, so a
        // failure in the second leaves neither table.
        db.execSQL(CREATE_TABLE);
        db.execSQL(CREATE_TABLE_FAVORITE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS lets the drop succeed even when a table is absent. All saved favorites are
        // lost here, and onCreate then makes both tables again, empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVORITE);
        onCreate(db);
    }
}
