package com.calberio.feature.transport.networkplans.domain

/**
 * A row of the network plans list.
 */
sealed class NetworkPlan {

    /** Shown when there are no plans, or they couldn't be loaded. */
    object NoResult : NetworkPlan()

    /** A group of plans, opened as a list of its own. */
    data class GroupItem(val name: String?, val code: Int?, val maps: List<Plan>) : NetworkPlan()

    /** A plan; [isDownloading] while its file is being fetched. */
    data class PlanItem(val plan: Plan, val isDownloading: Boolean = false) : NetworkPlan()
}
