package app.ratingdialog;

import com.tencent.mmkv.MMKV;

import app.analytics.AppSettings;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.DebugLog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RatingDismissListener implements Function0<Unit> {

	@Override
	public final Unit invoke() {
		MMKV mmkv = AppSettings.store;
		int closeNumber = mmkv.decodeInt("closeNumberKey");
		// Show the rating dialog again after one day the first time it is closed, after two days later on.
		mmkv.encode("ratingTimeKey", System.currentTimeMillis() + (
				closeNumber == 0 ? 86400000L :
						172800000L));
		// The counter is bumped after the delay is chosen, so the first dismissal still reads
		// zero.
		mmkv.encode("closeNumberKey", mmkv.decodeInt("closeNumberKey") + 1);
		FirebaseAnalytics lazy = DebugLog.INSTANCE.getAnalytics();
		DebugLog.INSTANCE.logSecondary("RatingDialog","callback");
		return Unit.INSTANCE;
	}
}
