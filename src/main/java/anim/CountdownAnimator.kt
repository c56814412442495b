package anim

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

/**
 * Counts down a duration on the animation clock. [start] prepares it, [play] runs it; each frame calls [onTick]
 * with the animator, the ms since the last frame and the ms counted so far. [cancel] pauses it, so [resume]
 * goes on from there; [reset] drops it.
 */
class CountdownAnimator(private val onTick: (ValueAnimator, Long, Long) -> Unit) {
    private var animator: ValueAnimator? = null
    private var counted = 0L

    val isPaused: Boolean
        get() = animator?.isPaused == true

    fun isActive(): Boolean = animator?.isStarted == true

    fun start(duration: Long) {
        reset()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addUpdateListener {
                val total = it.currentPlayTime.coerceAtMost(duration)
                val delta = total - counted
                counted = total
                onTick(it, delta, total)
            }
        }
    }

    fun play() {
        animator?.start()
    }

    fun resume() {
        animator?.resume()
    }

    fun cancel() {
        animator?.pause()
    }

    fun reset() {
        animator?.cancel()
        animator = null
        counted = 0L
    }
}
