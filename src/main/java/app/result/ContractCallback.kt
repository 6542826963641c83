package app.result

import app.contract.ResultContract

/**
 * Kept in the registry's keyToCallback while the observer's owner is started.
 */
class ContractCallback constructor(val contract: ResultContract<*, *>,
        val callback: Slot<*>)
