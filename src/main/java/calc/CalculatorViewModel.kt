package calc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.analytics.MmkvHolderB
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Calculator state. While no password is stored the keypad sets one: the entry is typed twice
 * (passwordStage 0, then 1) and saved under "admin". Afterwards typing the password and "=" opens
 * the vault; the fifth wrong entry in a row offers to reset the password.
 */
class CalculatorViewModel : ViewModel() {
    /** True while a password is being set. */
    val passwordSet = MutableLiveData(MmkvHolderB.store.decodeString("admin").isNullOrEmpty())

    /** True while the keypad is a digit-only password pad. */
    val _strategyLiveData: LiveData<Boolean> = passwordSet

    /** True once a password is stored. */
    val _isPasswordSet: LiveData<Boolean> = passwordSet.map { !it }

    val passwordStage = MutableLiveData(0)
    val firstPassword = MutableLiveData<String>()
    val passwordStatus = MutableLiveData(0)

    /** Wrong entries in a row. */
    var errorCount = 0

    /** Emits true after the fifth wrong entry; the calculator then shows its reset dialog. */
    val flow = MutableSharedFlow<Boolean>()

    /** Whether the entry is the stored password; a wrong one is counted, a right one clears the count. */
    fun onRepeatInput(input: String): Boolean {
        val right = input == MmkvHolderB.store.decodeString("admin")
        errorCount = if (right) 0 else errorCount + 1
        return right
    }
}
