/*
 * Shows one planogram image full screen under a title line, taking its inputs from static fields
 * that a caller sets before starting the activity. The title joins planogramNumber, planogramName
 * and a store name that RealmQueries looks up from planogramKey and the number. The image is
 * decoded from imagePath when that file exists, and the activity finishes at once when
 * AppState.realm is null.
 */
package com.eldatia.lib.reportViews;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.eldatia.lib.R;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.model2.RealmQueries;

import java.io.File;

public class PlanogrammActivity extends AppCompatActivity{

    /**
     * Static inputs outlive each launch, so a launch shows whatever values were last assigned.
     */
    public static String planogramKey;
    public static int    planogramNumber;
    public static String planogramName;
    public static String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planogramm);
        // With the action bar hidden, the ivClose view serves as the on-screen close control.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        if (null != AppState.realm) {
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 158:
                            finish();
                            break;
                    }
                }
            };
            ((TextView)findViewById(R.id.tvTitle))
                    .setText("Стеллаж № " + planogramNumber +
                            " - <" + planogramName + "> - " +
                            RealmQueries.getStoreName(AppState.realm, planogramKey, planogramNumber) );
            findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            try {
                // A missing file just leaves the image view empty; the toast covers exceptions
                // from checking or decoding, including the NullPointerException File throws for a
                // null imagePath.
                if (new File(imagePath).exists()) {
                    ((ImageView)findViewById(R.id.ivPic)).setImageBitmap(BitmapFactory.decodeFile(imagePath));
                }
            } catch (Exception fe) {
                Toast.makeText(this, getString(R.string.error_opening_planogramm), Toast.LENGTH_LONG).show();
            }
        } else {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.planogramm_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_back) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
