/*
 * Checks AboutActivity under Robolectric: the version label, the licence dialog, the intents its
 * three link buttons start, and what happens when no app can take the mail or store intent. Each
 * test builds a fresh activity through start(). Started intents are read back from the activity's
 * shadow, which hands them out one at a time in start order.
 */
package mobi.zentalia.dataplan.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import mobi.zentalia.dataplan.R;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private AboutActivity start() {
        return Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    @Test
    public void showsVersionAndLicences() {
        AboutActivity about = start();
        assertEquals("Version: 1.0", ((TextView) about.findViewById(R.id.versionName)).getText().toString());

        about.findViewById(R.id.buttonCopyrightLicense).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Copyright & Licenses",
                ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        String text = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(text.contains("SQLiteAssetHelper"));
        assertTrue(text.contains("Android Support Library"));
    }

    @Test
    public void buttonsStartPolicyMailAndStore() {
        AboutActivity about = start();
        about.findViewById(R.id.buttonPP).performClick();
        // Each getNextStartedActivity call removes the intent it returns, so the three reads below
        // see the three clicks in order.
        Intent policy = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(about.getString(R.string.privacy_policy_link), policy.getDataString());

        about.findViewById(R.id.buttonContactUs).performClick();
        Intent mail = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        // The recipient array must hold exactly one address.
        assertArrayEquals(new String[]{"feedback@support.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        about.findViewById(R.id.buttonUpdate).performClick();
        assertEquals("market://details?id=mobi.zentalia.dataplan", shadowOf(about).getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutStoreOrMailAppUpdateFallsBackAndContactUsStays() {
        AboutActivity about = start();
        // With checkActivities on, starting an intent that no registered activity resolves throws
        // ActivityNotFoundException, as it would on a device without the app.
        shadowOf(about.getApplication()).checkActivities(true);
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=mobi.zentalia.dataplan");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web page gets a handler, so both the mail intent and the store's own Uri fail
        // to start.
        shadowOf(about.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);

        about.findViewById(R.id.buttonContactUs).performClick();
        // Nothing was started and the screen stays open, so the activity must catch the failed
        // mail start itself.
        assertNull(shadowOf(about).getNextStartedActivity());
        assertTrue(!about.isFinishing());

        about.findViewById(R.id.buttonUpdate).performClick();
        // After the store intent fails, the update button falls back to the web address.
        assertEquals(web, shadowOf(about).getNextStartedActivity().getData());
    }
}
