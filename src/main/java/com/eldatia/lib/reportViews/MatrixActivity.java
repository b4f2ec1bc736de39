/*
 * Builds a three-level tree of one store's products from the Realm database and shows it in an
 * expandable list, with a full-screen thumbnail overlay for leaf rows. onCreate reads the store id
 * from the intent. loadMatrixData then groups rows by product_macrocat_name, then
 * product_cat_name, then single products, and sums counts upward into nested JSON under one total
 * root. showList flattens that JSON depth-first into matrixItems through addNodes and buildNode,
 * and a timer attaches the TreeAdapter on the UI thread. Meanwhile loadThumbnails runs on a
 * background thread with its own Realm, downloading missing thumbnails and flagging their
 * CachedRecord rows as loaded.
 */
package com.eldatia.lib.reportViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.eldatia.lib.R;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.download.BitmapCallback;
import com.eldatia.lib.download.HttpClient;
import com.eldatia.lib.util.AppLog;
import com.eldatia.lib.tree.NodeData;
import com.eldatia.lib.tree.NodeViewRenderer;
import com.eldatia.lib.tree.TreeAdapter;
import com.eldatia.lib.tree.TreeNode;
import com.eldatia.lib.model2.CachedRecord;
import com.eldatia.lib.model2.ParcelableItem;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.utils.DeviceUtils;
import com.eldatia.lib.utils.ImageUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class MatrixActivity extends AppCompatActivity {

    private HttpClient imageLoader;
    /**
     * Store that every query filters on; stays 0 when the intent carries no extras or no store_id.
     */
    private int storeId;
    /**
     * Kept so the background thread and the download callbacks can build Realm configurations and
     * show dialogs.
     */
    private Context activityContext;
    /**
     * onDestroy cancels, purges and clears this when it is non-null.
     */
    private Timer refreshTimer;

    private ListView listView;
    /**
     * Flat, depth-first list of every tree node with parents ahead of their children; addNodes
     * fills it and the TreeAdapter is built from it.
     */
    private List<TreeNode> matrixItems;

    /**
     * Wraps title, count and product id in a NodeData and attaches a renderer; level and isLeaf
     * are captured per node, so each row keeps the layout and click behavior fixed when the node
     * was built.
     */
    private TreeNode buildNode(String title, long cnt, String productId, TreeNode parent, LayoutInflater inf, int level, boolean isLeaf) {
        return new TreeNode(
                new NodeData(title, cnt, productId),
                parent, new NodeViewRenderer() {
            @Override
            public View renderNode(TreeNode treeNode) {
                // The base layout covers level 0, the total row, and any depth beyond 3; levels 1
                // to 3 replace it with their own layouts.
                View view = inf.inflate(R.layout.expandable_list_item, null);
                if (level == 1) {
                    view = inf.inflate(R.layout.expandable_list_item1, null);
                } else
                if (level == 2) {
                    view = inf.inflate(R.layout.expandable_list_item2, null);
                } else
                if (level == 3) {
                    view = inf.inflate(R.layout.expandable_list_item3, null);
                }
                TextView tv = (TextView) view.findViewById(R.id.tvName);
                TextView tvc = (TextView) view.findViewById(R.id.tvCnt);
                String title1 = ((NodeData)treeNode.getData()).getTitle();
                long cnt1 = ((NodeData)treeNode.getData()).getCount();
                tv.setText(title1);
                // The product id rides on the title view's tag so the click listener can read it
                // back from the clicked view.
                tv.setTag(R.string.key_product_id,((NodeData)treeNode.getData()).getProductId());
                tvc.setText(String.valueOf(cnt1));

                // Only childless rows get a listener; a leaf with an empty product id, such as a
                // category with no products, ignores the click.
                if(isLeaf) {
                    tv.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            String productId = (String) view.getTag(R.string.key_product_id);
                            if(productId.length() > 0) {
                                showBigPicture(productId);
                            }
                        }
                    });
                }
                return view;
            }
        });
    }

    /**
     * True for a real null and for the literal text "null"; the queries below treat both as a
     * missing group name.
     */
    private Boolean isNullOrNull( String s)
    {
        return s == null || s.equals("null");
    }
    /**
     * Produces nodes with title, cnt, product_id (empty except on products) and children. Counts
     * sum upward: products of sizes 3 and 5 give their category cnt 8, categories of 8 and 2 give
     * their macro group 10, which is also added to the total. Any exception abandons the build,
     * and showList is then not called.
     */
    private void loadMatrixData() {
        try {
            JSONArray topArray = new JSONArray();

            JSONArray level1macro = new JSONArray();
            long totalCnt = 0;
            // One row per distinct macro group name, sorted; readIconPath on these rows yields
            // that name.
            RealmResults<ParcelableItem> macros = AppState.realm.where(ParcelableItem.class)
                    .equalTo("store_id", storeId).distinct("product_macrocat_name").sort("product_macrocat_name").findAll();
            for (ParcelableItem macro : macros) {

                String macroName = macro.readIconPath();

                /* cat level2 */
                JSONArray leve2cat = new JSONArray();
                long cnt = 0;
                RealmResults<ParcelableItem> categories = null;
                // Distinct category names inside the current macro group; a missing macro name is
                // matched with isNull so rows without a group are still found.
                RealmQuery<ParcelableItem> ios1 = AppState.realm.where(ParcelableItem.class)
                        .equalTo("store_id", storeId).distinct("product_cat_name").sort("product_cat_name");

                if(isNullOrNull(macroName))
                    ios1.isNull("product_macrocat_name");
                else
                    ios1.equalTo("product_macrocat_name", macroName);
                categories = ios1.findAll();

                for (ParcelableItem category : categories) {
                    String catName = category.readUrl();
                    String catNameTrans = catName;
                    // A category with no name gets a localized placeholder title, while the raw
                    // catName still drives the product query below.
                    if( isNullOrNull(catName))
                    {
                        catNameTrans = getString(R.string.categoryNotNamed);
                    }
                    else
                    {
                        catNameTrans = category.readUrl();
                    }

                    /* product level3 */
                    RealmQuery<ParcelableItem> ios2 = AppState.realm.where(ParcelableItem.class)
                            .equalTo("store_id", storeId).sort("product_name");
                    // Products are filtered by both the macro group and the category, each falling
                    // back to isNull when its name is missing.
                    if(isNullOrNull(macroName))
                        ios2.isNull("product_macrocat_name");
                    else
                        ios2.equalTo("product_macrocat_name", macroName);
                    if(isNullOrNull(catName))
                        ios2 = ios2.isNull("product_cat_name");
                    else
                        ios2.equalTo("product_cat_name", catName);

                    RealmResults<ParcelableItem> products = ios2.findAll();

                    JSONArray leve3product = new JSONArray();
                    long cnt1 = 0;
                    for (ParcelableItem product : products) {
                        String productName = product.readSubtitle();
                        JSONObject item3 = new JSONObject();
                        item3.put("title", productName);
                        item3.put("product_id", product.readTitle());
                        item3.put("children", new JSONArray());
                        // readSize is the product's count; it is stored on the leaf and added to
                        // the category total cnt1.
                        item3.put("cnt", product.readSize());
                        leve3product.put(item3);
                        cnt1 += product.readSize();
                    }
                    JSONObject item2;
                    // Categories without a macro group go directly under the total root, one level
                    // higher than the rest, so they render with the level-1 layout.
                    if(isNullOrNull(macroName)) {
                        item2 = new JSONObject();
                        item2.put("title", catNameTrans);
                        item2.put("children", leve3product);
                        item2.put("cnt", cnt1);
                        item2.put("product_id", "");
                        level1macro.put(item2);
                    }
                    else
                    {
                        item2 = new JSONObject();
                        item2.put("title", catNameTrans);
                        item2.put("children", leve3product);
                        item2.put("cnt", cnt1);
                        item2.put("product_id", "");
                        leve2cat.put(item2);
                    }
                    cnt += cnt1;
                }

                JSONObject item1;
                // totalCnt also takes counts from an unnamed macro group, which gets no node of
                // its own because its categories already sit under the root.
                totalCnt += cnt;
                if(!isNullOrNull(macroName)) {
                    item1 = new JSONObject();
                    item1.put("title", macro.readIconPath());
                    item1.put("children", leve2cat);
                    item1.put("cnt", cnt);
                    item1.put("product_id", "");
                    level1macro.put(item1);
                }
            }

            // The single root carries the localized total title and the grand total.
            JSONObject itemTop = new JSONObject();
            itemTop.put("title",  getString(R.string.total));
            itemTop.put("children", level1macro);
            itemTop.put("cnt", totalCnt);
            itemTop.put("product_id", "");
            topArray.put(itemTop);
            showList(topArray);
        } catch (Exception err) {
            String sss = err.getMessage();
        }
    }

    /**
     * Rebuilds matrixItems from the JSON, then after 100 ms, and every 9999 ms after that while
     * the list stays empty, posts adapter setup to the UI thread.
     */
    private void showList(JSONArray mArray) {

        listView = (ListView) findViewById(R.id.lvList);
        matrixItems = new ArrayList<TreeNode>();

        LayoutInflater inflater = LayoutInflater.from(this);
        addNodes( mArray, null, inflater, 0);

        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run()
            {
                AppLog.info("MatrixList", "Timer start");
                // The timer thread may not touch views, so adapter creation and listener setup go
                // through runOnUiThread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        final TreeAdapter treeAdapter = new TreeAdapter(matrixItems);
                        listView.setAdapter(treeAdapter);
                        // Clicks are sent to whatever adapter the list holds when the click
                        // happens: the row's expansion is toggled, then the adapter's refresher is
                        // loaded.
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> a, View v, int i, long l) {
                                ((TreeAdapter)listView.getAdapter()).toggleItem(i);
                                ((TreeAdapter)listView.getAdapter()).createRefresher().loadAsync();
                            }
                        });
                    }
                });

                boolean stopTimer = false;
                // addNodes has already run before scheduling, so with at least one node the timer
                // stops after its first tick; with none it keeps posting an empty adapter.
                if(matrixItems.size() > 0 )
                    stopTimer = true;
                if(stopTimer) {
                    AppLog.info("MatrixList", "Timer end with " + matrixItems.size() );
                    if(timer != null)
                        timer.cancel();
                }
            }
        }, 100, 9999);
    }

    /**
     * Adds each node to matrixItems before recursing into its children, so the flat list keeps
     * every parent ahead of its subtree; level grows by one per recursion and selects the row
     * layout. A JSON error ends the loop only at the level where it happens, keeping nodes added
     * so far, and outer levels carry on.
     */
    private void addNodes(JSONArray items, TreeNode parent, LayoutInflater inflater, int level) {
        // loop for tree data
        try {
            int size1 = items.length();
            for (int i = 0; i < size1; i++) {
                JSONObject item1 = items.getJSONObject(i);
                JSONArray kids1 = item1.getJSONArray("children");
                int size2 = kids1.length();
                // An empty children array makes a leaf, so categories without products count as
                // leaves too.
                boolean isLeaf = (size2 > 0) ? false : true;
                TreeNode root = buildNode(item1.getString("title"), item1.getLong("cnt"),
                        item1.getString("product_id"), parent, inflater, level, isLeaf);
                matrixItems.add(root);
                if (!isLeaf) {
                    addNodes(item1.getJSONArray("children"), root, inflater, level + 1);
                }
            }
        }
        catch(Exception err)
        {
        }
    }
    /**
     * Opens a Realm on a new thread, since a Realm instance is bound to the thread that opened it,
     * and leaves AppState.realm alone. For each distinct product of the store it takes the first
     * CachedRecord whose loaded flag is 0 and downloads its thumbnail.
     */
    private void loadThumbnails() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                final Realm realm = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(activityContext));
                final String column_name;
                // The flag column depends on AppState.isEmailVerified: is_loaded_sd when
                // unverified, is_loaded otherwise; the callbacks later set the matching field
                // through setVersion or setCount.
                if(!AppState.isEmailVerified)
                {
                    column_name = "is_loaded_sd";
                }
                else
                {
                    column_name = "is_loaded";
                }

                RealmResults<ParcelableItem> products = realm.where(ParcelableItem.class).
                        equalTo("store_id", storeId).distinct("product_id").findAll();

                for (final ParcelableItem pit : products) {
                    final CachedRecord rec = realm.where(CachedRecord.class)
                            .equalTo(column_name, 0)
                            .equalTo("product_id", pit.readTitle())
                            .findFirst();

                    if (null != rec) {
                        AppLog.info("thumb",rec.getUuid());
                        try {
                            final String id = rec.getUuid();
                            final String name = rec.getDisplayName();
                            if (id != null && name != null) {
                                if (name.contains("http")) {
                                    ImageUtils.downloadThumb(id, name, imageLoader, new BitmapCallback() {
                                        @Override
                                        public void onBitmapLoaded(final Bitmap bitmapPic, final String title) {
                                            // The callback opens and closes its own Realm instead
                                            // of using the loader thread's instance, which is
                                            // closed once the loop ends, and re-queries the record
                                            // by the title it receives as product id.
                                            Realm realm = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(activityContext));

                                            final CachedRecord rec = realm.where(CachedRecord.class)
                                                    .equalTo(column_name, 0)
                                                    .equalTo("product_id", title)
                                                    .findFirst();

                                            if (null != rec) {
                                                // Setting the flag to 1 inside the transaction keeps
                                                // this record out of later queries for flag 0, so
                                                // its thumbnail is not fetched again.
                                                RealmQueries.beginTransactionIfNeeded(realm);
                                                try{
                                                    if(!AppState.isEmailVerified) {
                                                        rec.setVersion(1);
                                                    }
                                                    else {
                                                        rec.setCount(1);
                                                    }
                                                } catch(IllegalStateException err){

                                                }
                                                AppLog.info("thumb close: ", title);
                                                realm.commitTransaction();
                                            }
                                            realm.close();
                                        }
                                    });
                                } else {
                                    // Same callback as above, for names that lack a scheme.
                                    ImageUtils.downloadThumb(id, "https://" + name, imageLoader, new BitmapCallback() {
                                        @Override
                                        public void onBitmapLoaded(final Bitmap bitmapPic, final String title) {
                                            Realm realm = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(activityContext));
                                            final CachedRecord rec = realm.where(CachedRecord.class)
                                                    .equalTo(column_name, 0)
                                                    .equalTo("product_id", title)
                                                    .findFirst();

                                            if (null != rec) {
                                                RealmQueries.beginTransactionIfNeeded(realm);
                                                try{
                                                    if(!AppState.isEmailVerified) {
                                                        rec.setVersion(1);
                                                    }
                                                    else{
                                                        rec.setCount(1);
                                                    }
                                                }catch(IllegalStateException err){

                                                }
                                                AppLog.info("thumb close: ", title);
                                                realm.commitTransaction();
                                            }
                                            realm.close();
                                        }
                                    });
                                }
                            }
                        } catch (Exception err) {

                        }
                    }
                }

                // Closes the loader thread's Realm once every download is queued; the callbacks
                // rely on their own instances.
                realm.close();

            }
        }).start();
    }

    /**
     * Shows the product's cached thumbnail in the rlBigPic overlay, and tapping the image hides it
     * again; without a file at the thumbnail path a no-sample dialog appears instead.
     */
    private void showBigPicture(String product_id) {
        File thumbPhoto = new File(ImageUtils.getThumbPath(product_id));
        if(thumbPhoto.exists()) {
            findViewById(R.id.rlBigPic).setVisibility(View.VISIBLE);
            ((ImageView) findViewById(R.id.ivBigPic)).setImageURI(Uri.fromFile(thumbPhoto));
            findViewById(R.id.ivBigPic).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    findViewById(R.id.rlBigPic).setVisibility(View.GONE);
                }
            });
        }
        else{
            DeviceUtils.showMessageDialog(getString(R.string.no_sample), activityContext);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open picture overlay and finishes the activity only when the
        // overlay is already gone.
        if(findViewById(R.id.rlBigPic).getVisibility() == View.GONE)
            finish();
        else
            findViewById(R.id.rlBigPic).setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matrix);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        activityContext = this;
        imageLoader = new HttpClient(this);
        Bundle param	= getIntent().getExtras();

        if(param != null)
            storeId = param.getInt("store_id", 0);
        if(AppState.realm == null) {
            finish();
        }

        // The tree is built on the UI thread before the thumbnail thread starts, after which both
        // work on separate Realm instances.
        loadMatrixData();
        /* download thumbs */
        loadThumbnails();
    }
    @Override
    protected void onDestroy() {
        // Cancel plus purge drops pending tasks so none fire after the activity is destroyed.
        if(refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
            refreshTimer = null;
        }

        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate finishes the activity directly, even while the picture
        // overlay is open.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
