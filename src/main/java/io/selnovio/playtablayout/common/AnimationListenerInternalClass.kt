package io.selnovio.playtablayout.common

import android.animation.Animator

/**
 * The listener behind listen, onStart, onEnd and onCancel: it runs the given lambda for each
 * callback and ignores repeats.
 */
internal class AnimationListenerInternal(private val start: () -> Unit = {},
                                         private val end: () -> Unit = {},
                                         private val cancel: () -> Unit = {}) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = start()

    override fun onAnimationEnd(animation: Animator) = end()

    override fun onAnimationCancel(animation: Animator) = cancel()

    override fun onAnimationRepeat(animation: Animator) {}
}
