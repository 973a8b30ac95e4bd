/*
 * Shows and hides one full-screen loading dialog, with its reference held in companion state that
 * every caller shares. showProgressDialog closes any dialog still open, then builds a new untitled
 * dialog from the given context and shows it over a transparent background. hideProgressDialog
 * dismisses the dialog and clears the reference. A second show replaces the first dialog rather
 * than stacking a new one on top.
 */
package com.rennetra.englishidioms.translate

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import com.rennetra.englishidioms.R

class DialogUtils {
    companion object {

        /**
         * Holds at most one dialog and is null when none is kept; the context it was built from
         * stays referenced until hideProgressDialog runs.
         */
        private var mProgressDialog: Dialog? = null

        fun showProgressDialog(context: Context) {
            // Close a dialog that is still open before replacing it
            if (null != mProgressDialog && mProgressDialog!!.isShowing) {
                mProgressDialog!!.dismiss()
            }
            mProgressDialog = Dialog(context)
            mProgressDialog?.run {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setCanceledOnTouchOutside(false)
                setContentView(R.layout.dialog_loading)
                // The dialog is shown only when it has a window; otherwise it is created and
                // stored but never shown.
                if (window != null) {
                    val layoutParams =
                        WindowManager.LayoutParams()
                    // MATCH_PARENT on both sides makes the dialog cover the whole screen, and the
                    // transparent background set below leaves only the dialog_loading layout
                    // visible.
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT

                    if (null != mProgressDialog && mProgressDialog!!.isShowing) {
                        mProgressDialog!!.dismiss()
                    }

                    mProgressDialog?.window?.attributes = layoutParams
                    mProgressDialog?.window?.setBackgroundDrawable(
                        ColorDrawable(Color.TRANSPARENT)
                    )
                    mProgressDialog?.show()
                }
            }
        }

        /**
         * Does nothing if no dialog was shown or it is already closed. The dialog is let go, so it
         * keeps no closed screen.
         */
        fun hideProgressDialog() {
            if (null != mProgressDialog && mProgressDialog!!.isShowing) {
                mProgressDialog!!.dismiss()
            }
            mProgressDialog = null
        }
    }
}
