/*
 * Wraps a Gson-parsed response: the auto_classify_rules array fills the rule list and an errors
 * array fills the error list, either staying null when its key is absent.
 */
package com.fennera.data.entities.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RulesResponseBody {

    @SerializedName("auto_classify_rules")
    private List<Rule> mRules;

    private List<String> errors;

    public RulesResponseBody(List<Rule> rules) {
        this.mRules = rules;
    }

    public List<Rule> getRules() {
        return mRules;
    }

    public List<String> getErrors() {
        return errors;
    }
}
