/*
 * Shows one plan passed in as string extras and turns its codes into actions. onCreate copies the
 * extras into fields, fills the labels and hides each code button whose USSD and SMS codes are
 * both absent. onClick then sends a code button to useCode with its pair of codes, or stores the
 * plan through DBManager. useCode dials the USSD code when there is one and otherwise opens an SMS
 * to sendTo. Dialing needs CALL_PHONE: dialCode parks the code in dialNumber and asks for the
 * permission, and onRequestPermissionsResult dials it after a grant.
 */
package mobi.zentalia.dataplan.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import mobi.zentalia.dataplan.R;
import mobi.zentalia.dataplan.activity.Adaptor.DataModel;
import mobi.zentalia.dataplan.activity.mydb.DBManager;

/**
 * Plan screen. Activates a plan, checks its data balance or deactivates it by its USSD code (or by
 * its SMS code when it has no USSD code), and saves it to the favourites.
 */
public class SecondActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * A missing extra leaves its field null, and hasCode treats null as no code.
     */
    private String id, operator, dataVolume, validity, taka, ussdCode, smsCode, sendTo, packageName, validFor,
            dataBlanceCheck, dataBlanceCheckSms, deactivateUssd, deactivateSms, packageType, others, renewPackage,
            blanceCheck, activeG, deActiveG, nextInt, helpLine, ownNumber, newOld, tableName;
    private int imgID;
    /**
     * The code that waits for the CALL_PHONE grant; onRequestPermissionsResult dials it.
     */
    private String dialNumber = "";

    /**
     * The request code that onRequestPermissionsResult matches; results arriving with any other
     * code are ignored.
     */
    private static final int PERMISSIONS_REQUEST_PHONE_CALL = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        // The keys that DataAdapterSearch.secondActivityData and
        // ModifyFavoritePlans.favoriteActivityToSecond send, "tableNmae" and "imgId" included.
        Intent intent = getIntent();
        id = intent.getStringExtra("_id");
        operator = intent.getStringExtra("operator");
        dataVolume = intent.getStringExtra("dataVolume");
        validity = intent.getStringExtra("validity");
        taka = intent.getStringExtra("taka");
        ussdCode = intent.getStringExtra("ussdCode");
        smsCode = intent.getStringExtra("smsCode");
        sendTo = intent.getStringExtra("sendTo");
        packageName = intent.getStringExtra("packageName");
        validFor = intent.getStringExtra("validFor");
        dataBlanceCheck = intent.getStringExtra("dataBlanceCheck");
        dataBlanceCheckSms = intent.getStringExtra("dataBlanceCheckSms");
        deactivateUssd = intent.getStringExtra("deactivateUssd");
        deactivateSms = intent.getStringExtra("deactivateSms");
        packageType = intent.getStringExtra("packageType");
        others = intent.getStringExtra("others");
        renewPackage = intent.getStringExtra("renewPackage");
        blanceCheck = intent.getStringExtra("blanceCheck");
        activeG = intent.getStringExtra("activeG");
        deActiveG = intent.getStringExtra("deactiveG");
        nextInt = intent.getStringExtra("nextInt");
        helpLine = intent.getStringExtra("helpLine");
        ownNumber = intent.getStringExtra("ownNumber");
        newOld = intent.getStringExtra("newOld");
        imgID = intent.getIntExtra("imgId", 0);
        tableName = intent.getStringExtra("tableNmae");

        setTitle("Plan of " + operator);

        ((TextView) findViewById(R.id.textViewOperator)).setText("Operator: " + operator);
        ((TextView) findViewById(R.id.textViewDataVolume)).setText("Data Volume: " + dataVolume);
        ((TextView) findViewById(R.id.textViewPackageValidity)).setText("Validity: " + validity);
        ((TextView) findViewById(R.id.textViewTaka)).setText("BDT : " + taka);
        ((TextView) findViewById(R.id.textViewPackageName)).setText("Package: " + packageName);
        ((TextView) findViewById(R.id.textViewPackageValidFor)).setText("Valid For: " + validFor);
        ((TextView) findViewById(R.id.textViewOthers)).setText("Others: " + others);

        // onClick passes the same field pairs again, so the visibility test here and the action
        // there look at the same codes.
        initCodeButton(R.id.btn_Activate, ussdCode, smsCode);
        initCodeButton(R.id.btn_Check_Balance, dataBlanceCheck, dataBlanceCheckSms);
        initCodeButton(R.id.btn_Deactivate, deactivateUssd, deactivateSms);
        findViewById(R.id.btn_Add_Favorite).setOnClickListener(this);
    }

    /**
     * A button whose action has neither a USSD nor an SMS code is hidden.
     */
    private void initCodeButton(int viewId, String ussd, String sms) {
        Button button = (Button) findViewById(viewId);
        // GONE rather than INVISIBLE, so a hidden button takes no space. Because of this check, a
        // code button that can be tapped has at least one code for useCode.
        button.setVisibility(hasCode(ussd) || hasCode(sms) ? View.VISIBLE : View.GONE);
        button.setOnClickListener(this);
    }

    /**
     * The plan tables write 'blank' where a plan has no such code.
     */
    private static boolean hasCode(String code) {
        // Example: null, "" and "blank" give false. Any other text, even a single space, counts as
        // a code.
        return code != null && !code.isEmpty() && !code.equals("blank");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_Activate:
                useCode(ussdCode, smsCode);
                break;
            case R.id.btn_Check_Balance:
                useCode(dataBlanceCheck, dataBlanceCheckSms);
                break;
            case R.id.btn_Deactivate:
                useCode(deactivateUssd, deactivateSms);
                break;
            case R.id.btn_Add_Favorite:
                // The manager that open() returns is used for the single insert and is closed
                // right after it.
                DBManager dbManager = new DBManager(this).open();
                // The plan's _id extra is not passed on; the favourite gets null in that position.
                dbManager.insertFavorite(new DataModel(operator, null, dataVolume, validity, taka, ussdCode, smsCode,
                        sendTo, packageName, validFor, dataBlanceCheck, dataBlanceCheckSms, deactivateSms,
                        deactivateUssd, packageType, others, renewPackage, blanceCheck, activeG, deActiveG, nextInt,
                        helpLine, ownNumber, newOld));
                dbManager.close();
                // Nothing here prevents a repeated tap from calling insertFavorite again.
                Toast.makeText(this, packageName + " added to favourites", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Dials the USSD code, or else sends the SMS code as a message to the plan's sendTo number.
     */
    private void useCode(String ussd, String sms) {
        // When a plan has both codes, the USSD code is used. The SMS path runs only when the USSD
        // code is null, empty or 'blank'.
        if (hasCode(ussd)) {
            dialCode(ussd);
            return;
        }
        // ACTION_SENDTO with an smsto: Uri opens a messaging app addressed to sendTo, with the
        // code as the message body.
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + sendTo));
        smsIntent.putExtra("sms_body", sms);
        try {
            startActivity(smsIntent);
        } catch (ActivityNotFoundException e) {
            Log.e("Sending an SMS", "SMS failed", e);
        }
    }

    private void dialCode(String code) {
        // Stored before the permission check so that the callback can dial the same code later. A
        // second tap before the user answers replaces it.
        dialNumber = code;
        // ACTION_CALL without CALL_PHONE would throw a SecurityException, so the call is placed
        // only once the grant is present.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // The call is not placed now. onRequestPermissionsResult dials dialNumber once the user
            // grants.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                    PERMISSIONS_REQUEST_PHONE_CALL);
            return;
        }
        try {
            // Encoded, '#' reaches the dialer as %23; left raw, it would start the Uri's fragment.
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.encode(code))));
        } catch (ActivityNotFoundException e) {
            Log.e("Calling a Phone Number", "Call failed", e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_PHONE_CALL) {
            // An interrupted request arrives with empty grantResults and counts as a denial. Only
            // the first entry is read because only CALL_PHONE is requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // dialCode checks the permission again, which now passes, and places the call with
                // the parked code.
                dialCode(dialNumber);
            } else {
                Toast.makeText(this, "Sorry!!! Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
