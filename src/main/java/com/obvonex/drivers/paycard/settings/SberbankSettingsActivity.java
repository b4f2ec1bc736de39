/*
 * Edits the connection part of a device settings set: a port choice between TCP/IP and USB, and a
 * device row that holds the chosen device's address and name. The settings arrive as XML in the
 * EXTRA_SETTINGS extra, or from the saved state after recreation, and are loaded into settings
 * before the two rows are built. Clicking the device row opens USBSearchActivity or
 * TCPSettingsActivity for the current port, and onActivityResult copies the pick into the row.
 * getResultData writes the rows back into settings and serializes them. onBackPressed returns that
 * XML with RESULT_OK, and onSaveInstanceState stores it for recreation.
 */
package com.obvonex.drivers.paycard.settings;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class SberbankSettingsActivity extends ListActivity {
	
	/**
	 * Intent and saved-state key for the settings XML. It is used both for the input and for the
	 * result.
	 */
	public static final String EXTRA_SETTINGS = "EXTRA_SETTINGS";
	
	private OptionItemArrayAdapter optionsAdapter;
	
	private List<OptionItem> options = null;
	
	/**
	 * Working copy of the settings. getResultData writes the rows into it, so each save or back
	 * press also changes it.
	 */
	private DeviceSettings settings = new DeviceSettings();

	private OptionItemSpinner spinnerPort;
	
	/**
	 * Position of the device row in options. It is kept across recreation so onActivityResult can
	 * find the row a pick belongs to.
	 */
	private int selectDeviceIndex = 0;
	
	/** The port the device row's address was loaded or picked for. */
	private String devicePort;
	
	/**
	 * Request code for both device pickers, checked in onActivityResult.
	 */
	private static final int RESULT_DEVICE = 1;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        overridePendingTransition(res.get(this, "paycard_pull_in_from_right", "anim"), res.get(this, "paycard_hold", "anim"));
 
        setContentView(res.get(this, "paycard_sberbank_settings_layout", "layout"));
        
        // A fresh start reads the caller's extras. A recreation reads the XML saved by
        // onSaveInstanceState, which already includes row edits made here.
        if (savedInstanceState == null)
        {
        	Bundle bundle = getIntent().getExtras();
            if (bundle != null) {            	
               settings.fromXML(bundle.getString(EXTRA_SETTINGS));
            }
        }
        else
        {
        	settings.fromXML(savedInstanceState.getString(EXTRA_SETTINGS));
        	selectDeviceIndex = savedInstanceState.getInt("selectDeviceIndex", 0);
        }
        
        createOptionsAdapter();
        
        optionsAdapter = new OptionItemArrayAdapter(this,options);
        
        setListAdapter(optionsAdapter);
	}
    
    @Override
    public void onBackPressed() {
    	Intent intent = new Intent();
    	String xmlSettings = getResultData();
        intent.putExtra(EXTRA_SETTINGS, xmlSettings);
        setResult(RESULT_OK, intent);

        super.onBackPressed();
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_SETTINGS, getResultData());
        outState.putInt("selectDeviceIndex", selectDeviceIndex);
    }
    
    private void createOptionsAdapter()
    {
    	options = new ArrayList<OptionItem>();

    	String[] arrayPorts = {"TCP/IP", "USB"};
    	String[] arrayPortValues = {"TCPIP", "USB"};
    	
    	spinnerPort = new OptionItemSpinner("Port", "Порт", "Способ связи");
    	spinnerPort.setValues(arrayPorts,arrayPortValues);
    	spinnerPort.setPrompt("Выберите порт");
    	// The spinner is set from the stored value, which uses the codes in arrayPortValues, not
    	// the display labels.
    	spinnerPort.setValueAsString(settings.get("Port"));
    	options.add(spinnerPort);
    	
    	OptionItemDevice opDevice = new OptionItemDevice("MACAddress", "Устройство", "");
    	String port = settings.get("Port");
    	// Records which port the loaded address belongs to. getResultData writes the device row
    	// back only while the spinner still shows this port.
    	devicePort = port;
    	if (port != null)
    	{
	    	if (port.equals("TCPIP"))
	    	{
	    		// Stored in the shape "address:port", which getResultData later splits on the
	    		// colon.
	    		opDevice.setDeviceAddr(settings.get("IPAddress") + ":" + settings.get("IPPort"));
		    	opDevice.setDeviceName(settings.get("DeviceName"));
	    	}
	    	else if (port.equals("USB"))
	    	{
	    		try
	    		{
	    			// Vid and Pid are stored as decimal strings and shown as four-digit hex, so
	    			// Vid "1234" becomes "04D2". A missing or non-numeric value throws
	    			// NumberFormatException and leaves the address empty.
	    			int vid = Integer.parseInt(settings.get("Vid"));
	    			int pid = Integer.parseInt(settings.get("Pid"));
	    			opDevice.setDeviceAddr(String.format("%04X:%04X", vid, pid));
	    			if (settings.get("DeviceName")!=null)
	    				opDevice.setDeviceName(settings.get("DeviceName"));
	    		}
	    		catch (NumberFormatException ex)
	    		{
	    			opDevice.setDeviceAddr("");
	    		}
	    	}
    	}
    	else
    	{
    		// With no port stored, the row shows an empty address and the not-selected label.
    		opDevice.setDeviceAddr("");
    		opDevice.setDeviceName("Не выбрано");
    	}
    	options.add(opDevice);
    }
    
	private String getResultData() {
		if (options == null)
			return null;
		
		int size = options.size();

		for (int i = 0; i < size; i++) 
		{
			OptionItem opt = options.get(i);
			// Rows other than the device row are written under their own name, which is how the
			// spinner stores Port.
			if (opt.type != OptionItem.itemType.itDevice)
			{
				settings.add(opt.getName(), opt.getValueAsString());
			}
			else if (spinnerPort.getValueAsString().equals(devicePort))
			{
				OptionItemDevice deviceOpt = (OptionItemDevice) opt;
				// After a port change the old address belongs to the other port, so it is written
				// only once a device has been picked for the new one.
				if ( spinnerPort.getValueAsString().equals("TCPIP") )
				{
					// Only an address with exactly one colon is written back. For example,
					// "host:8888" gives IPAddress "host" and IPPort "8888".
					String[] parts = deviceOpt.getDeviceAddr().split(":");
					if (parts.length == 2)
					{
						settings.add("IPAddress", parts[0]);
						settings.add("IPPort", parts[1]);
					}
				}
				else
				{
					String[] parts = deviceOpt.getDeviceAddr().split(":");
					if (parts.length == 2)
					{
						try
						{
							// The hex halves are turned back into decimal strings, so "04D2"
							// becomes "1234", matching how createOptionsAdapter reads them. If a
							// half does not parse, the update stops there, and that key and any
							// after it keep their earlier value.
							settings.add("Vid", String.valueOf(Integer.parseInt(parts[0], 16)));
							settings.add("Pid", String.valueOf(Integer.parseInt(parts[1], 16)));
						}
						catch (Exception ex)
						{}
					}
				}
				// The name is written even when the address did not split into two parts.
				settings.add("DeviceName", deviceOpt.getDeviceName());
			}
		}
		
		return settings.toXML();
	}
	
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
    	if (l == this.getListView())
        {
        	OptionItem item = options.get(position);

        	switch (item.type) {
			case itDevice:
			{
				// Remembered so the result can be written into this row later, even after
				// recreation.
				selectDeviceIndex = position;
				
				Intent serverIntent;
				// The picker follows the spinner's current value, which may differ from
				// devicePort.
				String currentPort = spinnerPort.getValueAsString();
				
				switch (currentPort)
				{
					case "USB":
		            	serverIntent = new Intent(this, USBSearchActivity.class);
		                startActivityForResult(serverIntent, RESULT_DEVICE);
		                break;
					case "TCPIP":
						serverIntent = new Intent(this, TCPSettingsActivity.class);

		                // Prefills the TCP form from settings. These hold the values from loading
		                // or from the last getResultData, not a newer pick that is still only in
		                // the row.
		                serverIntent.putExtra(TCPSettingsActivity.EXTRA_DEVICE_ADDRESS, settings.get("IPAddress"));
						serverIntent.putExtra(TCPSettingsActivity.EXTRA_DEVICE_PORT, settings.get("IPPort"));

						startActivityForResult(serverIntent, RESULT_DEVICE);
						break;
					default:
						break;
				}
			}
				break;

			default:
				break;
			}
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) 
    {
        // A cancelled picker changes nothing.
        if (requestCode == RESULT_DEVICE && resultCode == RESULT_OK) 
        {
        	OptionItemDevice device = (OptionItemDevice) options.get(selectDeviceIndex);
        	Bundle bundle = data.getExtras();
        	if (bundle != null) {  
        		// The row now belongs to the current port, so getResultData will write it back.
        		devicePort = spinnerPort.getValueAsString();
        		if (spinnerPort.getValueAsString().equals("USB"))
        		{
        			// USBSearchActivity sends VID and PID as four-digit hex, so the row gets the
        			// same "VVVV:PPPP" form that createOptionsAdapter builds.
        			device.setDeviceAddr(bundle.getString(USBSearchActivity.EXTRA_DEVICE_VID) + ":" + bundle.getString(USBSearchActivity.EXTRA_DEVICE_PID));
        			device.setDeviceName(bundle.getString(USBSearchActivity.EXTRA_DEVICE_NAME));
        		}
        		else if (spinnerPort.getValueAsString().equals("TCPIP"))
        		{
        			device.setDeviceAddr(bundle.getString(TCPSettingsActivity.EXTRA_DEVICE_ADDRESS)  +  ":" + bundle.getString(TCPSettingsActivity.EXTRA_DEVICE_PORT));
        			// The TCP form returns no name, so the name is cleared.
        			device.setDeviceName("");
        		}
        	}

        	// Redraws the list so it shows the row's new address and name.
        	optionsAdapter.notifyDataSetChanged();
        }
    }
}
