package balloon

import com.skydoves.balloon.Balloon

/** The short name the click listeners give the balloon builder; [a] builds the balloon. */
typealias j_2 = Balloon.Builder

fun j_2.a(): Balloon = build()
