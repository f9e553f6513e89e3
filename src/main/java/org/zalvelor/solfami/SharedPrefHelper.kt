/*
 * Keeps the app's settings and its list of saved games in the default SharedPreferences. init must
 * run before any other call, because every method reads the lateinit preferences field. Defaults
 * live in options and are used twice: resetDefault writes them into storage, and each getter
 * passes its default as the fallback when the key is missing. Numeric settings are stored as
 * strings and parsed on read. Games are stored as one JSON string under a single key.
 */
package org.zalvelor.solfami

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object SharedPrefHelper {

    /**
     * Set only by init; any earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var SharedPref: SharedPreferences

    private const val GAMES = "GAMES"
    private const val FIRST_TIME = "FIRST_TIME"

    private const val SOUND_ENABLED = "sound_enabled"
    private const val SHOW_NOTES = "show_notes"
    private const val SHOW_WRONG_NOTE = "show_wrong_note"
    private const val CHECK_OCTAVE = "check_octave"

    private const val LP_CLEF = "lp_clef"
    private const val LP_NOTATION = "lp_notation"
    private const val LP_MAX_GAMES = "lp_max_games"
    private const val LP_SPEED = "lp_speed"
    private const val LP_MAX_STORED_GAMES = "lp_max_stored_games"
    private const val MLP_ACCIDENTALS = "mlp_accidentals"
    private const val LP_START_ACTIVITY = "lp_start_activity"
    private const val LP_INSTRUMENT = "lp_instrument"
    private const val LP_NUMBER_NOTES = "lp_number_notes"
    private const val SWITCH_CLEF_ENABLED = "switch_clef_enabled"


    /**
     * Defaults keyed by preference name; values must be Boolean or String, since resetDefault
     * writes only those two types.
     */
    val options: Map<String, Any> = mapOf(

        SOUND_ENABLED to false,
        SWITCH_CLEF_ENABLED to false,
        SHOW_NOTES to true,
        CHECK_OCTAVE to false,
        SHOW_WRONG_NOTE to false,
        LP_NUMBER_NOTES to "1",
        LP_CLEF to "G",
        LP_NOTATION to "IT",
        LP_MAX_GAMES to "10",
        LP_SPEED to "1",
        LP_MAX_STORED_GAMES to "10",
        LP_START_ACTIVITY to "MAIN",
        LP_INSTRUMENT to "PIANO",

        FIRST_TIME to true
    )

    /**
     * A missing FIRST_TIME key marks storage as never initialised, so the defaults are written
     * once.
     */
    fun init(context: Context) {
        SharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        // Reset to default
        if (!SharedPref.contains(FIRST_TIME))
            resetDefault()
    }

    /**
     * Wipes all stored preferences, games included, then writes each default from options.
     */
    fun resetDefault() {
        val editor = SharedPref.edit()
        // Committed at once so the clear takes effect before the defaults are put and committed
        // below.
        editor.clear().commit()

        options.keys.forEach { title ->
            if (title == FIRST_TIME) {
                // FIRST_TIME is left unset, so after a reset it stays absent and getFirstTime
                // returns true until cancelFirstTime stores false.
                return@forEach;
            }

            if (options[title] is Boolean) {
                editor.putBoolean(title, options[title] as Boolean)
            } else if (options[title] is String) {
                editor.putString(title, options[title] as String)
            }
        }

        // Accidentals have no entry in options, so an empty set is written here.
        editor.putStringSet(MLP_ACCIDENTALS, emptySet())
        editor.commit()
    }

    /**
     * The whole list is serialised and replaces the previous value, so callers must pass every
     * game they want to keep.
     */
    fun saveGames(games: List<Game>) {

        var json_string = Json.encodeToString(games)
        SharedPref.edit().putString(GAMES, json_string).commit();
    }

    fun getGames(): List<Game> {
        // A missing key yields "[]", which decodes to an empty list.
        var games =SharedPref.getString(GAMES, "[]").toString()

        return Json.decodeFromString<List<Game>>(games)
    }

    /**
     * Storing FIRST_TIME makes later init calls skip resetDefault.
     */
    fun cancelFirstTime() {
        SharedPref.edit().putBoolean(FIRST_TIME, false).commit()
    }

    fun getSoundEnabled(): Boolean {
        return SharedPref.getBoolean(
            SOUND_ENABLED, options[SOUND_ENABLED] as Boolean
        )
    }

    fun getShowWrongNote(): Boolean {
        return SharedPref.getBoolean(
            SHOW_WRONG_NOTE, options[SHOW_WRONG_NOTE] as Boolean
        )
    }


    fun getSwitchClefEnabled(): Boolean {
        return SharedPref.getBoolean(
            SWITCH_CLEF_ENABLED, options[SWITCH_CLEF_ENABLED] as Boolean
        )
    }

    fun getShowNotes(): Boolean {
        return SharedPref.getBoolean(
            SHOW_NOTES, options[SHOW_NOTES] as Boolean
        )
    }

    fun getCheckOctave(): Boolean {
        return SharedPref.getBoolean(
            CHECK_OCTAVE, options[CHECK_OCTAVE] as Boolean
        )
    }

    fun getFirstTime(): Boolean {
        return SharedPref.getBoolean(
            FIRST_TIME, options[FIRST_TIME] as Boolean
        )
    }

    /**
     * Parses the stored string, so the default "1" gives 1L; a non-numeric value makes toLong
     * throw NumberFormatException.
     */
    fun getGameSpeed(): Long? {
        return SharedPref.getString(
            LP_SPEED,
            options[LP_SPEED] as String
        )?.toLong()
    }

    fun getNotation(): String? {
        return SharedPref.getString(
            LP_NOTATION, options[LP_NOTATION] as String
        )

    }

    fun setNotation (notation: String){
        SharedPref.edit().putString(LP_NOTATION,notation).commit();
    }

    fun getClef(): Clef {
        // valueOf needs the stored string to match a Clef constant name exactly and throws
        // IllegalArgumentException otherwise.
        return Clef.valueOf(SharedPref.getString(
            LP_CLEF, options[LP_CLEF] as String
        )!!)

    }

    fun setClef(clef: Clef){
        SharedPref.edit().putString(LP_CLEF,clef.toString()).commit();
    }


    fun setSwitchClef(s: Boolean){
        SharedPref.edit().putBoolean(SWITCH_CLEF_ENABLED, s).commit();
    }
    /**
     * Same parsing as getGameSpeed, with toInt: the default "10" gives 10.
     */
    fun getMaxGames(): Int? {
        return SharedPref.getString(
            LP_MAX_GAMES, options[LP_MAX_GAMES] as String
        )?.toInt()
    }

    fun getNumberOfNotes(): Int? {
        return SharedPref.getString(
            LP_NUMBER_NOTES, options[LP_NUMBER_NOTES] as String
        )?.toInt()
    }

    fun getMaxStoredGames(): Int? {
        return SharedPref.getString(
            LP_MAX_STORED_GAMES, options[LP_MAX_STORED_GAMES] as String
        )?.toInt()

    }
    fun getAccidentals(): MutableSet<String> {
        // If the key is absent the fallback is a set holding one empty string, not an empty set.
        // The result is copied into a new mutable set so callers can edit it without touching the
        // preferences' own instance.
        return SharedPref.getStringSet(
            MLP_ACCIDENTALS, setOf("")
        )!!.toMutableSet()
    }

    fun getStartActivity(): String? {
        return SharedPref.getString(
            LP_START_ACTIVITY,
            options[LP_START_ACTIVITY] as String
        )
    }

    fun getInstrument(): String? {
        return SharedPref.getString(
            LP_INSTRUMENT,
            options[LP_INSTRUMENT] as String
        )
    }
    fun setInstrument(value: String) {
        SharedPref.edit().putString(LP_INSTRUMENT, value).commit();
    }
}
