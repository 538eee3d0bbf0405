/*
 * Tests DBManager's plan and favourite storage with Robolectric, using the test application as
 * context. Each test opens a manager, inserts rows built by plan, then checks reads, updates,
 * counts and deletes. The asserts show plans and favourites kept apart: deleteAll clears plans
 * only, and delete(id) removes only the favourite.
 */
package mobi.zentalia.dataplan.activity.mydb;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import mobi.zentalia.dataplan.activity.Adaptor.DataModel;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {

    /**
     * Only operator and package name vary; the asserts read the fourteenth argument back as the
     * deactivate USSD and the last as the new/old flag.
     */
    private static DataModel plan(String operator, String packageName) {
        return new DataModel(operator, "1", "1GB", "7 days", "98", "*1#", "blank", "blank", packageName, "Prepaid",
                "*2#", "blank", "blank", "*3#", "Internet", "blank", "No", "blank", "blank", "blank", "blank", "121",
                "*4#", "new");
    }

    @Test
    public void planStoreInsertsListsUpdatesCountsAndDeletesAll() {
        DBManager dbManager = new DBManager(RuntimeEnvironment.getApplication()).open();
        dbManager.insert(plan("Robi", "Weekly"));
        dbManager.insert(plan("Robi", "Monthly"));
        dbManager.insert(plan("Airtel", "Daily"));

        ArrayList<DataModel> robi = dbManager.allData("Robi");
        assertEquals(2, robi.size());
        assertEquals("Weekly", robi.get(0).getPackageName());
        assertEquals("*3#", robi.get(0).getDeactivateUssd());
        assertEquals("new", robi.get(0).getNewOld());

        // The id comes back as a string, so it is parsed to the long that update takes.
        long airtelId = Long.parseLong(dbManager.allData("Airtel").get(0).get_id());
        // update returns the changed row count: 1 for the Airtel id, 0 for an id with no row.
        assertEquals(1, dbManager.update(airtelId, "Robi", "Daily Robi"));
        assertEquals(0, dbManager.update(airtelId + 100, "Robi", "none"));
        // Moving the Airtel row makes it the third Robi entry and leaves Airtel empty, while the
        // total stays 3.
        assertEquals("Daily Robi", dbManager.allData("Robi").get(2).getPackageName());
        assertEquals(0, dbManager.allData("Airtel").size());
        assertEquals(3, dbManager.getCountDB());

        dbManager.open();
        dbManager.insertFavorite(plan("Robi", "Saved"));
        dbManager.deleteAll();
        assertEquals(0, dbManager.allData("Robi").size());
        assertEquals(1, dbManager.allFavoriteData().size());
        dbManager.close();
    }

    @Test
    public void deleteRemovesTheFavouriteOnlyNotThePlanWithTheSameId() {
        DBManager dbManager = new DBManager(RuntimeEnvironment.getApplication()).open();
        dbManager.insert(plan("Robi", "Weekly"));
        dbManager.insertFavorite(plan("Robi", "Weekly"));
        long id = Long.parseLong(dbManager.allFavoriteData().get(0).get_id());
        // Both lists start with the same id, so delete must pick one store by id alone.
        assertEquals(dbManager.allData("Robi").get(0).get_id(), String.valueOf(id));

        dbManager.delete(id);
        assertEquals(0, dbManager.allFavoriteData().size());
        assertEquals(1, dbManager.allData("Robi").size());
        dbManager.close();
    }
}
