/*
 * Extension functions that attach lambdas to an Animator in place of a full AnimatorListener. Each
 * call adds a new AnimationListenerInternal, and any callback left unset defaults to an empty
 * lambda. Calling onStart and then onEnd registers two separate listeners, while listen puts the
 * lambdas in one. Listeners are only added, never removed, so repeated calls on the same Animator
 * pile up.
 */
package io.selnovio.playtablayout.common

import android.animation.Animator

/**
 * All three lambdas are optional, so listen(end = { ... }) reacts only to the end of the
 * animation.
 */
fun Animator.listen(start: () -> Unit = {},
                    end: () -> Unit = {},
                    cancel: () -> Unit = {}) {

    addListener(AnimationListenerInternal(start, end, cancel))

}

fun Animator.onStart(start: () -> Unit) {
    addListener(AnimationListenerInternal(start = start))
}

fun Animator.onEnd(end: () -> Unit) {
    addListener(AnimationListenerInternal(end = end))
}

fun Animator.onCancel(cancel: () -> Unit) {
    addListener(AnimationListenerInternal(cancel = cancel))
}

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
