/*
 * Edits a single setting, ModemMode, through a two-choice spinner shown in a list screen. The
 * settings come in as an XML string under EXTRA_SETTINGS, from the launching intent or from saved
 * state, and are loaded into a DeviceSettings object that the option list is built from.
 * getResultData copies the current option values back into that object and serializes it. The
 * result is used both for saved state and for the RESULT_OK reply sent on back.
 */
package com.obvonex.drivers.paycard.settings;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class Arcus2FPrintPaySettingsActivity extends ListActivity {
	public final static String EXTRA_SETTINGS="EXTRA_SETTINGS";
	
	private List<OptionItem> options=null;
	private DeviceSettings settings=new DeviceSettings();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		overridePendingTransition(res.get(this, "paycard_pull_in_from_right", "anim"),res.get(this, "paycard_hold", "anim"));
		setContentView(res.get(this,"paycard_arcus2_fprintpay_settings_layout","layout"));
		
		// On first launch the settings come from the intent; on recreation they come from the XML
		// written by onSaveInstanceState, so a spinner choice made before a rotation is kept.
		if (savedInstanceState==null){
			Bundle extras = getIntent().getExtras();
			if (extras!=null){
				settings.fromXML(extras.getString(EXTRA_SETTINGS));
			}	
		}else{
			settings.fromXML(savedInstanceState.getString(EXTRA_SETTINGS));
		}		
		

		// The option list must exist before the adapter is created, because the adapter is given
		// this list.
		createOptionsAdapter();

		OptionItemArrayAdapter optionsAdapter= new OptionItemArrayAdapter(this, options);
		this.setListAdapter(optionsAdapter);
	
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(EXTRA_SETTINGS, getResultData());
	}

	@Override
	public void onBackPressed(){
		Intent data = new Intent();

		String rd=getResultData();
		data.putExtra(EXTRA_SETTINGS,rd);
		// setResult has to run before super.onBackPressed finishes the activity, or the caller
		// would not receive the settings.
		setResult(RESULT_OK,data);
		super.onBackPressed();
	}
	
	private void createOptionsAdapter(){
		options = new ArrayList<OptionItem>();
		
		String[] arrayModes={ "Средствами мобильного устройства", "Модем ККМ"};
		// Labels and values pair up by index; picking the second label stores "1".
		String[] arrayModesValues={String.valueOf(0), String.valueOf(1) };
        
        OptionItemSpinner opSpinner = new OptionItemSpinner("ModemMode", "Способ связи с процессингом","");
        opSpinner.setValues(arrayModes, arrayModesValues);
        opSpinner.setPrompt("Выберите протокол АС");
        // Preselects the value already stored, so reopening the screen shows the current mode.
        opSpinner.setValueAsString(settings.get("ModemMode"));
        options.add(opSpinner);
        
	}
	
	private String getResultData(){
		// Returns null only if onCreate has not built the option list yet.
		if (options==null){
			return null;	
		}
		
		for (int i = 0; i < options.size(); i++){ 
			OptionItem opt=options.get(i);
			settings.add(opt.getName(), opt.getValueAsString());
		}
		
		return settings.toXML();
	}
	
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
	    if (l == this.getListView()) {
	    	OptionItem item=options.get(position);
	    	
	    	// no item on this screen opens a sub-screen
	    	switch(item.type){
	    	case itCombo:
	    	case itDeviceType:
	    	case itDevice:
	    		break;
	    	
	    	}
	    }
		    
	}

}
