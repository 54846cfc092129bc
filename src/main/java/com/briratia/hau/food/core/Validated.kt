/*
 * Models a result that is either a success value or an error value, so that several checks can all
 * run and their errors be gathered. ofPredicate builds single results, concat merges two of them,
 * and of folds a list from left to right through concat, then maps the surviving value with the
 * success function.
 */
package com.briratia.hau.food.core

sealed class Validated<E, S> {
    data class Valid<E, S>(
        val value: S
    ) : Validated<E, S>()

    data class Invalid<E, S>(
        val value: E
    ) : Validated<E, S>()

    companion object {
        // Reduces all validations into one: errors are joined, of the values only the first is kept
        fun <E, S, T> of(vararg validations: Validated<List<E>, S>, success: (S) -> T): Validated<List<E>, T> {
            // At least one validation is needed, because the fold starts from the first element.
            if (validations.isEmpty()) throw UnsupportedOperationException("Empty array can't be reduced.")
            var result: Validated<List<E>, S> = validations[0]
            for (i in 1..validations.lastIndex) {
                result = result.concat(
                    validations[i],
                    { a, b -> a },
                    { a, b -> a.plus(b) }
                )
            }

            return when (result) {
                is Invalid -> Invalid<List<E>, T>(result.value)
                is Valid -> Valid<List<E>, T>(success(result.value))
            }
        }

        fun <E, S> ofPredicate(value: S, error: E, predicate: () -> Boolean): Validated<E, S> {
            return if (predicate()) return Valid(value) else Invalid(error)
        }
    }

    val isValid: Boolean
        get() = (this is Valid<E, S>)

    val isInvalid: Boolean
        get() = !isValid

    val errorValue: E?
        get() {
            return when (this) {
                is Invalid -> this.value
                else -> null
            }
        }

    /**
     * Two successes or two failures are merged with the given functions; a mix yields the failing
     * side, so Valid(1) with Invalid(x) gives Invalid(x).
     */
    fun concat(other: Validated<E, S>, combineValue: (S, S) -> S, combineErrors: (E, E) -> E): Validated<E, S> {
        return when {
            this is Valid && other is Valid -> Valid<E, S>(combineValue(this.value, other.value))
            this is Invalid && other is Invalid -> Invalid<E, S>(combineErrors(this.value, other.value))
            this is Invalid -> this
            else -> other
        }
    }
}
