/*
 * Shows five interface options from AppState as checkboxes. On Save it writes them back (three as
 * 0/1 ints, two as booleans), clears the education-shown flag through AppPrefs, persists via
 * RealmQueries and closes. Nothing is stored unless Save is pressed.
 */
package com.eldatia.lib.views;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import com.eldatia.lib.R;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.utils.AppPrefs;
import com.eldatia.lib.utils.DeviceUtils;

public class SettingsInterfaceActivity extends AppCompatActivity {
  private AppPrefs helper;
  private SettingsInterfaceActivity hostActivity;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings_interface);

    if (getSupportActionBar() != null) {
      //noinspection ConstantConditions
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    hostActivity = this;
    helper = new AppPrefs(this);

    Handler progressHandler = new Handler() {

      @Override
      public void handleMessage(Message msg) {

        if (msg.what == 158) {
          finish();
        }
      }
    };

    final CheckBox cbAssortmentDontShowEmpty = findViewById(R.id.cbAssortmentDontShowEmpty);
    final CheckBox cbShowVirtual = findViewById(R.id.cbShowVirtual);
    final CheckBox cbShowWrong = findViewById(R.id.cbShowWrong);
    final CheckBox cb_display_cards = findViewById(R.id.cb_display_cards);
    final CheckBox cbControlBrightness = findViewById(R.id.cbControlBrightness);

    // This box is unchecked first and then checked only when minZoom is 1. The next three int- and
    // boolean-backed boxes are only ever switched on here, so a 0 or false leaves the layout's
    // default.
    cbAssortmentDontShowEmpty.setChecked(false);

    if (AppState.minZoom==1) cbAssortmentDontShowEmpty.setChecked(true);
    if (AppState.pendingCount ==1) cbShowVirtual.setChecked(true);
    if (AppState.queueSize ==1) cbShowWrong.setChecked(true);
    if (AppState.isOfflineMode) cb_display_cards.setChecked(true);
    cbControlBrightness.setChecked(AppState.isLocked);

    Button btSaveASE = findViewById(R.id.btSave);
    btSaveASE.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Each int option is stored as 1 when checked and 0 otherwise, matching the ==1 tests used
        // when the screen was filled.
        if (cbAssortmentDontShowEmpty.isChecked()) {
          AppState.minZoom = 1;
        } else {
          AppState.minZoom = 0;
        }

        if (cbShowVirtual.isChecked()) {
          AppState.pendingCount = 1;
        } else {
          AppState.pendingCount = 0;
        }

        if (cbShowWrong.isChecked()) {
          AppState.queueSize = 1;
        } else {
          AppState.queueSize = 0;
        }

        AppState.isLocked = cbControlBrightness.isChecked();
        AppState.isOfflineMode = cb_display_cards.isChecked();

        // Runs on every save, whether or not any option changed.
        helper.setEducationShowed(false);

        RealmQueries.saveSettingsToPrefs(hostActivity);
        finish();
      }
    });

    DeviceUtils.hideKeyboard(this);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    //noinspection SimplifiableIfStatement
    int id = item.getItemId();

    // The up arrow closes the screen without saving.
    if (id == android.R.id.home) {
      finish();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }
}
