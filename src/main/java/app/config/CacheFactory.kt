/*
 * Supplies a new TalnoTroClickListener on every call; ConfigManager uses it as its lazy
 * initializer.
 */
package app.config

internal object CacheFactory : () -> TalnoTroClickListener {
    override fun invoke(): TalnoTroClickListener = TalnoTroClickListener()
}
