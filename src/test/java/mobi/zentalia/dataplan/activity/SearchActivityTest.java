/*
 * Checks SearchActivity for an operator list and for the favourites list. Its static helpers are
 * shared with SecondActivityTest: startList sends the two extras HomeActivity sends, and rows
 * reads the adapter back from the ListView, so counts reflect the latest filter. click binds a row
 * the way the ListView would and returns the intent the click started. The count of 1 after a
 * single insert relies on the favourites table starting empty in each test.
 */
package mobi.zentalia.dataplan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.zentalia.dataplan.R;
import mobi.zentalia.dataplan.activity.Adaptor.DataModel;
import mobi.zentalia.dataplan.activity.mydb.DBManager;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    static SearchActivity startList(String tblName, int imgID) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("tblName", tblName).putExtra("imgID", imgID);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    static ListAdapter rows(SearchActivity list) {
        return ((ListView) list.findViewById(R.id.listViewPlans)).getAdapter();
    }

    /** Binds row i as the list does and clicks the view with the given id in it (0: the row). */
    static Intent click(SearchActivity list, int i, int viewId) {
        // A null convertView makes the adapter inflate and bind a new row, with the ListView as
        // parent as during layout.
        View row = rows(list).getView(i, null, (ListView) list.findViewById(R.id.listViewPlans));
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void operatorListHoldsOnlyThatOperatorsBundledPlans() {
        SearchActivity list = startList("Robi", 5);
        // The bundled database holds three plans for this operator, and each row must belong to
        // it.
        assertEquals(3, rows(list).getCount());
        for (int i = 0; i < rows(list).getCount(); i++) {
            assertEquals("Robi", ((DataModel) rows(list).getItem(i)).getOperator());
        }
        assertTrue(list.getTitle().toString().contains("Robi"));
        View row = rows(list).getView(0, null, null);
        assertEquals("1.5GB", ((TextView) row.findViewById(R.id.textViewData)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.imageViewNewOld).getVisibility());
        // Each row is bound from scratch with a null convertView, so the two visibilities come
        // from the two plans and not from a reused view.
        assertEquals(View.GONE, rows(list).getView(1, null, null).findViewById(R.id.imageViewNewOld).getVisibility());
    }

    @Test
    public void searchNarrowsTheListAndEmptyTextBringsAllBack() {
        SearchActivity list = startList("Grameenphone", 4);
        EditText search = list.findViewById(R.id.editTextSearch);
        // The count is read right after setText, so the filter must update the adapter within the
        // text-change callback.
        search.setText("MONTHLY");
        assertEquals(1, rows(list).getCount());
        assertEquals("3GB", ((DataModel) rows(list).getItem(0)).getDataVolume());
        search.setText("no such plan");
        assertEquals(0, rows(list).getCount());
        search.setText("");
        // An empty query brings back all three plans.
        assertEquals(3, rows(list).getCount());
    }

    @Test
    public void planRowAndBuyButtonOpenThePlanScreen() {
        SearchActivity list = startList("Banglalink", 2);
        // The row and its buy button are expected to start identical intents. Each pass takes the
        // intent its own click started.
        for (int viewId : new int[]{0, R.id.buttonBuy}) {
            Intent plan = click(list, 1, viewId);
            assertEquals(SecondActivity.class.getName(), plan.getComponent().getClassName());
            assertEquals("10GB", plan.getStringExtra("dataVolume"));
            assertEquals("*5000*210#", plan.getStringExtra("ussdCode"));
            assertEquals(((DataModel) rows(list).getItem(1)).get_id(), plan.getStringExtra("_id"));
            // The key names tableNmae and imgId are the ones SecondActivity reads, so they are
            // checked as written.
            assertEquals("Banglalink", plan.getStringExtra("tableNmae"));
            assertEquals(2, plan.getIntExtra("imgId", 0));
        }
    }

    @Test
    public void favouriteOpensItsScreenWhoseDeleteRemovesIt() {
        DBManager dbManager = new DBManager(RuntimeEnvironment.getApplication()).open();
        // The favourite is inserted straight through DBManager, so this test does not depend on
        // SecondActivity's favourite button.
        dbManager.insertFavorite(new DataModel("Airtel", "1", "4GB", "30 days", "299", "*123*4001#", "blank", "blank",
                "Monthly 4GB", "Prepaid", "*778*37#", "blank", "blank", "*778*0#", "Internet", "blank", "Yes", "blank",
                "blank", "blank", "blank", "121", "*2#", "old"));
        dbManager.close();
        SearchActivity list = startList("favorite_tbl", 1);
        assertEquals(1, rows(list).getCount());

        Intent open = click(list, 0, 0);
        // A favourites row opens ModifyFavoritePlans, not SecondActivity.
        assertEquals(ModifyFavoritePlans.class.getName(), open.getComponent().getClassName());
        ModifyFavoritePlans favourite = Robolectric.buildActivity(ModifyFavoritePlans.class, open).setup().get();
        assertEquals("Package: Monthly 4GB", ((TextView) favourite.findViewById(R.id.textViewPackageName)).getText().toString());

        favourite.findViewById(R.id.btn_delete).performClick();
        Intent back = shadowOf(favourite).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), back.getComponent().getClassName());
        // Rebuilding the list from the returned intent reads the table again, so zero rows shows
        // that the delete reached the database.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class, back).setup().get();
        assertEquals(0, rows(again).getCount());
    }
}
