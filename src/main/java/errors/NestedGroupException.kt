package errors

/** A mask format opens a bracket group inside another group of the same kind. */
class NestedGroupException : IllegalArgumentException("Nested bracket groups in a mask format")
