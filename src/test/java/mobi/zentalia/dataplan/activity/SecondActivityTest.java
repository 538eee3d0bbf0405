/*
 * Checks SecondActivity's labels, its USSD dialing with and without CALL_PHONE, its SMS fallback
 * and hidden buttons, and the round trip through the favourites screens. openPlan opens each plan
 * by tapping a row of the operator's list, so the intent carries exactly the extras the app sends.
 * Each row is chosen for the codes its plan has in the bundled database.
 */
package mobi.zentalia.dataplan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.zentalia.dataplan.R;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {

    /** Opens the plan screen of row i of an operator's list, as a tap on that row does. */
    private static SecondActivity openPlan(String operator, int i) {
        // The list is built and the row clicked first. Only the intent that click started is used
        // to build the plan screen.
        Intent plan = SearchActivityTest.click(SearchActivityTest.startList(operator, 1), i, 0);
        return Robolectric.buildActivity(SecondActivity.class, plan).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePlanAndDialsItsEncodedCodeWithCallPermission() {
        // The permission is granted before the screen is built, so each button click dials at once
        // instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        SecondActivity plan = openPlan("Grameenphone", 0);
        assertEquals("Operator: Grameenphone", text(plan, R.id.textViewOperator));
        assertEquals("Data Volume: 1GB", text(plan, R.id.textViewDataVolume));
        assertEquals("BDT : 98", text(plan, R.id.textViewTaka));
        assertEquals("Package: Weekly 1GB", text(plan, R.id.textViewPackageName));

        plan.findViewById(R.id.btn_Activate).performClick();
        Intent call = shadowOf(plan).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // '#' is sent encoded as %23 while '*' stays as it is. The scheme-specific part decodes
        // back to the raw code.
        assertEquals("tel:*121*3001%23", call.getDataString());
        assertEquals("*121*3001#", call.getData().getSchemeSpecificPart());

        plan.findViewById(R.id.btn_Check_Balance).performClick();
        assertEquals("tel:*121*1*4%23", shadowOf(plan).getNextStartedActivity().getDataString());
    }

    @Test
    public void asksForCallPermissionAndDialsOnlyAfterAGrant() {
        SecondActivity plan = openPlan("Robi", 1);
        plan.findViewById(R.id.btn_Deactivate).performClick();
        // Without a grant, the deactivate click only requests CALL_PHONE. The request code is read
        // back rather than written out, so the test does not depend on its value.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(plan).getLastRequestedPermission().requestedPermissions[0]);
        int requestCode = shadowOf(plan).getLastRequestedPermission().requestCode;
        // Robolectric records the permission request as a started activity with this action.
        // Reading it here also removes it from the queue before the checks below.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(plan).getNextStartedActivity().getAction());

        String[] permissions = {Manifest.permission.CALL_PHONE};
        plan.onRequestPermissionsResult(requestCode, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        // A denial starts nothing; only a toast is shown.
        assertNull(shadowOf(plan).getNextStartedActivity());

        // The grant must exist before the callback, because dialCode checks the permission again
        // and would otherwise ask a second time.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        plan.onRequestPermissionsResult(requestCode, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The code parked by the deactivate click is the one that gets dialed.
        assertEquals("tel:*8444*0%23", shadowOf(plan).getNextStartedActivity().getDataString());
    }

    @Test
    public void smsCodeGoesToSendToAndAPlanWithNoCodeHidesTheButton() {
        SecondActivity plan = openPlan("TeleTalk", 2);
        // Row 2 of this operator has no deactivation code of either kind, while its balance check
        // has one.
        assertEquals(View.GONE, plan.findViewById(R.id.btn_Deactivate).getVisibility());
        assertEquals(View.VISIBLE, plan.findViewById(R.id.btn_Check_Balance).getVisibility());

        plan.findViewById(R.id.btn_Activate).performClick();
        Intent sms = shadowOf(plan).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // This plan has no USSD activation code, so useCode falls back to an SMS addressed to its
        // sendTo number, with the SMS code as the body.
        assertEquals("smsto:111", sms.getDataString());
        assertEquals("P5", sms.getStringExtra("sms_body"));
    }

    @Test
    public void addedPlanIsListedAsAFavouriteThatOpensAndReactivates() {
        SecondActivity plan = openPlan("Airtel", 1);
        plan.findViewById(R.id.btn_Add_Favorite).performClick();

        SearchActivity favourites = SearchActivityTest.startList("favorite_tbl", 1);
        // Exactly one favourite, the one just added, since the favourites table starts empty in
        // each test.
        assertEquals(1, SearchActivityTest.rows(favourites).getCount());
        Intent open = SearchActivityTest.click(favourites, 0, R.id.buttonBuy);
        assertEquals(ModifyFavoritePlans.class.getName(), open.getComponent().getClassName());
        assertEquals("Monthly 4GB", open.getStringExtra("packageName"));
        assertEquals("*123*4001#", open.getStringExtra("ussdCode"));

        ModifyFavoritePlans favourite = Robolectric.buildActivity(ModifyFavoritePlans.class, open).setup().get();
        assertEquals("Operator: Airtel", text(favourite, R.id.textViewOperator));
        favourite.findViewById(R.id.btn_Active_Plan).performClick();
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), again.getComponent().getClassName());
        SecondActivity reopened = Robolectric.buildActivity(SecondActivity.class, again).setup().get();
        // Rebuilding SecondActivity from that intent shows that the favourite carries the plan's
        // fields back to the plan screen.
        assertEquals("Data Volume: 4GB", text(reopened, R.id.textViewDataVolume));

        favourite.findViewById(R.id.btn_Close).performClick();
        // Close sends the user back to the favourites list.
        assertEquals("favorite_tbl", shadowOf(favourite).getNextStartedActivity().getStringExtra("tblName"));
    }
}
