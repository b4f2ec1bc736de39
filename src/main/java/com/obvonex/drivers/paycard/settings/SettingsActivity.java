/*
 * Top-level settings form for the payment driver, with a protocol choice and a row that opens
 * protocol-specific extended settings. The settings XML comes from the PAYCARD_DEVICE_SETTINGS
 * extra or from the saved state, and is kept in settings. Clicking the extended row starts the
 * child activity for the current protocol number, passing it the settings XML, and the XML it
 * returns is merged into settings. getResultData stores the rows, adds a per-protocol working
 * directory as PathAC and serializes everything. onBackPressed returns that XML with RESULT_OK,
 * and onSaveInstanceState saves it for recreation.
 */
package com.obvonex.drivers.paycard.settings;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Форма настроек эквайрингового драйвера
 */

public class SettingsActivity extends ListActivity {
	
	/**
	 * Name of the extended-settings row. getResultData recognizes that row by this name instead of
	 * storing it as a plain key.
	 */
	private static final String SETTINGS_EXTRA = "SETTINGS_EXTRA";

	/**
	 * Key of the settings XML in the incoming intent, the result intent and the saved state.
	 */
	public static final String DEVICE_SETTINGS = "PAYCARD_DEVICE_SETTINGS";
	
	private List<OptionItem> options = null;
	
	private OptionItemSpinner spinnerProtocol;
	
	private DeviceSettings settings = new DeviceSettings();

	/**
	 * Request code for the extended-settings children, checked in onActivityResult.
	 */
	private static final int RESULT_SETTINGS_EXTRA = 1;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        
        overridePendingTransition(res.get(this, "paycard_pull_in_from_right", "anim"), res.get(this, "paycard_hold", "anim"));
        
        setContentView(res.get(this, "paycard_settings_layout", "layout"));

        // A fresh start reads the caller's extras. A recreation reads the XML saved by
        // onSaveInstanceState.
        if (savedInstanceState == null)
        {
        	Bundle bundle = getIntent().getExtras();
        	if (bundle != null) {            	
	        	settings.fromXML(bundle.getString(DEVICE_SETTINGS));
        	}
        }
        else
        	settings.fromXML(savedInstanceState.getString(DEVICE_SETTINGS));
        
        createOptionsAdapter();

        OptionItemArrayAdapter optionsAdapter = new OptionItemArrayAdapter(this, options);

