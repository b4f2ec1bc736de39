package ru.soldalia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class STMobileTest {
    @Test
    public void startShowsLoadingScreenAndBeginsLibraryCheck() {
        STMobile activity = QtHost.start(QtHost.launchParameters("Core")).get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity, STMobile.instance());
        TextView title = activity.findViewById(R.id.launchStateTitle);
        TextView status = activity.findViewById(R.id.launchStateStatus);
        assertFalse(title.getText().toString().isEmpty());
        assertFalse(status.getText().toString().isEmpty());
        // The update service's first callback shows the progress bar.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
    }
}
