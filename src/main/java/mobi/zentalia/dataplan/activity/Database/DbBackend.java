/*
 * Reads the package rows for one operator from the TblInbd table and turns each row into a
 * DataModel. The constructor passes the Context to DbObject, which builds MyDatabase (copying the
 * asset database if needed) and opens it for reading. getAllDataIn can therefore be called right
 * after construction.
 */
package mobi.zentalia.dataplan.activity.Database;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import mobi.zentalia.dataplan.activity.Adaptor.DataModel;

public class DbBackend extends DbObject {

    /**
     * This table in the asset-copied database is concatenated into the query text, so it must hold
     * a valid table name.
     */
    private String TABLE_NAME = "TblInbd";

    public DbBackend(Context c) {

        super(c);
    }

    // Fetch Data...
    public ArrayList<DataModel> getAllDataIn(String operator) {
        // The operator is bound to the ? placeholder rather than pasted into the SQL, so quotes in
        // it cannot change the query. A value that matches no row yields an empty list.
        String selectQuery = "Select * from " + TABLE_NAME + " WHERE operator = ?";
        Cursor cur = getDbConnection().rawQuery(selectQuery, new String[] {operator});
        ArrayList<DataModel> arrayList = new ArrayList<>();
        if (cur.moveToFirst()) {
            do {

                // Arguments follow the DataModel constructor's order, starting with _id. The
                // column names are the same ones DatabaseHelper defines, and getColumnIndexOrThrow
                // throws IllegalArgumentException if the table lacks any of them.
                DataModel my_model = new DataModel(
                        cur.getString(cur.getColumnIndexOrThrow("_id")),
                        cur.getString(cur.getColumnIndexOrThrow("operator")),
                        cur.getString(cur.getColumnIndexOrThrow("serial")),
                        cur.getString(cur.getColumnIndexOrThrow("data_volume")),
                        cur.getString(cur.getColumnIndexOrThrow("validity")),
                        cur.getString(cur.getColumnIndexOrThrow("taka")),
                        cur.getString(cur.getColumnIndexOrThrow("ussd_code")),
                        cur.getString(cur.getColumnIndexOrThrow("sms_code")),
                        cur.getString(cur.getColumnIndexOrThrow("send_to")),
                        cur.getString(cur.getColumnIndexOrThrow("package_name")),
                        cur.getString(cur.getColumnIndexOrThrow("valid_for")),
                        cur.getString(cur.getColumnIndexOrThrow("data_blance_check")),
                        cur.getString(cur.getColumnIndexOrThrow("datab_lancecheck_sms")),
                        cur.getString(cur.getColumnIndexOrThrow("deactivate_sms")),
                        cur.getString(cur.getColumnIndexOrThrow("deactivate_ussd")),
                        cur.getString(cur.getColumnIndexOrThrow("package_type")),
                        cur.getString(cur.getColumnIndexOrThrow("others")),
                        cur.getString(cur.getColumnIndexOrThrow("renew_package")),
                        cur.getString(cur.getColumnIndexOrThrow("blance_check")),
                        cur.getString(cur.getColumnIndexOrThrow("activeg")),
                        cur.getString(cur.getColumnIndexOrThrow("deactiveg")),
                        cur.getString(cur.getColumnIndexOrThrow("nextint")),
                        cur.getString(cur.getColumnIndexOrThrow("help_line")),
                        cur.getString(cur.getColumnIndexOrThrow("own_number")),
                        cur.getString(cur.getColumnIndexOrThrow("new_old")));

                arrayList.add(my_model);
            } while (cur.moveToNext());
        }

        // The cursor is closed before returning, and the list keeps only the strings read from it.
        cur.close();
        return arrayList;
    }

}
