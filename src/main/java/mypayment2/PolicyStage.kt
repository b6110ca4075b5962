/*
 * Splits each PolicyPeriod except BeforeAnnouncement into a new-user stage and an old-user stage,
 * and converts in both directions: toPolicyPeriod drops the flag, and Factory.stageFor adds it.
 * For every period p and flag x, stageFor(x, p).toPolicyPeriod gives p back.
 */
package mypayment2

/**
 * Combines a [PolicyPeriod] with whether the user is new.
 */
enum class PolicyStage {
    BeforeAnnouncement,

    PreAnnouncementNewUser,
    PreAnnouncementOldUser,

    AnnouncementNewUser,
    AnnouncementOldUser,

    EnforcementNewUser,
    EnforcementOldUser;

    val toPolicyPeriod: PolicyPeriod
        get() = when (this) {
            BeforeAnnouncement -> PolicyPeriod.BeforeAnnouncement
            PreAnnouncementNewUser, PreAnnouncementOldUser -> PolicyPeriod.PreliminaryAnnouncement
            AnnouncementNewUser, AnnouncementOldUser -> PolicyPeriod.Announcement
            EnforcementNewUser, EnforcementOldUser -> PolicyPeriod.Enforcement
        }

    /**
     * Gives the same value as toPolicyPeriod, in function form.
     */
    fun toPeriod(): PolicyPeriod = toPolicyPeriod

    companion object Factory {
        /** The stage of a shop that is new (created after the announcement) or not, in the given period. */
        fun of(isNewUser: Boolean, period: PolicyPeriod) = stageFor(isNewUser, period)

        /**
         * of delegates here, so both names give the same stage.
         */
        fun stageFor(isNewUser: Boolean, period: PolicyPeriod): PolicyStage {
            return when (period) {
                // BeforeAnnouncement has no new/old split, so the flag is ignored here and both
                // true and false give this stage.
                PolicyPeriod.BeforeAnnouncement -> BeforeAnnouncement

                PolicyPeriod.PreliminaryAnnouncement -> {
                    if (isNewUser) PreAnnouncementNewUser else PreAnnouncementOldUser
                }

                PolicyPeriod.Announcement -> {
                    if (isNewUser) AnnouncementNewUser else AnnouncementOldUser
                }

                PolicyPeriod.Enforcement -> {
                    if (isNewUser) EnforcementNewUser else EnforcementOldUser
                }
            }
        }
    }
}
