/*
 * Stores the global and migration report levels for JSR-305 annotations. It defines value
 * equality, hashing and toString by hand over those levels and the per-annotation map. isIgnored
 * is true only when both levels are IGNORE.
 */
package jsr305

class Jsr305Settings(
    val globalLevel: ReportLevel,
    val migrationLevel: ReportLevel?
) {
    /**
     * Always empty here, so equality and hashing in practice depend only on the two levels.
     */
    val userDefinedLevelForSpecificAnnotation: Map<String, ReportLevel> = emptyMap()

    private val description by lazy {
        "globalLevel = $globalLevel, migrationLevel = $migrationLevel, userDefinedLevelForSpecificAnnotation = $userDefinedLevelForSpecificAnnotation"
    }

    val isIgnored: Boolean
        get() = globalLevel === ReportLevel.IGNORE && migrationLevel === ReportLevel.IGNORE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Jsr305Settings) return false
        // Levels are compared by reference (===), not with equals.
        if (globalLevel !== other.globalLevel) return false
        if (migrationLevel !== other.migrationLevel) return false
        if (userDefinedLevelForSpecificAnnotation != other.userDefinedLevelForSpecificAnnotation) return false
        return true
    }

    override fun hashCode(): Int {
        var result = globalLevel.hashCode()
        // A null migrationLevel contributes 0 to the hash.
        result = 31 * result + (migrationLevel?.hashCode() ?: 0)
        result = 31 * result + userDefinedLevelForSpecificAnnotation.hashCode()
        return result
    }

    override fun toString(): String =
        "Jsr305Settings(globalLevel=$globalLevel, migrationLevel=$migrationLevel, userDefinedLevelForSpecificAnnotation=$userDefinedLevelForSpecificAnnotation)"
}
