/*
 * Shows a list of strings on a wheel picker in a dialog pinned to the bottom of the screen and
 * reports the chosen index. newInstance puts the list under the "DATA" argument key, and
 * setListener optionally registers a ReturnPosition. onCreateDialog strips the title, onStart
 * sizes the window, and onCreateView fills the picker and wires the two buttons, each of which
 * closes the dialog.
 */
package com.rennetra.englishidioms.function

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.aigestudio.wheelpicker.WheelPicker
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.customview.CustomTextView

class DialogWheelChoice : DialogFragment() {
    /**
     * Set by setListener. A dialog that the system recreates has none, and reports to its activity
     * when that activity is a ReturnPosition.
     */
    private var listener: ReturnPosition? = null

    /**
     * Builds a separate fragment rather than configuring this one; the returned dialog is the one
     * to show, since onCreateView reads its arguments.
     */
    fun newInstance(arrData: ArrayList<String>): DialogWheelChoice {
        val choice = DialogWheelChoice()
        val bundle = Bundle()
        bundle.putStringArrayList("DATA", arrData)

        choice.arguments = bundle
        return choice
    }

    /**
     * The window is sized here because the dialog already exists by now: full width, content
     * height, white background, anchored at the bottom.
     */
    override fun onStart() {
        super.onStart()

        val dialog = dialog
        if (dialog != null) {
            dialog.window?.let {
                val width = ViewGroup.LayoutParams.MATCH_PARENT
                val height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.setLayout(width, height)
            }

            dialog.window?.setBackgroundDrawable(
                ColorDrawable(
                    Color.WHITE
                )
            )

            dialog.window?.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.dialog_wheel_picker, container, false)
        val picker = v.findViewById<WheelPicker>(R.id.wheel_list)
        // Fails with a null pointer error when the fragment was not built by newInstance and so
        // has no arguments.
        picker.setData(this.arguments!!.getStringArrayList("DATA"))
        picker.visibleItemCount = 8
        // Starts on index 4 of the list, the fifth string.
        picker.selectedItemPosition = 4
        picker.setSelectedItemTextColor(ContextCompat.getColor(requireActivity(),R.color.green))
        picker.setCurtainColor(ContextCompat.getColor(requireActivity(),R.color.green))
        picker.setItemTextColor(ContextCompat.getColor(requireActivity(),R.color.color_dark_grey))
        picker.setAtmospheric(true)
        val btnSelect = v.findViewById<CustomTextView>(R.id.btn_select)
        btnSelect.setOnClickListener {
            (listener ?: activity as? ReturnPosition)?.onPositionChoice(picker.currentItemPosition)
            dialog?.cancel()
        }
        val btnCancel = v.findViewById<CustomTextView>(R.id.btn_cancel)
        btnCancel.setOnClickListener { dialog?.cancel() }

        return v
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.requestWindowFeature(STYLE_NO_TITLE)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
        }
    }

    fun setListener(listener: ReturnPosition) {
        this.listener = listener
    }

    interface ReturnPosition {
        fun onPositionChoice(pos: Int)
    }
}
