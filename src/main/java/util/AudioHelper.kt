/*
 * Reads and sets the music stream's volume through the system AudioManager, which is fetched anew
 * on each access.
 */
package util

import android.content.Context
import android.media.AudioManager
import com.norvivel.zysx.App

/** The media volume, which voice announcements play at. */
object AudioHelper {
    private val audioManager: AudioManager
        get() = App.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @JvmStatic
    fun getVolume(): Int = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    @JvmStatic
    fun getMaxVolume(): Int = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    /**
     * Flags 0 changes the level without showing the system volume UI or playing a sound.
     */
    @JvmStatic
    fun setVolume(volume: Int) = audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
}
