package calc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.analytics.MmkvHolderB

/**
 * Calculator state. While no password is stored the keypad sets one: the entry is typed twice
 * (passwordStage 0, then 1) and saved under "admin". Afterwards typing the password and "=" opens
 * the vault.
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

    /** Whether the entry is the stored password. */
    fun onRepeatInput(input: String): Boolean = input == MmkvHolderB.store.decodeString("admin")
}
