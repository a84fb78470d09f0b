/*
 * The step to run once the OAID lookup has ended, whatever its result; null runs nothing.
 */
package app.client.core.util

class OaidFallbackCallback(private val block: (() -> Unit)?) {
    fun run() { block?.invoke() }
}
