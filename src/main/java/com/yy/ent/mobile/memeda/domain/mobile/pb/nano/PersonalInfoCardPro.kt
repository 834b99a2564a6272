/*
 * Holds the ShareRank entry (uid and display name) that the endorsement list binders show.
 */
package com.yy.ent.mobile.memeda.domain.mobile.pb.nano

// The personal-info-card protocol's types this plug-in reads.
object PersonalInfoCardPro {
    class ShareRankRsp {
        class ShareRank(@JvmField var uid: Long = 0, @JvmField var name: String = "")
    }
}
