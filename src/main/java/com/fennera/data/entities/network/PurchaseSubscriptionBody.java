/*
 * Purchase request carrying a gateway, a plan and a receipt, each a string sent under the key of
 * the same name.
 */
package com.fennera.data.entities.network;

import com.google.gson.annotations.SerializedName;

public class PurchaseSubscriptionBody {

    @SerializedName("gateway")
    private String gateway;

    @SerializedName("plan")
    private String plan;

    @SerializedName("receipt")
    private String receipt;

    /**
     * Fills the fields through the public setters, so any change to a setter also affects
     * construction. Callers can still replace any field after construction.
     */
    public PurchaseSubscriptionBody(String gateway, String plan, String receipt) {
        setGateway(gateway);
        setPlan(plan);
        setReceipt(receipt);
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }
}
