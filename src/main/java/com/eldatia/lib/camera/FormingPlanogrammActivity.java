/*
 * Portrait screen for building a planogram for one product. It reads the shelving and product ids
 * from the launching Intent, loads the product thumbnail, and wires four buttons to confirmation
 * dialogs or to the sample strip. Nearly all state is static, so the nested SampleHelper can reach
 * the rectangle lists, the id set and the views without an activity reference. initViews must run
 * before setupDialogs and before any SampleHelper call, because it creates those collections and
 * looks up those views. Saving happens in submitPlanogram, which writes each PhotoRecord in
 * samples to Realm on a worker thread and then finishes the activity.
 */
package com.eldatia.lib.camera;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.eldatia.lib.MainActivityIR;
import com.eldatia.lib.R;
import com.eldatia.lib.camera.sample.PhotoRecord;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.utils.ImageUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;

public class FormingPlanogrammActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set in onCreate. The save thread uses it to build the Realm configuration.
     */
    private static FormingPlanogrammActivity instance;
    /**
     * Records written by submitPlanogram. initViews wraps the list with
     * Collections.synchronizedList, and the list is read on the save thread.
     */
    private static List<PhotoRecord> samples;
    /**
     * Rectangles tested against the tap point by removeSampleAt. At most one rectangle is removed
     * from each list per call.
     */
    private static ArrayList<Rect> rectsA, rectsB;
    private static androidx.appcompat.app.AlertDialog.Builder acceptDialog, resetDialog, deleteDialog, addDialog;
    private static ImageButton deleteSampleButton, addSampleButton;
    private static int screenWidth;
    private static HorizontalScrollView samplesScroll;
    private static LinearLayout samplesLayout;
    /**
     * When true, the back key removes a sample instead of closing the screen.
     */
    private static boolean hasChanges = false;
    /**
     * Insertion-ordered set of ids; its size bounds the loop in showSamples.
     */
    private static LinkedHashSet<String> selectedIds;
    private static String productId;

    private Context context;
    private ImageButton acceptButton, remakeButton;
    private ProgressDialog progressDialog;
    /**
     * Defaults to false, so the handler in submitPlanogram only dismisses the progress dialog. The
     * worker thread finishes the activity itself.
     */
    private boolean finishAfterSend;

    /**
     * Static helper called from the dialogs, the buttons and the back key. It works only on the
     * outer class's static fields, so initViews must have run first.
     */
    public static class SampleHelper extends View {

        /**
         * Tap point checked by removeSampleAt; both coordinates start at 0.
         */
        private static int tapX = 0, tapY = 0;

        public SampleHelper(Context context) {
            super(context);
        }

        public static void showSamples() {
            // Empties the strip and makes the scroll view visible and enabled.
            samplesLayout.removeAllViews();
            samplesScroll.setVisibility(View.VISIBLE);
            samplesScroll.setEnabled(true);
            for(int i=0; i<selectedIds.size(); i++) {

            }
        }

        static void removeSampleAt() {
            // Removes only the first rectangle in each list that contains the tap point, going
            // through the iterator so the list can change during the walk. Rect.contains includes
            // the left and top edges but not the right and bottom, so a rect (0,0,10,10) contains
            // (0,0) but not (10,10).
            ListIterator<Rect> iterator = rectsA.listIterator();
            while(iterator.hasNext()) {
                Rect rect = iterator.next();
                if (rect.contains(tapX, tapY)) {
                    iterator.remove();
                    break;
                }
            }
            iterator = rectsB.listIterator();
            while(iterator.hasNext()) {
                Rect rect = iterator.next();
                if (rect.contains(tapX, tapY)) {
                    iterator.remove();
                    break;
                }
            }
            // The delete button is hidden after every call, whether or not anything was removed.
            deleteSampleButton.setVisibility(View.GONE);
        }
    }

    // Диалоги
    private void setupDialogs() {
        // The four builders are kept in static fields, and each show() on one of them creates a
        // new dialog. Negative buttons and cancel listeners do nothing beyond the dialog closing.
        acceptDialog = new AlertDialog.Builder(this);
        acceptDialog.setTitle("Подтверждение");
        acceptDialog.setMessage("Сохранить планограмму?");
        acceptDialog.setPositiveButton("Ок", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                submitPlanogram();
            }
        });
        acceptDialog.setNegativeButton("Отмена", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {}
        });
        acceptDialog.setCancelable(true);
        acceptDialog.setOnCancelListener(
            new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {}
            }
        );
        resetDialog = new AlertDialog.Builder(this);
        resetDialog.setTitle("Сброс");
        resetDialog.setMessage("Сбросить изменения планограммы?");
        resetDialog.setPositiveButton("Ок", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Reset redraws the main layout and empties the sample strip. rectsA, rectsB and
                // samples keep their contents.
                findViewById(R.id.rl_fpa).invalidate();
                samplesLayout.removeAllViews();
            }
        });
        resetDialog.setNegativeButton("Отмена", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {}
        });
        resetDialog.setCancelable(true);
        resetDialog.setOnCancelListener(
            new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {}
            }
        );
        deleteDialog = new AlertDialog.Builder(this);
        deleteDialog.setTitle("Удаление");
        deleteDialog.setMessage("Удалить семпл?");
        deleteDialog.setPositiveButton("Ок", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // After the removal, the planogram image is invalidated so it is redrawn.
                SampleHelper.removeSampleAt();
                findViewById(R.id.iv_planogramm_fpa).invalidate();
            }
        });
        deleteDialog.setNegativeButton("Отмена", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {}
        });
        deleteDialog.setCancelable(true);
        deleteDialog.setOnCancelListener(
            new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {}
            }
        );
        addDialog = new AlertDialog.Builder(this);
        addDialog.setTitle("Добавление");
        addDialog.setMessage("Добавить семпл?");
        // OK shows the sample strip. onClick shows the strip directly for the add button rather
        // than this dialog.
        addDialog.setPositiveButton("Ок", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                SampleHelper.showSamples();
            }
        });
        addDialog.setNegativeButton("Отмена", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {}
        });
        addDialog.setCancelable(true);
        addDialog.setOnCancelListener(
            new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {}
            }
        );
    }

    // Настройка внешнего вида окна
    private void initViews() {

        Intent intent = getIntent();
        Bundle args = intent.getExtras();
        // The launching Intent must carry extras, otherwise getExtras returns null and this call
        // throws. A missing shelving_id reads as 0.
        int shelvingId =  args.getInt("shelving_id", 0);
        productId = args.getString("product_id");

        context = this;
        rectsA = new ArrayList<>();
        rectsB = new ArrayList<>();
        samples = Collections.synchronizedList(new ArrayList<PhotoRecord>());
        selectedIds = new LinkedHashSet<>();

        // decodeFile returns null when the thumbnail cannot be read, and the width check below
        // treats that case as 0.
        Bitmap bitmap = BitmapFactory.decodeFile(ImageUtils.getThumbPath(productId));

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Display width in pixels.
        screenWidth = size.x;

        int bitmapWidth = bitmap != null ? bitmap.getWidth() : 0;

        // The content view must be set before the findViewById calls below, which would otherwise
        // return null.
        setContentView(R.layout.activity_forming_planogramm);

        acceptButton = findViewById(R.id.btn_accept_fpa);
        remakeButton = findViewById(R.id.btn_remake_fpa);
        deleteSampleButton = findViewById(R.id.btn_delete_sample_fpa);
        addSampleButton = findViewById(R.id.btn_add_sample_fpa);
        acceptButton.setOnClickListener(this);
        remakeButton.setOnClickListener(this);
        deleteSampleButton.setOnClickListener(this);
        addSampleButton.setOnClickListener(this);

        samplesLayout = findViewById(R.id.ll_samples_fpa);

        RelativeLayout relativeLayout = findViewById(R.id.rl_fpa);
        samplesScroll = findViewById(R.id.sv_samples_fpa);
        // Starts the strip with no children.
        samplesLayout.removeAllViews();
    }

    // Сохранение
    private void submitPlanogram() {

        // context is set in initViews, so onCreate must have run before saving.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getString(R.string.sending_email));
        progressDialog.show();
        // The Handler binds to the thread that calls submitPlanogram, which is the UI thread when
        // the call comes from the dialog button. That lets handleMessage dismiss the dialog there.
        final Handler handler = new Handler() {
            public void handleMessage(Message message) {
                progressDialog.dismiss();
                if(finishAfterSend)
                    finish();
            }
        };
        new Thread(
            new Runnable() {
                @Override
                public void run() {
                    // Opens Realm with the configuration built from instance, saves each sample,
                    // closes the Realm, signals the handler and finishes the activity. If
                    // openRealm returns null none of this runs, so the progress dialog stays on
                    // screen.
                    Realm realm = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(instance));
                    if(realm != null) {
                        for(PhotoRecord sample: samples)
                            sample.save(realm);
                        if(!realm.isClosed()) realm.close();
                        Message message = MainActivityIR.mainHandler.obtainMessage(189);
                        // Message 0 only wakes the handler; its contents are not read.
                        handler.sendEmptyMessage(0);
                        FormingPlanogrammActivity.this.finish();
                    }
                }
            }
        ).start();
    }

    /**
     * With no changes, the back key simply finishes the activity.
     */
    public void onBackPressed() {
        if(hasChanges) {
            SampleHelper.removeSampleAt();
        } else {
            finish();
        }
    }

    public void onClick(View view) {
        // Accept, reset and delete open their dialogs. The add button shows the strip directly,
        // and any other view returns before builder is used.
        androidx.appcompat.app.AlertDialog.Builder builder;
        int id = view.getId();
        if (id == R.id.btn_accept_fpa) {
            builder = acceptDialog;
        } else if (id == R.id.btn_remake_fpa) {
            builder = resetDialog;
        } else if (id == R.id.btn_delete_sample_fpa) {
            builder = deleteDialog;
        } else {
            if (id == R.id.btn_add_sample_fpa) {
                SampleHelper.showSamples();
            }
            return;
        }
        builder.show();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks portrait and publishes instance, then builds the views before the dialogs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        instance = this;
        initViews();
        setupDialogs();
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
    }

    protected void onStart() {
        super.onStart();
    }

    protected void onStop() {
        super.onStop();
    }
}
