package com.eldatia.lib.reportViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.eldatia.lib.EldaTia;
import com.eldatia.lib.MainActivityIR;
import com.eldatia.lib.R;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.model2.ShareShelfVisit;
import com.eldatia.lib.model2.Window;
import com.github.mikephil.charting.charts.PieChart;


import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ru.soldalia.server.AuditServer;

/**
 * Native graphics mode makes the PieCharts and the ShelfRows snapshots draw real pixels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.eldatia.lib")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SummaryReportTest {

    /** Runs what the worker threads and timers post to the main thread for a while. */
    static void settle(int rounds) throws InterruptedException {
        // Each round sleeps 50 ms so background threads can post, then drains the main looper.
        // settle(10) waits about half a second and settle(20) about a second.
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** EldaTia.showSummaryReport → MainActivityIR (mode 218) → the summary report of the visit. */
    static SummaryReportActivity openSummary(int customSos) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReportRows.visit();
        EldaTia lib = new EldaTia(app);
        // A signed-in session and the server's report.widgets.customsos, as init leaves them.
        AppState.authToken = "token";
        // The two tests differ only here: 0 gives the 35 % share of shelf, and 1 gives the custom
        // 40 %.
        AppState.leftOffset = customSos;
        // The values are persisted so that screens which reload preferences see the token and the
        // flag.
        RealmQueries.saveSettingsToPrefs(app);
        assertEquals(EldaTia.Results.RESULT_OK, lib.showSummaryReport("ext1"));
        // The host is built from the intent that showSummaryReport started, and only setup() takes
        // it far enough to start the report.
        MainActivityIR host = Robolectric.buildActivity(MainActivityIR.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Intent next = null;
        // The host starts the report only after background work, so this polls for up to 100
        // rounds (about 5 s). After that, next stays null and the assert fails.
        for (int i = 0; i < 100 && next == null; i++) {
            settle(1);
            next = shadowOf(host).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(SummaryReportActivity.class.getName(), next.getComponent().getClassName());
        SummaryReportActivity summary = Robolectric.buildActivity(SummaryReportActivity.class, next).setup().get();
        // The report loads asynchronously, so its texts are read only after this wait.
        settle(10);
        return summary;
    }

    @Test
    public void summaryShowsTheVisitsCountsAndPies() throws Exception {
        SummaryReportActivity summary = openSummary(0);

        assertEquals("Photos: 3\r\nScenes: 2", text(summary, R.id.tvTaked));
        assertEquals("Facings: 9\r\nSKU: 3", text(summary, R.id.tvDetectedGoods));
        assertEquals("Facings: 6\r\nSKU: 2", text(summary, R.id.tvCustomerGoods));
        // The planogram control is off in this build (loadPreferences resets it).
        assertEquals(summary.getString(R.string.notAvilable), text(summary, R.id.tvPlanoValue));
        assertEquals("75 %", text(summary, R.id.tvAssortmentValue));
        assertEquals("\u25B2 (5 %)", text(summary, R.id.tvAssortmentOffset));
        // Entry 0 of the assortment pie is the 75 % value itself.
        assertEquals(75f, ((PieChart) summary.findViewById(R.id.chartAssortment)).getData().getDataSet().getEntries().get(0).getValue(), 0.01);
        assertEquals("35 %", text(summary, R.id.tvShelfValue));
        assertEquals("\u25B2 (5 %)", text(summary, R.id.tvShelfOffset));
        // Entry 1 of the shelf pie is the remainder: 100 - 35 = 65.
        assertEquals(65f, ((PieChart) summary.findViewById(R.id.chartShelf)).getData().getDataSet().getEntries().get(1).getValue(), 0.01);
        assertEquals("2", text(summary, R.id.tvFailAssortmentValue));
        // Fewer missing products than before reads as good.
        assertEquals("\u25BC (2)", text(summary, R.id.tvFailAssortmentOffset));

        // With the planogram control on, the next refresh (the filter's header re-applies it) adds
        // the planogram's pie: 42 % now, 40 % before.
        AppState.retryIndex = 1;
        summary.findViewById(R.id.filterHeaderRelativeLayout).performClick();
        settle(10);
        assertEquals("42 %", text(summary, R.id.tvPlanoValue));
        assertEquals("\u25B2 (2 %)", text(summary, R.id.tvPlanoOffset));
        assertEquals(42f, ((PieChart) summary.findViewById(R.id.chartPlano)).getData().getDataSet().getEntries().get(0).getValue(), 0.01);
        ShelfRows.png(summary, "summary_report");
        // retryIndex is static and shared across tests, so it is reset to leave the planogram
        // control off for the next one.
        AppState.retryIndex = 0;
        summary.finish();
    }

    @Test
    public void choosingASceneInTheFilterRecomputesTheSummary() throws Exception {
        SummaryReportActivity summary = openSummary(1);
        android.widget.Spinner scenes = summary.findViewById(R.id.scenesSpinner);
        // The filter has three entries, and index 2 is the one selected below.
        assertEquals(3, scenes.getAdapter().getCount());
        // The custom share of shelf: own 4 of 10 facings over the visit's expressions.
        assertEquals("40 %", text(summary, R.id.tvShelfValue));
        assertEquals("75 %", text(summary, R.id.tvAssortmentValue));

        // A chosen scene makes the screen fetch the visit's share of shelf for it from the server.
        try (AuditServer server = AuditServer.start()) {
            server.tokens.put("token", "user");
            server.shareShelf.put("v1", new JSONObject("{total: {value: 45, value_previous: 30},"
                    + " global_facing_calc_group: 0, global_facing_calc_width: 0}"));
            // The scene's share-of-shelf request goes to this server's address.
            AppState.baseUrl = server.url("/");
            scenes.setSelection(2);
            // This gives about a second for the request, its answer in Realm and the redraw.
            settle(20);
            // The cooler: its scene type and its scene group.
            JSONObject params = server.received("shareShelf").get(0).getJSONObject("params");
            assertEquals(2, params.getInt("scene_type_id"));
            assertEquals(20, params.getInt("scene_group_id"));
            // Its answer goes to the filtered (temporary) share-of-shelf rows; the visit's own stays.
            assertEquals(45, ReportRows.realm.where(Window.class).equalTo("visit_id", "v1").findFirst().d());
            // There is still one row: the filtered answer neither added nor replaced the visit's
            // own share-of-shelf row.
            assertEquals(1, ReportRows.realm.where(ShareShelfVisit.class).equalTo("visit_id", "v1").count());
        }
        // Filtered, the assortment is recomputed per product against the chosen matrix's targets;
        // with no matrix no product has a target.
        assertEquals("0 %", text(summary, R.id.tvAssortmentValue));
        // The filtered figure shows no offset.
        assertEquals(View.GONE, summary.findViewById(R.id.tvAssortmentOffset).getVisibility());
        ShelfRows.png(summary, "summary_report_filtered");
        summary.finish();
    }
}
