/*
 * Compiles a bracket-and-brace mask into an automaton and runs caret-aware text through it. The
 * constructor makes four passes over the format string: it rejects nested groups, cuts the string
 * into literal and group tokens, splits square-bracket groups that mix character classes, and
 * sorts each group's characters. AutomatonBuilder then compiles the joined result. format feeds
 * input characters through the automaton's transitions, building the formatted text and the
 * extracted value while moving the caret and scoring affinity. It then optionally autocompletes
 * along default transitions and marks the result complete when isTerminal accepts the final state.
 */
package app.format.text

import automaton.Automaton
import compiler.AutomatonBuilder
import cursor.CaretStringCursor
import errors.NestedGroupException
import states.AcceptState
import states.ExitCondition
import states.RejectState
import states.WrappedState
import ui.caret.CaretEdge
import ui.caret.CaretString
import ui.caret.CaretWrap

open class PatternFormatter(
    format: String,
    customNotations: List<String>
) {
    val automaton: Automaton

    init {
        val automatonBuilder = AutomatonBuilder(customNotations)
        var bracketOpened = false
        var curlyOpened = false
        var escapeMode = false
        // The first pass only validates. A backslash toggles escape, so two in a row cancel. A
        // second '[' or '{' while one is open throws NestedGroupException even when escaped, and
        // an escaped opener never opens a group, so "[00[0]" throws while "[00]{-}" passes.
        for (c in format.toCharArray()) {
            if (c == '\\') {
                escapeMode = escapeMode xor true
            } else {
                if (c == '[') {
                    if (bracketOpened) {
                        throw NestedGroupException()
                    }
                    bracketOpened = !escapeMode
                }
                if (c == ']' && !escapeMode) {
                    bracketOpened = false
                }
                if (c == '{') {
                    if (curlyOpened) {
                        throw NestedGroupException()
                    }
                    curlyOpened = !escapeMode
                }
                if (c == '}' && !escapeMode) {
                    curlyOpened = false
                }
                escapeMode = false
            }
        }
        // The second pass cuts the format into tokens and keeps backslashes. An unescaped opener
        // flushes pending literal text and an unescaped closer ends the group token, so "+7 [000]"
        // gives "+7 " and "[000]".
        val notationToTokens = mutableListOf<String>()
        var token = ""
        var escapeMode2 = false
        for (c in format.toCharArray()) {
            if (c == '\\' && !escapeMode2) {
                token += c
                escapeMode2 = true
            } else {
                if ((c == '[' || c == '{') && !escapeMode2) {
                    if (token.isNotEmpty()) {
                        notationToTokens.add(token)
                    }
                    token = ""
                }
                token += c
                if ((c == ']' || c == '}') && !escapeMode2) {
                    notationToTokens.add(token)
                    token = ""
                }
                escapeMode2 = false
            }
        }
        if (token.isNotEmpty()) {
            notationToTokens.add(token)
        }
        // The third pass splits a square-bracket group wherever it switches among digits (0, 9),
        // letters (A, a) and dashes (-, _), so "[00AA]" becomes "[00]" and "[AA]". A group that
        // never reaches an unescaped ']' adds nothing here.
        val notationToTokens2 = mutableListOf<String>()
        for (it in notationToTokens) {
            if (it.startsWith("[")) {
                var q = ""
                for (char in it) {
                    if (char == '[') {
                        q += char
                    } else if (char == ']' && !q.endsWith("\\")) {
                        notationToTokens2.add(q + char)
                        break
                    } else if ((char == '0' || char == '9')
                        && (q.contains("A") || q.contains("a") || q.contains("-") || q.contains("_"))
                    ) {
                        notationToTokens2.add(q + "]")
                        q = "[" + char
                    } else if ((char == 'A' || char == 'a')
                        && (q.contains("0") || q.contains("9") || q.contains("-") || q.contains("_"))
                    ) {
                        notationToTokens2.add(q + "]")
                        q = "[" + char
                    } else if ((char == '-' || char == '_')
                        && (q.contains("0") || q.contains("9") || q.contains("A") || q.contains("a"))
                    ) {
                        notationToTokens2.add(q + "]")
                        q = "[" + char
                    } else {
                        q += char
                    }
                }
            } else {
                notationToTokens2.add(it)
            }
        }
        // The fourth pass sorts the characters inside each bracket group, so "[9090]" becomes
        // "[0099]".
        val notationToTokens3 = mutableListOf<String>()
        for (it2 in notationToTokens2) {
            var it2 = it2
            if (it2.startsWith("[")) {
                if (it2.contains("0") || it2.contains("9")) {
                    it2 = "[" + it2.replace("[", "").replace("]", "")
                        .toCharArray().sorted().joinToString("") + "]"
                } else if (it2.contains("a")) {
                    it2 = "[" + it2.replace("[", "").replace("]", "")
                        .toCharArray().sorted().joinToString("") + "]"
                } else if (it2.contains("A")) {
                    it2 = "[" + it2.replace("[", "").replace("]", "")
                        .toCharArray().sorted().joinToString("") + "]"
                } else {
                    // For groups without digits or letters, _ and - are swapped for A and a while
                    // sorting so that underscore orders first: "[-_]" sorts as "Aa" and comes back
                    // as "[_-]".
                    it2 = "[" + it2.replace("[", "").replace("]", "").replace("_", "A")
                        .replace("-", "a")
                        .toCharArray().sorted()
                        .joinToString("") + "]"
                    it2 = it2.replace("A", "_").replace("a", "-")
                }
            }
            notationToTokens3.add(it2)
        }
        this.automaton = automatonBuilder.build(notationToTokens3.joinToString(""), false, false, null)
    }

    open fun format(text: CaretString): ExtractionResult {
        val cursor = createCursor(text)
        val autocompletionStack = TransitionStack()
        // These flags are sampled before each nextChar call, so they describe the character about
        // to be read: whether the cursor had more input, and whether its position is still before
        // the caret of the cursor's text.
        var isInserted = cursor.hasMore()
        val cursorText = cursor.caretString as CaretString
        var isDeleted: Boolean = cursor.position < cursorText.caretPosition
        var nextChar = cursor.nextChar()
        var caretPositionTransformed = text.caretPosition
        var newState = this.automaton
        var formattedPhone = ""
        var unformattedPhone = ""
        var affinity = 0
        // A matching transition appends caretSymbol to the formatted text and caretSymbolAlt to
        // the extracted value. With caretFlag, the character is consumed and affinity rises.
        // Without it, a symbol was emitted without reading input: the caret shifts right if
        // isInserted, affinity drops, and the same character is tried on the new state. For
        // example, two consumed characters, one emitted symbol and one rejected character give an
        // affinity of 0.
        while (nextChar != null) {
            val nextState = newState.transition(nextChar)
            if (nextState != null) {
                // keeps the default transition of states passed before the caret
                if (isDeleted) {
                    autocompletionStack.push(newState.defaultTransition())
                }
                formattedPhone += nextState.caretSymbol ?: ""
                unformattedPhone += nextState.caretSymbolAlt ?: ""
                newState = nextState.state
                if (nextState.caretFlag) {
                    isInserted = cursor.hasMore()
                    isDeleted = cursor.position < cursorText.caretPosition
                    nextChar = cursor.nextChar()
                    affinity++
                } else {
                    if (isInserted && nextState.caretSymbol != null) {
                        caretPositionTransformed++
                    }
                    affinity--
                }
                continue
            }
            // With no transition, the character is dropped, affinity drops, and the caret moves
            // left once if the character was before it.
            if (isDeleted) {
                caretPositionTransformed--
            }
            isInserted = cursor.hasMore()
            isDeleted = cursor.position < cursorText.caretPosition
            nextChar = cursor.nextChar()
            affinity--
        }
        var caretGravity = text.caretGravity
        // Autocompletion runs only for CaretWrap gravity with wrapping set and while isInserted
        // holds. It follows default transitions and moves the caret right for each emitted symbol
        // until a state has no default transition.
        while (true) {
            caretGravity = text.caretGravity
            if (!(caretGravity is CaretWrap && caretGravity.wrapping) || !isInserted) break
            val transition = newState.defaultTransition() ?: break
            formattedPhone += transition.caretSymbol ?: ""
            unformattedPhone += transition.caretSymbolAlt ?: ""
            if (transition.caretSymbol != null) {
                caretPositionTransformed++
            }
            newState = transition.state
        }
        if (caretGravity is CaretEdge) {
            val edgeGravity: CaretEdge = caretGravity
        }
        return ExtractionResult(
            CaretString(formattedPhone, caretPositionTransformed, caretGravity),
            unformattedPhone,
            affinity,
            isTerminal(newState)
        )
    }

    /**
     * Open so that subclasses can feed format a different cursor over the same text.
     */
    open fun createCursor(text: CaretString): CaretStringCursor {
        return CaretStringCursor(text)
    }

    companion object {
        val cache = HashMap<String, PatternFormatter>()

        /**
         * Accept and reject states decide directly, a wrapped state counts only when its inner
         * state is an ExitCondition, and any other state defers to its nextState recursively.
         */
        fun isTerminal(state: Automaton): Boolean {
            return when (state) {
                is AcceptState -> true
                is RejectState -> false
                is WrappedState -> state.inner is ExitCondition
                else -> isTerminal(state.nextState())
            }
        }
    }
}
