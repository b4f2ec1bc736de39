/*
 * Builds the report filter panel, a chain of shop, date, scene and matrix spinners that narrows
 * the data down to one visit and its sub-selections. It inflates its layout into itself, opens a
 * Realm and loads the recent stores. Each pick queries Realm and refills the spinner below it, so
 * choosing a shop fills the dates, and choosing a date loads the visit and fills the scenes and
 * matrix. The chosen values live in static fields shared by every instance, so a new panel can
 * re-apply them through restoreSelections. Item listeners are attached only by restoreSelections
 * or setDefaultVisit, so one of them must run before user picks are handled.
 */
package com.eldatia.lib.reportViews.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.eldatia.lib.R;
import com.eldatia.lib.download.AppFlags;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.model2.Annotation;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.model2.Schedule;
import com.eldatia.lib.reportViews.adapter.SceneSpinnerAdapter;
import com.eldatia.lib.reportViews.launch.ReportFlags;
import com.eldatia.lib.reportViews.filter.reportSpinner.ReportSearchableSpinner;
import com.eldatia.lib.reportViews.filter.reportSpinner.ReportSpinnerAdapter;
import com.eldatia.lib.reportViews.model.ReportEntry;
import com.eldatia.lib.reportViews.scenes.SceneEntries;
import com.eldatia.lib.utils.Store;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class FilterRelativeLayout extends RelativeLayout implements AdapterView.OnItemSelectedListener{

    private Context context;
    /**
     * Visits of the selected store, in query order; populateDateSpinner lists them in the same
     * order, so a date position matches a visit position.
     */
    private RealmResults<Schedule> visits;
    private ReportSearchableSpinner shopsSpinner;
    private Spinner dateSpinner;
    private Spinner scenesSpinner;
    private Spinner matrixSpinner;
    private ImageView storeExpander;
    private ImageView dateExpander;
    private ArrayList<Store> shops;
    /**
     * Static, so the selection outlives this view and is shared with any other instance;
     * restoreSelections re-applies it.
     */
    private static long selectedStoreId;
    private static String selectedShopCode;
    private static String selectedShopName;
    private static String selectedDate;
    private static String selectedMatrixId;
    private static long selectedSceneId = -1;
    private static long selectedSceneType = -1;

    /**
     * Spinner positions, where -1 means nothing chosen; restoreSelections skips any spinner still
     * at -1.
     */
    private static int selectedShopIndex = -1;
    private static int selectedDateIndex = -1;
    private static int selectedSceneIndex = -1;
    private static int selectedMatrixIndex = -1;
    private SceneEntries scenes;
    private Realm realm;
    private Schedule visit;
    private ArrayList<String> matrixLabels;
    private ArrayList<String> matrixVisitIds;
    private ImageView headerArrow;

    /**
     * Stays null until setRefreshSubscriber is called, and publishSelection emits nothing while it
     * is null.
     */
    private Subject refreshSubject;

    /**
     * initViews must run before setupShopAdapter, because it fills shops and looks up
     * shopsSpinner.
     */
    public FilterRelativeLayout(Context context) {
        super(context);
        this.context = context;
        initViews();
        setupShopAdapter();
    }

    public FilterRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        initViews();
        setupShopAdapter();
    }

    /**
     * Hands the shops list to the adapter, so positions reported by the shop spinner index into
     * shops in onItemSelected.
     */
    private void setupShopAdapter() {
        ReportSpinnerAdapter spinnerAdapter = new ReportSpinnerAdapter(context,
                R.layout.spinner_item_small_ir, shops);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_item_dropdown_ir);
        shopsSpinner.setAdapter(spinnerAdapter);
    }

    /**
     * Inflates with attachToRoot true so the later findViewById calls search this layout. The
     * Realm opened here serves every later query. Shop and date spinners start disabled in
     * network-check mode, though setReadOnly can change that later.
     */
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.filter_layout, this, true);
        realm = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(context));
        shops = RealmQueries.buildRecentStoreList(realm);
        shopsSpinner = (ReportSearchableSpinner) findViewById(R.id.shopsSpinner);
        dateSpinner = (Spinner) findViewById(R.id.dateSpinner);
        scenesSpinner = (Spinner) findViewById(R.id.scenesSpinner);
        matrixSpinner = (Spinner) findViewById(R.id.matrixSpinner);
        storeExpander = (ImageView) findViewById(R.id.storeExpanderImageView);
        dateExpander = (ImageView) findViewById(R.id.dateExpanderImageView);
        shopsSpinner.setEnabled(!AppFlags.networkCheckEnabled);
        dateSpinner.setEnabled(!AppFlags.networkCheckEnabled);

        headerArrow = findViewById(R.id.filterHeaderImageView);
        final RelativeLayout filters = findViewById(R.id.filtersRelativeLayout);
        // The scenes row is shown only when custom reports are enabled, which matches the guard in
        // populateScenes.
        findViewById(R.id.scenesRelativeLayout).setVisibility(ReportFlags.isCustomReportEnabled() ? View.VISIBLE : View.GONE);
        findViewById(R.id.filterHeaderRelativeLayout).setOnClickListener(view -> toggleSection(filters, view));
    }

    /**
     * Flips the section and its arrow icon, then calls restoreSelections, so every toggle
     * re-applies and republishes the stored selection.
     */
    private void toggleSection(RelativeLayout sectionView, View view) {
        if (sectionView.getVisibility() == GONE) {
            sectionView.setVisibility(VISIBLE);
            headerArrow.setImageResource(R.drawable.ic_expand_less);
        } else {
            sectionView.setVisibility(GONE);
            headerArrow.setImageResource(R.drawable.ic_expand_more);
        }
        restoreSelections();
    }


    /**
     * Expanders become INVISIBLE rather than GONE, so they still take up their space and the
     * layout does not shift.
     */
    public void setReadOnly(boolean readOnly) {
        if (shopsSpinner != null)
            shopsSpinner.setEnabled(!readOnly);
        if (dateSpinner != null)
            dateSpinner.setEnabled(!readOnly);
        if (storeExpander != null)
            storeExpander.setVisibility(readOnly ? View.INVISIBLE : View.VISIBLE);
        if (dateExpander != null)
            dateExpander.setVisibility(readOnly ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Works top-down because each populate step replaces the next spinner's adapter; a scene or
     * matrix position set before populateScenes or populateMatrix would be lost. Selection
     * callbacks that report an already-stored position do nothing, because onItemSelected compares
     * them with the stored index.
     */
    public void restoreSelections() {
        if (shopsSpinner != null && selectedShopIndex != -1) {
            shopsSpinner.setSelection(selectedShopIndex);
            // In network-check mode visits are found by the shop's external code; otherwise they
            // are found by the store id.
            visits = AppFlags.networkCheckEnabled ? RealmQueries.findVisitsByStore(realm, selectedShopCode) : RealmQueries.findStoreEvents(realm, selectedStoreId);
            populateDateSpinner();
        }
        if (dateSpinner != null && selectedDateIndex != -1) {
            dateSpinner.setSelection(selectedDateIndex);
            loadVisit();
            populateScenes();
            populateMatrix();
        }
        if (scenesSpinner != null && selectedSceneIndex != -1) {
            scenesSpinner.setSelection(selectedSceneIndex);
        }
        if (matrixSpinner != null && selectedMatrixIndex != -1) {
            matrixSpinner.setSelection(selectedMatrixIndex);
        }
        setItemListenersEnabled(true);
        publishSelection();
    }

    /**
     * A non-empty AppState.photoPrefix takes priority: the visit is found by external_id, and
     * store and date are ignored. Otherwise it is matched by store_id and the selected timestamp.
     * With no match, visit is null, so the populate steps do nothing and publishSelection returns
     * early.
     */
    private void loadVisit(){
        if (AppState.photoPrefix == null || AppState.photoPrefix.isEmpty())
            visit = realm.where(Schedule.class).equalTo("store_id", selectedStoreId).equalTo("timestamp", selectedDate).findFirst();
        else
            visit = realm.where(Schedule.class).equalTo("external_id", AppState.photoPrefix).findFirst();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Branches on the spinner's view id. Shop, date and scene act only when the position
        // changed, while matrix always acts.
        int ID = parent.getId();

        if (ID == R.id.shopsSpinner && selectedShopIndex != position) {
            selectedStoreId = shops.get(position).getId();
            selectedShopCode = shops.get(position).getExternalId();
            selectedShopName = shops.get(position).getName();
            selectedShopIndex = position;
            // Clearing the date index lets position 0, which populateDateSpinner selects, count as
            // a change. That date callback then loads the visit and publishes, so this branch
            // returns without publishing.
            selectedDateIndex = -1;
            visits =    AppFlags.networkCheckEnabled ? RealmQueries.findVisitsByStore(realm, selectedShopCode) : RealmQueries.findStoreEvents(realm, selectedStoreId);
            populateDateSpinner();
            return;
        }
        else if (ID == R.id.dateSpinner && selectedDateIndex != position) {
            // The item text is the timestamp that populateDateSpinner added for this position.
            selectedDate = parent.getSelectedItem().toString();
            selectedDateIndex = position;
            // Scene and matrix are cleared before the visit loads, so populateMatrix picks its
            // priority-1 default rather than a choice from the previous date.
            resetSelection();
            loadVisit();
            populateScenes();
            populateMatrix();
        }
        else if (ID == R.id.scenesSpinner && selectedSceneIndex != position){
            selectedSceneIndex = position;
            // Position 0 stands for no scene and maps to -1; any other position, such as 2, takes
            // rowId and targetValue from entry 2 of scenes.
            selectedSceneId = position > 0 ? ((ReportEntry) scenes.get(position)).rowId : -1;
            selectedSceneType = position > 0 ? ((ReportEntry) scenes.get(position)).targetValue : -1;
        }
        else if (ID == R.id.matrixSpinner){
            selectedMatrixIndex = position;
            // matrixVisitIds is filled in step with matrixLabels, so a spinner position maps to
            // that entry's label.
            selectedMatrixId = matrixVisitIds.get(position);
        }
        else {
            return;
        }
        publishSelection();
    }

    /**
     * Clears only the scene and matrix picks; shop and date stay as they are.
     */
    private void resetSelection() {
        selectedSceneIndex = -1;
        selectedMatrixIndex = -1;
        selectedSceneId = -1;
        selectedSceneType = -1;
        selectedMatrixId = null;
    }

    /**
     * Passing null detaches this layout as listener; true attaches it to every spinner that
     * exists.
     */
    private void setItemListenersEnabled(boolean enabled) {
        if (shopsSpinner != null) {
            shopsSpinner.setOnItemSelectedListener(enabled ? this : null);
        }
        if (dateSpinner != null) {
            dateSpinner.setOnItemSelectedListener(enabled ? this : null);
        }
        if (scenesSpinner != null) {
            scenesSpinner.setOnItemSelectedListener(enabled ? this : null);
        }
        if (matrixSpinner != null) {
            matrixSpinner.setOnItemSelectedListener(enabled ? this : null);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Finds the visit by external id and works out its shop and date positions, then lets
     * restoreSelections apply them. Outside network-check mode a store matches when its id equals
     * defaultVisit.readStartTime(); in network-check mode its external id must equal
     * readOrganizer(). If no store or date matches, those fields keep their earlier values.
     */
    public void setDefaultVisit(String externalId){
        Schedule defaultVisit = RealmQueries.findVisitById(realm, externalId);
        if (defaultVisit != null && shops.size() > 0) {
            int shopIndex = 0;
            for (Store store : shops) {
                if (!AppFlags.networkCheckEnabled && store.getId() == defaultVisit.readStartTime()) {
                    selectedShopIndex = shopIndex;
                    selectedStoreId = store.getId();
                    selectedShopName = store.getName();
                    break;
                } else if (AppFlags.networkCheckEnabled && store.getExternalId().equals(defaultVisit.readOrganizer())) {
                    selectedShopIndex = shopIndex;
                    selectedStoreId = store.getId();
                    selectedShopCode = store.getExternalId();
                    selectedShopName = store.getName();
                    break;
                }
                shopIndex++;
            }
            visits =    AppFlags.networkCheckEnabled ? RealmQueries.findVisitsByStore(realm, selectedShopCode) : RealmQueries.findStoreEvents(realm, selectedStoreId);

            int dateIndex = 0;
            // Counts in the same order populateDateSpinner lists dates, so if the third visit
            // matches, dateIndex 2 is the spinner position.
            for (Schedule visit : visits) {
                if (visit.getTimestamp().equals(defaultVisit.getTimestamp())) {
                    selectedDateIndex = dateIndex;
                    selectedDate = defaultVisit.getTimestamp();
                    break;
                }
                dateIndex++;
            }
        } else {
            selectedShopIndex = -1;
            selectedDateIndex = -1;
        }
        // Scene and matrix are cleared, so restoreSelections and populateMatrix fall back to their
        // defaults for this visit.
        resetSelection();
        // With no shop known there is nothing to restore, but listeners are still attached so the
        // user's own picks are handled.
        if (selectedShopIndex != -1) {
            restoreSelections();
        } else {
            setItemListenersEnabled(true);
        }
    }

    /**
     * Adds one entry per visit timestamp. Selecting position 0 on a non-empty list sets off the
     * date branch of onItemSelected once listeners are attached; an empty list sets no selection,
     * so no visit is loaded this way.
     */
    private void populateDateSpinner() {
        ArrayList<String> dates = new ArrayList<>();
        for (Schedule visit : visits)
            dates.add(visit.getTimestamp());

        ArrayAdapter<String> dateAdapter = new ArrayAdapter<>(context, R.layout.spinner_item_ir, dates);
        dateAdapter.setDropDownViewResource(R.layout.spinner_item_dropdown_ir);
        dateSpinner.setAdapter(dateAdapter);

        if (visits.size() > 0)
            dateSpinner.setSelection(0);
    }

    /**
     * Replaces the scenes adapter with entries built from the visit's readName() value.
     */
    private void populateScenes() {
        if (ReportFlags.isCustomReportEnabled() && visit != null) {
            // Skipped when no visit is loaded, as in populateMatrix.
            scenes = new SceneEntries(context, visit.readName());
            SceneSpinnerAdapter adapter = new SceneSpinnerAdapter(context, scenes);
            scenesSpinner.setAdapter(adapter);
        }
    }

    /**
     * Lists the annotations whose visitId equals the visit's readName(). The row is hidden when
     * there are none. If no matrix id is stored, the first annotation with priority 1 is chosen;
     * otherwise the one whose label matches the stored id is chosen. Example: labels A (priority
     * 0) and B (priority 1) with nothing stored give id B at entry 1.
     */
    private void populateMatrix() {
        if (visit != null) {
            RealmResults<Annotation> annotations = realm.where(Annotation.class).equalTo("visitId", visit.readName()).findAll();
            if (annotations.size() > 0) {
                findViewById(R.id.matrixRelativeLayout).setVisibility(View.VISIBLE);
                matrixLabels = new ArrayList<>();
                matrixVisitIds = new ArrayList<>();
                int entryId = 0;
                int selectedEntryId = -1;
                for (Annotation annotation : annotations) {
                    if (selectedMatrixId == null && annotation.getPriority() == 1) {
                        selectedMatrixId = annotation.getLabel();
                        selectedEntryId = entryId;
                    } else if (selectedMatrixId != null && selectedMatrixId.equals(annotation.getLabel())) {
                        selectedMatrixId = annotation.getLabel();
                        selectedEntryId = entryId;
                    }
                    // Annotations with a null label are left out of the list and are not counted
                    // by entryId, so the selected index matches the list.
                    if (annotation.getLabel() != null) {
                        matrixLabels.add(annotation.getText() == null || annotation.getText().isEmpty() ? context.getString(R.string.noName) : annotation.getText());
                        matrixVisitIds.add(annotation.getLabel());
                        entryId++;
                    }
                }
                // Reached only when nothing was stored and no annotation has priority 1; the first
                // annotation becomes the default.
                if (selectedMatrixId == null) {
                    selectedMatrixId = annotations.first().getLabel();
                    selectedEntryId = 0;
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.spinner_item_ir, matrixLabels);
                adapter.setDropDownViewResource(R.layout.spinner_item_dropdown_ir);
                matrixSpinner.setAdapter(adapter);
                // Stays -1 when a stored id matches no label; the spinner then keeps the adapter's
                // default position while selectedMatrixId keeps the stored value.
                if (selectedEntryId != -1)
                    matrixSpinner.setSelection(selectedEntryId);
            } else {
                findViewById(R.id.matrixRelativeLayout).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Without a loaded visit nothing is published and AppState is left unchanged. Otherwise it
     * builds a snapshot and copies it into AppState, with the date in cityName, the matrix id in
     * tokenType and the visit name in sessionId, before emitting it.
     */
    private void publishSelection() {
        if (visit == null) {
            return;
        }
        FilterSelection selection = new FilterSelection();
        selection.date = selectedDate;
        selection.sceneId = selectedSceneId;
        selection.sceneType = selectedSceneType;
        selection.matrixId = selectedMatrixId;
        selection.visitId = visit.readName();
        AppState.cityName = selection.date;
        AppState.tokenType = selection.matrixId;
        // lastCacheMillis is read as the scene type (scene_type_id, the scenes' scene_type) and
        // startMillis as the scene group (scene_group_id); a chosen scene is a scene group.
        AppState.lastCacheMillis = selection.sceneType;
        AppState.startMillis = selection.sceneId;
        AppState.sessionId = selection.visitId;
        if (refreshSubject != null)
            refreshSubject.onNext(selection);
    }

    /**
     * Every later publishSelection emits a FilterSelection to this subject.
     */
    public void setRefreshSubscriber(PublishSubject subject) {
        refreshSubject = subject;
    }

}
