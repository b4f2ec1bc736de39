/*
 * Lets the user pick a USB device and saves it as Vid, Pid, Port and DeviceName in a
 * DeviceSettings object that travels as XML under EXTRA_SETTINGS. When loading, decimal Vid and
 * Pid are shown as a hex "VID:PID" address on the single device row. Tapping the row starts
 * USBSearchActivity for a result, and the returned VID, PID and name are written into that row.
 * getResultData parses the hex back to decimal and serializes the settings for both saved state
 * and the RESULT_OK reply on back.
 */
package com.obvonex.drivers.paycard.settings;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class Arcus2SettingsActivity extends ListActivity {
	public final static String EXTRA_SETTINGS="EXTRA_SETTINGS";
	/**
	 * Request code for USBSearchActivity, checked in onActivityResult.
	 */
	private static final int RESULT_DEVICE=1;
	
	private List<OptionItem> options=null;
	private DeviceSettings settings=new DeviceSettings();
	private OptionItemArrayAdapter optionsAdapter;
	/**
	 * Row position of the device option that was tapped, so onActivityResult knows which option to
	 * update.
	 */
	private int selectDeviceIndex=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		overridePendingTransition(res.get(this, "paycard_pull_in_from_right", "anim"),res.get(this, "paycard_hold", "anim"));
		
		setContentView(res.get(this,"paycard_arcus2_settings_layout","layout"));
		
		if (savedInstanceState==null){
			Bundle extras = getIntent().getExtras();
			if (extras!=null){
				settings.fromXML(extras.getString(EXTRA_SETTINGS));
			}	
		}else{
			settings.fromXML(savedInstanceState.getString(EXTRA_SETTINGS));
		}		
		

		createOptionsAdapter();

		optionsAdapter= new OptionItemArrayAdapter(this, options);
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
		setResult(RESULT_OK,data);
		super.onBackPressed();
	}
	
	
	private void createOptionsAdapter(){
		options = new ArrayList<OptionItem>();

		
		OptionItemDevice opDevice = new OptionItemDevice("MACAddress", "Устройство", "");
		
		// With Port missing the row shows a "not selected" placeholder; with a Port other than
		// "USB" the address and name are left unset.
		String port=settings.get("Port");
		
		if (port!=null){
			if (port.equals("USB")){
				int vid,pid;
				try{
					// Stored values are decimal, so Vid "1155" and Pid "22336" display as
					// "0483:5740"; a missing or non-numeric value throws NumberFormatException and
					// clears the address.
					vid=Integer.parseInt(settings.get("Vid"));
					pid=Integer.parseInt(settings.get("Pid"));
					opDevice.setDeviceAddr( String.format("%04X:%04X",vid,pid) );
				}catch(java.lang.NumberFormatException nfe){
					opDevice.setDeviceAddr( "" );
				}
				if (settings.get("DeviceName")!=null){
					opDevice.setDeviceName(settings.get("DeviceName"));
				}
				
			}
		}else{
			opDevice.setDeviceAddr( "" );	
			opDevice.setDeviceName("Не выбрано");
		}
		
        
        options.add(opDevice);
        
	}
	
	private String getResultData(){
		if (options==null){
			return null;	
		}
		
		for (int i = 0; i < options.size(); i++){ 
			OptionItem opt=options.get(i);
			
			// Other options are stored under their own names, while the device option is expanded
			// into several keys.
			if (opt.type != OptionItem.itemType.itDevice){
				settings.add(opt.getName(), opt.getValueAsString());
			}else{
				OptionItemDevice deviceOpt=(OptionItemDevice)opt;
				
				// device address is stored as "VID:PID" in hex
				String [] sp=deviceOpt.getDeviceAddr().split(":");
				// An empty address splits into one element, so Vid, Pid and Port keep their
				// earlier values. "0483:5740" becomes Vid "1155" and Pid "22336".
				if (sp.length==2){
					try{
						settings.add("Vid", String.valueOf(Integer.parseInt(sp[0],16)) );
						settings.add("Pid", String.valueOf(Integer.parseInt(sp[1],16)) );
						settings.add("Port", "USB");
					}catch(Exception e){
					 
					}
				}
 
				// DeviceName is written even when the address could not be parsed.
				settings.add("DeviceName", deviceOpt.getDeviceName());
			}
		}
		
		return settings.toXML();
	}
	
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
	    if (l == this.getListView()) {
	    	OptionItem item=options.get(position);
	    	
	    	switch(item.type){
	    	case itCombo:
	    	case itDeviceType:
	    		break;
	    	case itDevice:
	    		selectDeviceIndex=position;
	    		Intent intent = new Intent(this, USBSearchActivity.class);
	    		startActivityForResult(intent,RESULT_DEVICE);
	    		break;
	    	}
	    }
		    
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == RESULT_DEVICE) {
		    if (resultCode == RESULT_OK) {
		    	OptionItemDevice ob=(OptionItemDevice)options.get(selectDeviceIndex);
			       
		        Bundle extras = data.getExtras();
		        if (extras!=null){
		        	// The VID and PID strings are joined unchanged, and getResultData later reads
		        	// them as hex.
		        	ob.setDeviceAddr( 
		        			extras.getString("EXTRA_VID")+":"+
		        			extras.getString("EXTRA_PID") );
		        	ob.setDeviceName(extras.getString("EXTRA_NAME"));
		        }
		        // Refreshes the row so the new device name is drawn; this runs even when no extras
		        // came back.
		        optionsAdapter.notifyDataSetChanged();	
		    }
		}
	}

}
