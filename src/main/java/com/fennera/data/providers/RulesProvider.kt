/*
 * Keeps the rule list in memory, loading it from the database only while the list is empty, and
 * calls notifyDataChange after each in-place edit. Edits lock on this instance, as the flowable
 * getter does.
 */
package com.fennera.data.providers

import android.util.Log

import com.fennera.data.entities.network.Rule
import com.fennera.data.usecaces.realm.RulesDBUC

import io.reactivex.Flowable

class RulesProvider(private val mRulesDBUC: RulesDBUC) : SingleProvider<MutableList<Rule>>() {

    /**
     * Emits a non-empty cache as it is; otherwise each database result is stored with set before
     * being passed on.
     */
    val flowable: Flowable<List<Rule>>
        @Synchronized get() =  if (get().isNotEmpty()) {
            Flowable.just(get())
        } else {
            mRulesDBUC.getRules().map { set(it); it }
        }


    /**
     * The empty starting list sends the first flowable read to the database.
     */
    init {
        mAtomicData.set(ArrayList())
    }

    override fun get(): MutableList<Rule> {
        return mAtomicData.get()
    }


    fun addRule(rule: Rule) {
        synchronized(this) {
            Log.d(TAG, "addRule -> START -> rule: $rule")
            mAtomicData.get().add(rule)
            notifyDataChange()
            Log.d(TAG, "addRule -> END")
        }
    }

    fun deleteRule(index: Int) {
        synchronized(this) {
            Log.d(TAG, "deleteRule -> START -> index: $index")
            // Ignores bad indexes, such as -1 when deleteRuleById finds no match.
            if (index >= 0 && index < mAtomicData.get().size) {
                Log.d(TAG, "deleteRuleById -> deleteRule($index): ${mAtomicData.get()[index]}")
                mAtomicData.get().removeAt(index)
                notifyDataChange()
            }
            Log.d(TAG, "deleteRule -> END")
        }
    }

    fun deleteRuleById(ruleId: Int) {
        synchronized(this) {
            Log.d(TAG, "deleteRuleById -> START -> ruleId: $ruleId")
            val rules = mAtomicData.get()

            val index = rules.indexOfFirst { it.id == ruleId }
            deleteRule(index)
            Log.d(TAG, "deleteRuleById -> END")
        }

    }

    fun deleteRule(rule: Rule) {
        deleteRuleById(rule.id)
    }



}
