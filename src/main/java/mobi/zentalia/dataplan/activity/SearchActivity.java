/*
 * Shows a list of plans, read once from one of two stores chosen by the tblName extra: the
 * favourites through DBManager, or any other table name through DbBackend.getAllDataIn. Each
 * branch opens its connection, hands the rows to its adapter and closes the connection before the
 * list is shown. Only one of the two adapter fields is ever set, and the search field's watcher
 * relies on that to pick the adapter it filters.
 */
package mobi.zentalia.dataplan.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import mobi.zentalia.dataplan.R;
import mobi.zentalia.dataplan.activity.Adaptor.DataAdapterFavorite;
import mobi.zentalia.dataplan.activity.Adaptor.DataAdapterSearch;
import mobi.zentalia.dataplan.activity.Database.DbBackend;
import mobi.zentalia.dataplan.activity.mydb.DBManager;

/**
 * Lists the plans of one operator from the bundled database, or the saved favourites when tblName
 * is "favorite_tbl". Text typed in the search field filters the list.
 */
public class SearchActivity extends AppCompatActivity {
    private EditText editSearch;
    private ListView listView;
    private DataAdapterSearch searchAdapter;
    private DataAdapterFavorite favoriteAdapter;
    private String tableName;
    private int imgID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // The same keys that HomeActivity and ModifyFavoritePlans.returnHome send.
        tableName = getIntent().getStringExtra("tblName");
        // With no imgID extra, the adapters get 0.
        imgID = getIntent().getIntExtra("imgID", 0);

        editSearch = (EditText) findViewById(R.id.editTextSearch);
        listView = (ListView) findViewById(R.id.listViewPlans);

        // With the constant first, a missing tblName falls to the operator branch here instead of
        // throwing.
        if ("favorite_tbl".equals(tableName)) {
            setTitle("Favourite Plans");
            DBManager dbManager = new DBManager(this);
            dbManager.open();
            favoriteAdapter = new DataAdapterFavorite(this, dbManager.allFavoriteData(), imgID, tableName);
            dbManager.close();
            listView.setAdapter(favoriteAdapter);
        } else {
            setTitle(tableName + " Data Plans");
            DbBackend dbBackend = new DbBackend(this);
            searchAdapter = new DataAdapterSearch(this, dbBackend.getAllDataIn(tableName), imgID, tableName);
            dbBackend.closeDbConnection();
            listView.setAdapter(searchAdapter);
        }

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the favourites branch sets favoriteAdapter, so a null check is enough to
                // tell the two modes apart. The whole field text is passed on each edit, so an
                // empty field goes through the same call.
                if (favoriteAdapter != null) {
                    favoriteAdapter.filter(s.toString());
                } else {
                    searchAdapter.filter(s.toString());
                }
            }
        });
    }
}
