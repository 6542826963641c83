package z3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.AppSettings

/**
 * State of the security question screen (SecurityQuestionGuideActivity).
 */
class TabManager : ViewModel() {
    /** true closes the screen */
    val fromLabel = MutableLiveData<Boolean>()

    /** true (the answer was right) closes the screen */
    val answerResult = MutableLiveData<Boolean>()

    /** each false opens the interstitial ad */
    val noInThisCountry = MutableLiveData<Boolean>()

    /** whether the confirm button is shown as usable: false while the answer is empty */
    val confirmEnabled = MutableLiveData<Boolean>()

    /** true after a wrong answer in recovery, which shows the error text */
    val failureState = MutableLiveData<Boolean>()

    /** index of the question shown, starting from the one stored with the answer */
    val selectedQuestion = MutableLiveData(AppSettings.store.decodeInt("nowSecurityQuestionIntKey"))
}
