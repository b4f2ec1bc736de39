/*
 * Small form for a TCP address and port. The fields are prefilled from the EXTRA_ADDRESS and
 * EXTRA_PORT extras. Pressing OK returns both field texts under the same keys with RESULT_OK and
 * closes the form.
 */
package com.obvonex.drivers.paycard.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Activity to set connection by TCP
 */

public class TCPSettingsActivity extends Activity implements View.OnClickListener {

	/**
	 * Keys used for both the prefill and the result. SberbankSettingsActivity passes and reads
	 * them.
	 */
	public static final String EXTRA_DEVICE_ADDRESS = "EXTRA_ADDRESS";
	public static final String EXTRA_DEVICE_PORT = "EXTRA_PORT";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		overridePendingTransition(
				res.get(this, "paycard_pull_in_from_right", "anim"),
				res.get(this, "paycard_hold", "anim"));

		setContentView(res.get(this, "paycard_tcp_settings", "layout"));

		Button buttonOk = (Button) findViewById(res.get(this, "buttonOk", "id"));
		buttonOk.setOnClickListener(this);

		EditText editText = (EditText) findViewById(res.get(this, "editPort",
				"id"));

		// The bounds 1 and 65535 given to the port filter are the range of valid TCP port numbers.
		editText.setFilters(new InputFilter[] { new InputFilterMinMax(1, 65535) });

		Intent intent = getIntent();

		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			editText = (EditText) findViewById(res.get(this, "editAddress",
					"id"));
			editText.setText(bundle.getString(EXTRA_DEVICE_ADDRESS));

			editText = (EditText) findViewById(res.get(this, "editPort", "id"));
			editText.setText(bundle.getString(EXTRA_DEVICE_PORT));
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == res.get(this, "buttonOk", "id")) {
			Intent intent = new Intent();

			EditText editText = (EditText) findViewById(res.get(this,
					"editAddress", "id"));
			// Fields are returned as typed, as strings, so an empty field gives an empty string.
			// SberbankSettingsActivity joins the two values as "address:port".
			intent.putExtra(EXTRA_DEVICE_ADDRESS, editText.getText().toString());

			editText = (EditText) findViewById(res.get(this, "editPort", "id"));
			intent.putExtra(EXTRA_DEVICE_PORT, editText.getText().toString());

			setResult(Activity.RESULT_OK, intent);
			finish();
		}

	}
}
