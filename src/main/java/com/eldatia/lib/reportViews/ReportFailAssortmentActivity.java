/*
 * Builds the list in onCreate from the shared AppState.realm and passes this activity to the
 * adapter as its listener, so taps come back as onSampleClicked and onReasonClicked.
 * onSampleClicked only displays a file. onReasonClicked is the one writer: in a single transaction
 * it stores the picked Note's d() value through setEmail on the matching rows, marks them verified
 * and refreshes the tapped row.
 */
package com.eldatia.lib.reportViews;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatia.lib.R;
import com.eldatia.lib.adapter.AssortmentAdapter;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.model2.Note;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.model2.Schedule;
import com.eldatia.lib.model2.UserProfile2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.realm.RealmResults;

/**
 * The missing assortment of a visit (ProductInfo rows): each product with its sample and the
 * reason it is missing, picked from the reasons the server sent (ReasonsLackOfAssortment). Opened
 * from the summary report for the visit it shows, or from the main screen ("isFromMain") when the
 * current visit can't end before every missing product has a reason; then it closes once all have.
 */
public class ReportFailAssortmentActivity extends AppCompatActivity implements AssortmentAdapter.OnItemActionListener {

    /**
     * The adapter's rows, copied once from the query into a plain list, so rows added to the Realm
     * later do not appear until onCreate runs again.
     */
    private List<UserProfile2> items;
    private AssortmentAdapter adapter;
    /**
     * Decides both which AppState value supplies the visit id and whether picking a reason may
     * close the screen.
     */
    private boolean fromMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_fail_assortment);
        setTitle(R.string.fail_assortment);
        // Runs before the queries below, which all go through AppState.realm.
        RealmQueries.ensureDefaultRealm(this);
        fromMain = getIntent().getBooleanExtra("isFromMain", false);
        // With isFromMain true the visit id is AppState.deviceName. Without the extra it defaults
        // to false and AppState.phoneNumber is used.
        String visitId = fromMain ? AppState.deviceName : AppState.phoneNumber;

        // findFirst returns null when no Schedule has this id_, and that null goes to the adapter
        // as is.
        Schedule visit = AppState.realm.where(Schedule.class).equalTo("id_", visitId).findFirst();
        items = new ArrayList<>(AppState.realm.where(UserProfile2.class).equalTo("visit_id", visitId).findAll());
        RecyclerView list = findViewById(R.id.rvFailAssortment);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AssortmentAdapter(items, visit, this, list);
        list.setAdapter(adapter);
    }

    @Override
    public void onSampleClicked(Uri uri) {
        // A missing file gives a short toast instead of an empty dialog.
        if (!new File(uri.getPath()).exists()) {
            Toast.makeText(this, R.string.no_sample, Toast.LENGTH_SHORT).show();
            return;
        }
        ImageView image = new ImageView(this);
        image.setImageURI(uri);
        new AlertDialog.Builder(this).setView(image).setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void onReasonClicked(final String taskId, final String sku, final int position, int requestCode) {
        // Loaded again on each tap. titles[i] comes from reasons.get(i), so the dialog index which
        // picks the matching Note from these same results.
        final RealmResults<Note> reasons = AppState.realm.where(Note.class).findAll();
        String[] titles = new String[reasons.size()];
        // A null deviceId counts as not ru. Then a() is shown wherever it is not null, and
        // getTitle is used otherwise.
        boolean russian = AppState.deviceId != null && AppState.deviceId.startsWith("ru");
        for (int i = 0; i < titles.length; i++) {
            titles[i] = russian || reasons.get(i).a() == null ? reasons.get(i).getTitle() : reasons.get(i).a();
        }
        new AlertDialog.Builder(this).setTitle(R.string.reason).setItems(titles, (dialog, which) -> {
            RealmQueries.beginTransactionIfNeeded(AppState.realm);
            // Looks rows up by the taskId passed in and changes only those whose getItemId equals
            // sku. A null sku changes none, but the commit and refresh still run.
            for (UserProfile2 item : AppState.realm.where(UserProfile2.class).equalTo("visit_id", taskId).findAll()) {
                if (sku != null && sku.equals(item.getItemId())) {
                    item.setEmail(reasons.get(which).d());
                    item.setVerified(true);
                }
            }
            AppState.realm.commitTransaction();
            adapter.notifyItemChanged(position);
            // For example, a visit with two null reasons stays open after the first pick and
            // closes after the second. When not opened from the main screen, the screen never
            // closes here.
            if (fromMain && AppState.realm.where(UserProfile2.class).equalTo("visit_id", taskId).isNull("reason").count() == 0) {
                finish();
            }
        }).setNegativeButton(R.string.cancel, null).show();
    }
}
