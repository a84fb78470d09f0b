/*
 * Map builders for request parameters.
 */
package common.collection

/**
 * Each builder returns a new mutable HashMap. If newHashMap gets the same key twice, the second
 * value replaces the first.
 */
object MapUtils {
    fun newHashMap(k1: String, v1: Any?, k2: String, v2: Any?): HashMap<String, Any?> = hashMapOf(k1 to v1, k2 to v2)
    fun singleEntryMap(k: String, v: Any?): HashMap<String, Any?> = hashMapOf(k to v)
    fun twoEntryMap(k1: String, v1: Any?, k2: String, v2: Any?) = newHashMap(k1, v1, k2, v2)
}
