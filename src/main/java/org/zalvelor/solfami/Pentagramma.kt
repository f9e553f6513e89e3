package org.zalvelor.solfami

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Typeface

/**
 * Draws a staff with a clef, a key signature and whole notes onto one square bitmap. Callers draw
 * notes with drawNote and read the result with get().
 */
class Pentagramma(TypeFace: Typeface, clef: Clef, Accidentals: Set<String>, color:Int) {
    private val TAG = "Solfami.Pentagramma"
    companion object musicalSymbols {
        val fivelinestaff="\uD834\uDD1A"
        val onelinestaff="\uD834\uDD16"
        var wholenote = "\uD834\uDD5D"
        val flat="\u266D"
        val sharp="\u266F"
        val gclef="\uD834\uDD1E"
        val fclef="\uD834\uDD22"
    }
    /**
     * Every size and position below is derived from this value. At 250 the bitmap is 1000 x 1000
     * px and the staff baseline sits at y = 500.
     */
    private var fontsize : Float = 250f
    private lateinit var pentagramma_bounds: Rect
    lateinit var bitmap: Bitmap

    var color = 0
    lateinit var Accidentals: Set<String>
    private var x_font_position: Int = 0 //Horizontal position where the notes are drawn
    var typeface: Typeface = Typeface.DEFAULT

    private var clef: Clef

    init {
        LogHelper.log("New Pentagramma color $color")
        this.color = color
        this.typeface = TypeFace
        this.clef = clef
        initNotePosition()
        // Clef and Accidentals must both be set before clearPentagramma, because drawing reads
        // them and an unset lateinit Accidentals would throw.
        this.Accidentals = Accidentals
        clearPentagramma()
    }

    fun setClef(newClef: Clef) {
        clef = newClef
    }

    /**
     * Empty the Bitmap and create a new one.
     */
    fun emptyBitmap() {
        LogHelper.log("New Empty bitmap")
        // The previous bitmap is recycled, so a bitmap obtained earlier from get() must not be
        // used after this call.
        if (this::bitmap.isInitialized) {
            bitmap.recycle()
        }
        bitmap = Bitmap.createBitmap((fontsize*4).toInt(),(fontsize*4).toInt(),Bitmap.Config.ARGB_8888)
    }

    /**
     * Clear the Pentagramma removing all the notes DrawNote
     * Recreates the Pentagramma removing all DrawNote()
     */
    fun clearPentagramma() {
        //Create a new bitmap
        emptyBitmap()
        drawPentagramma()
    }

    /**
     * Draws the staff, the clef and the accidentals onto the Pentagramma
     */
    private fun drawPentagramma() {
        // These bounds give the line spacing used by calculateNotePosition and
        // calculateLinePosition. They must therefore be set before any drawNote call.
        pentagramma_bounds=drawFonts(fivelinestaff,Point(0, (fontsize*2).toInt()),color)
        // Four staff glyphs at x = 0, 250, 500 and 750 span the 1000 px bitmap width.
        drawFonts(fivelinestaff,Point(fontsize.toInt(),(2*fontsize).toInt()),color)
        drawFonts(fivelinestaff,Point((2*fontsize).toInt(),(2*fontsize).toInt()),color)
        drawFonts(fivelinestaff,Point((3*fontsize).toInt(),(2*fontsize).toInt()),color)
        when (this.clef) {
            Clef.G -> drawFonts(
                gclef,
                Point(0, (fontsize*2).toInt()),
                color
            ) // clef en Pentagramma
            Clef.F -> drawFonts(
                fclef,
                Point(0,(fontsize*2).toInt()),
                color
            ) // F Clef
            else -> {}
        }
        // The key signature is drawn last so the sharps sit on top of the staff lines.
        drawAccidentals()
    }

    /**
     * Draws the key signature: a sharp (#) for each note (C,D,F,G,A) listed in Accidentals,
     * placed on the position of that note for the current clef.
     */
    private fun drawAccidentals() {
        // For a clef other than G or F these default infos are used for any listed accidental.
        var c = noteInfo()
        var d = noteInfo()
        var f = noteInfo()
        var g = noteInfo()
        var a = noteInfo()
        when (clef) {
            Clef.G -> {
                c = noteInfo(Note.C, Clef.G, Octave.Fifth)
                d = noteInfo(Note.D, Clef.G, Octave.Fifth)
                f = noteInfo(Note.F, Clef.G, Octave.Fifth)
                g = noteInfo(Note.G, Clef.G, Octave.Fifth)
                a = noteInfo(Note.A, Clef.G, Octave.Fourth)
            }

            Clef.F -> {
                c = noteInfo(Note.C, Clef.F, Octave.Third)
                d = noteInfo(Note.D, Clef.F, Octave.Third)
                f = noteInfo(Note.F, Clef.F, Octave.Third)
                g = noteInfo(Note.G, Clef.F, Octave.Third)
                a = noteInfo(Note.A, Clef.F, Octave.Second)
            }
            else ->{}
        }
        // At fontsize 250 the spacer is 31 px. The sharps go in F, C, G, D, A order at x = 175 +
        // 31·k, so F lands at 206 and A at 330.
        val spacer = (fontsize / 8).toInt()
        // Only "C", "D", "F", "G" and "A" are drawn; any other entry is ignored, and an empty set
        // draws no sharps.
        for (i in Accidentals) {
            when(i) {
                "C" -> drawFonts(sharp, Point((fontsize / 2).toInt()+50 + spacer * 2,
                    (fontsize * 2 ).toInt() + calculateNotePosition(c)-10), color, 0.4f)
                "D" -> drawFonts(sharp, Point((fontsize / 2).toInt()+50 + spacer * 4,
                    (fontsize * 2).toInt() + calculateNotePosition(d)-10), color,0.4f)
                "F" -> drawFonts(sharp, Point((fontsize / 2).toInt()+50 + spacer,
                    (fontsize * 2).toInt() + calculateNotePosition(f)-10), color,0.4f)
                "G" -> drawFonts(sharp, Point((fontsize / 2).toInt()+50 + spacer * 3,
                    (fontsize * 2).toInt() + calculateNotePosition(g)-10), color, 0.4f)
                "A" -> drawFonts(sharp, Point((fontsize / 2).toInt()+50 + spacer * 5,
                    (fontsize * 2).toInt() + calculateNotePosition(a)-10), color,0.4f)
            }
        }
    }

