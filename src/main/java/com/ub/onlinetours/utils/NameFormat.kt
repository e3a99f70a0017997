package com.ub.onlinetours.utils

/**
 * A name as the booking forms keep it: the first letter of each word (split by spaces or hyphens) upper-cased.
 */
@JvmName("capitalizeText")
fun capitalize(text: CharSequence): String =
    text.toString().split(" ").joinToString(" ") { word ->
        word.split("-").joinToString("-") { part -> part.replaceFirstChar { it.uppercaseChar() } }
    }

fun CharSequence.capitalize(): String = capitalize(this)

private val latinLetters = mapOf(
    'а' to "a", 'б' to "b", 'в' to "v", 'г' to "g", 'д' to "d", 'е' to "e", 'ё' to "e", 'ж' to "zh", 'з' to "z",
    'и' to "i", 'й' to "i", 'к' to "k", 'л' to "l", 'м' to "m", 'н' to "n", 'о' to "o", 'п' to "p", 'р' to "r",
    'с' to "s", 'т' to "t", 'у' to "u", 'ф' to "f", 'х' to "kh", 'ц' to "ts", 'ч' to "ch", 'ш' to "sh", 'щ' to "shch",
    'ъ' to "ie", 'ы' to "y", 'ь' to "", 'э' to "e", 'ю' to "iu", 'я' to "ia",
)

/**
 * A Cyrillic name written in Latin letters as in a foreign passport (ICAO table); other characters stay as they are.
 */
fun transliterateToLatin(text: String): String = buildString {
    text.forEach { c ->
        val latin = latinLetters[c.lowercaseChar()]
        when {
            latin == null -> append(c)
            c.isUpperCase() -> append(latin.replaceFirstChar { it.uppercaseChar() })
            else -> append(latin)
        }
    }
}
