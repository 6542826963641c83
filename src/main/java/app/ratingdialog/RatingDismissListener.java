package app.ratingdialog;

import com.tencent.mmkv.MMKV;

import app.analytics.AppSettings;
import app.dialog.LoadNotepadLambda;
import app.ui.DebugLog;
import app.util.LazyHolder;

public final class RatingDismissListener implements LoadNotepadLambda {

	@Override
	public final void onDismiss() {
		MMKV mmkv = AppSettings.store;
		int closeNumber = mmkv.decodeInt("closeNumberKey");
		// Show the rating dialog again after one day the first time it is closed, after two days later on.
		mmkv.encode("ratingTimeKey", System.currentTimeMillis() + (
				closeNumber == 0 ? 86400000L :
						172800000L));
		// The counter is bumped after the delay is chosen, so the first dismissal still reads
		// zero.
		mmkv.encode("closeNumberKey", mmkv.decodeInt("closeNumberKey") + 1);
		LazyHolder lazy = DebugLog.analytics;
		DebugLog.logSecondary("RatingDialog","callback");
	}
}