        setListAdapter(optionsAdapter);
    }
	
	@Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // getResultData first writes the rows into settings, so the saved XML includes edits made
        // on this form.
        outState.putString(DEVICE_SETTINGS, getResultData());
    }
	
	@Override
    public void onBackPressed() {
    	Intent intent = new Intent();
    	String xmlSettings = getResultData();
    	
        intent.putExtra(DEVICE_SETTINGS, xmlSettings);
        setResult(RESULT_OK, intent);

        super.onBackPressed();
    }
	
    private void createOptionsAdapter()
    {
    	options = new ArrayList<OptionItem>();

    	String[] arrayModels = {"Inpas (FPrintPay)", "Аркон Arcus2 (FPrintPay)"};
    	// The spinner stores the protocol number as text, so choosing the second entry stores "9".
    	// getResultData parses this value, and onListItemClick compares against it.
    	String[] arrayModelsNum = {String.valueOf(8), String.valueOf(9)};
    	
    	spinnerProtocol = new OptionItemSpinner("Protocol", "Протокол АС", "");
    	spinnerProtocol.setValues(arrayModels,arrayModelsNum);
    	spinnerProtocol.setPrompt("Выберите протокол АС");

    	// The row is named Protocol, so getResultData writes the spinner back under the same key
    	// it is read from here.
    	spinnerProtocol.setValueAsString(settings.get("Protocol"));
    	options.add(spinnerProtocol);

    	OptionItemExtraSettings extraSettings = new OptionItemExtraSettings(SETTINGS_EXTRA, "Расширенные настройки", "");
    	options.add(extraSettings);
    }
    
	private String getResultData() 
	{
		if (options == null)
			return null;
		
		int size = options.size();

		for (int i = 0; i < size; i++) 
		{
			OptionItem opt = options.get(i);
			// The extended row's value is a string parsed by DeviceSettings.fromString. putAll
			// lets its keys overwrite any already in settings, including the one the protocol row
			// wrote.
			if (opt.getName().equals(SETTINGS_EXTRA))
			{
				DeviceSettings parsedExtra = new DeviceSettings();
				parsedExtra.fromString(opt.getValueAsString());
				settings.getMap().putAll(parsedExtra.getMap());
			}
			else
				settings.add(opt.getName(), opt.getValueAsString());
		}

        // Protocol was just written from the spinner. If that value is missing or not a number,
        // parseInt throws NumberFormatException.
        int protocol = Integer.parseInt(settings.get("Protocol"));
		switch (protocol)
		{
			case 8: //Inpas (FPrintPay)
				// getDir with mode 0 (Context.MODE_PRIVATE) creates the app-private directory if
				// needed and returns it. PathAC therefore gets an absolute path whose last part is
				// "app_" plus the name, so protocol 8 gives a path ending in
				// "app_inpas-fprintpay".
				settings.add("PathAC", getDir("inpas-fprintpay", 0).getPath());
				break;
			case 9: //Arcus2 (FPrintPay)
				settings.add("PathAC", getDir("arcus2-fprintpay", 0).getPath());
				break;
			case 10: //Sberbank (FPrintPay)
				settings.add("PathAC", getDir("sberbank-fprintpay", 0).getPath());
				break;
			case 11: //Sberbank
				settings.add("PathAC", getDir("sberbank", 0).getPath());
				break;
			case 12: //Inpas
				settings.add("PathAC", getDir("inpas", 0).getPath());
				break;
			case 13: //Arcus2
				settings.add("PathAC", getDir("arcus2", 0).getPath());
				break;
			case 14: //ICMP
				settings.add("PathAC", getDir("icmp", 0).getPath());
				break;
			// Any other number leaves an existing PathAC unchanged.
			default:
				break;
		}
		
		return settings.toXML();
	}

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
    	if (l == this.getListView())
        {
        	OptionItem item = options.get(position);
        	switch (item.type) {
			case itExtra:
			{
				Intent serverIntent;
				// The child is chosen by the spinner's current number. A number with no branch
				// starts nothing.
				String currentProtocol = spinnerProtocol.getValueAsString();
				
				if (currentProtocol.equals(String.valueOf(13)))
				{
					serverIntent = new Intent(this, Arcus2SettingsActivity.class);
					// The child gets the whole settings XML as it was last saved or merged. A
					// protocol change that has not yet passed through getResultData is not in it.
					serverIntent.putExtra("EXTRA_SETTINGS", settings.toXML());
					startActivityForResult(serverIntent, RESULT_SETTINGS_EXTRA);
				}
				else if (currentProtocol.equals(String.valueOf(12)))
				{	
					serverIntent = new Intent(this, InpasSettingsActivity.class);
					serverIntent.putExtra("EXTRA_SETTINGS", settings.toXML());
					startActivityForResult(serverIntent, RESULT_SETTINGS_EXTRA);
				}
				else if (currentProtocol.equals(String.valueOf(11)))
				{
					serverIntent = new Intent(this, SberbankSettingsActivity.class);
					// SberbankSettingsActivity.EXTRA_SETTINGS holds the same "EXTRA_SETTINGS" key
					// that the other branches spell out.
					serverIntent.putExtra(SberbankSettingsActivity.EXTRA_SETTINGS, settings.toXML());
					startActivityForResult(serverIntent, RESULT_SETTINGS_EXTRA);
				}
				else if (currentProtocol.equals(String.valueOf(14)))
				{
					serverIntent = new Intent(this, ICMPSettingsActivity.class);
					serverIntent.putExtra("EXTRA_SETTINGS", settings.toXML());
					startActivityForResult(serverIntent, RESULT_SETTINGS_EXTRA);
				}
				else if (currentProtocol.equals(String.valueOf(9)))
				{	
					serverIntent = new Intent(this, Arcus2FPrintPaySettingsActivity.class);
					serverIntent.putExtra("EXTRA_SETTINGS", settings.toXML());
					startActivityForResult(serverIntent, RESULT_SETTINGS_EXTRA);
				}
				else if (currentProtocol.equals(String.valueOf(8)))
				{
					serverIntent = new Intent(this, InpasFPrintPaySettingsActivity.class);
					serverIntent.putExtra("EXTRA_SETTINGS", settings.toXML());
					startActivityForResult(serverIntent, RESULT_SETTINGS_EXTRA);
				}
				else if (currentProtocol.equals(String.valueOf(10)))
				{
					serverIntent = new Intent(this, SberbankFPrintPaySettingsActivity.class);
					serverIntent.putExtra("EXTRA_SETTINGS", settings.toXML());
					startActivityForResult(serverIntent, RESULT_SETTINGS_EXTRA);
				}
				
				break;
			}
			default:
				break;
			}
        }
	}
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) 
    {
        // Only an OK result is merged. A cancelled child leaves settings as they were.
        if (requestCode == RESULT_SETTINGS_EXTRA && resultCode == RESULT_OK) 
        {
        	DeviceSettings extraSettings = new DeviceSettings();
        	Bundle bundle = data.getExtras();
        	// The branch follows the spinner's current value. Every branch reads the same key and
        	// merges the same way, and a number outside 8 to 14 ignores the result.
        	String currentProtocol = spinnerProtocol.getValueAsString();
        	
        	if (currentProtocol.equals(String.valueOf(13)))
        	{
	        	extraSettings.fromXML(bundle.getString("EXTRA_SETTINGS"));
	        	// putAll overwrites each key the child returned with the child's value and keeps
	        	// the keys it did not return.
	        	settings.getMap().putAll(extraSettings.getMap());
        	}
        	else if (currentProtocol.equals(String.valueOf(12)))
        	{
	        	extraSettings.fromXML(bundle.getString("EXTRA_SETTINGS"));
	        	settings.getMap().putAll(extraSettings.getMap());
        	}
        	else if (currentProtocol.equals(String.valueOf(11)))
        	{
        		extraSettings.fromXML(bundle.getString(SberbankSettingsActivity.EXTRA_SETTINGS));
	        	settings.getMap().putAll(extraSettings.getMap());
        	}
        	else if (currentProtocol.equals(String.valueOf(14)))
        	{
        		extraSettings.fromXML(bundle.getString("EXTRA_SETTINGS"));
	        	settings.getMap().putAll(extraSettings.getMap());
        	}
        	else if (currentProtocol.equals(String.valueOf(9)))
        	{
	        	extraSettings.fromXML(bundle.getString("EXTRA_SETTINGS"));
	        	settings.getMap().putAll(extraSettings.getMap());
        	}
        	else if (currentProtocol.equals(String.valueOf(8)))
        	{
	        	extraSettings.fromXML(bundle.getString("EXTRA_SETTINGS"));
	        	settings.getMap().putAll(extraSettings.getMap());
        	}
        	else if (currentProtocol.equals(String.valueOf(10)))
        	{
	        	extraSettings.fromXML(bundle.getString("EXTRA_SETTINGS"));
	        	settings.getMap().putAll(extraSettings.getMap());
        	}
        }
	}
}
