/*
 * Data holder pairing a javaClass b_2 with kotlinReadOnly and kotlinMutable values.
 */
package builtins.jvm

import eb.b_2

data class PlatformMutabilityMapping(
        val javaClass: b_2,
        val kotlinReadOnly: b_2,
        val kotlinMutable: b_2
)
