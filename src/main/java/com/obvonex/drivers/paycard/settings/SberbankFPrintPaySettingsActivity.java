/*
 * Edits one payment setting, the modem mode, through a two-entry spinner and returns all settings
 * as XML in the EXTRA_SETTINGS extra. The XML comes from the launching intent on a fresh start, or
 * from the saved state after recreation, and is parsed into a DeviceSettings that becomes the
 * option list. Back press and state save write the spinner's stored value back under ModemMode and
 * serialize the settings again.
 */
package com.obvonex.drivers.paycard.settings;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class SberbankFPrintPaySettingsActivity extends ListActivity {
    public static final String EXTRA_SETTINGS = "EXTRA_SETTINGS";
    private List<OptionItem> options = null;
    private DeviceSettings settings = new DeviceSettings();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(res.get(this, "paycard_pull_in_from_right", "anim"), res.get(this, "paycard_hold", "anim"));
        setContentView(res.get(this, "paycard_sberbank_fprintpay_settings_layout", "layout"));

        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                settings.fromXML(extras.getString(EXTRA_SETTINGS));
            }
        } else {
            settings.fromXML(savedInstanceState.getString(EXTRA_SETTINGS));
        }
        createOptionsAdapter();
        OptionItemArrayAdapter optionsAdapter = new OptionItemArrayAdapter(this, options);
        setListAdapter(optionsAdapter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The current XML is saved rather than the original, so a selection that has not been
        // returned yet survives a rotation.
        outState.putString(EXTRA_SETTINGS, getResultData());
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        String s = getResultData();
        intent.putExtra(EXTRA_SETTINGS, s);
        // This runs before super.onBackPressed finishes the activity, so the caller receives the
        // edited XML.
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    private void createOptionsAdapter() {
        options = new ArrayList<OptionItem>();

        final String[] arrayModes = new String[]{"Средствами мобильного устройства", "Модем ККМ"};
        // Entry i shows arrayModes[i] and stores arrayModesValues[i], so ModemMode ends up "0" or
        // "1".
        final String[] arrayModesValues = new String[]{String.valueOf(0), String.valueOf(1)};
        OptionItemSpinner opSpinner = new OptionItemSpinner("ModemMode", "Способ связи с процессингом", "");
        opSpinner.setValues(arrayModes, arrayModesValues);
        opSpinner.setPrompt("Выберите протокол АС");
        opSpinner.setValueAsString(settings.get("ModemMode"));
        options.add(opSpinner);
    }

    private String getResultData() {
        // The result is null only if this is called before the option list exists, in which case
        // callers store a null string.
        if (options == null) {
            return null;
        } else {
            for (int i = 0; i < options.size(); i++) {
                OptionItem opt = options.get(i);
                settings.add(opt.getName(), opt.getValueAsString());
            }
            return settings.toXML();
        }
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        if (l == getListView()) {
            OptionItem opt = options.get(position);
            OptionItem.itemType itType = opt.getModelType();
            // Spinner rows change through their own widget, so a click on one takes no action
            // here.
            switch (itType) {
                case itSpinner:
                    break;
            }
        }
    }
}
