/*
 * Forwards rule reads, saves, updates and deletes to RealmDataService, one service call per
 * method, returning its Flowable untouched.
 */
package com.fennera.data.usecaces.realm;

import com.fennera.data.entities.network.Rule;
import com.fennera.data.services.realm.RealmDataService;
import com.fennera.data.usecaces.UseCase;

import io.reactivex.Flowable;

import java.util.List;

public class RulesDBUC extends UseCase {

    private RealmDataService mRealmDataService;

    public RulesDBUC(RealmDataService realmDataService) {
        mRealmDataService = realmDataService;
    }

    public Flowable<String> getUserRuleLastUpdate() {
        return mRealmDataService.getUserRuleLastUpdate();
    }

    public Flowable<List<Rule>> getRules() {
        return mRealmDataService.getRules();
    }

    /**
     * saveRule and updateRule are separate service calls that both take and return one Rule;
     * nothing here checks whether the rule already exists, so the caller must pick the right one.
     */
    public Flowable<Rule> saveRule(Rule rule) {
        return mRealmDataService.saveRule(rule);
    }

    public Flowable<List<Rule>> updateRules(List<Rule> rules) {
        return mRealmDataService.updateRules(rules);
    }

    public Flowable<Rule> updateRule(Rule rule) {
        return mRealmDataService.updateRule(rule);
    }

    public Flowable<Boolean> deleteRule(int ruleId) {
        return mRealmDataService.deleteRule(ruleId);
    }
}
