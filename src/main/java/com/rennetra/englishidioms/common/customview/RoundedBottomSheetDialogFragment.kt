/*
 * Open base for bottom sheets whose dialog is built with BottomSheetDialogTheme.
 */
package com.rennetra.englishidioms.common.customview

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rennetra.englishidioms.R

open class RoundedBottomSheetDialogFragment : BottomSheetDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Here theme calls the getTheme override below, so subclasses get BottomSheetDialogTheme
        // unless they override it.
        return BottomSheetDialog(requireContext(), theme)

    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
}
