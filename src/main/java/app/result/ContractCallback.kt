/*
 * Pairs an activity result contract with the callback that receives its parsed output.
 */
package app.result

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract

class ContractCallback constructor(val contract: ActivityResultContract<*, *>,
        val callback: ActivityResultCallback<*>)
