/*
 * Maps subscription fields from JSON through Gson and derives access flags and remaining trial
 * days from the status and expiry text.
 */
package com.fennera.data.entities.network

import com.google.gson.annotations.SerializedName
import com.fennera.utilities.old.TimestampUtils

import java.util.concurrent.TimeUnit

data class Subscription(
    @SerializedName("expires_on")
    var expiresOn: String? = null,
    @SerializedName("gateway") var gateway: String? = null,
    @SerializedName("plan") var plan: String? = null,
    @SerializedName("status") var status: String? = null

) {

    val isPremiumUser: Boolean
        get() = status == "in_trial" || status == "active" || status == "non_renewing"


    val isInTrialPeriod: Boolean
        get() = status == "in_trial"


    /**
     * Since in_trial already counts as premium, this equals !isPremiumUser.
     */
    val isLoggingDisabled: Boolean
        get() = !isPremiumUser && !isInTrialPeriod

    /**
     * Counts whole days until expiry, truncated: 36 hours left gives 1, and a past expiry gives a
     * negative count.
     */
    val trialPeriodRemainingDays: Long
        get() = TimeUnit.DAYS.convert((TimestampUtils.convertToTimestamp(expiresOn)) - System.currentTimeMillis(), TimeUnit.MILLISECONDS)


}
