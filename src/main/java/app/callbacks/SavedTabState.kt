package app.callbacks

/**
 * The owner of a dialog whose buttons run one [action] (see DialogClickListener).
 */
interface SavedTabState {

    val action: () -> Unit
}
