/*
 * Shows a summary of the visit selected in a filter: photo and scene counts, facing and SKU
 * totals, three pie charts and a count of failing items, all read from the shared Realm in
 * AppState. A FilterRelativeLayout pushes selections through a PublishSubject into
 * onFilterChanged, which stores the visit in AppState.phoneNumber. It then either starts a worker
 * thread that fetches share-of-shelf data by JSON-RPC and writes it into its own Realm, or starts
 * a Timer that posts message codes to the static handler. The handler is built in onCreate on the
 * main thread and redraws progress, upload statistics and the summary, or closes the screen.
 * refreshSummary runs when a sync finishes (through hideProgress) and when the handler's polling
 * check reports false; onDestroy resets the static fields and stops the timer.
 */
package com.eldatia.lib.reportViews;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.eldatia.lib.MainActivityIR;
import com.eldatia.lib.R;
import com.eldatia.lib.download.ApiClient;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.download.NetworkHelper;
import com.eldatia.lib.download.PageInfo;
import com.eldatia.lib.camera.CamActivity;
import com.eldatia.lib.model2.Coordinate;
import com.eldatia.lib.model2.Expression;
import com.eldatia.lib.model2.Order;
import com.eldatia.lib.model2.Photo;
import com.eldatia.lib.model2.Product2;
import com.eldatia.lib.model2.Ranking;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.model2.Schedule;
import com.eldatia.lib.model2.ShareShelfVisit;
import com.eldatia.lib.model2.UserProfile2;
import com.eldatia.lib.reportViews.filter.FilterRelativeLayout;
import com.eldatia.lib.reportViews.filter.FilterSelection;
import com.eldatia.lib.reportViews.launch.ReportLauncher;
import com.eldatia.lib.service.SendReciveJobIR;
import com.eldatia.lib.utils.DeviceUtils;

