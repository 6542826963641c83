package app.constants

/**
 * The instance [ConstantSets] holds.
 */
class ConstantSetHolder
