/*
 * Entry screen that loads the model catalogue from nine XML resources, one background thread per
 * resource, while a progress dialog counts finished parses. Each thread builds an
 * XMLParserBrivaBex and posts it, with its index, to a Handler. handleMessage marks that index
 * done, advances the dialog and appends the parser's models to one list. Once every index is
 * marked, checkThread closes the dialog, and the list is published in Single before FirstActivity
 * starts. Later Start presses reuse the published list, and the delete button clears the image
 * cache.
 */
package com.brivabex.mainmeteo.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.brivabex.mainmeteo.R;
import com.brivabex.mainmeteo.Single;
import com.brivabex.mainmeteo.data.ImageLoader;
import com.brivabex.mainmeteo.data.XMLParserBrivaBex;

import java.util.ArrayList;

public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * Sets both the number of loader threads and the dialog's maximum; the switch in caricaDati
     * has one case per index, so the two must change together.
     */
    private static final int NUMBER_OF_THREADS = 9;

    private Handler handler;
    /**
     * One done flag per loader index; it becomes non-null when a load starts, which the Start
     * button uses to avoid a second load.
     */
    private Boolean[] arrayThread;
    private ArrayList<Object> mainArrayList;
    private ProgressDialog progressBar;
    private int progressBarStatus;
    private Handler progressBarHandler = new Handler();

    private void progressBar(Context context) {
        progressBar = new ProgressDialog(context);
        progressBar.setCancelable(true);
        progressBar.setMessage("Loading...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressBar.setProgress(0);
        // The maximum equals the thread count, so each finished parse moves the bar one step, up
        // to 9 of 9.
        progressBar.setMax(NUMBER_OF_THREADS);
        progressBar.show();
        progressBarStatus = 0;
    }

    private void caricaDati() {
        arrayThread = new Boolean[NUMBER_OF_THREADS];
        mainArrayList = new ArrayList<Object>();
        for (int i = 0; i < arrayThread.length; i++) {
            arrayThread[i] = false;
        }
        // The Handler is created here, on the UI thread that runs onClick, so handleMessage runs
        // on that looper and touches the flags, counter and list one message at a time.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                XMLParserBrivaBex parser = (XMLParserBrivaBex) msg.obj;
                int numeroMessaggio = msg.arg1;
                arrayThread[numeroMessaggio] = true;

                progressBarStatus += 1;

                progressBarHandler.post(new Runnable() {
                    public void run() {
                        progressBar.setProgress(progressBarStatus);
                    }
                });
                // Models are appended in the order messages arrive, not in index order.
                mainArrayList.addAll(parser.getModelli());
                // The list is published and FirstActivity started only after all nine flags are
                // set.
                if (checkThread()) {
                    Single.getInstance().setDataModelList(mainArrayList);
                    Intent intent = new Intent(getApplicationContext(), FirstActivity.class);
                    startActivity(intent);
                }
            }
        };
        progressBar(this);
        for (int i = 0; i < NUMBER_OF_THREADS; i++) {
            final int val = i;
            Runnable r = new Runnable() {
                private XMLParserBrivaBex parser;
                @Override
                public void run() {
                    // Indexes 0 to 4 map to filexml through filexml5, and indexes 5 to 8 map to
                    // filexml7 through filexml10.
                    switch (val) {
                    case 0:
                        parser = new XMLParserBrivaBex(MainActivity.this, R.xml.filexml);
                        break;
                    case 1:
                        parser = new XMLParserBrivaBex(MainActivity.this, R.xml.filexml2);
                        break;
                    case 2:
                        parser = new XMLParserBrivaBex(MainActivity.this, R.xml.filexml3);
                        break;
                    case 3:
                        parser = new XMLParserBrivaBex(MainActivity.this, R.xml.filexml4);
                        break;
                    case 4:
                        parser = new XMLParserBrivaBex(MainActivity.this, R.xml.filexml5);
                        break;
                    case 5:
                        parser = new XMLParserBrivaBex(MainActivity.this, R.xml.filexml7);
                        break;
                    case 6:
                        parser = new XMLParserBrivaBex(MainActivity.this, R.xml.filexml8);
                        break;
                    case 7:
                        parser = new XMLParserBrivaBex(MainActivity.this, R.xml.filexml9);
                        break;
                    case 8:
                        parser = new XMLParserBrivaBex(MainActivity.this, R.xml.filexml10);
                        break;
                    default:
                        break;
                    }
                    Message msg = new Message();
                    msg.obj = parser;
                    // arg1 carries the index so the handler marks the right flag.
                    msg.arg1 = val;
                    handler.sendMessage(msg);
                }
            };
            new Thread(r).start();
        }
    }

    /**
     * Returns false as soon as any flag is still false, leaving the dialog open; when every flag
     * is set it dismisses the dialog and returns true.
     */
    private boolean checkThread() {
        for (int i = 0; i < arrayThread.length; i++) {
            if (!arrayThread[i]) {
                return false;
            }
        }
        progressBar.dismiss();
        return true;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        setContentView(R.layout.main_view);
        Button btn_delete_data = (Button) findViewById(R.id.btn_delete_data);
        Button btn_start = (Button) findViewById(R.id.btn_start);
        btn_delete_data.setOnClickListener(this);
        btn_start.setOnClickListener(this);
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;
        setTitle("Meteo Models v." + version);
        // Reuses an earlier load; Start opens FirstActivity from that same list in Single.
        if (Single.getInstance().getDataModelList() != null) {
            mainArrayList = Single.getInstance().getDataModelList();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_delete_data:
            // A fresh ImageLoader is built just to clear the cache.
            new ImageLoader(getApplicationContext(), 0).clearCache();
            break;
        case R.id.btn_start:
            // The list counts as loaded once it is published; a load already running is not
            // started again.
            if (Single.getInstance().getDataModelList() != null) {
                Intent intent = new Intent(getApplicationContext(), FirstActivity.class);
                startActivity(intent);
            } else if (arrayThread == null) {
                caricaDati();
            }

            break;

        default:
            break;
        }
    }
}
