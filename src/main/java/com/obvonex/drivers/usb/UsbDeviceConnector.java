/*
 * Finds an attached USB device by vendor and product ID through UsbManager, and in getFD asks the
 * user for permission and returns an open file descriptor for it. getFD registers mUsbReceiver,
 * starts a thread that sends the permission request after a 300 ms pause, then blocks on lock
 * until the receiver calls notify. The receiver opens the device if permission was granted, stores
 * the descriptor in the shared fd field, wakes the waiting caller and unregisters itself.
 * getFilePath and hasPermission are plain lookups that swallow any exception.
 */
package com.obvonex.drivers.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

public class UsbDeviceConnector
{
	private int fd = -1;// заполняется в mUsbReceiver, это то, что вернет метод getFD
	/**
	 * The PendingIntent in getFD sends this action and the IntentFilter listens for it, so both
	 * must use the same string.
	 */
	private static final String ACTION_USB_PERMISSION ="com.android.example.USB_PERMISSION";
	
	private final Object lock = new Object();
	/**
	 * Returns the device name of the first device matching both IDs, or an empty string when none
	 * matches or the lookup throws.
	 */
	static String getFilePath(Context ctx, int vendorID,int productID) 
	{
		String file="";
		try
		{
			UsbManager manager = (UsbManager) ctx.getSystemService(Context.USB_SERVICE);
			for (UsbDevice usbDevice : manager.getDeviceList().values()) {
				if(!(usbDevice.getVendorId() == vendorID && usbDevice.getProductId() == productID))
					continue;
				file=usbDevice.getDeviceName();
				break;
			}
		} catch (Exception e) {
		}

		return file;
	}

	/**
	 * Reports whether the first matching device already has permission, and false when nothing
	 * matches or an exception occurs.
	 */
	static boolean hasPermission(Context ctx, int vendorID,int productID) 
	{
		try
		{
			UsbManager manager = (UsbManager) ctx.getSystemService(Context.USB_SERVICE);
			for (UsbDevice usbDevice : manager.getDeviceList().values()) {
				if(!(usbDevice.getVendorId() == vendorID && usbDevice.getProductId() == productID))
					continue;
				return manager.hasPermission(usbDevice);
			}
		} catch (Exception e) {
		}

		return false;
	}

	int getFD(final Context ctx, int vendorID,int productID) 
	{
		// Reset so that a call that finds no device, or whose request is denied, returns -1
		// instead of an earlier descriptor.
		fd=-1;
		final UsbManager manager = (UsbManager) ctx.getSystemService(Context.USB_SERVICE);

		for (final UsbDevice usbDevice : manager.getDeviceList().values()) {
			if(!(usbDevice.getVendorId() == vendorID && usbDevice.getProductId() == productID))
				continue;

			IntentFilter usbDevFilter = new IntentFilter(ACTION_USB_PERMISSION);
			ctx.registerReceiver(mUsbReceiver, usbDevFilter );

			new Thread(new Runnable() {
				@Override public void run() {
				    try {
						Thread.sleep(300);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
					
					// The system adds the result extras, so the PendingIntent is marked mutable
					// and limited to this package.
					PendingIntent permissionIntent = PendingIntent.getBroadcast(ctx, 0, new Intent(ACTION_USB_PERMISSION).setPackage(ctx.getPackageName()), PendingIntent.FLAG_MUTABLE);
					manager.requestPermission(usbDevice, permissionIntent);
				}
		    }).start();

			// ждём, пока mUsbReceiver получит ответ на запрос разрешения
			synchronized(lock) 
			{
				try {
					lock.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			
			// Only the first matching device is handled.
			break;
		}
		return fd;
	}
	
	private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
	
	    @Override
	    public void onReceive(Context context, android.content.Intent intent) {
	        String action = intent.getAction();
	        if (ACTION_USB_PERMISSION.equals(action)) 
	        {
	        	try
	        	{
	        		 UsbDevice usbDevice = (android.hardware.usb.UsbDevice)intent.getParcelableExtra(android.hardware.usb.UsbManager.EXTRA_DEVICE);
	        	     if (intent.getBooleanExtra(android.hardware.usb.UsbManager.EXTRA_PERMISSION_GRANTED, false)) 
	        	     {
	        	     	if (usbDevice != null) 
	        	     	{
	        	     		UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
	        	     		UsbDeviceConnection connection= manager.openDevice(usbDevice);
	        	     		
	        	     		// The connection is held only in a local variable; just its descriptor
	        	     		// is passed back through fd.
	        	     		fd=connection.getFileDescriptor();
	        	     	}
	        	     }
	        	}
	        	catch(Exception ex)
	        	{
	        		ex.printStackTrace();
	        		fd=-1;
	        	}
	        	// Runs whether permission was granted, denied or the open failed, so the thread
	        	// blocked in getFD always wakes.
	        	synchronized (lock) {
	    			lock.notify();	
	        	}
	        	                
	  	      context.unregisterReceiver(mUsbReceiver);
	        }

	    }
	};
}
