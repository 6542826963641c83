/*
 * Wraps the file preview row binding so the adapter can reach its image view directly.
 */
package app.fileselection.adapter

import androidx.recyclerview.widget.RecyclerView

import com.me.mod_fileselection.databinding.RecycleviewFilePreviewLayoutBinding

class FilePreviewViewHolder(val binding: RecycleviewFilePreviewLayoutBinding):RecyclerView.ViewHolder(binding.root)
