/*
 * Picks the view binder for each share-rank entry, reading special uid and name values as row
 * markers.
 */
package com.yy.mobile.ui.richtop.endorsement

import com.yy.ent.mobile.memeda.domain.mobile.pb.nano.PersonalInfoCardPro

import me.drakeet.multitype.ClassLinker
import me.drakeet.multitype.ItemViewBinder

private object EndorsementClassLinker : ClassLinker<PersonalInfoCardPro.ShareRankRsp.ShareRank> {
    override fun index(
        position: Int,
        data: PersonalInfoCardPro.ShareRankRsp.ShareRank
    ): Class<out ItemViewBinder<PersonalInfoCardPro.ShareRankRsp.ShareRank, *>> {
        return when {
            // A uid of zero or below gives the empty row.
            data.uid <= 0L -> EndorsementEmptyVB::class.java
            // Both checks must match; a maximum uid with any other name renders as a normal entry.
            data.uid == Long.MAX_VALUE && data.name == "footer" -> EndorsementFooterVB::class.java
            else -> EndorsementVB::class.java
        }
    }
}
