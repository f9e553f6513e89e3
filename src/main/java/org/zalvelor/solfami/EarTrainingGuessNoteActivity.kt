/*
 * An ear-training screen that plays a reference C in the fourth octave and then a note chosen by
 * solfegeGame, and checks what the user presses on an instrument keyboard fragment. onCreate
 * attaches a staff fragment and a keyboard fragment picked from the stored instrument name, then
 * sizes the keyboard once the layout is known. onResume reloads saved games and settings, picks a
 * new random note, sets the staff clef and redraws. Each press in onNotePressed counts a try and
 * either scores and advances or draws the wrong note. The current round lives in game, finished
 * rounds in games, which is persisted through SharedPrefHelper before leaving.
 */
package org.zalvelor.solfami

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope

import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Key presses from the keyboard fragment arrive through the onNotePressed override of
 * instrumentKeyboardFragmentCallback.
 */
class EarTrainingGuessNoteActivity : AppCompatActivity(),
    instrumentKeyboardFragmentCallback {
    /**
     * Both fragments are assigned inside the commit blocks in onCreate, so any use before onCreate
     * throws.
     */
    lateinit var pentagrammafragmnet: PentagrammaFragment
    lateinit var instrumentFragmnet: InstrumentKeyboardFragment

    private var isRunning: Boolean = false

    /**
     * Colour for the reference note drawn by playGuideNote.
     */
    private var note_color: Int = 0
    private var note_defaultcolor: Int = 0

    /**
     * Colour used by wrongNote to draw the pressed note when the guess fails.
     */
    private var wrong_note_color: Int = 0

    /**
     * Decides whether the mute button mutes or unmutes; onResume sets it back to true.
     */
    private var sound_enabled: Boolean = true

    private lateinit var instrument: String
    lateinit var countdown_timer: CountDownTimer
    /**
     * Score and tries of the round in progress; resetGame moves it into games.
     */
    private var game: Game = Game(0, 0)
    /**
     * Finished rounds, capped at getMaxStoredGames by resetGame.
     */
    private var games: MutableList<Game> = mutableListOf()

    private lateinit var fbmute: FloatingActionButton
    private lateinit var fbplay: FloatingActionButton


    //---------------------------------correct random note logic
    private lateinit var solfegeGame: solfegeGame

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_ear_training_guess_note)
        supportActionBar?.hide()
        note_color = ContextCompat.getColor(this, R.color.pentagramma)
        note_defaultcolor = note_color
        wrong_note_color = ContextCompat.getColor(this, R.color.wrongnote)
        solfegeGame = solfegeGame()

        instrument = SharedPrefHelper.getInstrument().toString()

        // The commit lambda runs while the transaction is built, so the field is set before
        // onCreate goes on, even though the fragment is attached later.
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            pentagrammafragmnet = PentagrammaFragment.newInstance()
            replace(R.id.fragment_container_pentagramma_view, pentagrammafragmnet)
        }

        supportFragmentManager.commit {
            setReorderingAllowed(true)
            // Any instrument name other than the five listed falls back to the piano keyboard.
            instrumentFragmnet = when (instrument) {
                "VIOLIN" -> KeyboardFragmentViolin.newInstance()
                "BASS" -> KeyboardFragmentBass.newInstance()
                "CELLO" -> KeyboardFragmentCello.newInstance()
                "UKULELE" -> KeyboardFragmentUkulele.newInstance()
                "GUITAR" -> KeyboardFragmentGuitar.newInstance()
                else -> KeyboardFragmentPiano.newInstance()
            }
            LogHelper.log("Generated instrument keyboard for $instrument")
            replace(R.id.fragment_container_instrument_view, instrumentFragmnet)
        }

        val container =
            findViewById<FragmentContainerView>(R.id.fragment_container_instrument_view)

        // The container has no size until layout; the listener removes itself on its first call,
        // so the keyboard is resized once with the measured height and width.
        container.getViewTreeObserver().addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    val h = container.height
                    val w = container.width
                    instrumentFragmnet.resizeKeyboard(h, w)
                    if (SharedPrefHelper.getShowNotes()) {
                        instrumentFragmnet.showNotes()
                    } else {
                        instrumentFragmnet.hideNotes()
                    }

                    LogHelper.log("Called onGlobalLayout()")
                }
            })

        this.initializeButtonsListeners()

    }

    fun drawRandomCurrentRandomNote() {

        this.pentagrammafragmnet.pentagramma.clearPentagramma()

    }

    private fun initializeButtonsListeners() {

        fbmute = findViewById<FloatingActionButton>(R.id.fabmute)
        // Toggles on the current sound_enabled value, which mute and unmute keep in step with the
        // button icon.
        fbmute.setOnClickListener{
            if(sound_enabled){
                mute()
            }else{
                unmute()
            }
        }

        // Repeat trigger
        fbplay = findViewById<FloatingActionButton>(R.id.fabplay)
        // Clears and redraws the staff before the reference note is drawn on it.
        fbplay.setOnClickListener{
            this.pentagrammafragmnet.pentagramma.clearPentagramma()
            updatePentagrammaView()
            // The reference note is played first. After its two-second delay the staff is redrawn
            // and the note to guess is played. The coroutine runs on the main thread, where the
            // staff is drawn, and ends with the screen.
            lifecycleScope.launch {
                this@EarTrainingGuessNoteActivity.playGuideNote()

                this@EarTrainingGuessNoteActivity.runOnUiThread(Runnable {
                    pentagrammafragmnet.pentagramma.clearPentagramma()
                    updatePentagrammaView()
                })

                this@EarTrainingGuessNoteActivity.playRandomNote()
            }
        }

        //Clicking on score TextView will reset the game
        val scoreTxt = findViewById<TextView>(R.id.tv_score)
        // The dialog cannot be dismissed by touching outside; only Yes resets the round, No just
        // closes it.
        scoreTxt.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(getString(R.string.reset_game_question))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.reset_game_yes),
                    DialogInterface.OnClickListener { dialog, id -> resetGame() })
                .setNegativeButton(getString(R.string.reset_game_no),
                    DialogInterface.OnClickListener { dialog, id -> dialog.cancel() })

            val alert = builder.create()
            alert.setTitle(getString(R.string.reset_game_title))
            alert.show()
        }

        //Go to previous played games
        val scoresBtn = findViewById<ImageButton>(R.id.btnScores)
        scoresBtn.setOnClickListener {
            // The in-memory list is written to preferences before the score screen starts.
            SharedPrefHelper.saveGames(games)
            intent = Intent(this, ScoreActivity::class.java)
            startActivity(intent)
        }


    }

    /**
     * Draws C in the fourth octave, in the clef of the note to guess, plays its sound, then
     * suspends two seconds so the caller's redraw and random note wait for it.
     */
    suspend fun playGuideNote() {

        val noteinfo = noteInfo(Note.C, this.solfegeGame.current_random_note.clef, Octave.Fourth)

        this.pentagrammafragmnet.pentagramma.drawNote(
            noteinfo, this.note_color
        )
        this.instrumentFragmnet.soundplayer.play(noteinfo.toButtonName())

        delay(2000)

    }

    /**
     * Only plays the sound of the note to guess; nothing is drawn.
     */
    fun playRandomNote() {
        this.instrumentFragmnet.soundplayer.play(this.solfegeGame.current_random_note.toButtonName())
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()

        // Finished rounds are saved when leaving by the back button.
        SharedPrefHelper.saveGames(games)
        finish()
    }

    private fun mute() {
        sound_enabled = false
        fbmute.setImageResource(android.R.drawable.ic_lock_silent_mode);
        instrumentFragmnet.mute()
    }

    private fun unmute() {
        sound_enabled = true
        fbmute.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
        instrumentFragmnet.unmute()
    }


    /**
     * Archives the current round and starts a new one; when the list is full the oldest is dropped
     * first, so with a cap of 10 and 10 stored it stays at 10. A null cap throws.
     */
    private fun resetGame() {

        if (games.size >= SharedPrefHelper.getMaxStoredGames()!!) {
            games.removeFirst()
        }
        games.add(game)
        game = Game(0, 0)
        game.score = 0
        game.games = 0
        updateScore()

    }

    /**
     * Every press counts as a try, right or wrong; updateScore then may close the round.
     */
    override fun onNotePressed(pressednotename: String) {
        LogHelper.log("$pressednotename --> ${this.solfegeGame.current_random_note} Clef: ${this.solfegeGame.current_random_note.clef}")

        game.games += 1

        // The stored octave-check preference is passed through to checkNote.
        if (solfegeGame.checkNote(pressednotename, SharedPrefHelper.getCheckOctave())) {
            this.drawRandomCurrentRandomNote()

            this.pentagrammafragmnet.noteGuessedAnimation()
            updatePentagrammaView()

            // A new note is picked only after a correct guess, and the clef follows it.
            solfegeGame.selectRandomNote()
            this.pentagrammafragmnet.pentagramma.setClef(solfegeGame.current_random_note.clef)
            game.score++
        } else {
            wrongNote(pressednotename, true)
        }

        updateScore()

    }

    /**
     * Parses the pressed name: first character is the note letter, "sharp" anywhere makes it
     * sharp, last character is the octave digit. For "csharp4" that gives Note.C, SHARP and
     * Octave.values()[3]. An empty name draws nothing; a non-digit last character or unknown
     * letter throws.
     */
    fun wrongNote(pressednotename: String = "", showaccidental: Boolean = false) {
        if (pressednotename.isNotEmpty()) {
            var accidental = Accidental.NATURAL
            if (pressednotename.contains("sharp", ignoreCase = true)) {
                accidental = Accidental.SHARP
            }

            val notecode =
                Note.valueOf(pressednotename.first().toString().uppercase(Locale.ROOT))

            val noteinfo =
                noteInfo(
                    notecode,
                    this.solfegeGame.current_random_note.clef,
                    Octave.values()[pressednotename.last().digitToInt() - 1],
                    accidental
                )

            updatePentagrammaView()

            this.pentagrammafragmnet.pentagramma.drawNote(
                noteinfo, this.wrong_note_color, showaccidental
            )
        }
    }

    /**
     * Clears the staff, takes its bitmap from the pentagramma and shows it in the fragment's image
     * view.
     */
    fun updatePentagrammaView() {
        this.pentagrammafragmnet.pentagramma.clearPentagramma()
        this.drawRandomCurrentRandomNote()
        val pentagramma_bitmap = this.pentagrammafragmnet.pentagramma.get()
        this.pentagrammafragmnet.pentagrammaView.setImageBitmap(pentagramma_bitmap)

    }


    /**
     * A limit of -1 means rounds never end; otherwise, with a limit of 20, the 20th try archives
     * the round and the text shows the fresh one.
     */
    private fun updateScore() {
        val scoreTxt = findViewById<TextView>(R.id.tv_score)

        val maxGames = SharedPrefHelper.getMaxGames()
        if ((game.games >= maxGames!!) and (maxGames != -1)) {
            resetGame()
        }
        scoreTxt.text = game.toString()
    }

    override fun onResume() {
        super.onResume()

        // Saved games and settings are read again on every resume, and sound is always switched
        // back on.
        games = SharedPrefHelper.getGames().toMutableList()
        unmute()

        /**
         * Show or hide the note names of the virtual keyboard
         * depending on the user's preference
         */
        if (SharedPrefHelper.getShowNotes()) {
            instrumentFragmnet.showNotes()
        } else {
            instrumentFragmnet.hideNotes()
        }

        // Applies the stored note count before picking the first note, then matches the staff clef
        // to it.
        this.solfegeGame.setNumberOfNotes(SharedPrefHelper.getNumberOfNotes()!!)
        this.solfegeGame.selectRandomNote()
        this.pentagrammafragmnet.pentagramma.setClef(this.solfegeGame.current_random_note.clef)

        updatePentagrammaView()

    }


}
