package com.briratia.hau.food.core.math

/**
 * This object provides methods for calculating different growth factors f(x).
 */
object GrowthFactor {

    /**
     * Returns the fibonacci sequence. E.g.:
     *
     * fib(1) -> 1
     * fib(2) -> 1
     * fib(3) -> 2
     * fib(4) -> 3
     * ...
     *
     * @param maxValue The maximum value returned by the Sequence. The returned Sequence might not end
     * with this number.
     *
     * @return a generated Sequence of growing values.
     */
    fun fibonacci(maxValue: Long):Sequence<Int> {

        // Each pair is (previous, current) and only previous is emitted, so maxValue 5 gives 1, 1,
        // 2, 3, 5.
        return generateSequence(Pair(1, 1)){ (previous, current) ->
            if (current > maxValue) {
                // The seed pair is always emitted, so a maxValue below 1 still yields a single 1.
                return@generateSequence null
            }
            Pair(current, current + previous)
        }.map{ (previous, _) -> previous }
    }
}
