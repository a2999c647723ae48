/*
 * Wraps a PurchaseSubscriptionBody under the JSON key "subscription". The constructor passes the
 * folder, subscription id and order id straight to that body, and the setter can replace it
 * afterwards.
 */
package com.fennera.data.entities.network;

import com.google.gson.annotations.SerializedName;

public class UpdateSubscriptionRequestBody
{
	@SerializedName("subscription")
	private PurchaseSubscriptionBody subscription;

	public UpdateSubscriptionRequestBody(String folder, String subscriptionId, String orderId)
	{
		this.subscription = new PurchaseSubscriptionBody(folder, subscriptionId, orderId);
	}

	public PurchaseSubscriptionBody getSubscription()
	{
		return subscription;
	}

	public void setSubscription(PurchaseSubscriptionBody subscription)
	{
		this.subscription = subscription;
	}
}
