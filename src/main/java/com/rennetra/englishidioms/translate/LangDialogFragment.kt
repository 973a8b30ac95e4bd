package com.rennetra.englishidioms.translate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.model.Language

/**
 * Lists the languages the app translates into; a tap hands the Language to the listener given with
 * setCallBack and closes the picker.
 */
class LangDialogFragment : DialogFragment(), OnAdapterClick {

    /**
     * Set on the field, not in arguments. A picker that the system recreates has none, and reports
     * to its parent fragment when that fragment is an OnLangClickListener.
     */
    private var listener: OnLangClickListener? = null

    // Each code has a flag_<code> drawable.
    private val arrLang = arrayListOf(
        Language("vi", "Vietnamese", "vn"),
        Language("fr", "French", "fr"),
        Language("es", "Spanish", "es"),
        Language("de", "German", "de"),
        Language("it", "Italian", "it"),
        Language("pt", "Portuguese", "pt"),
        Language("ru", "Russian", "ru"),
        Language("ja", "Japanese", "jp"),
        Language("ko", "Korean", "kr"),
        Language("zh", "Chinese", "cn"),
        Language("hi", "Hindi", "in"),
        Language("ar", "Arabic", "sa")
    )

    fun setCallBack(listener: OnLangClickListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has its own title.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.dialog_language, container, false)
        val rcvLanguage = v.findViewById<RecyclerView>(R.id.rcv_language)
        rcvLanguage.layoutManager = LinearLayoutManager(requireActivity())
        rcvLanguage.adapter = LanguageAdapter(requireActivity(), arrLang, this)
        return v
    }

    override fun onAdapterClick(language: Language) {
        (listener ?: parentFragment as? OnLangClickListener)?.onLangClickListener(language)
        dismiss()
    }
}
