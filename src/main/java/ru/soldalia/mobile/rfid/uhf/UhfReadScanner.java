/*
 * Searches for UHF tags by running an inventory on a Timer at a fixed period and reporting each
 * tag code through the base class listener. requestSearchRFIDTags starts a fresh timer and marks
 * the search as started. cancelSearchRFIDTags stops that timer and marks the search as finished.
 */
package ru.soldalia.mobile.rfid.uhf;

import android.content.Context;

import com.velderel.uhf.tech.IUhfCallback;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import ru.soldalia.mobile.rfid.uhf.interfaces.AbstractUHFScanner;

/**
 * Scanner UHF tags 6C.
 */
public final class UhfReadScanner extends AbstractUHFScanner{
    private static final int PC_START_ADDRESS = 2;
    private static final int PC_END_ADDRESS = 6;
    private static final int ADDITIONAL_INFO_START_ADRESS = 6;

    private UhfSearchTask mPeriodicSearchTask;

    public UhfReadScanner(Context context) {
        super(context);
    }

    @Override
    public void requestSearchRFIDTags(int period) {
        mTimer = new Timer();

        mPeriodicSearchTask = new UhfSearchTask();
        // The first inventory runs at once and then every period milliseconds on the timer thread;
        // period must be positive, or Timer throws.
        mTimer.schedule(mPeriodicSearchTask, 0, period);
        super.searchStarted();
    }

    @Override
    public void cancelSearchRFIDTags() {
        mTimer.cancel();
        super.searchFinished();
    }

    protected class UhfSearchTask extends TimerTask {

        private IUhfCallback mUhfCallback = new IUhfCallback.Stub() {

            @Override
            public void doTIDAndEPC(List<String> list) {
            }

            @Override
            public void doInventory(List<String> list) {
                for(String code: list) {
                    // This drops the first two characters, because substring(2, 6) plus
                    // substring(6) equals substring(2): "3000E280" gives "00E2" plus "80", which
                    // is "00E280". Each code needs at least six characters, or substring throws.
                    String rfidCode = code.substring(PC_START_ADDRESS, PC_END_ADDRESS) + code.substring(ADDITIONAL_INFO_START_ADRESS);
                    UhfReadScanner.super.newItemFound(rfidCode);
                }
            }

        };

        UhfSearchTask() {
        }

        @Override
        public void run() {
            mUhfISO6c.inventory(mUhfCallback);
        }
    }
}
