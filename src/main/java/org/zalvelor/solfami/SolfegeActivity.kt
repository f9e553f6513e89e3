package org.zalvelor.solfami

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.util.Locale

class SolfegeActivity : AppCompatActivity(), instrumentKeyboardFragmentCallback {
    private var game_latest: Game = Game(0, 0)
    private var games: MutableList<Game> = mutableListOf()

    private lateinit var fbmute: FloatingActionButton
    private lateinit var fbplay: FloatingActionButton

    private var isRunning = false
    private var sound_enabled = true

    private var note_color: Int = 0
    private var note_defaultcolor: Int = 0
    private var wrong_note_color: Int = 0

    private lateinit var solfegeGame: solfegeGame
    lateinit var countdown_timer: CountDownTimer

    private lateinit var pentagrammafragmnet: PentagrammaFragment
    private lateinit var instrumentFragmnet: InstrumentKeyboardFragment
    
    private lateinit var instrument: String // This is the instrument that the user selected.

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_solfege)

        // Hide the action bar.
        supportActionBar?.hide()

        // Initialize colors
        note_color = ContextCompat.getColor(this, R.color.pentagramma)
        note_defaultcolor = note_color
        wrong_note_color = ContextCompat.getColor(this, R.color.wrongnote)

        // instance the game.
        solfegeGame = solfegeGame()

        // Get selected instrument.
        instrument = SharedPrefHelper.getInstrument().toString()

        // Fragments manager.
        val fm = supportFragmentManager
        // Each fragment goes in its own transaction; a committed transaction cannot be reused.
        var ft = fm.beginTransaction() // Start transaction.

        // Use new instance to recreate the fragment.
        pentagrammafragmnet = PentagrammaFragment.newInstance()
        ft.replace(R.id.fragment_container_pentagramma_view, pentagrammafragmnet)
        ft.setReorderingAllowed(true)
        ft.commit() // Commit fragment

        // Newtransaction to add the instrument based on user selection.
        ft = fm.beginTransaction()
        // Set instrument based on user selection, piano otherwise.

        when (instrument) {
            "VIOLIN" -> {
                instrumentFragmnet = KeyboardFragmentViolin.newInstance()
            }
            "BASS" -> {
                instrumentFragmnet = KeyboardFragmentBass.newInstance()
            }
            "CELLO" -> {
                instrumentFragmnet = KeyboardFragmentCello.newInstance()
            }
            "UKULELE" -> {
                instrumentFragmnet = KeyboardFragmentUkulele.newInstance()
            }
            "GUITAR" -> {
                instrumentFragmnet = KeyboardFragmentGuitar.newInstance()
            }
            else -> {
                // Any unknown or missing instrument falls back to the piano.
                instrumentFragmnet = KeyboardFragmentPiano.newInstance()
            }
        }

        LogHelper.log("Generated instrument keyboard for $instrument")

        ft.replace(R.id.fragment_container_instrument_view, instrumentFragmnet)
        ft.setReorderingAllowed(true)
        ft.commit() // Commit fragment

        // Resize the instrument keyboard once its container has been laid out.
        val iv = findViewById<FragmentContainerView>(R.id.fragment_container_instrument_view)
        // Width and height are 0 until the first layout pass, so sizing waits for it.
        iv.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed on the first call so the keyboard is resized only once, not on every
                    // layout.
                    iv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Resize the instruments views based on fragment view size
                    val height = iv.height
                    val width = iv.width
                    instrumentFragmnet.resizeKeyboard(height, width)

                    // Show or hide the note names on the instrument.
                    if (SharedPrefHelper.getShowNotes()) {
                        instrumentFragmnet.showNotes()
                    } else {
                        instrumentFragmnet.hideNotes()
                    }

                    LogHelper.log("Called onGlobalLayout()")
                }
            }
        )

        initializeButtonsListeners()
    }

    /**
     * Uses note_color, so the current fade level is kept on redraw.
     */
    fun drawRandomCurrentRandomNote() {
        // Update pentagramma from PentagrammaFragment
        pentagrammafragmnet.pentagramma.clearPentagramma()
        pentagrammafragmnet.pentagramma.drawNote(solfegeGame.current_random_note, note_color, false)
    }

    private fun initializeButtonsListeners() {
        fbmute = findViewById(R.id.fabmute)
        fbmute.setOnClickListener(
            View.OnClickListener {
                if (!sound_enabled)
                    unmute()
                else if (sound_enabled)
                    mute()
            }
        )

        fbplay = findViewById(R.id.fabplay)
        fbplay.setOnClickListener(
            View.OnClickListener {
                if (!isRunning)
                    startGame()
                else if (isRunning) {
                    // Reset the note position before stopping so the staff shows it at rest.
                    pentagrammafragmnet.pentagramma.initNotePosition()
                    updatePentagrammaView()
                    stopGame()
                }
            }
        )

        findViewById<TextView>(R.id.tv_score).setOnClickListener(
            View.OnClickListener {
                val builder = AlertDialog.Builder(this@SolfegeActivity)
                builder.setMessage(getString(R.string.reset_game_question))
                    .setCancelable(false)
                    .setPositiveButton(
                        getString(R.string.reset_game_yes)
                    ) { dialog, id ->
                        // Reset game score
                        restartGame() // Restart game and save current game state.
                    }
                    .setNegativeButton(
                        getString(R.string.reset_game_no)
                    ) { dialog, id ->
                        // Dismiss the dialog
                        dialog.cancel()
                    }
                val alert = builder.create()
                alert.setTitle(getString(R.string.reset_game_title))
                alert.show()
            }
        )

        // Scores button.
        findViewById<ImageButton>(R.id.btnScores).setOnClickListener {
            // Saved first so ScoreActivity reads the list including the latest finished games.
            SharedPrefHelper.saveGames(games)
            // intent is the activity's own property, so this also replaces the intent returned by
            // getIntent.
            intent = Intent(this@SolfegeActivity, ScoreActivity::class.java)
            startActivity(intent)
        }
    }

    private fun startGame() {
        // Number of ticks: twice the game speed plus 20.
        val numofTicks = SharedPrefHelper.getGameSpeed()!!.toInt() * 2 + 20

        isRunning = true
        fbplay.setImageResource(android.R.drawable.ic_media_pause)
        // Undo any fading left from the previous round.
        note_color = note_defaultcolor
        pentagrammafragmnet.pentagramma.initNotePosition()
        // Start 250 units back so the ~500 units travelled over the round carry the note past its
        // initial position.
        pentagrammafragmnet.pentagramma.moveNote(-250)
        updatePentagrammaView()

        // Starts at 1 so the fade first happens on the 10th tick rather than the first.
        var tickCounter = 1 // This is used to track n*ticks for color change.

        val countdown_msecs: Long = (SharedPrefHelper.getGameSpeed()!! * 1000).toLong()
        findViewById<ProgressBar>(
            R.id.solfegeprogressbar
        ).max = (SharedPrefHelper.getGameSpeed()!! * 1000).toInt()
        countdown_timer = object : CountDownTimer(
            countdown_msecs,
            (SharedPrefHelper.getGameSpeed()!!.toLong() * 1000 / numofTicks)
        ) {
            // Each tick clears and redraws the staff. A wrongNote drawn below lands on top of this
            // redraw.
            override fun onTick(millisUntilFinished: Long) {
                findViewById<ProgressBar>(R.id.solfegeprogressbar).progress =
                    (SharedPrefHelper.getGameSpeed()!! * 1000 - millisUntilFinished).toInt()

                // Ticks at 1/numofTicks of 500
                pentagrammafragmnet.pentagramma.moveNote(500 / numofTicks)

                updatePentagrammaView()

                // At each 10 ticks, ask the current note to be changed of color.
                if (tickCounter % 10 == 0) {
                    // Every 10th tick blends the note 10% toward white, so it fades the longer the
                    // user waits.
                    note_color = ColorUtils.blendARGB(note_color, Color.WHITE, 0.1f)
                }

                // Ticked too much! Make it automatic wrongNote!
                if (tickCounter >= numofTicks) {
                    // Once tickCounter reaches numofTicks, every later tick also redraws the
                    // current note in the wrong note color until onFinish.
                    wrongNote()
                }

                tickCounter++
            }

            override fun onFinish() {
                findViewById<ProgressBar>(R.id.solfegeprogressbar).progress =
                    findViewById<ProgressBar>(R.id.solfegeprogressbar).max
                tickCounter = 1

                // A timeout counts as a played game with no score. The same timer object is
                // restarted, so rounds keep running until stopGame or onNotePressed cancels it.
                game_latest.games++
                countdown_timer.start()

                updateScore() // Update scores

                // Reset note position for the new note, to start it to play.
                pentagrammafragmnet.pentagramma.initNotePosition()
                // Same start offset as startGame, half of the ~500 units the note travels per
                // round.
                pentagrammafragmnet.pentagramma.moveNote(-500 / 2)
                updatePentagrammaView()
                note_color = note_defaultcolor
            }
        }
        // Start timer with initial set values as above.
        countdown_timer.start()
    }

    private fun stopGame() {
        isRunning = false
        pentagrammafragmnet.pentagramma.initNotePosition()
        countdown_timer.cancel()
        fbplay.setImageResource(android.R.drawable.ic_media_play)
    }

    private fun mute() {
        sound_enabled = false
        fbmute.setImageResource(android.R.drawable.ic_lock_silent_mode)
        instrumentFragmnet.mute()
    }

    private fun unmute() {
        sound_enabled = true
        fbmute.setImageResource(android.R.drawable.ic_lock_silent_mode_off)
        instrumentFragmnet.unmute()
    }

    private fun restartGame() {
        // Store the current game, reset the counters to 0 and update the value on the TV.
        if (games.size >= SharedPrefHelper.getMaxStoredGames()!!) {
            games.removeFirst()
        }
        games.add(game_latest)
        game_latest = Game(0, 0)
        game_latest.score = 0
        game_latest.games = 0
        updateScore()
    }

    // Called when the user presses a note on the instrument.
    override fun onNotePressed(pressednotename: String) {
        LogHelper.log("$pressednotename --> ${solfegeGame.current_random_note} Clef: ${solfegeGame.current_random_note.clef}")

        // Every press counts as a game, right or wrong; score only rises on a correct guess.
        game_latest.games++ // Increase playedGames.

        // Check the note if it is correct or wrong.
        val guessed = solfegeGame.checkNote(pressednotename, SharedPrefHelper.getCheckOctave())
        if (guessed) {
            // Animate the guessed note.
            pentagrammafragmnet.noteGuessedAnimation()

            // Get a new random note.
            solfegeGame.selectRandomNote()
            // The staff clef has to follow each new random note.
            pentagrammafragmnet.pentagramma.setClef(solfegeGame.current_random_note.clef)
            updatePentagrammaView()

            game_latest.score++ // Increase score if guess was right
        } else {
            // The pressed note is drawn with its accidental, so a wrong sharp is visible.
            wrongNote(pressednotename, true)
        }

        updateScore() // Update scores.

        // Reset countdown if it is running.
        if (isRunning) {
            // startGame builds a new timer, so the old one must be cancelled first or both would
            // keep ticking.
            countdown_timer.cancel()
            // Restarting also resets the note position, color and progress for the new note.
            startGame()
            // The restart redraws the staff, so a wrong note is drawn again over it.
            if (!guessed) wrongNote(pressednotename, true)
        }
    }

    fun wrongNote(pressednotename: String = "", showaccidental: Boolean = false) {
        // Draws a note in the wrong note color: the pressed note, or the requested one
        // if no note was pressed or wrong notes are not shown.

        if ((pressednotename == "") or !SharedPrefHelper.getShowWrongNote()) {
            // No pressed note to show, so draw the current_random_note.
            pentagrammafragmnet.pentagramma.drawNote(
                solfegeGame.current_random_note,
                wrong_note_color,
                showaccidental
            )
        } else {
            // The wrong user answer is used to draw the note.

            // Parse pressednote in format name+octave to note+octave
            var accidental: Accidental
            val note: Note
            val octave: Octave
            val clef: Clef

            // If a note has sharp, it must be added to the note otherwise it is only the name.
            if (pressednotename.contains("sharp", ignoreCase = true)) {
                accidental = Accidental.SHARP
            } else {
                accidental = Accidental.NATURAL
            }
            note =
                Note.valueOf(pressednotename.first().toString().uppercase(Locale.ROOT))
            clef = solfegeGame.current_random_note.clef
            // The last character is a 1-based octave digit, e.g. "C4" gives index 3. A non-digit
            // ending throws.
            octave = Octave.values()[pressednotename.last().digitToInt() - 1]
            val pressednoteinfo = noteInfo(note, clef, octave, accidental)

            // Draw the wrong note over the current note, with the same clef.
            updatePentagrammaView()

            pentagrammafragmnet.pentagramma.drawNote(
                pressednoteinfo,
                wrong_note_color,
                showaccidental
            )
        }
    }

    fun updatePentagrammaView() {
        // Update pentagramma view.
        pentagrammafragmnet.pentagramma.clearPentagramma()
        drawRandomCurrentRandomNote()
        val bitmap: Bitmap = pentagrammafragmnet.pentagramma.get()
        pentagrammafragmnet.pentagrammaView.setImageBitmap(bitmap)
    }

    private fun updateScore() {
        val tv: TextView = findViewById(R.id.tv_score)

        // Reset when the max number of games is reached; -1 means no limit.
        if (SharedPrefHelper.getMaxGames()!! != -1 && game_latest.games >= SharedPrefHelper.getMaxGames()!!) {
            restartGame()
        }
        tv.text = game_latest.toString()
    }

    /**
     * games is reloaded from preferences here, replacing the in-memory list on every resume.
     */
    override fun onResume() {
        super.onResume()

        // Load the stored games.
        games = SharedPrefHelper.getGames().toMutableList()

        // Check appSettings/SharedPrefHelper.getSoundEnabled() value and set sound on/off.
        if (SharedPrefHelper.getSoundEnabled()) {
            unmute()
        } else if (!SharedPrefHelper.getSoundEnabled()) {
            mute()
        }

        // Get numberOfNotes
        solfegeGame.setNumberOfNotes(SharedPrefHelper.getNumberOfNotes()!!)

        // Draw stuff
        solfegeGame.selectRandomNote()
        // The staff clef has to follow each new random note.
        pentagrammafragmnet.pentagramma.setClef(solfegeGame.current_random_note.clef)

        updatePentagrammaView()

        // Showing notes
        if (SharedPrefHelper.getShowNotes()) {
            instrumentFragmnet.showNotes()
        } else {
            instrumentFragmnet.hideNotes()
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()

        // Save latest played user games before destroy this activity.
        SharedPrefHelper.saveGames(games)

        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The round's timer restarts itself, so it must end with the screen.
        if (isRunning) countdown_timer.cancel()
    }
}
