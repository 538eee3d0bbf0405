/*
 * Detail screen for one saved favorite plan. onCreate copies 25 string extras and one int extra
 * from the launching intent into fields, shows six of them and opens DBManager. Three buttons
 * share onClick. Activation forwards every field unchanged to SecondActivity. Delete removes the
 * row by its parsed _id and returns to the favorites list, and close only returns. returnHome
 * reopens SearchActivity on the favorites table with CLEAR_TOP. onPause finishes the activity, so
 * leaving the screen by any route ends it, and onDestroy closes the database opened in onCreate.
 */
package mobi.zentalia.dataplan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import mobi.zentalia.dataplan.R;
import mobi.zentalia.dataplan.activity.mydb.DBManager;

public class ModifyFavoritePlans extends Activity implements View.OnClickListener {

    /**
     * Initial values such as "blank" are overwritten in onCreate, where getStringExtra returns
     * null for any key the sender left out.
     */
    private String id = "", operator = "", dataVolume = "", validity = "", taka = "", ussdCode = "", smsCode = "",
            dataBlanceCheck = "", dataBlanceCheckSms = "", deactivateUssd = "", deactivateSms = "", packageType = "blank", sendTo,
            renewPackage = "blank", others = "", blanceCheck = "", tableName = "";
    private String activeG = "", deActiveG = "blank", nextInt = "", helpLine = "", ownNumber = "blank", newOld = "blank", packageName, validFor;
    private TextView tvOperator, tvDataVolume, tvValidity, tvTaka, tvPackageName, tvValidFor, tvOthers;
    /**
     * Row id used for delete, parsed from the string _id extra.
     */
    private long _id;
    private DBManager dbManager;
    private Button deleteBtn, CloseBtn, activePlanBtn;
    private int imgID;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_favorite);
        // Runs after setContentView so the lookups find this layout's views.
        init();
        // This is the application context, not the activity, which is why favoriteActivityToSecond
        // must add FLAG_ACTIVITY_NEW_TASK.
        mContext = getApplicationContext();

        id = getIntent().getStringExtra("_id");
        operator = getIntent().getStringExtra("operator");
        dataVolume = getIntent().getStringExtra("dataVolume");
        validity = getIntent().getStringExtra("validity");
        taka = getIntent().getStringExtra("taka");
        ussdCode = getIntent().getStringExtra("ussdCode");
        smsCode = getIntent().getStringExtra("smsCode");
        sendTo = getIntent().getStringExtra("sendTo");
        packageName = getIntent().getStringExtra("packageName");
        validFor = getIntent().getStringExtra("validFor");

        dataBlanceCheck = getIntent().getStringExtra("dataBlanceCheck");
        dataBlanceCheckSms = getIntent().getStringExtra("dataBlanceCheckSms");
        deactivateUssd = getIntent().getStringExtra("deactivateUssd");
        deactivateSms = getIntent().getStringExtra("deactivateSms");
        packageType = getIntent().getStringExtra("packageType");
        others = getIntent().getStringExtra("others");
        renewPackage = getIntent().getStringExtra("renewPackage");
        blanceCheck = getIntent().getStringExtra("blanceCheck");

        activeG = getIntent().getStringExtra("activeG");
        // The key is "deactiveG" while the field is deActiveG. Keys must match the sender exactly,
        // and the same holds for "tableNmae" and "imgId" below.
        deActiveG = getIntent().getStringExtra("deactiveG");
        nextInt = getIntent().getStringExtra("nextInt");
        helpLine = getIntent().getStringExtra("helpLine");
        ownNumber = getIntent().getStringExtra("ownNumber");
        newOld = getIntent().getStringExtra("newOld");

        tableName = getIntent().getStringExtra("tableNmae");
        // Defaults to 0 when the extra is absent.
        imgID = getIntent().getIntExtra("imgId", 0);

        setTitle("Favorite Plan of " + getIntent().getStringExtra("operator"));


        dbManager = new DBManager(this);
        dbManager.open();

        tvOperator.setText("Operator: " + operator);
        tvDataVolume.setText("Data Volume: " + dataVolume);
        tvValidity.setText("Validity: " + validity);
        tvTaka.setText("BDT : " + taka);
        tvPackageName.setText("Package: " + packageName);
        tvValidFor.setText("Valid For: " + validFor);

        activePlanBtn = (Button) findViewById(R.id.btn_Active_Plan);

        deleteBtn = (Button) findViewById(R.id.btn_delete);
        CloseBtn = (Button) findViewById(R.id.btn_Close);
        // Requires _id to be a decimal string; a null or non-numeric value makes parseLong throw,
        // and onCreate fails.
        _id = Long.parseLong(id);

        activePlanBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        CloseBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id because this activity is the single listener for all three
        // buttons.
        switch (v.getId()) {
            case R.id.btn_Active_Plan:
                favoriteActivityToSecond(mContext);
                break;
            case R.id.btn_delete:
                dbManager.delete(_id);
                returnHome();
                break;
            case R.id.btn_Close:
                returnHome();
                break;
        }
    }

    public void returnHome() {
        // Sends the same extras as the favorites button on the home screen. CLEAR_TOP closes the
        // activities above an existing SearchActivity in this task rather than stacking another
        // copy on top.
        Intent home_intent = new Intent(getApplicationContext(), SearchActivity.class)
                .putExtra("tblName", "favorite_tbl")
                .putExtra("imgID", 1)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(home_intent);
    }

    void init() {
        tvOperator = (TextView) findViewById(R.id.textViewOperator);
        tvDataVolume = (TextView) findViewById(R.id.textViewDataVolume);
        tvValidity = (TextView) findViewById(R.id.textViewPackageValidity);
        tvTaka = (TextView) findViewById(R.id.textViewTaka);
        tvPackageName = (TextView) findViewById(R.id.textViewPackageName);
        tvValidFor = (TextView) findViewById(R.id.textViewPackageValidFor);
        tvOthers = (TextView) findViewById(R.id.textViewOthers);
    }

    public void favoriteActivityToSecond(Context mContext) {
        // Every field read in onCreate is forwarded under the same key, so SecondActivity receives
        // the plan exactly as this screen did, including the "tableNmae" and "imgId" spellings.
        Intent secondActivity = new Intent(mContext, SecondActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        secondActivity.putExtra("_id", id);
        secondActivity.putExtra("operator", operator);
        secondActivity.putExtra("dataVolume", dataVolume);
        secondActivity.putExtra("validity", validity);
        secondActivity.putExtra("taka", taka);
        secondActivity.putExtra("ussdCode", ussdCode);
        secondActivity.putExtra("smsCode", smsCode);
        secondActivity.putExtra("sendTo", sendTo);
        secondActivity.putExtra("packageName", packageName);
        secondActivity.putExtra("validFor", validFor);
        secondActivity.putExtra("dataBlanceCheck", dataBlanceCheck);
        secondActivity.putExtra("dataBlanceCheckSms", dataBlanceCheckSms);
        secondActivity.putExtra("deactivateUssd", deactivateUssd);
        secondActivity.putExtra("deactivateSms", deactivateSms);
        secondActivity.putExtra("packageType", packageType);
        secondActivity.putExtra("others", others);
        secondActivity.putExtra("renewPackage", renewPackage);
        secondActivity.putExtra("blanceCheck", blanceCheck);
        secondActivity.putExtra("activeG", activeG);
        secondActivity.putExtra("deactiveG", deActiveG);
        secondActivity.putExtra("nextInt", nextInt);
        secondActivity.putExtra("helpLine", helpLine);
        secondActivity.putExtra("ownNumber", ownNumber);
        secondActivity.putExtra("newOld", newOld);
        secondActivity.putExtra("imgId", imgID);
        secondActivity.putExtra("tableNmae", tableName);
        mContext.startActivity(secondActivity);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * The home id is the action bar's up button, and it finishes this screen. The exit and about
     * items of the shared main menu get only the default handling here.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Because the screen finishes on every pause, it never stays in the back stack, for example
     * after activation opens SecondActivity.
     */
    public void onPause() {
        super.onPause();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Closes the database opened in onCreate.
        dbManager.close();
        super.onDestroy();
    }
}
