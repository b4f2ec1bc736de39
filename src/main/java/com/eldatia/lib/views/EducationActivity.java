package com.eldatia.lib.views;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.eldatia.lib.R;
import com.eldatia.lib.utils.AppPrefs;

/**
 * The first-run introduction: MainActivityIR opens it while the education-shown flag is off (a
 * settings save turns it off again); the button turns the flag on and closes it.
 */
public class EducationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education);
        findViewById(R.id.btEducationOk).setOnClickListener(v -> {
            // The flag is stored before finishing, so MainActivityIR does not open this screen
            // again. Leaving with back does not set it, so the introduction shows again.
            new AppPrefs(this).setEducationShowed(true);
            finish();
        });
    }
}
