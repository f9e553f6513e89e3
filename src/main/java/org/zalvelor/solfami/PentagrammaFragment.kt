package org.zalvelor.solfami

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.xml.KonfettiView

private const val ARG_SHOWACCIDENTALS = "showaccidentals"

class PentagrammaFragment : Fragment() {
    // Whether the key accidentals are drawn on the Pentagramma
    var showaccidentals: Boolean = true
    /**
     * This is built in onAttach, so it exists before onCreateView and before the view shows it.
     */
    lateinit var pentagramma: Pentagramma
    lateinit var pentagrammaView: ImageView

    // Animation library (explosion when you approve)
    lateinit var viewKonfetti: KonfettiView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the default true stays. If arguments exist but lack the key,
        // getBoolean yields false.
        arguments?.let {
            showaccidentals = it.getBoolean(ARG_SHOWACCIDENTALS)
        }
    }

    // Animation on correct answer
    fun noteGuessedAnimation() {
        val confetiColor: List<Int> = listOf(
            0xFCE18A,
            0xFF726D,
            0xF4306D,
            0xB48DEF,
            )
        // Bursts 50 particles over 100 ms from the view centre in every direction.
        viewKonfetti.start(
            Party(
            emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(50),
                speed = 0f,
                maxSpeed = 30f,
                damping = 0.9f,
                angle = 0,
                spread = 360,
                colors = confetiColor,
                position = Position.Relative(0.5, 0.5)
            )
        )
    }

    // Initialize the Musical fonts.
    private fun initializeFonts(context: Context) : Typeface {
        val paint = Paint()
        var typeface = Typeface.DEFAULT
        LogHelper.log("Has G key glyph? " +paint.hasGlyph(Pentagramma.gclef))
        // Below Android O the bundled music font is loaded. From O onward the default typeface is
        // used for the music symbols.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) { typeface = Typeface.createFromAsset( context.assets, "fonts/musicalsymbols.ttf") }
        return(typeface)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_pentagramma, container, false)
        pentagrammaView = view.findViewById(R.id.pentagrammaView)
        // initializations
        viewKonfetti = view.findViewById(R.id.konfettiView)
        return view
    }

    // Build the Pentagramma with the preferred clef and, if shown, the preferred accidentals
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreate, so the flag is read from the arguments here too.
        arguments?.let {
            showaccidentals = it.getBoolean(ARG_SHOWACCIDENTALS)
        }
        // When accidentals are hidden an empty set is passed, so the staff shows no key signature.
        var accidentals: Set<String> = setOf()
        if (showaccidentals) {
            accidentals = SharedPrefHelper.getAccidentals()
        }
        val typeface = initializeFonts(context)
        pentagramma = Pentagramma(
            typeface,
            SharedPrefHelper.getClef(),
            accidentals,
            ContextCompat.getColor(context, R.color.pentagramma)
        )
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         */
        @JvmStatic
        fun newInstance(showAccidentals: Boolean=true) =
            PentagrammaFragment().apply {
                // The flag travels in the arguments bundle, so it is restored when the system
                // re-creates the fragment.
                arguments = Bundle().apply {
                    putBoolean(ARG_SHOWACCIDENTALS, showAccidentals)
                }
            }
    }
}
