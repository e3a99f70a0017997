package app.config

import util.ToStringHelper

public class ConfigManager internal constructor() {

    /**
     * Built on first access; lazy's default mode synchronizes, so only one instance is created.
     */
    private val cache = lazy(
        CacheFactory,
    )

    private val dispatcher = AccrualClickListener()

    /**
     * Copies the registered entries under the registry lock and walks the copy.
     *
     * @param configuration configuration block
     */
    internal fun applyConfiguration(configuration: TalnoTroFragmentCompanion) {
        val registry = cache.value
        val configurators = synchronized(registry) {
            ArrayList(registry.configurators)
        }
        val iterator = configurators.iterator()
        if (iterator.hasNext()) {
            // No entry type is expected here; the first one, if present, fails
            ToStringHelper.checkCast(iterator.next())
            throw NullPointerException()
        }
    }

    public companion object {
        @JvmField
        @Volatile
        internal var shared: ConfigManager = ConfigManager()
    }
}
