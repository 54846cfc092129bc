// Stand-in for io.github.luxw:fuse (not served here): fuzzy search over strings, ranked by closeness; not the real library.
package io.github.luxw.fuse

/** [threshold]: 0.0 takes only exact matches, 1.0 takes anything. */
class Fuse(val threshold: Double = 0.6)

/** [score] is 0.0 for an exact match, up to 1.0. */
data class FuseResult(val item: String, val index: Int, val score: Double)

/**
 * Scores each item by the fewest edits that turn the pattern into some part of the item, divided
 * by the pattern length (case-insensitive); keeps those within the threshold, best first, and among
 * equal scores the item closest in length to the pattern, then list order.
 */
fun Fuse.search(pattern: String, list: List<String>): List<FuseResult> {
    val needle = pattern.lowercase()
    if (needle.isEmpty()) return emptyList()
    return list.mapIndexedNotNull { index, item ->
        val score = minOf(1.0, substringEditDistance(needle, item.lowercase()).toDouble() / needle.length)
        if (score <= threshold) FuseResult(item, index, score) else null
    }.sortedWith(compareBy({ it.score }, { Math.abs(it.item.length - needle.length) }))
}

/**
 * Edit distance (insert, delete, substitute, swap of neighbours) between [pattern] and its
 * best-matching substring of [text]: the match may start and end anywhere in text.
 */
private fun substringEditDistance(pattern: String, text: String): Int {
    var beforePrevious = IntArray(text.length + 1)
    var previous = IntArray(text.length + 1)
    var current = IntArray(text.length + 1)
    for (i in 1..pattern.length) {
        current[0] = i
        for (j in 1..text.length) {
            var best = minOf(
                previous[j - 1] + if (pattern[i - 1] == text[j - 1]) 0 else 1,
                previous[j] + 1,
                current[j - 1] + 1
            )
            if (i > 1 && j > 1 && pattern[i - 1] == text[j - 2] && pattern[i - 2] == text[j - 1]) {
                best = minOf(best, beforePrevious[j - 2] + 1)
            }
            current[j] = best
        }
        val recycled = beforePrevious
        beforePrevious = previous
        previous = current
        current = recycled
    }
    return previous.minOrNull() ?: pattern.length
}
