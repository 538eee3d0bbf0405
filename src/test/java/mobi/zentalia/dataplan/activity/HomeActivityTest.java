/*
 * Checks HomeActivity's navigation: the five operator buttons, the favourites button, the options
 * menu and the back-key exit dialog. Started intents are taken from the activity's shadow one at a
 * time. Each dialog button click is followed by idling the main looper before its effect is
 * checked.
 */
package mobi.zentalia.dataplan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import mobi.zentalia.dataplan.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private HomeActivity start() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void eachButtonOpensItsListWithTableAndImage() {
        HomeActivity home = start();
        int[] ids = {R.id.buttonGp, R.id.buttonBl, R.id.buttonRobi, R.id.buttonAirtel, R.id.buttonTeleTalk, R.id.buttonFavourite};
        String[] labels = {"Grameenphone", "Banglalink", "Robi", "Airtel", "TeleTalk", "Favourite"};
        String[] tables = {"Grameenphone", "Banglalink", "Robi", "Airtel", "TeleTalk", "favorite_tbl"};
        // The four arrays are read with the same index i, so a button, its label, its table name
        // and its image number must sit at the same position. The last column checks that
        // favourites opens SearchActivity with favorite_tbl.
        int[] images = {4, 2, 5, 1, 6, 1};
        for (int i = 0; i < ids.length; i++) {
            Button button = home.findViewById(ids[i]);
            assertEquals(labels[i], button.getText().toString());
            button.performClick();
            // One intent is taken per click, so each pass of the loop sees only its own button's
            // intent.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(tables[i], started.getStringExtra("tblName"));
            assertEquals(images[i], started.getIntExtra("imgID", 0));
        }
    }

    @Test
    public void menuOpensAboutAndExitLeaves() {
        HomeActivity home = start();
        // onCreateOptionsMenu fills a RoboMenu as it would the real menu, so the items can be
        // found by id.
        RoboMenu menu = new RoboMenu(home);
        home.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(R.id.action_about));

        assertTrue(home.onOptionsItemSelected(menu.findItem(R.id.action_about)));
        assertEquals(AboutActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        assertTrue(home.onOptionsItemSelected(menu.findItem(R.id.action_exit)));
        assertTrue(home.isFinishing());
        // Exit both finishes the activity and starts a home-category intent. ShadowProcess records
        // the kill instead of ending the test JVM.
        assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void backAsksBeforeLeaving() {
        HomeActivity home = start();
        // true means the back key was consumed, so the activity shows the dialog instead of
        // closing.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to exit the App?", shadowOf(dialog).getMessage().toString());
        assertTrue(!home.isFinishing());

        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Dialog button listeners run from a message posted to the main looper, so the looper is
        // idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=mobi.zentalia.dataplan", shadowOf(home).getNextStartedActivity().getDataString());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!home.isFinishing());
        assertTrue(!dialog.isShowing());
        // The negative button only dismisses the dialog: no intent is left and the activity keeps
        // running.
        assertNull(shadowOf(home).getNextStartedActivity());

        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A second back press opens a new dialog, so the latest one is fetched again before its
        // positive button is clicked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
