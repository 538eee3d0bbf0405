/*
 * Shows the app version and four buttons that either hand off to other apps or show a dialog: a
 * privacy link, the store listing, an email composer and a license text read from a raw resource.
 * onCreate binds the views through init, reads versionName from PackageManager for this package,
 * then attaches one listener per button. Store and email launches go through MyStartActivity. It
 * turns a missing handler into a false return, so the update button can retry with a web address.
 * The license text comes from readTextFile and is shown by copyAndlicenses in a dialog.
 */
package mobi.zentalia.dataplan.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import mobi.zentalia.dataplan.R;

public class AboutActivity extends AppCompatActivity {
    private Button btnPP, btnUpdate, contactus, copyAndlicenses;
    private TextView versionText;
    /**
     * Holds this activity so the anonymous listeners below can pass it to resource lookups and the
     * dialog builder.
     */
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
        mContext = this;

        // Must run after setContentView so findViewById finds this layout's views; every listener
        // below uses the fields it fills.
        init();
        PackageInfo pInfo = null;
        try {
            // Flags 0 asks only for the basic package record, whose versionName is what the label
            // shows.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String strVersion = pInfo.versionName;

        versionText.setText("Version: " + strVersion);
        btnPP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(getString(R.string.privacy_policy_link));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                final Intent intent = new Intent(Intent.ACTION_VIEW);
                // The market scheme targets an installed store app; if none handles it,
                // MyStartActivity returns false and the https store page is tried instead.
                intent.setData(Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
                if (!MyStartActivity(intent)) {

                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
                    MyStartActivity(intent);
                }
            }
        });

        contactus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] TO = {"feedback@support.example"};
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                // The rfc822 type limits the chooser to apps that handle email messages;
                // EXTRA_EMAIL expects a String array, hence the one-element array.
                emailIntent.setType("message/rfc822");

                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Please write your feedback here......");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
                MyStartActivity(emailIntent);

            }
        });

        copyAndlicenses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Resolves the raw resource by its name at runtime rather than through a generated
                // R constant.
                int id = mContext.getResources().getIdentifier("aa_licenses_file",
                        "raw", mContext.getPackageName());
                String text = readTextFile(mContext, id);
                copyAndlicenses(mContext, text);
            }
        });

    }

    private void copyAndlicenses(Context mContext, String info) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.string_copyright_license));
        // Not cancelable, so back or an outside tap won't close it; only the Ok button dismisses
        // it.
        builder.setMessage(info).setCancelable(false)
                .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void init() {
        btnPP = (Button) findViewById(R.id.buttonPP);
        btnUpdate = (Button) findViewById(R.id.buttonUpdate);
        contactus = (Button) findViewById(R.id.buttonContactUs);
        versionText = (TextView) findViewById(R.id.versionName);
        copyAndlicenses = (Button) findViewById(R.id.buttonCopyrightLicense);
    }

    /**
     * Returns true once the intent is handed off, and false only when no installed activity can
     * handle it; other exceptions still propagate to the caller.
     */
    private boolean MyStartActivity(Intent aIntent) {
        try {
            startActivity(aIntent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
    /**
     * Reads the raw resource line by line and appends a newline after each line, so a file with
     * lines a and b yields "a\nb\n". Returns null if reading fails. The finally block closes the
     * reader, and with it the underlying stream, on both the normal and the failure path.
     */
    public static String readTextFile(Context ctx, int resId) {
        InputStream inputStream = ctx.getResources().openRawResource(resId);

        InputStreamReader inputreader = new InputStreamReader(inputStream);
        BufferedReader buffreader = new BufferedReader(inputreader);
        String line;
        StringBuilder text = new StringBuilder();

        try {
            while ((line = buffreader.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
        } catch (IOException e) {
            return null;
        } finally {
            try {
                buffreader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return text.toString();
    }
}
