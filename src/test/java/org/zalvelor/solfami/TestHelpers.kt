package org.zalvelor.solfami

import android.content.res.AssetFileDescriptor
import android.media.SoundPool
import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSoundPool

/**
 * Gives each sound loaded from an asset its own id, as a device does, and records the ids played.
 */
@Implements(SoundPool::class)
class ShadowAssetSoundPool : ShadowSoundPool() {
    @Implementation
    protected fun load(afd: AssetFileDescriptor, priority: Int): Int = ++loaded

    @Implementation
    override fun _play(soundID: Int, leftVolume: Float, rightVolume: Float, priority: Int, loop: Int, rate: Float): Int {
        played.add(soundID)
        return super._play(soundID, leftVolume, rightVolume, priority, loop, rate)
    }

    companion object {
        private var loaded = 0
        val played: MutableList<Int> = CopyOnWriteArrayList()
    }
}

/** The names of the files that this player played while the action ran. */
fun SoundPlayer.filesPlayedBy(action: () -> Unit): List<String> {
    val from = ShadowAssetSoundPool.played.size
    action()
    return ShadowAssetSoundPool.played.drop(from).map { id -> sounds.single { it.id == id }.fileName }
}

/** Stored settings as after a first start, with the given ones changed. */
fun prefs(vararg values: Pair<String, Any>) {
    val app = RuntimeEnvironment.getApplication()
    SharedPrefHelper.init(app)
    val editor = PreferenceManager.getDefaultSharedPreferences(app).edit()
    for ((key, value) in values) {
        @Suppress("UNCHECKED_CAST")
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Set<*> -> editor.putStringSet(key, value as Set<String>)
            else -> editor.putString(key, value as String)
        }
    }
    editor.commit()
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

inline fun <reified T : AppCompatActivity> launch(): T {
    val activity = Robolectric.buildActivity(T::class.java).setup().get()
    idle()
    return activity
}

/** A private member of the activity under test, such as its game. */
inline fun <reified T> Any.member(name: String): T =
    javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

fun AppCompatActivity.keyboard() =
    supportFragmentManager.fragments.filterIsInstance<InstrumentKeyboardFragment>().single()

fun AppCompatActivity.staff() = supportFragmentManager.fragments.filterIsInstance<PentagrammaFragment>().single()

fun AppCompatActivity.key(tag: String): Button = keyboard().requireView().findViewWithTag(tag)
