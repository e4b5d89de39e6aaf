/*
 * Turns a list of info blocks into views and adds them to a FlowLayout in list order. Each block
 * picks its layout by type. Horizontal default blocks use their own binding with no extra padding.
 * Other default blocks get padding that depends on their position in the list. Image blocks get
 * one tinted ImageView per resource, and full-width blocks get layout params that span the
 * parent's width. A static wrapper passes the call straight to the extension.
 */
package com.calberio.core.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.calberio.core.databinding.DetailInfoBlockFullwidthBinding
import com.calberio.core.databinding.DetailInfoBlockLayoutBinding
import com.calberio.core.databinding.DetailInfoHorizontalBlockLayoutBinding
import com.calberio.core.databinding.DetailInfoImagesBlockLayoutBinding
import com.`is`.android.sharedextensions.getCompatColorList
import com.`is`.android.sharedextensions.dp2px

import org.apmem.tools.layouts.FlowLayout

fun List<DetailViewInfo.InfoBlock>.inflate(
        flowLayout: FlowLayout,
        inflater: LayoutInflater) {
    val context = flowLayout.context
    forEachIndexed { index, block ->
        val view = when (block) {
            is DetailViewInfo.InfoBlock.Default -> {
                // Horizontal blocks take no padding from their position, so index and size are
                // never used for them.
                if (block.isHorizontal) DetailInfoHorizontalBlockLayoutBinding.inflate(inflater).run {
                    data = block
                    root
                }
                else inflate(block, context, inflater, index, size)
            }
            is DetailViewInfo.InfoBlock.Images -> DetailInfoImagesBlockLayoutBinding.inflate(inflater).run {
                data = block
                // Each value goes to setImageResource, so it is a drawable resource id, and an
                // empty list leaves the images container empty.
                for (image in block.values) {
                    images.addView(ImageView(root.context).apply {
                        setImageResource(image)
                        imageTintList = root.context.getCompatColorList(block.tint)
                    })
                }
                root
            }
            is DetailViewInfo.InfoBlock.FullWidth -> inflate(block, inflater)
        }
        flowLayout.addView(view)
    }
}

/** Static form, as callers written against the file's facade reach it. */
@JvmName("inflateBlocks")
fun inflate(infoBlocks: List<DetailViewInfo.InfoBlock>, flowLayout: FlowLayout, inflater: LayoutInflater) =
    infoBlocks.inflate(flowLayout, inflater)

private fun inflate(
        block: DetailViewInfo.InfoBlock.Default,
        context: Context,
        inflater: LayoutInflater,
        index: Int,
        size: Int
): View {
    // The last block gets no end padding
    val leftRightPadding = if (index == size - 1) context.dp2px(0) else context.dp2px(32)
    val vertPadding = context.dp2px(8)
    return DetailInfoBlockLayoutBinding.inflate(inflater).run {
            data = block
            // Padding order is left, top, right, bottom, so only the right edge uses
            // leftRightPadding. With three blocks, indexes 0 and 1 get 32dp there and index 2 gets
            // 0.
            rootLayout.setPadding(0, vertPadding, leftRightPadding, vertPadding)
            root
    }
}

private fun inflate(
        block: DetailViewInfo.InfoBlock.FullWidth,
        inflater: LayoutInflater): View =
        DetailInfoBlockFullwidthBinding.inflate(inflater).run {
            data = block
            // These params are set before the view is added, so the FlowLayout keeps this width
            // and does not generate its own defaults.
            root.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            root
        }
