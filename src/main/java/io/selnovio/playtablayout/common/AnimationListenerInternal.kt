package io.selnovio.playtablayout.common

import android.animation.Animator

/**
 * Each call adds a new listener; omitted callbacks do nothing.
 */
fun Animator.listen(start: () -> Unit = {},
                    end: () -> Unit = {},
                    cancel: () -> Unit = {}) {

    addListener(AnimationListenerInternal(start, end, cancel))

}

/**
 * Each helper adds its own listener, so chaining several registers several.
 */
fun Animator.onStart(start: () -> Unit) {
    addListener(AnimationListenerInternal(start = start))
}

fun Animator.onEnd(end: () -> Unit) {
    addListener(AnimationListenerInternal(end = end))
}

fun Animator.onCancel(cancel: () -> Unit) {
    addListener(AnimationListenerInternal(cancel = cancel))
}
