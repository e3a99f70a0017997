package mask

/** A state of a compiled mask, as the caret steps see it. */
typealias MaskState = automaton.Automaton
