/*
 * Snap helper that lines up the chosen item's start edge with the list's start padding, where
 * LinearSnapHelper would centre it. findSnapView picks the first visible item, or the one after it
 * when the first is mostly scrolled away. calculateDistanceToFinalSnap then returns the scroll
 * needed to bring that item's start to the padding. No target is returned once the last item is
 * fully visible, so the end of the list stays where it stopped.
 */
package com.rennetra.englishidioms.function.phrases.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class SnapHelper : LinearSnapHelper() {
    /**
     * Created on first use for the layout manager passed at that time, then reused on every later
     * call.
     */
    private var mVerticalHelper: OrientationHelper? = null
    private var mHorizontalHelper: OrientationHelper? = null

    /**
     * Only forwards to the base class and declares the IllegalStateException that the base throws
     * when the RecyclerView already has an OnFlingListener.
     */
    @Throws(IllegalStateException::class)
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        // Index 0 holds the x distance and index 1 the y distance. An axis that the layout manager
        // cannot scroll stays 0.
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager)!!)
        } else {
            out[0] = 0
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager)!!)
        } else {
            out[1] = 0
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // First and last visible positions can only be read from a LinearLayoutManager, so other
        // layout managers fall back to the base centring logic.
        if (layoutManager is LinearLayoutManager) {
            return if (layoutManager.canScrollHorizontally()) {
                getStartView(layoutManager, getHorizontalHelper(layoutManager)!!)
            } else {
                getStartView(layoutManager, getVerticalHelper(layoutManager)!!)
            }
        }
        return super.findSnapView(layoutManager)
    }

    private fun distanceToStart(targetView: View, helper: OrientationHelper): Int {
        // Example: a decorated start of 40 px with 16 px of start padding gives 24, so the list
        // scrolls 24 px forward. A negative result scrolls back.
        return helper.getDecoratedStart(targetView) - helper.startAfterPadding
    }

    // Snaps to the first visible item, or to the next one when at least half of it is scrolled off
    private fun getStartView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        if (layoutManager is LinearLayoutManager) {
            val firstChild = layoutManager.findFirstVisibleItemPosition()
            val isLastItem = (layoutManager
                    .findLastCompletelyVisibleItemPosition()
                    == layoutManager.itemCount - 1)
            // Returning null means no snap happens, both for an empty layout and when the last
            // item is completely on screen.
            if (firstChild == RecyclerView.NO_POSITION || isLastItem) {
                return null
            }
            val child = layoutManager.findViewByPosition(firstChild)
            // Example: for a 200 px item, a decorated end of 120 is at least 100, so the first
            // item is kept. An end of 80 falls short, so the next position is chosen.
            return if (helper.getDecoratedEnd(child) >= helper
                            .getDecoratedMeasurement(child) / 2 && helper.getDecoratedEnd(child) > 0) {
                child
            } else {
                if (layoutManager
                                .findLastCompletelyVisibleItemPosition()
                        == layoutManager.itemCount - 1) {
                    null
                } else {
                    layoutManager.findViewByPosition(firstChild + 1)
                }
            }
        }
        return super.findSnapView(layoutManager)
    }

    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper? {
        if (mVerticalHelper == null) {
            mVerticalHelper = OrientationHelper
                    .createVerticalHelper(layoutManager)
        }
        return mVerticalHelper
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper? {
        if (mHorizontalHelper == null) {
            mHorizontalHelper = OrientationHelper
                    .createHorizontalHelper(layoutManager)
        }
        return mHorizontalHelper
    }
}
