/*
 * Wraps one inflated launcher cell binding, so bind can reach its icon and name views.
 */
package app.launcher

import androidx.recyclerview.widget.RecyclerView

import com.me.mod_hidelauncher.databinding.RcLauncherLayoutBinding

class LauncherViewHolder(val binding: RcLauncherLayoutBinding) :
    RecyclerView.ViewHolder(binding.root)
