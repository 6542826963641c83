/*
 * Shows language names in a RecyclerView and marks every row whose name equals the selected name.
 * Both the list and the selection are replaced as a whole, and each change rebinds all rows. A tap
 * reports the row's position at that moment together with its name.
 */
package y3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.mod_setting.databinding.RcLanguageListLayoutBinding
import com.me.mod_notepad.preview.hide
import com.me.mod_notepad.preview.show

/**
 * The language list: one row per language name, the selected one marked. A tap reports the row's
 * position and name to [onItemClickListener].
 */
class LanguageAdapter : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    class LanguageViewHolder(val binding: RcLanguageListLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A copy of the names passed in, so later changes to the caller's list do not show.
     */
    private val languages = ArrayList<String>()
    private var selectedLanguage = ""

    var onItemClickListener: ((Int, String) -> Unit)? = null

    /**
     * Rebinds all rows, because the rows that gain or lose the mark are not tracked.
     */
    fun setSelectedLanguage(languageName: String) {
        selectedLanguage = languageName
        notifyDataSetChanged()
    }

    fun setNewList(list: List<String>) {
        languages.clear()
        languages.addAll(list)
        notifyDataSetChanged()
    }

    /** Shows the names of a name-to-code map, in its order. */
    fun setTranslationList(translations: Map<String, String>) {
        // Row order follows the map's iteration order, which is insertion order for a
        // LinkedHashMap; the codes are not kept.
        setNewList(translations.keys.toList())
    }

    override fun getItemCount(): Int = languages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder =
        LanguageViewHolder(RcLanguageListLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val languageName = languages[position]
        val binding = holder.binding
        binding.textLanguage.text = languageName
        if (languageName == selectedLanguage) binding.imgMark.show() else binding.imgMark.hide()
        binding.layoutLanguage.setOnClickListener {
            // The position is read at tap time, since the bound position can be stale after list
            // changes; taps that resolve to NO_POSITION are ignored.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) onItemClickListener?.invoke(index, languages[index])
        }
    }
}
