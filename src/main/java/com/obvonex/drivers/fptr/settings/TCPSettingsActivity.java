/*
 * Lets the user edit a TCP address and port and hands both back to the calling activity as string
 * extras. The caller may prefill the fields by passing the same extras in the starting intent.
 * Pressing OK packs the current text under those keys, sets RESULT_OK and closes. Every resource
 * ID is looked up by name at run time through res.get instead of generated constants.
 */
package com.obvonex.drivers.fptr.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class TCPSettingsActivity extends Activity implements View.OnClickListener {
    /**
     * These keys carry both the incoming prefill values and the returned result, so the caller
     * reads back the same keys it sent.
     */
    public static final String EXTRA_DEVICE_ADDRESS = "EXTRA_ADDRESS";
    public static final String EXTRA_DEVICE_PORT = "EXTRA_PORT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(res.get(this, "fptr_pull_in_from_right", "anim"), res.get(this, "fptr_hold", "anim"));

        setContentView(res.get(this, "fptr_tcp_settings", "layout"));

        Button ok = (Button) findViewById(res.get(this,"buttonOk","id"));
        ok.setOnClickListener(this);

        EditText port = (EditText) findViewById(res.get(this,"editPort","id"));
        // The filter is installed before the prefill below, so port text from the extras passes
        // through it as well.
        port.setFilters(new InputFilter[] { new InputFilterMinMax(1, 65535) });

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            EditText address = (EditText) findViewById(res.get(this,"editAddress","id"));
            address.setText(extras.getString(EXTRA_DEVICE_ADDRESS));

            port = (EditText) findViewById(res.get(this,"editPort","id"));
            port.setText(extras.getString(EXTRA_DEVICE_PORT));
        }
    }

    @Override
    public void onClick(View v) {
        // The ID is looked up by name because no generated constants are used here; clicks on any
        // other view are ignored.
        if (v.getId() == res.get(this, "buttonOk", "id")) {
            Intent intent = new Intent();
            EditText address = (EditText) findViewById(res.get(this,"editAddress","id"));
            intent.putExtra(EXTRA_DEVICE_ADDRESS, address.getText().toString());

            EditText port= (EditText) findViewById(res.get(this,"editPort","id"));
            intent.putExtra(EXTRA_DEVICE_PORT, port.getText().toString());

            // The port goes back as raw text rather than a number, so the caller must parse it.
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

    }
}
