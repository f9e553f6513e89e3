package org.zalvelor.solfami

import android.content.Context
import android.content.res.AssetManager
import android.media.AudioManager
import android.media.SoundPool

import java.io.IOException

/**
 * Class to play sounds during the app.
 *
 */

class SoundPlayer(appContext: Context, instrumentName: String="piano") {

    companion object {
        private const val SOUND_FOLDER = "sounds"
        /**
         * At most six sounds can play at once in the pool.
         */
        private const val MAX_SOUNDS = 6

    }

    private var instrument: String=""
    private var ismute = false
    private var appcontext: Context = appContext
    private lateinit var soundPool: SoundPool

    private var soundsPath: String=""

    private lateinit var soundList: MutableList<Sound>

    private val assetManager: AssetManager = appContext.assets

    val sounds: List<Sound>
        get() = soundList

    inner class Sound constructor(val pathName: String) {
        val fileName: String = pathName
        var id: Int? = null
    }

    private fun initPool() {
        soundPool = SoundPool(MAX_SOUNDS, AudioManager.STREAM_MUSIC, 0)

        soundList = mutableListOf()
    }


    /**
     * Release resources
     */
    fun release() {
        LogHelper.log("Cleaning resources..")
        soundPool.release()
    }

    init {
        // This runs after the property initializers above it, so assetManager is already set.
        changeInstrument(instrumentName)
    }

    fun changeInstrument(instrumentName: String) {
        // Releasing the old pool frees its sounds; their ids become invalid, so initPool also
        // starts a new list.
        if (::soundPool.isInitialized) {
            release()
        }
        initPool()
        // Lowercased so "PIANO" from the settings maps to the "sounds/piano" folder.
        this.instrument = instrumentName.lowercase()

        setSoundsPath()
        fetchSounds()
    }

    fun setSoundsPath() {
        val instrumentPath= "$SOUND_FOLDER/${instrument}"

        // A folder with no assets lists as an empty array and so falls back to piano.
        val instrumentSounds =assetManager.list(instrumentPath)!!

        // Fall back to piano when the instrument has no sounds
        if(instrumentSounds.isNotEmpty()){
            soundsPath =instrumentPath
        }else{
            soundsPath = "${SOUND_FOLDER}/piano"
        }
    }


    /**
     * Scan sound path and load all the sounds. Add those to a list.
     */
    private fun fetchSounds() {
        LogHelper.log("Start loading sounds")
        val sounds: Array<String>?
        try {
            // Returns bare file names; loadSound prefixes soundsPath.
            sounds = assetManager.list(soundsPath)

        } catch (e: IOException) {
            LogHelper.log("Error accessing sound folder $e")
            return
        }

        if (sounds != null) {
            for (file in sounds) {
            // Load sound
            try {
                val sound = Sound(file)
                loadSound(sound)
                soundList.add(sound)
            } catch (e: IOException) {
                LogHelper.log("Could not load sound: $file $e")
                continue
            }
        }}
        LogHelper.log("Fetched ${sounds!!.size} sound files")

    }

    /**
     * Load a certain soundMedia given the filename. Gets id from soundPool and stores it to the Sound Object.
     */
    private fun loadSound(sound: Sound) {
        val path = "$soundsPath/${sound.fileName}"
        val afd = assetManager.openFd(path)
        // The id is returned at once, but decoding finishes later, so an early play may be silent.
        val pool_id = soundPool.load(afd, 1)
        afd.close()
        sound.id = pool_id
    }

    /**
     * Play a sound. Presume the soundMedia is already loaded (loadSound).
     */
    fun play(notename: String) {
        if (ismute) {
            return
        }
        // TODO How check wether it was already loaded?
        for (sound in soundList) {
            // Strips a dot and three-letter extension, e.g. "do4.mp3" becomes "do4". Every
            // matching entry plays.
            if (sound.fileName.dropLast(4) == notename) { //remove extension
                // Full volume both sides, priority 1, no loop, normal rate.
                soundPool.play(sound.id!!, 1f, 1f, 1, 0, 1f)
                LogHelper.log("Playing sound ${sound.fileName.dropLast(4)}")
            }
        }

    }

    /**
     * Mute sounds
     */
    fun mute() {
        ismute = true
    }

    /**
     * Unmute sounds
     */
    fun unmute() {
        ismute = false
    }

    /**
     * get mute status
     */
    fun isMute(): Boolean {
        return ismute
    }


}
