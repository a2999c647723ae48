/*
 * Request wrapper placing a Rule under the JSON key "auto_classify_rule" rather than under the
 * field name.
 */
package com.fennera.data.entities.network;

import com.google.gson.annotations.SerializedName;

public class CreateRuleRequestBody {

    @SerializedName("auto_classify_rule")
    private Rule mRule;

    public CreateRuleRequestBody(Rule rule) {
        mRule = rule;
    }

    public Rule getRule() {
        return mRule;
    }
}
