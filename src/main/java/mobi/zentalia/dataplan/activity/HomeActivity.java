/*
 * Main screen with six buttons that each open SearchActivity with a tblName and an imgID extra:
 * five for mobile operators and one for the favorites table. onCreate creates PrefManager and
 * DBManager, opens the database and records whether a connection is available; onDestroy closes
 * the database again, so the two must stay paired. The back key is intercepted to show an exit
 * dialog with exit, store page and cancel choices. The options menu offers exit and the About
 * screen. dialCode places a phone call and first requests CALL_PHONE on Android M and later;
 * onRequestPermissionsResult calls it again with dialNumber once the permission is granted.
 */
package mobi.zentalia.dataplan.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import mobi.zentalia.dataplan.R;
import mobi.zentalia.dataplan.activity.Adaptor.ConnectionCheck;
import mobi.zentalia.dataplan.activity.helper.PrefManager;
import mobi.zentalia.dataplan.activity.mydb.DBManager;

public class HomeActivity extends AppCompatActivity {
    private Button gp_dp, bl_dp, robi_dp, airtel_dp, teletalk_dp, btn_Favourite;
    /**
     * The number passed to dialCode when the call permission is granted in
     * onRequestPermissionsResult.
     */
    private String dialNumber = "";
    private ImageView emergencyBalance;
    PrefManager prefManager;
    DBManager dbManager;
    Context context;
    boolean isNetworkAvailable;

    /**
     * Request code that ties the permission result back to the call request in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_REQUEST_PHONE_CALL = 100;
    private static String[] PERMISSIONS_PHONECALL = {Manifest.permission.CALL_PHONE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_layout);
        context = HomeActivity.this;

        prefManager = new PrefManager(context);
        dbManager = new DBManager(context);
        // Opened here and closed in onDestroy, so the connection lives exactly as long as the
        // activity.
        dbManager.open();
        // Checked once at creation; the value is not refreshed if connectivity changes later.
        isNetworkAvailable = ConnectionCheck.isConnectingToInternet(context.getApplicationContext());

        init();

        gp_dp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each button sends the same two extras, tblName and imgID; only their values
                // differ from button to button.
                startActivity(new Intent(getApplicationContext(), SearchActivity.class).putExtra("tblName", "Grameenphone").putExtra("imgID", 4));
            }
        });
        robi_dp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), SearchActivity.class).putExtra("tblName", "Robi").putExtra("imgID", 5));
            }
        });
        bl_dp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), SearchActivity.class).putExtra("tblName", "Banglalink").putExtra("imgID", 2));
            }
        });
        airtel_dp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), SearchActivity.class).putExtra("tblName", "Airtel").putExtra("imgID", 1));
            }
        });
        teletalk_dp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), SearchActivity.class).putExtra("tblName", "TeleTalk").putExtra("imgID", 6));
            }
        });

        btn_Favourite.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Uses the favorites table with the same extras that ModifyFavoritePlans sends
                // when it returns to the list.
                startActivity(new Intent(getApplicationContext(), SearchActivity.class).putExtra("tblName", "favorite_tbl").putExtra("imgID", 1));
            }
        });

    }

    @Override
    protected void onDestroy() {
        dbManager.close();
        super.onDestroy();
    }

    private void init() {
        gp_dp = (Button) findViewById(R.id.buttonGp);
        bl_dp = (Button) findViewById(R.id.buttonBl);
        robi_dp = (Button) findViewById(R.id.buttonRobi);
        airtel_dp = (Button) findViewById(R.id.buttonAirtel);
        teletalk_dp = (Button) findViewById(R.id.buttonTeleTalk);
        btn_Favourite = (Button) findViewById(R.id.buttonFavourite);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so the default back handling that would
        // finish the activity never runs; the dialog decides instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitByBackKey();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void exitByBackKey() {
        // Three choices: Yes exits through AppExit, the neutral button opens this package's store
        // page, and No only dismisses the dialog.
        AlertDialog alertbox = new AlertDialog.Builder(this).setMessage("Do you want to exit the App?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                finish();
                AppExit();
            }
        }).setNeutralButton("Rating / update", new DialogInterface.OnClickListener() {
            // open the store page, falling back to the web page
            public void onClick(DialogInterface arg0, int arg1) {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                // Uses a fixed package id rather than getPackageName. When no store app handles
                // market links, the https page is tried as a fallback.
                intent.setData(Uri.parse("market://details?id=" + "mobi.zentalia.dataplan"));
                if (!MyStartActivity(intent)) {

                    intent.setData(Uri
                            .parse("https://play.google.com/store/apps/details?id="
                                    + "mobi.zentalia.dataplan"));
                    MyStartActivity(intent);
                }
            }
        })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                    }
                }).show();
    }

    /**
     * Returns false only when no activity resolves the intent, so the caller can try another
     * address.
     */
    private boolean MyStartActivity(Intent aIntent) {
        try {
            startActivity(aIntent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_exit) {
            AppExit();
            return true;
        }
        if (id == R.id.action_about) {
            startActivity(new Intent(this, AboutActivity.class));
            return true;
        }

        // Items not matched above fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    public void AppExit() {
        // Finishes the activity, brings the launcher to the front with a HOME intent, then kills
        // the process, so nothing after killProcess runs. NEW_TASK is required because the
        // launcher runs in another task.
        finish();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private void dialCode(String number) {
        // From Android M on, CALL_PHONE is a runtime permission. Without it the call is not placed
        // here, only requested, and the result callback starts dialCode again.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Check Permissions Now
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(PERMISSIONS_PHONECALL, PERMISSIONS_REQUEST_PHONE_CALL);
            }else{
                try {
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + number));
                    startActivity(callIntent);
                } catch (ActivityNotFoundException e) {
                    Log.e("Calling a Phone Number", "Call failed", e);
                }
            }
        } else {
            try {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + number));
                startActivity(callIntent);
            } catch (ActivityNotFoundException e) {
                Log.e("Calling a Phone Number", "Call failed", e);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_PHONE_CALL) {
            // Only the first result is read because CALL_PHONE is the only permission requested.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dialCode(dialNumber);
            } else {
                Toast.makeText(this, "Sorry!!! Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
