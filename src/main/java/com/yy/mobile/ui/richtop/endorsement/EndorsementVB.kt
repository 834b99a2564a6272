/*
 * Three item binders that each show a ShareRank row as one plain TextView: the rank's name, or
 * fixed text for the empty row and the footer row.
 */
package com.yy.mobile.ui.richtop.endorsement

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.yy.ent.mobile.memeda.domain.mobile.pb.nano.PersonalInfoCardPro.ShareRankRsp.ShareRank
import me.drakeet.multitype.ItemViewBinder

class EndorsementHolder(val text: TextView) : RecyclerView.ViewHolder(text)

abstract class EndorsementTextVB(private val label: (ShareRank) -> String) : ItemViewBinder<ShareRank, EndorsementHolder>() {
    /**
     * Built in code with no layout file; the TextView is the whole item.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = EndorsementHolder(TextView(parent.context))
    override fun onBindViewHolder(holder: EndorsementHolder, item: ShareRank) {
        holder.text.text = label(item)
    }
}

/**
 * The label function receives the bound item; the empty and footer binders ignore it.
 */
class EndorsementVB : EndorsementTextVB({ it.name })
class EndorsementEmptyVB : EndorsementTextVB({ "暂无代言" })
class EndorsementFooterVB : EndorsementTextVB({ "查看更多" })