import io.reactivex.subjects.PublishSubject;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SummaryReportActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate so that lambdas and the worker thread in syncShelfData can pass the
     * activity as a Context.
     */
    private SummaryReportActivity activity;

    /**
     * Non-null only while polling runs; startProgressTimer creates it only when null, so at most
     * one timer exists, and both handler code 156 and onDestroy cancel it and set it back to null.
     */
    private Timer pollTimer;
    /**
     * Stays null until onCreateOptionsMenu runs, which is why updateOfflineMenu checks it before
     * use.
     */
    private Menu optionsMenu;
    private FilterRelativeLayout filterLayout;
    /**
     * Ranking row of the current visit, looked up again on each refreshSummary; when null the
     * charts fall back to zero values and the failing-item offset uses -1.
     */
    private Ranking summary;

    /**
     * Public static flag that is true between onCreate and onDestroy.
     */
    public static boolean active = false;
    /**
     * Static so that the timer thread can post to it; every sender checks for null because
     * onDestroy clears it.
     */
    public static Handler handler = null;

    /**
     * Copies the visit time from Realm into AppState.nextId as an int; onCreate calls it only when
     * nextId is still 0.
     */
    private void initDisplayScale() {
        AppState.nextId = (int) RealmQueries.getVisitTime(AppState.realm, AppState.phoneNumber);
    }

    /**
     * Sets AppState.fileCount to 140 before the assortment report is launched.
     */
    private void openAssortment(View view) {
        AppState.fileCount = 140;
        ReportLauncher.startAssortmentReport(activity);
    }

    private void openFailAssortment(View view) {
        startActivity(new Intent(activity, ReportFailAssortmentActivity.class));
    }

    private void openShelf(View view) {
        ReportLauncher.startShareShelfReport(activity);
    }

    /**
     * Runs on the thread started by startDataSync, so it opens its own Realm from a fresh
     * configuration rather than using AppState.realm, and it touches views only through
     * runOnUiThread. On a response it clears the visit's reports and then writes four optional
     * sections of the result: total, brands, categories and parent categories.
     */
    private void syncShelfData() {
        runOnUiThread(() -> showProgress());
        Realm localRealm = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(activity));
        try {
            if (localRealm != null) {
                // Incremented first so that each request carries its own JSON-RPC id.
                AppState.lastAction++;
                JSONObject jsonRpc = new JSONObject();
                JSONObject params = new JSONObject();

                try {
                    params.put("token", AppState.authToken);
                    params.put("visit_id", AppState.phoneNumber);
                    params.put("language", AppState.deviceId);
                    // Values of -1 or below leave the key out, so a value of 0 is still sent.
                    if (AppState.lastCacheMillis > -1L) {
                        params.put("scene_type_id", AppState.lastCacheMillis);
                    }
                    if (AppState.startMillis > -1L) {
                        params.put("scene_group_id", AppState.startMillis);
                    }

                    jsonRpc.put("id", AppState.lastAction);
                    jsonRpc.put("method", "shareShelf");
                    jsonRpc.put("params", params);
                    ApiClient api = new ApiClient(activity);
                    // A null response skips every delete and insert, so the reports already stored
                    // for the visit stay as they were.
                    JSONObject response = api.sendRequestWithRetry(localRealm, jsonRpc.toString(), null);
                    if (response != null) {
                        JSONObject result = response.getJSONObject("result");
                        RealmQueries.deleteVisitReports(localRealm, AppState.phoneNumber);
                        // getJSONObject and getInt throw JSONException when a key is absent; the
                        // catch below then skips every later section.
                        if (!result.isNull("total")) {
                            RealmQueries.insertWindow(localRealm, AppState.phoneNumber, result.getJSONObject("total").getInt("value"), result.getJSONObject("total").getInt("value_previous"), result.getInt("global_facing_calc_group"), result.getInt("global_facing_calc_width"));
                        }
                        if (!result.isNull("by_brands")) {
                            JSONArray array = result.getJSONArray("by_brands");
                            // Each array section is written inside one write transaction that is
                            // opened here and committed after its loop.
                            RealmQueries.beginTransactionIfNeeded(localRealm);
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject item = array.getJSONObject(i);
                                RealmQueries.insertVisitRecord(localRealm, AppState.phoneNumber, DeviceUtils.optInt(item, "is_own"), DeviceUtils.optString(item, "brand_id"), DeviceUtils.optString(item, "brand_name"), DeviceUtils.optString(item, "brand_owner_id"), DeviceUtils.optString(item, "product_category_id"), DeviceUtils.optString(item, "product_macrocat_id"), DeviceUtils.optInt(item, "value"), DeviceUtils.optInt(item, "value_previous"), DeviceUtils.optString(item, "facing"));
                            }
                            localRealm.commitTransaction();
                        }
                        if (!result.isNull("by_categories")) {
                            JSONArray array = result.getJSONArray("by_categories");
                            RealmQueries.beginTransactionIfNeeded(localRealm);
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject item = array.getJSONObject(i);
                                RealmQueries.insertCategoryRecord(localRealm, AppState.phoneNumber, DeviceUtils.optString(item, "product_category_id"), DeviceUtils.optString(item, "product_category_name"), DeviceUtils.optString(item, "product_macrocat_id"), DeviceUtils.optInt(item, "value"), DeviceUtils.optInt(item, "value_previous"), DeviceUtils.optString(item, "facing"));
                            }
                            localRealm.commitTransaction();
                        }
                        if (!result.isNull("by_parent_categories")) {
                            JSONArray array = result.getJSONArray("by_parent_categories");
                            RealmQueries.beginTransactionIfNeeded(localRealm);
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject item = array.getJSONObject(i);
                                RealmQueries.insertPlanogramRecord(localRealm, AppState.phoneNumber, DeviceUtils.optString(item, "product_macrocat_id"), DeviceUtils.optString(item, "product_macrocat_name"), DeviceUtils.optInt(item, "value"), DeviceUtils.optInt(item, "value_previous"), DeviceUtils.optInt(item, "is_own"), DeviceUtils.optInt(item, "facing_own"), DeviceUtils.optString(item, "facing"));
                            }
                            localRealm.commitTransaction();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // hideProgress also calls refreshSummary. Any exception other than JSONException jumps
            // to the empty outer catch, which skips this call, so the progress bar stays visible.
            runOnUiThread(() -> hideProgress());
        } catch (Exception e) {
        } finally {
            // Closes the thread's Realm on every path, whether the request succeeded or threw.
            if (localRealm != null) {
                localRealm.close();
            }
        }
    }

    /**
     * Shows the spinner and hides the upload info text while a sync runs.
     */
    private void showProgress() {
        findViewById(R.id.pbInProgress).setVisibility(View.VISIBLE);
        findViewById(R.id.tvInProgressInfo).setVisibility(View.GONE);
    }

    /**
     * Reverses showProgress and then redraws the summary from Realm with the newly stored data.
     */
    private void hideProgress() {
        findViewById(R.id.pbInProgress).setVisibility(View.GONE);
        findViewById(R.id.tvInProgressInfo).setVisibility(View.VISIBLE);
        refreshSummary();
    }

    /**
     * Reads the shared AppState.realm on the main thread. When the Realm is closed or there is no
     * current visit, no view changes and only the sync job is enqueued.
     */
    private void refreshSummary() {
        double plano;
        long photos;
        long scenes;
        long facing;
        long sku;
        long facing_own;
        long sku_own;
        float shelfPercent;
        int shelfOffset;
        RealmResults<UserProfile2> products;
        ShareShelfVisit shelfVisit;
        ArrayList<Float> shelfEntries;
        RealmResults<UserProfile2> fail_products;
        int fail;
        double failOffset;
        double offset;
        TextView ft;
        float percent;
        RealmResults<Order> assortment_products;

        RealmQueries.ensureDefaultRealm(activity);

        if (AppState.realm != null && !AppState.realm.isClosed()) {
            Schedule visit = RealmQueries.findCurrentVisit(AppState.realm);
            if (visit != null) {
                String visitId = visit.readName();
                // Rows whose is_deleted is not 0 are left out of both counts.
                photos = AppState.realm.where(Photo.class).equalTo("visit_id", visitId).equalTo("is_deleted", 0).count();
                scenes = AppState.realm.where(Product2.class).equalTo("visit_id", visitId).equalTo("is_deleted", 0).count();
                ft = findViewById(R.id.tvTaked);

                ft.setText(getString(R.string.reportPhotos) + ": " + photos
                        + "\r\n" + getString(R.string.reportScenes) + ": " + scenes);

                // products1 holds every order with facing_real above 0 and products2 holds only
                // the own ones (is_own 1). Facings are the sum of readVersion and SKU is the row
                // count; for example, three orders with readVersion 2, 3 and 5 give "Facings: 10"
                // and "SKU: 3".
                RealmResults<Order> products1 = AppState.realm.where(Order.class).equalTo("visit_id", visitId).greaterThan("facing_real", 0).findAll();
                RealmResults<Order> products2 = AppState.realm.where(Order.class).equalTo("visit_id", visitId).equalTo("is_own", 1).greaterThan("facing_real", 0).findAll();
                facing = 0;
                for (Order order : products1) {
                    facing += order.readVersion();
                }
                facing_own = 0;
                for (Order order : products2) {
                    facing_own += order.readVersion();
                }
                sku = products1.size();
                sku_own = products2.size();

                ft = findViewById(R.id.tvDetectedGoods);
                ft.setText(getString(R.string.facings) + ": " + facing
                        + "\r\n" + "SKU: " + sku);

                ft = findViewById(R.id.tvCustomerGoods);
                ft.setText(getString(R.string.facings) + ": " + facing_own
                        + "\r\n" + "SKU: " + sku_own);

                PieChart pieChartPlan = findViewById(R.id.chartPlano);
                PieChart pieChartAssortment = findViewById(R.id.chartAssortment);
                PieChart pieChartShelf = findViewById(R.id.chartShelf);

                summary = AppState.realm.where(Ranking.class).equalTo("visitId", visitId).findFirst();


                ArrayList<Float> assortmentEntries = null;

                // Only retryIndex 1 fills the plan chart, starting from a 0/100 split. With a
                // Coordinate row the percentage is latitude × 100 and the reference is longitude ×
                // 100: latitude 0.72 and longitude 0.65 give 72 % and an offset of round(72 - 65)
                // = 7, shown in green.
                if (AppState.retryIndex == 1) {
                    percent = 0.0f;
                    plano = 0.0;
                    assortmentEntries = new ArrayList<>();
                    assortmentEntries.add(percent);
                    assortmentEntries.add(100 - percent);
                    Coordinate coordinate = AppState.realm.where(Coordinate.class).equalTo("visit_id", visitId).findFirst();
                    if (coordinate != null) {
                        assortmentEntries = new ArrayList<>();
                        percent = (float) (100 * coordinate.readLatitude());
                        plano = 100 * (float) coordinate.readLongitude();
                        assortmentEntries.add(percent);
                        assortmentEntries.add(100 - percent);
                    }
                    showPie(pieChartPlan, assortmentEntries);
                    ft = findViewById(R.id.tvPlanoValue);
                    ft.setText(Math.round(percent) + " %");

                    ft = findViewById(R.id.tvPlanoOffset);
                    offset = Math.round(percent - plano);
                    setOffsetText(ft, offset, false, true);
                    findViewById(R.id.tvPlanoOffset).setVisibility(View.VISIBLE);
                } else {
                    ft = findViewById(R.id.tvPlanoValue);
                    ft.setText(getString(R.string.notAvilable));
                    findViewById(R.id.tvPlanoOffset).setVisibility(View.GONE);
                }


                // Only minVersion 1 fills the assortment, shelf and failing-item views; any other
                // value shows the not-available text.
                if (AppState.minVersion == 1) {
                    assortmentEntries = new ArrayList<>();

                    float mXfloat = 0;
                    int sort_index = 0;

                    // With no filter (tokenType null and both millis values at -1) the precomputed
                    // Ranking supplies the rank and score. Otherwise the percentage is worked out
                    // again from the visit's orders, and sort_index stays 0.
                    if (AppState.tokenType == null && AppState.lastCacheMillis == -1L && AppState.startMillis == -1L) {
                        if (summary != null) {
                            mXfloat = summary.readRank();
                        }
                        assortmentEntries.add(mXfloat);
                        assortmentEntries.add(100 - mXfloat);
                        if (summary != null) {
                            sort_index = summary.readScore();
                        }
                    } else {
                        // An empty result keeps the 0/100 split and leaves mXfloat at 0.
                        assortment_products = AppState.realm.where(Order.class).equalTo("visit_id", visitId).sort("product_name").findAll();
                        assortmentEntries.add(0f);
                        assortmentEntries.add(100f);

                        if (assortment_products.size() > 0) {
                            assortmentEntries = new ArrayList<>();
                            mXfloat = 0;
                            int mXindex = 0;
                            float start = 0;
                            for (Order report : assortment_products) {
                                // Orders are skipped only when tokenType is set and hasProductCode
                                // returns false; with tokenType null every order counts.
                                boolean showEntry = RealmQueries.hasProductCode(AppState.realm, report.readReference(), report.readNote(), AppState.tokenType);
                                if (AppState.tokenType != null && !showEntry) {
                                    continue;
                                }
                                int al_target_facings = RealmQueries.countAssortmentItems(report);
                                int al_current_facings = RealmQueries.countProductsInVisit(report);
                                // Only orders with a positive target count. Each adds
                                // min(current/target, 1) × 100 to the total, and the total is then
                                // averaged: targets 4 and 2 with currents 2 and 5 give (50 + 100)
                                // / 2 = 75 %.
                                if (al_target_facings > 0) {
                                    mXindex++;
                                    if (al_current_facings >= al_target_facings) {
                                        start = start + 100;
                                    } else {
                                        start = (float) (start + ((double) al_current_facings / (double) al_target_facings) * 100);
                                    }
                                }
                            }
                            if (mXindex > 0) {
                                mXfloat = (float) start / (float) mXindex;
                            }

                            // The cap keeps the grey slice, 100 - mXfloat, from going negative.
                            if (mXfloat > 100) {
                                mXfloat = 100;
                            }
                            assortmentEntries.add(mXfloat);
                            assortmentEntries.add(100 - mXfloat);
                        }
                    }

                    showPie(pieChartAssortment, assortmentEntries);

                    ft = findViewById(R.id.tvAssortmentValue);
                    ft.setText(Math.round(mXfloat) + " %");

                    // sort_index can be non-zero only in the unfiltered branch; when it is 0 the
                    // offset view is hidden.
                    setOffsetText((TextView) findViewById(R.id.tvAssortmentOffset), sort_index, false, true);
                    findViewById(R.id.tvAssortmentOffset).setVisibility(sort_index == 0 ? View.GONE : View.VISIBLE);

                    shelfEntries = new ArrayList<>();
                    TextView tvShelfValue = findViewById(R.id.tvShelfValue);
                    TextView tvShelfOffset = findViewById(R.id.tvShelfOffset);
                    // When leftOffset is 0 the shelf share and the previous share come from
                    // ShareShelfVisit, and the arrow shows their rounded difference: share 40 and
                    // previous 35 give 5 %, shown in green. With no row the chart is 0/100 and the
                    // offset is 0, shown in grey.
                    if (AppState.leftOffset == 0) {
                        shelfPercent = 0;
                        shelfOffset = 0;
                        shelfVisit = AppState.realm.where(ShareShelfVisit.class).equalTo("visit_id", visitId).findFirst();

                        if (shelfVisit != null) {
                            shelfPercent = shelfVisit.readShare();
                            shelfOffset = shelfVisit.readSharePrevious();
                            shelfEntries.add(shelfPercent);
                            shelfEntries.add(100 - shelfPercent);
                        } else {
                            shelfEntries.add(0f);
                            shelfEntries.add(100f);
                        }
                        showPie(pieChartShelf, shelfEntries);
                        tvShelfValue.setText(Math.round(shelfPercent) + " %");
                        setOffsetText(tvShelfOffset, Math.round(shelfPercent - shelfOffset), false, true);
                    } else {
                        // offset and plano are reused here as the own and total sums. sampleSize 0
                        // sums facings and any other value sums widths; for example, own widths 30
                        // and 20 over totals 100 and 100 give 25 %. A total of 0 gives 0 % rather
                        // than dividing by zero.
                        offset = 0;
                        plano = 0;
                        ArrayList<Expression> expressions = RealmQueries.findExpressionsByVisit(visitId);
                        for (Expression expr : expressions) {
                            offset = offset + (AppState.sampleSize == 0 ? expr.readOwnFacings() : expr.readOwnWidth());
                            plano = plano + (AppState.sampleSize == 0 ? expr.readTotalFacings() : expr.readTotalWidth());
                        }
                        if (plano > 0) {
                            shelfPercent = (float) offset / (float) plano;
                            shelfPercent = 100 * shelfPercent;
                        } else {
                            shelfPercent = 0;
                        }
                        if (shelfPercent > 100) {
                            shelfPercent = 100;
                        }
                        shelfEntries.add(shelfPercent);
                        shelfEntries.add(100 - shelfPercent);
                        showPie(pieChartShelf, shelfEntries);
                        tvShelfValue.setText(Math.round(shelfPercent) + " %");
                        tvShelfOffset.setVisibility(View.GONE);
                    }

                    // Counts the visit's UserProfile2 rows. When any filter value is set the loop
                    // runs, but rows are dropped only when tokenType is non-null and the product
                    // code is not found.
                    products = AppState.realm.where(UserProfile2.class).equalTo("visit_id", visitId).findAll();
                    fail_products = products;
                    fail = 0;

                    if (AppState.tokenType != null || AppState.lastCacheMillis != -1L || AppState.startMillis != -1L) {
                        for (UserProfile2 product : fail_products) {
                            boolean show = RealmQueries.hasProductCode(AppState.realm, product.readVisitId(), product.readProductId(), AppState.tokenType);
                            if (AppState.tokenType != null && !show) {
                                continue;
                            }
                            fail++;
                        }
                    } else {
                        fail = fail_products.size();
                    }

                    // The previous value comes from the Ranking sort index; -1 marks a missing
                    // Ranking and is shown as 0 in grey.
                    if (summary != null) {
                        failOffset = summary.readSortIndex();
                    } else {
                        failOffset = -1;
                    }


                    ft = findViewById(R.id.tvFailAssortmentValue);
                    ft.setText(fail + "");

                    // offline is passed as true, which flips the colours: a higher failing count
                    // shows red and a lower one shows green.
                    setOffsetText((TextView) findViewById(R.id.tvFailAssortmentOffset), failOffset == -1 ? 0 : failOffset, true, false);
                } else {
                    ft = findViewById(R.id.tvAssortmentValue);
                    ft.setText(getString(R.string.notAvilable));
                    findViewById(R.id.tvAssortmentOffset).setVisibility(View.GONE);

                    ft = findViewById(R.id.tvShelfValue);
                    ft.setText(getString(R.string.notAvilable));
                    findViewById(R.id.tvShelfOffset).setVisibility(View.GONE);

                    ft = findViewById(R.id.tvFailAssortmentOffset);
                    ft.setText(getString(R.string.notAvilable));
                    ft = findViewById(R.id.tvFailAssortmentValue);
                    ft.setText("-");
                }

                // Listeners are attached on every refresh, and each call replaces the earlier
                // listener on the same button.
                if (AppState.minVersion == 1) {
                    findViewById(R.id.btAssortement).setOnClickListener(view -> openAssortment(view));
                    findViewById(R.id.btFailAssortment).setOnClickListener(view -> openFailAssortment(view));
                    findViewById(R.id.btShelf).setOnClickListener(view -> openShelf(view));
                }
            }
        }

        // Runs on every call, including when the Realm check or the visit lookup failed.
        SendReciveJobIR.enqueueSync(this);

    }

    /**
     * The sign chooses the colour and the marker prefix, and the number is printed without its
     * sign. offline swaps red and green, and zero is light grey with no marker. The (int) cast
     * truncates toward zero, so -3.7 prints as 3 with the falling marker, and 0.4 prints as 0 with
     * the rising marker.
     */
    public static void setOffsetText(TextView textView, double offsetSum, boolean offline, boolean isPercentage) {
        String positive = "";
        String percent = isPercentage ? " %" : "";
        String number_str = (int) offsetSum + "";
        if (offsetSum < 0) {
            positive = "";
            if (offline) {
                textView.setTextColor(Color.GREEN);
            }else {
                textView.setTextColor(Color.RED);
            }
            number_str = (int) Math.abs(offsetSum) + "";
            positive = "\u25BC ";
        } else if (offsetSum > 0) {
            if (offline) {
                textView.setTextColor(Color.RED);
            }else {
                textView.setTextColor(Color.GREEN);
            }
            positive = "\u25B2 ";
        } else {
            textView.setTextColor(Color.LTGRAY);
        }
        textView.setText(positive + "(" + number_str + percent + ")");
    }

    /**
     * Sets the chart up as a static two-slice gauge with no labels, legend, hole, rotation or tap
     * highlight and a fixed start angle. It then loads the data and animates it over 600 ms.
     */
    private void showPie(PieChart chart, ArrayList<Float> entries) {
        chart.setDrawEntryLabels(false);
        chart.getDescription().setEnabled(false);
        chart.setDrawHoleEnabled(false);
        chart.setDrawCenterText(false);

        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setTransparentCircleColor(Color.WHITE);

        chart.setRotationAngle(-90);

        fillPieData(chart, entries);
        chart.animateY(600, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * The cast assumes the subject only emits FilterSelection objects. Either millis value at 0 or
     * above triggers a network sync; otherwise only the progress polling starts.
     */
    private void onFilterChanged(Object sel) {
        AppState.phoneNumber = ((FilterSelection) sel).visitId;
        if (AppState.lastCacheMillis > -1L || AppState.startMillis > -1L) {
            startDataSync();
        } else {
            startProgressTimer();
        }
    }

    /**
     * Each call starts a new thread, because syncShelfData blocks on the network request.
     */
    private void startDataSync() {
        Thread thread = new Thread(() -> syncShelfData());
        thread.start();
    }

    /**
     * The subscription is made before the subject goes to the layout, so the first selection the
     * layout emits already reaches onFilterChanged.
     */
    private void setupFilter() {
        PublishSubject<Object> onLocalChangeListener = PublishSubject.create();
        onLocalChangeListener.subscribe((x) -> onFilterChanged(x));
        filterLayout = findViewById(R.id.filterRelativeLayout);
        filterLayout.setRefreshSubscriber(onLocalChangeListener);
        filterLayout.setDefaultVisit(AppState.deviceName);
    }

    /**
     * Each callers passes two values, the metric and 100 minus it, so the first slice is drawn
     * blue and the second grey; the data set cycles the two colours if more entries are given.
     */
    private void fillPieData(PieChart pieChart, ArrayList<Float> entries) {
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        PieDataSet dataSet;

        for (int i = 0; i < entries.size(); i++) {
            pieEntries.add(new PieEntry(entries.get(i), "", null));
        }

        dataSet = new PieDataSet(pieEntries, "");

        dataSet.setDrawIcons(false);
        dataSet.setDrawValues(false);

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#1A75BC"));
        colors.add(Color.parseColor("#dddddd"));
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);

        pieChart.setData(data);
        // Clears any highlight left from earlier data before the chart is redrawn.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    /**
     * The timer runs on its own thread, so it only posts code 156 to the handler every 100 ms
     * after a 10 ms delay, and the handler does the UI work. Code 211 is posted at once on every
     * call, even when a timer is already running.
     */
    private void startProgressTimer() {
        if (pollTimer == null) {
            pollTimer = new Timer();
            pollTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (handler != null) {
                        handler.obtainMessage(156).sendToTarget();
                    }
                }
            }, 10, 100);
        }
        if (handler != null) {
            handler.obtainMessage(211).sendToTarget();
        }
    }

    /**
     * The offline item is visible only while NetworkHelper.online is false.
     */
    private void updateOfflineMenu() {
        if (optionsMenu != null) {
            optionsMenu.findItem(R.id.action_offline).setVisible(!NetworkHelper.online);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving through back clears offline mode and saves the preference in the same way as the
        // home button.
        if (AppState.isOfflineMode) {
            AppState.isOfflineMode = false;
            RealmQueries.saveShowTipsPref(activity);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary_report);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        activity = this;
        // active and handler are set here, and onDestroy resets both.
        active = true;

        RealmQueries.ensureDefaultRealm(this);
        // Without a Realm the screen closes at once, and neither the handler nor the filter is
        // created.
        if (AppState.realm != null) {

            if (AppState.nextId == 0) {
                initDisplayScale();
            }

            // Created on the main thread, so its messages are handled there even when they are
            // posted from the timer thread.
            handler = new Handler() {
                @Override
                public void handleMessage(Message inputMessage) {
                    // Code 233 is handled even when the Realm is closed; every other code below
                    // needs an open Realm.
                    if (inputMessage.what == 233) {
                        updateOfflineMenu();
                    }
                    if (AppState.realm != null && !AppState.realm.isClosed()) {
                        if (inputMessage.what == 130) {
                            DeviceUtils.showMessageDialog(getString(R.string.need_inet), activity);
                        }
                        // When photoIndex is 1, images left is to-send plus awaiting-result, and
                        // time left is size divided by AppState.accuracy: 1200 and 300 give 4.
                        // When accuracy is not positive the dashes stay, so the infinite result of
                        // dividing by zero is never shown.
                        if (inputMessage.what == 211) {
                            TextView tvInProgressInfo = findViewById(R.id.tvInProgressInfo);
                            if (AppState.photoIndex == 1) {
                                tvInProgressInfo.setVisibility(View.VISIBLE);
                                PageInfo pageInfo = RealmQueries.getUploadStats(AppState.realm, AppState.phoneNumber);
                                int images_left = pageInfo.getToSendCount() + pageInfo.getAwaitingResultCount();
                                double time_left = (double) pageInfo.getSizeKb() / AppState.accuracy;
                                String kbps_str = "-";
                                String avg_kbps_str = "-";
                                String time_left_str = "-";
                                if (AppState.accuracy > 0) {
                                    kbps_str = (int) AppState.accuracy + "";
                                    avg_kbps_str = (int) (AppState.altitude / (double) AppState.uploadProgress) + "";
                                    time_left_str = (int) (time_left) + "";
                                }
                                tvInProgressInfo.setText(getString(R.string.images_left) + ": " + images_left +
                                        "\r\n" + getString(R.string.speed) + ": " + kbps_str + " " + getString(R.string.kbps) +
                                        "\r\n" + getString(R.string.speedAverage) + ": " + avg_kbps_str + " " + getString(R.string.kbps) +
                                        "\r\n" + getString(R.string.time_left) + ": " + time_left_str + " " + getString(R.string.seconds)
                                );

                            } else {
                                tvInProgressInfo.setVisibility(View.GONE);
                            }
                        }
                        // Polling goes on while applyAccessVisibility returns true; the first
                        // false stops the timer and redraws the summary once.
                        if (inputMessage.what == 156) {
                            if (!DeviceUtils.applyAccessVisibility(AppState.realm, findViewById(R.id.pbInProgress), AppState.phoneNumber)) {
                                if (pollTimer != null) {
                                    pollTimer.cancel();
                                    pollTimer.purge();
                                    pollTimer = null;
                                }
                                refreshSummary();
                            }
                        }
                        if (inputMessage.what == 202) {
                            DeviceUtils.applyVisibilityWithCheck(AppState.realm, findViewById(R.id.pbInProgress), AppState.phoneNumber, AppState.phoneNumber);
                        }
                        if (inputMessage.what == 158) {
                            finish();
                        }
                        if (inputMessage.what == 105) {
                            findViewById(R.id.pbPSummary).setVisibility(View.GONE);
                        }
                    }
                }
            };
            // The spinner starts hidden until a sync or a poll shows it.
            findViewById(R.id.pbInProgress).setVisibility(View.GONE);
            setupFilter();
        } else {
            this.finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.report_menu, menu);
        optionsMenu = menu;
        // fileCount 139 hides the planogram action.
        if (AppState.fileCount == 139){
            menu.findItem(R.id.action_planogramm).setVisible(false);
        }
        updateOfflineMenu();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        active = false;
        handler = null;
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer.purge();
            pollTimer = null;
        }
        // When storeName is set and MainActivityIR is alive with a handler, it receives code 158.
        if (AppState.storeName != null) {
            if (MainActivityIR.isAlive) {
                if (MainActivityIR.mainHandler != null) {
                    MainActivityIR.mainHandler.obtainMessage(158).sendToTarget();
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The home button repeats the back-press steps and then finishes.
            if (AppState.isOfflineMode) {
                AppState.isOfflineMode = false;
                RealmQueries.saveShowTipsPref(activity);
            }
            this.finish();
            return true;
        } else if (id == R.id.action_planogramm) {
            // AppState.defaultRequestCode is set to 138 before CamActivity is started.
            AppState.defaultRequestCode = 138;
            startActivity(new Intent(activity, CamActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // On each return to the screen, the offline item and the sync job are refreshed and the
        // filter's selections are restored. If ensureDefaultRealm still leaves AppState.realm
        // null, the process exits with status 2.
        super.onResume();
        updateOfflineMenu();
        SendReciveJobIR.enqueueSync(this);
        if (filterLayout != null) {
            filterLayout.restoreSelections();
        }
        RealmQueries.ensureDefaultRealm(activity);
        if (AppState.realm == null) {
            System.exit(2);
        }

    }

}
