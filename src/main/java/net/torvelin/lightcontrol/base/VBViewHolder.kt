package net.torvelin.lightcontrol.base

import android.view.View

import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.BaseViewHolder

/*
 * 描述：列表中的Holder类
 */
class VBViewHolder<VB : ViewBinding>(
    val vb: VB, view: View) : BaseViewHolder(view)
