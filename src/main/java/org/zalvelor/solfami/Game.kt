/*
 * Holds a score over a count of games, shown as text like 3/5, and can be parceled or serialized.
 */
package org.zalvelor.solfami

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Game(var score: Int, var games: Int) : Parcelable {
    override fun toString(): String {
        return "$score/$games"
    }

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is Game -> false
        else -> score == other.score &&
                games == other.games
    }

    /**
     * For example, score 3 and games 5 give 31*3+5 = 98.
     */
    override fun hashCode(): Int {
        return 31 * score +
                games
    }
}