    /**
     * Draws the notes onto the Pentagramma.
     * Wholenotes with their respective Staff (Lines) if the notes are over a line.
     * Note parameter is the note info (note, clef, octave, accidental)
     * Color is the color of the note.
     */
    fun drawNote(note: noteInfo, noteColor: Int, showaccidental: Boolean=false) {
        LogHelper.log("Draw note" + note + " with color " + color)
        //Draw the wholenote at its position on the staff
        drawFonts(wholenote,Point(
            x_font_position,
            (2*fontsize).toInt() + calculateNotePosition(note)
        ),noteColor)
        //Now draw Accidentals if there's any, always with the sharp sign
        if (note.accidental != Accidental.NATURAL && showaccidental) {
            // The sharp is placed fontsize/8 (31 px) left of the note and drawn at 0.3 scale. The
            // sharp sign is used even when the accidental is not a sharp.
            drawFonts(sharp, Point((x_font_position.toFloat() - fontsize / 8).toInt(),
                (2*fontsize).toInt() + calculateNotePosition(note) - 14), noteColor,0.3f)
        }
        //Extra staff lines for notes below or above the five lines
        var staff = note.getStaff()
        // Staff values of 0 or below lie under the five lines, and values of 12 or above lie over
        // them. One ledger line is drawn per step back toward the staff, always at x = 250 +
        // 250/1.4 ≈ 428.
        if (staff <= 0 || staff >= 12) {
            while (staff <= 0) {
                drawFonts(onelinestaff, Point((fontsize + fontsize / 1.4).toInt(),
                    (2*fontsize).toInt() + calculateLinePosition(staff)), color)
                staff++
            }
            while (staff >= 12) {
                drawFonts(onelinestaff, Point((fontsize + fontsize / 1.4).toInt(),
                    (2*fontsize).toInt() + calculateLinePosition(staff)), color)
                staff--
            }
        }
    }

    /**
     * Draws a string of text or music onto the Bitmap with specified FontSize and Color.
     * Returns the bounds of the drawn text.
     * "altFontSize" scales the FontSize; "drawBounds" also draws the rectangle around the text.
     */
    private fun drawFonts(text: String, position: Point, color: Int, altFontSize: Float =1f, drawBounds: Boolean = false) : Rect {
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.TRANSPARENT)
        val paint = Paint()
        paint.typeface=typeface
        var textBounds = Rect()
        paint.color = color
        paint.textSize =fontsize*altFontSize
        // Without drawBounds the returned rect is not offset, so it is relative to the text
        // origin. Only its height is used for spacing.
        paint.getTextBounds(text,0,text.length, textBounds) //get size of total text
        if (drawBounds) {
            paint.style = Paint.Style.STROKE   //draw rectangle bounds for centering text
            textBounds.offset(position.x,position.y)
            canvas.drawRect(textBounds,paint)
        }
        canvas.drawText(text,position.x.toFloat(),position.y.toFloat(),paint)
        return(textBounds)
    }

    //return the bitmap so it can be drawn on screen
    fun get(): Bitmap {
        return (bitmap)
    }

    /**
     * Calculates the position of the note in pixels from the Pentagramma
     * From the note staff position, provides the pixels from the pentagraman
     */
    private fun calculateNotePosition(note: noteInfo): Int {
        // Each staff step moves the note by one eighth of the staff glyph height. With a 200 px
        // glyph the spacer is 25, so staff 3 gives 0 and staff 0 gives +75, which is lower.
        val spacer = (pentagramma_bounds.height()/8) //pixels between pentagramma lines
        return  (4 * spacer) - ((note.getStaff() + 1) * spacer)
    }

    /**
     * Calculates the position of the staff line in pixels from the Pentagramma
     * From the note staff position, provides the pixels from the pentagraman
     */
    private fun calculateLinePosition(noteposition: Int): Int {
        // Two staff steps share one ledger line. Integer division truncates toward zero, so staff
        // -1 and 0 both give 3·spacer, and staff 12 gives -3·spacer.
        val spacer = (pentagramma_bounds.height()/4) //pixels between pentagramma lines
        return (3*spacer) - (spacer * (if (noteposition<1) (noteposition/2) else (noteposition/2)))
    }

    /**
     * Moves the notes left or right by x pixels
     * If Positive value, goes left. If negative value, goes right
     */
    fun moveNote(move: Int) {
        // A positive move shifts later notes left; the position keeps accumulating until
        // initNotePosition resets it.
        x_font_position -= move
        LogHelper.log("X pos :$x_font_position")
    }

    //Puts the note drawing position back at its starting point
    fun initNotePosition() {
        // The starting x is 2·fontsize, which is 500 px.
        x_font_position=(fontsize + fontsize).toInt()
    }
}
