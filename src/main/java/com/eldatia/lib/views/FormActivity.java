/*
 * Builds a questionnaire screen from a Realm form record, with one block per question drawn as a
 * radio group, a set of toggle buttons or a text field. Each answer is stored as a Realm GridRange
 * object in the in-memory list `answers`, and the confirm button writes that list to a Catalog
 * record. onCreate calls setupForm, which loads the form, finds or creates the Catalog, pre-fills
 * earlier answers and attaches listeners. The listeners feed saveRadioAnswer, saveToggleAnswer and
 * a text watcher, which keep `answers` and three answered-flag maps current; onClick checks those
 * maps through isAllAnswered. AppState.maxItems picks the mode: 0 is request mode, which blocks
 * Back and records pending state in SharedPreferences, and 1 is update mode.
 */
package com.eldatia.lib.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.eldatia.lib.R;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.model2.Catalog;
import com.eldatia.lib.model2.GridRange;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.model2.Schedule;
import com.eldatia.lib.model2.Store;
import com.eldatia.lib.model2.Store2;
import com.eldatia.lib.model2.StoreEntry;
import com.eldatia.lib.utils.DeviceUtils;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FormActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Static, so it can be read without an instance; it is true from onCreate until onDestroy.
     */
    public static boolean isActive;
    private Store2 form;
    private LinearLayout container;
    private Context context;
    private Catalog visit;
    /**
     * Created as a RealmList in setupForm and cast back to one in onClick. A radio or text
     * question has at most one element here, replaced by question id (endIndex). A toggle question
     * gets one element per selected option.
     */
    private List<GridRange> answers;
    private Button confirmButton;
    /**
     * Keyed by question store id. False means a question with weight 1 has no answer yet, and any
     * false value in any of the three maps makes isAllAnswered fail.
     */
    private HashMap<Integer, Boolean> radioAnswered;
    private HashMap<Integer, Boolean> textAnswered;
    private HashMap<Integer, Boolean> toggleAnswered;

    /**
     * Finds the child whose view id equals `id` and takes the option at the same index. This works
     * because setupForm gives each radio button its option's store id. Example: options with ids
     * 11 and 12, and id 12 matches index 1, so option 1 fills the GridRange. An id with no match,
     * such as the -1 sent when the group is cleared, saves nothing.
     */
    private void saveRadioAnswer(StoreEntry entry, RadioGroup radioGroup, int id) {
        if(entry == null) return;
        for (int i = 0; i< radioGroup.getChildCount(); i++){
            RadioButton btn = (RadioButton)radioGroup.getChildAt(i);
            if (btn.getId() == id){
                radioAnswered.put(entry.getStoreId(), true);
                // createObject needs an open write transaction, so one is opened if required and
                // committed once the fields are set.
                RealmQueries.beginTransactionIfNeeded(AppState.realm);
                GridRange r = AppState.realm.createObject(GridRange.class);
                r.setEndIndex(entry.getStoreId());
                r.setRowCount(entry.getColor());
                r.setStartIndex(entry.getEntries().get(i).readStoreId());
                r.setUnit(entry.getEntries().get(i).readName());
                r.setCode(entry.getEntries().get(i).readAddress());
                r.setColumnCount(entry.getEntries().get(i).readVersion());
                AppState.realm.commitTransaction();
                boolean alreadyUpdated = false;
                // Replaces every earlier answer to the same question without breaking, so the
                // question never gets a second entry.
                for (int j = 0; j<answers.size(); j++){
                    GridRange t = answers.get(j);
                    if (t.getEndIndex() == entry.getStoreId()){
                        answers.set(j,r);
                        alreadyUpdated = true;
                    }
                }
                if (!alreadyUpdated)answers.add(r);
            }
        }
    }

    /**
     * Selecting appends a new answer with no duplicate check. Deselecting removes every answer
     * whose startIndex equals this option's id, matching on the option id alone. toggleAnswered is
     * only set to true here, and deselecting does not set it back.
     */
    private void saveToggleAnswer(StoreEntry entry, Store storePoint, boolean selected) {
        if(entry == null || storePoint == null) return;
        if (selected  ){
            toggleAnswered.put(entry.getStoreId(), true);
            RealmQueries.beginTransactionIfNeeded(AppState.realm);
            GridRange r = AppState.realm.createObject(GridRange.class);
            r.setEndIndex(entry.getStoreId());
            r.setStartIndex(storePoint.readStoreId());
            r.setUnit(storePoint.readName());
            r.setCode(storePoint.readAddress());
            r.setRowCount(entry.getColor());
            r.setColumnCount(entry.getFlags2());
            AppState.realm.commitTransaction();
            answers.add(r);
        }else {
            // Removing through the iterator avoids the ConcurrentModificationException that
            // removing inside a for-each loop would throw.
            Iterator iterator = answers.listIterator();
            while (iterator.hasNext()) {
                GridRange r = (GridRange) iterator.next();
                if (r.getStartIndex() == storePoint.readStoreId()) {
                    iterator.remove();
                }
            }
            if (answers.size() == 0){
            }
        }
    }

    /**
     * Writes three keys to the "EldaTiaPrefs" file and uses commit() so the write finishes before
     * returning. setupForm calls it with true in request mode, and onClick calls it with false,
     * null and 0 once every question is answered.
     */
    private void storeAnketState(boolean aktive, String infoId, int number){
        SharedPreferences prefs = getSharedPreferences("EldaTiaPrefs", MODE_PRIVATE);
        final SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("isAnketAktive", aktive);
        edit.putString("anketVisitId", infoId);
        edit.putInt("anketStoreId", number);
        edit.commit();
    }

    /**
     * Must run after setContentView, because it looks up views from the inflated layout.
     */
    private void setupForm() {
        context = this;
        confirmButton = (Button) findViewById(R.id.btn_confirm_form);
        confirmButton.setOnClickListener(this);
        container = (LinearLayout) findViewById(R.id.ll_form);
        // finish() only asks the activity to close, so execution goes on and the block below still
        // tries to open Realm.
        if (AppState.realm == null ) finish();
        radioAnswered = new HashMap<>();
        textAnswered = new HashMap<>();
        toggleAnswered = new HashMap<>();
        if (AppState.realm == null) {
            AppState.realm = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(this));
            // Ends the whole process with status 2 when Realm still cannot be opened.
            if (AppState.realm == null) System.exit(2);
        }
        // The form stored for this store, else the one loaded for all stores (-1).
        form = AppState.realm.where(Store2.class).equalTo("storeId", AppState.nextId).findFirst();
        if (form == null) form = AppState.realm.where(Store2.class).equalTo("storeId", -1).findFirst();
        RealmResults<GridRange> catalogPointsToSend = null;

        if (form == null )return;

        // A single write transaction covers the Catalog lookup or creation and its field updates,
        // so each path out of it, including the early return below, must commit first.
        AppState.realm.beginTransaction();

        // In update mode the Schedule for today's date, formatted with the "dd.MM.yyyy" pattern
        // and compared as a string, plus the current store identifies the visit.
        if (AppState.maxItems == 1) {
            String timestamp = "dd.MM.yyyy";
            DateFormat df = new SimpleDateFormat(timestamp);
            Calendar cal = Calendar.getInstance();
            String date = df.format(cal.getTime());

            Schedule calendarPlaces = AppState.realm.where(Schedule.class)
                    .equalTo("timestamp", date)
                    .equalTo("store_id", AppState.nextId)
                    .findFirst();

            if (calendarPlaces == null ){
                    // Commits the open transaction before leaving, because no visit is scheduled
                    // today.
                    AppState.realm.commitTransaction();
                    finish();
                    return;
            }else {
                // syncToken holds the visit id, which onClick later uses to look up the Catalog
                // again.
                AppState.syncToken = calendarPlaces.readName();
                visit = AppState.realm.where(Catalog.class).equalTo("visitId", calendarPlaces.readName()).findFirst();
                if (visit != null){
                    // Earlier answers for this visit, sorted by question, are used to pre-fill the
                    // widgets. Size 3 marks an existing visit, and onClick then shows the "changes
                    // saved" toast.
                    catalogPointsToSend = visit.getItems().sort("question_id");
                    updateSaveButton();
                    visit.setSize(3);
                }else {
                    // With no stored visit, a new Catalog with size 0 is created.
                    visit = AppState.realm.createObject(Catalog.class);
                    visit.setSize(0);
                }
            }

        }else {
            visit = AppState.realm.createObject(Catalog.class);
            visit.setSize(0);
        }
        if (AppState.maxItems == 0)storeAnketState(true, AppState.syncToken, AppState.stepCount );
        visit.setWidth(form.readStoreId());
        visit.setTitle(form.readAddress());
        visit.setHeight(AppState.stepCount);
        visit.setDescription(AppState.syncToken);

        AppState.realm.commitTransaction();
            // Starts empty; the pre-fill steps below add fresh copies of stored answers through
            // the same save paths the listeners use.
            answers = new RealmList<>();

            // The entry's color picks the widget: 1 is a radio group, 2 is toggle buttons and 3 is
            // a text field. Any other value adds no view.
            for (StoreEntry entry: form.readItems()) {
                // Collects the stored answers whose endIndex matches this question.
                ArrayList<GridRange> tmpPoints = new ArrayList<>();
                if (catalogPointsToSend != null){
                    for (GridRange rangeTmp : catalogPointsToSend)
                        if (rangeTmp.getEndIndex() == entry.getStoreId()) tmpPoints.add(rangeTmp);
                }
                View sectionView = getLayoutInflater().inflate(R.layout.forms_item, null);
                LinearLayout formItemBody = (LinearLayout) sectionView.findViewById(R.id.ll_form_item_body);
                TextView formItemTitle = (TextView) sectionView.findViewById(R.id.tv_title_question_form);
                formItemTitle.setText(entry.getLabel2());
                if (entry.getColor() == 1) {
                    // Weight 1 starts the question as unanswered, and any other weight counts as
                    // already satisfied.
                    if (entry.getWeight() == 1)
                        radioAnswered.put(entry.getStoreId(), false);
                    else radioAnswered.put(entry.getStoreId(), true);
                    RadioGroup radioGroup = new RadioGroup(this);
                    radioGroup.setOrientation(RadioGroup.VERTICAL);

                    RadioGroup.LayoutParams rprms = new RadioGroup.LayoutParams(this, null);
                    rprms.setMargins(5, 10, 5, 10);

                    for (int i = 0; i < entry.getEntries().size(); i++) {
                        RadioButton radioButton = new RadioButton(this);
                        // The option's store id becomes the button id so saveRadioAnswer can map
                        // checkedId back to the option.
                        radioButton.setId(entry.getEntries().get(i).readStoreId());
                        radioButton.setText(entry.getEntries().get(i).readName());
                        radioButton.setLayoutParams(rprms);
                        radioGroup.addView(radioButton);
                    }
                    // Runs before the listener is attached, so clearing saves nothing.
                    radioGroup.clearCheck();

                    /**Проверить нужно ли и заполнить RadioGroup*/
                    if (tmpPoints.size() > 0){
                        // The check happens before the listener exists, so saveRadioAnswer is
                        // called directly to record the pre-filled choice. Only the first stored
                        // answer is used.
                        radioGroup.check(tmpPoints.get(0).getStartIndex());
                        saveRadioAnswer(entry, radioGroup, tmpPoints.get(0).getStartIndex());
                    }

                    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            saveRadioAnswer(entry, radioGroup, checkedId);
                        }
                    });
                    formItemBody.addView(radioGroup);
                    container.addView(sectionView);
                    continue;
                }
                if (entry.getColor() == 2) {
                    if (entry.getWeight() == 1) toggleAnswered.put(entry.getStoreId(), false);
                    else toggleAnswered.put(entry.getStoreId(), true);
                    for (final Store storePoint : entry.getEntries()) {
                        LinearLayout tl = new LinearLayout(this);
                        tl.setOrientation(LinearLayout.HORIZONTAL);

                        TextView titleText = new TextView(this);
                        titleText.setText(storePoint.readName());

                        final ToggleButton toggleButton = new ToggleButton(this);
                        toggleButton.setChecked(false);
                        toggleButton.setText(getString(R.string.no));
                        toggleButton.setTextOn(getString(R.string.yes));
                        toggleButton.setTextOff(getString(R.string.no));

                        /**Проверить нужно ли и заполнить ToggleButton*/
                        if (tmpPoints.size() > 0) {
                            for (int i = 0; i<tmpPoints.size(); i++) {
                                if (tmpPoints.get(i).getStartIndex() == storePoint.readStoreId()) {
                                    // Set before the listener is attached, so the answer is saved
                                    // directly. The break stops at the first stored answer for
                                    // this option.
                                    toggleButton.setChecked(true);
                                    saveToggleAnswer(entry, storePoint, true);
                                    break;
                                }
                            }
                        }

                        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean selected) {
                                saveToggleAnswer(entry, storePoint, selected);
                            }

                        });
                        tl.addView(toggleButton);
                        tl.addView(titleText);
                        formItemBody.addView(tl);
                    }
                    container.addView(sectionView);
                    continue;
                }
                if (entry.getColor() == 3) {
                    if (entry.getWeight() == 1) textAnswered.put(entry.getStoreId(), false);
                    else textAnswered.put(entry.getStoreId(), true);
                    final EditText editText = new EditText(this);
                    try {
                        // The field becomes numeric when the first option's address is "number".
                        // The catch blocks leave the default input type when the option list is
                        // empty or its address is null.
                        if (entry.getEntries().first().readAddress().equals("number")) {
                            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        }
                    } catch (NullPointerException npe){
                        npe.printStackTrace();
                    } catch (IndexOutOfBoundsException iobe){
                        iobe.printStackTrace();
                    }
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence text, int start, int before, int count) {
                            if(entry == null) return;
                            // Clearing the text marks a weight-1 question unanswered again and
                            // removes its answers, without creating a GridRange.
                            if (text.length() == 0) {
                                if (entry.getWeight() == 1) textAnswered.put(entry.getStoreId(), false);
                                Iterator<GridRange> iterator = answers.iterator();
                                while (iterator.hasNext()) {
                                    if (iterator.next().getEndIndex() == entry.getStoreId()) iterator.remove();
                                }
                                return;
                            }
                            // Each text change creates a new Realm GridRange and puts it in place
                            // of this question's earlier one in `answers`.
                            textAnswered.put(entry.getStoreId(), true);
                            RealmQueries.beginTransactionIfNeeded(AppState.realm);
                            GridRange r = AppState.realm.createObject(GridRange.class);
                            r.setEndIndex(entry.getStoreId());
                            r.setStartIndex(entry.getEntries().first().readStoreId());
                            r.setUnit(text.toString());
                            r.setCode(entry.getEntries().first().readAddress());
                            r.setRowCount(entry.getColor());
                            r.setColumnCount(entry.getFlags2());
                            AppState.realm.commitTransaction();

                            /**Проверяем дублируется ли поле*/
                            boolean alreadyUpdated = false;
                            for (int j = 0; j<answers.size(); j++){
                                GridRange t = answers.get(j);
                                if (t.getEndIndex() == entry.getStoreId()){
                                    answers.set(j,r);
                                    alreadyUpdated = true;
                                }
                            }
                            if (!alreadyUpdated)answers.add(r);
                        }

                        @Override
                        public void afterTextChanged(Editable editable){}
                    });

                    // Runs after the watcher is attached, so setting the stored text fires
                    // onTextChanged and records the pre-filled answer.
                    if (tmpPoints.size() > 0) editText.setText(tmpPoints.get(0).getUnit());
                    formItemBody.addView(editText);
                    container.addView(sectionView);
                }
            }
    }

    /**
     * Used when an existing visit is being edited.
     */
    private void updateSaveButton() {
        confirmButton.setText(getString(R.string.save));
    }
    private void refreshForm(){
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);
        // Set before setupForm, which may call finish().
        isActive = true;
        setupForm();
    }
    private void showChangesSaved(){
        Toast.makeText(this, R.string.changes_saved, Toast.LENGTH_SHORT).show();
    }
    private void showFillFieldWarning(){
        DeviceUtils.showMessageDialog(getString(R.string.fill_field), context);
    }
    @Override
    protected void onResume() {
        super.onResume();
        refreshForm();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
    }

    /**
     * Request mode shows a dialog and stays on screen, update mode goes back normally, and any
     * other maxItems value ignores Back.
     */
    @Override
    public void onBackPressed() {
        if (AppState.maxItems == 0) {// request anket
            DeviceUtils.showMessageDialog(getString(R.string.need_fill_anket), context);
        }else if (AppState.maxItems == 1){ // update anket
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm_form){
            // Looks the Catalog up again by the visit id kept in syncToken.
            visit = AppState.realm.where(Catalog.class).equalTo("visitId", AppState.syncToken).findFirst();
            if (visit != null && form != null){
                // The toast appears before the save when the visit already existed.
                if (visit.getSize() == 3) showChangesSaved();

                // The answers are written and size is set to 1 before validation. An incomplete
                // form is still saved, shows a warning and stays open.
                AppState.realm.beginTransaction();
                visit.setWidth(form.readStoreId());
                visit.setTitle(form.readAddress());
                visit.setHeight(AppState.stepCount);
                visit.setDescription(AppState.syncToken);
                visit.setSize(1);
                // The raw cast works because `answers` was created as a RealmList.
                visit.setItems((RealmList)answers);
                AppState.realm.commitTransaction();
                if (!isAllAnswered()){
                    showFillFieldWarning();
                    return;
                }

                // Runs only when all questions are answered; it clears the pending state, and the
                // activity then finishes.
                storeAnketState(false, null, 0);
            }else {
                // When the visit or the form is missing, an error toast is shown and the activity
                // still finishes.
                Toast.makeText(this, getString(R.string.errorSaveForm), Toast.LENGTH_LONG).show();
            }
            finish();
        }
    }

    /**
     * Checks all three maps without stopping early and returns false if any flag is false. With
     * empty maps, as for a form without questions, it returns true.
     */
    private boolean isAllAnswered() {
        boolean result = true;
        for (Map.Entry<Integer, Boolean> current:radioAnswered.entrySet()) {
            if (current.getValue() == false) result = false;
        }
        for (Map.Entry<Integer, Boolean> current:toggleAnswered.entrySet()) {
            if (current.getValue() == false) result = false;
        }
        for (Map.Entry<Integer, Boolean> current:textAnswered.entrySet()) {
            if (current.getValue() == false) result = false;
        }
        return result;
    }
}
