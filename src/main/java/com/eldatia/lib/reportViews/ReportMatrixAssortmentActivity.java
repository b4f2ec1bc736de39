package com.eldatia.lib.reportViews;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MenuItem;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldatia.lib.R;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.model2.Product;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.model2.Schedule;
import com.eldatia.lib.reportViews.assortment.AssortmentAdapter;
import com.eldatia.lib.utils.DeviceUtils;

import io.reactivex.subjects.PublishSubject;
import io.realm.RealmResults;

/**
 * The current visit's assortment matrix, one expandable group per category, where the fact and
 * price of each product can be corrected. The upload job posts 111 (refresh) to messageHandler,
 * DeviceUtils.setStatusAndNotify 110 (show AppState.errorText), while handlerReady is set.
 */
public class ReportMatrixAssortmentActivity extends AppCompatActivity {

    public static boolean handlerReady = false;
    public static Handler messageHandler = null;

    private ExpandableListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_matrix_assortment);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.matrix_assortment_achievement));
        RealmQueries.ensureDefaultRealm(this);
        // ensureDefaultRealm can leave the realm null. Finishing before the handler is made keeps
        // handlerReady false, so the upload job never posts to a screen without a list.
        if (AppState.realm == null) {
            finish();
            return;
        }
        listView = findViewById(R.id.lvAssortment);
        // It is bound to the main looper, so refresh() and the dialog run on the UI thread even
        // when the upload job posts from another thread.
        messageHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == 110) {
                    DeviceUtils.showMessageDialog(AppState.errorText, ReportMatrixAssortmentActivity.this);
                } else if (message.what == 111) {
                    refresh();
                }
            }
        };
        // The flag is set only after messageHandler is assigned, so a sender that checks
        // handlerReady always finds a handler.
        handlerReady = true;
        refresh();
    }

    /** Groups are one product per category; with one visit, products found without a plan count too, as in the adapter. */
    private void refresh() {
        // A 111 can arrive after the realm is closed; returning keeps the adapter already shown.
        if (AppState.realm == null || AppState.realm.isClosed())
            return;
        Schedule visit = RealmQueries.findCurrentVisit(AppState.realm);
        if (visit == null)
            return;
        // Exactly one visit lists the visit's products as groups; any other count lists its
        // categories.
        RealmResults<Product> groups = AppState.totalVisits == 1
                ? RealmQueries.findVisitProducts(visit.readName())
                : RealmQueries.findCategoriesForVisit(visit.readName());
        // The adapter looks the category's SKU variant up by the visit's store id.
        listView.setAdapter(new AssortmentAdapter(this, visit.readStartTime(), groups, true, PublishSubject.create()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The flag is cleared before the handler, so senders that check it stop first.
        handlerReady = false;
        messageHandler = null;
        super.onDestroy();
    }
}
