/*
 * Routes per-class Realm work, such as schema description, column info, creating row-bound
 * instances, copying objects in and out, bulk inserts and JSON import, to static methods of the
 * proxy paired with one of 27 fixed model classes. Most methods compare the incoming Class, or a
 * proxy instance's superclass, against the model classes in turn with equals, then call the
 * matching proxy. Any other class ends in the exception from getMissingProxyClassException. Shared
 * state is limited to the read-only MODEL_CLASSES set and, inside newInstance, the BaseRealm
 * object context, which is filled before a proxy is built and cleared after.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no instance fields, so all per-class knowledge lives in MODEL_CLASSES and in the branch
 * chains. Branches test Class.equals rather than instanceof, so a subclass of a model class
 * matches nothing unless it is reached through a proxy's superclass. hasPrimaryKeyImpl is the one
 * method that uses isAssignableFrom instead. Each chain ending in getMissingProxyClassException
 * lists the same 27 classes in the same order. Adding or removing a model class therefore means
 * editing every such chain as well as MODEL_CLASSES, or the method that was missed throws for that
 * class.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {
    /**
     * Read-only set of the 27 model classes, built once when the class is initialized and shared
     * by every caller of getModelClasses. It lists the same classes as the dispatch chains. A
     * class present here but absent from a chain would be reported as a model, yet it would reach
     * the missing-proxy exception in that method.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // 27 is the number of add calls that follow. HashSet treats it only as a sizing hint, so
        // the set would still grow if more classes were added.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(27);
        modelClasses.add(com.fennera.data.entities.realm.RealmTripsSummary.class);
        modelClasses.add(com.fennera.data.entities.realm.RealmWorkHours.class);
        modelClasses.add(com.fennera.data.entities.realm.RealmTimeRange.class);
        modelClasses.add(com.fennera.data.entities.realm.RealmSubscription.class);
        modelClasses.add(com.fennera.data.entities.realm.RealmSummary.class);
        modelClasses.add(com.fennera.data.entities.realm.RealmCountry.class);
        modelClasses.add(com.fennera.data.entities.realm.RealmAddress.class);
        modelClasses.add(com.fennera.data.entities.realm.RealmPurpose.class);
        modelClasses.add(com.fennera.data.entities.realm.RealmRule.class);
        modelClasses.add(com.fennera.data.entities.realm.RealmSync.class);
        modelClasses.add(com.fennera.data.entities.realm.RealmSetting.class);
        modelClasses.add(com.fennera.data.entities.realm.RealmPurposeRate.class);
        // This entry and two later ones, RealmLogTripPoint and RealmLogWarningPoint, come from the
        // tracker subpackage. Their simple names differ from all the others, and getClazzImpl
        // depends on that when it maps a bare name back to exactly one class.
        modelClasses.add(com.fennera.data.entities.realm.tracker.RealmLogTrip.class);
        modelClasses.add(com.fennera.data.entities.realm.RealmTrip.class);
        modelClasses.add(com.fennera.data.entities.realm.RealmVehicle.class);
        modelClasses.add(com.fennera.data.entities.realm.RealmDay.class);
        modelClasses.add(com.fennera.data.entities.realm.RealmUser.class);
        modelClasses.add(com.fennera.data.entities.realm.RealmCachedLocation.class);
        modelClasses.add(com.fennera.data.entities.realm.RealmMileageRange.class);
        modelClasses.add(com.fennera.data.entities.realm.RealmOdometer.class);
        modelClasses.add(com.fennera.data.entities.realm.tracker.RealmLogTripPoint.class);
        modelClasses.add(com.fennera.data.entities.realm.RealmCountryRate.class);
        modelClasses.add(com.fennera.data.entities.realm.RealmTaxPeriod.class);
        modelClasses.add(com.fennera.data.entities.realm.tracker.RealmLogWarningPoint.class);
        modelClasses.add(com.fennera.data.entities.realm.RealmBreadCrumb.class);
        modelClasses.add(com.fennera.data.entities.realm.RealmWarningPoint.class);
        modelClasses.add(com.fennera.data.entities.realm.RealmTripPoint.class);
        // After wrapping, add or remove on the set throws UnsupportedOperationException. The local
        // modelClasses reference, the only handle to the backing HashSet, goes out of scope here,
        // so the contents are fixed from this point on.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on each call, pairing each model class with the schema description from
     * its proxy's static getExpectedObjectSchemaInfo. Its key set holds the same 27 classes as
     * MODEL_CLASSES. Nothing is cached here, so every call asks all 27 proxies again, and a caller
     * that needs the map repeatedly has to keep it.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Each put below uses a different class as its key, so the map ends with exactly 27
        // entries and no entry overwrites another.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(27);
        infoMap.put(com.fennera.data.entities.realm.RealmTripsSummary.class, com_fennera_data_entities_realm_RealmTripsSummaryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.fennera.data.entities.realm.RealmWorkHours.class, com_fennera_data_entities_realm_RealmWorkHoursRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.fennera.data.entities.realm.RealmTimeRange.class, com_fennera_data_entities_realm_RealmTimeRangeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.fennera.data.entities.realm.RealmSubscription.class, com_fennera_data_entities_realm_RealmSubscriptionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.fennera.data.entities.realm.RealmSummary.class, com_fennera_data_entities_realm_RealmSummaryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.fennera.data.entities.realm.RealmCountry.class, com_fennera_data_entities_realm_RealmCountryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.fennera.data.entities.realm.RealmAddress.class, com_fennera_data_entities_realm_RealmAddressRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.fennera.data.entities.realm.RealmPurpose.class, com_fennera_data_entities_realm_RealmPurposeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.fennera.data.entities.realm.RealmRule.class, com_fennera_data_entities_realm_RealmRuleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.fennera.data.entities.realm.RealmSync.class, com_fennera_data_entities_realm_RealmSyncRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.fennera.data.entities.realm.RealmSetting.class, com_fennera_data_entities_realm_RealmSettingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.fennera.data.entities.realm.RealmPurposeRate.class, com_fennera_data_entities_realm_RealmPurposeRateRealmProxy.getExpectedObjectSchemaInfo());
        // The tracker classes pair with proxies whose names carry a tracker_ segment before the
        // class name. The key is still the model Class object, not a name.
        infoMap.put(com.fennera.data.entities.realm.tracker.RealmLogTrip.class, com_fennera_data_entities_realm_tracker_RealmLogTripRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.fennera.data.entities.realm.RealmTrip.class, com_fennera_data_entities_realm_RealmTripRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.fennera.data.entities.realm.RealmVehicle.class, com_fennera_data_entities_realm_RealmVehicleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.fennera.data.entities.realm.RealmDay.class, com_fennera_data_entities_realm_RealmDayRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.fennera.data.entities.realm.RealmUser.class, com_fennera_data_entities_realm_RealmUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.fennera.data.entities.realm.RealmCachedLocation.class, com_fennera_data_entities_realm_RealmCachedLocationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.fennera.data.entities.realm.RealmMileageRange.class, com_fennera_data_entities_realm_RealmMileageRangeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.fennera.data.entities.realm.RealmOdometer.class, com_fennera_data_entities_realm_RealmOdometerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.fennera.data.entities.realm.tracker.RealmLogTripPoint.class, com_fennera_data_entities_realm_tracker_RealmLogTripPointRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.fennera.data.entities.realm.RealmCountryRate.class, com_fennera_data_entities_realm_RealmCountryRateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.fennera.data.entities.realm.RealmTaxPeriod.class, com_fennera_data_entities_realm_RealmTaxPeriodRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.fennera.data.entities.realm.tracker.RealmLogWarningPoint.class, com_fennera_data_entities_realm_tracker_RealmLogWarningPointRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.fennera.data.entities.realm.RealmBreadCrumb.class, com_fennera_data_entities_realm_RealmBreadCrumbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.fennera.data.entities.realm.RealmWarningPoint.class, com_fennera_data_entities_realm_RealmWarningPointRealmProxy.getExpectedObjectSchemaInfo());
        // The puts follow the order of MODEL_CLASSES and end with RealmTripPoint, which makes it
        // easier to check the two lists against each other by eye. HashMap does not keep that
        // order when iterated.
        infoMap.put(com.fennera.data.entities.realm.RealmTripPoint.class, com_fennera_data_entities_realm_RealmTripPointRealmProxy.getExpectedObjectSchemaInfo());
        // The caller receives a plain mutable HashMap. Changing it affects neither MODEL_CLASSES
        // nor the map from any later call, since each call allocates its own.
        return infoMap;
    }

    /**
     * Returns the ColumnInfo for one model class. The OsSchemaInfo goes unchanged to that class's
     * proxy, whose static createColumnInfo builds the result, so this method only chooses the
     * proxy. The inherited checkClass runs before any comparison. The declared type is the base
     * ColumnInfo, but copyOrUpdate below casts the column info it gets from realm.getSchema() to a
     * proxy-specific subtype such as RealmTripColumnInfo. For each class, those two types have to
     * agree.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        // Branches are tested top to bottom with equals, so RealmTripsSummary costs one comparison
        // and RealmTripPoint, the last, costs 27. No class appears twice, so the order changes
        // only the cost, never which proxy is chosen.
        if (clazz.equals(com.fennera.data.entities.realm.RealmTripsSummary.class)) {
            return com_fennera_data_entities_realm_RealmTripsSummaryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmWorkHours.class)) {
            return com_fennera_data_entities_realm_RealmWorkHoursRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTimeRange.class)) {
            return com_fennera_data_entities_realm_RealmTimeRangeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSubscription.class)) {
            return com_fennera_data_entities_realm_RealmSubscriptionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSummary.class)) {
            return com_fennera_data_entities_realm_RealmSummaryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmCountry.class)) {
            return com_fennera_data_entities_realm_RealmCountryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmAddress.class)) {
            return com_fennera_data_entities_realm_RealmAddressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmPurpose.class)) {
            return com_fennera_data_entities_realm_RealmPurposeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmRule.class)) {
            return com_fennera_data_entities_realm_RealmRuleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSync.class)) {
            return com_fennera_data_entities_realm_RealmSyncRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSetting.class)) {
            return com_fennera_data_entities_realm_RealmSettingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmPurposeRate.class)) {
            return com_fennera_data_entities_realm_RealmPurposeRateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogTrip.class)) {
            return com_fennera_data_entities_realm_tracker_RealmLogTripRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTrip.class)) {
            // RealmTrip is tested right after the tracker RealmLogTrip. The two are different
            // Class objects, so a RealmTrip request passes the earlier test and arrives here.
            return com_fennera_data_entities_realm_RealmTripRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmVehicle.class)) {
            return com_fennera_data_entities_realm_RealmVehicleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmDay.class)) {
            return com_fennera_data_entities_realm_RealmDayRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmUser.class)) {
            return com_fennera_data_entities_realm_RealmUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmCachedLocation.class)) {
            return com_fennera_data_entities_realm_RealmCachedLocationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmMileageRange.class)) {
            return com_fennera_data_entities_realm_RealmMileageRangeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmOdometer.class)) {
            return com_fennera_data_entities_realm_RealmOdometerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogTripPoint.class)) {
            return com_fennera_data_entities_realm_tracker_RealmLogTripPointRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmCountryRate.class)) {
            return com_fennera_data_entities_realm_RealmCountryRateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTaxPeriod.class)) {
            return com_fennera_data_entities_realm_RealmTaxPeriodRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogWarningPoint.class)) {
            return com_fennera_data_entities_realm_tracker_RealmLogWarningPointRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmBreadCrumb.class)) {
            return com_fennera_data_entities_realm_RealmBreadCrumbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmWarningPoint.class)) {
            return com_fennera_data_entities_realm_RealmWarningPointRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTripPoint.class)) {
            return com_fennera_data_entities_realm_RealmTripPointRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // A Class outside the 27 gets its exception from getMissingProxyClassException, thrown
            // here; this method has no fallback ColumnInfo.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to its bare name with the package left off, so the tracker RealmLogTrip
     * yields "RealmLogTrip" just as RealmTrip yields "RealmTrip". Since all 27 names differ,
     * getClazzImpl reverses this mapping exactly. The names are string literals rather than values
     * read from the Class. Renaming a model class therefore leaves the old literal here until this
     * chain and getClazzImpl are both updated.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The chain compares clazz exactly as passed, not a proxy's superclass. A proxy class
        // given here matches no branch and ends in the missing-proxy exception, so a caller
        // holding a proxy class must map it to its model first.
        checkClass(clazz);

        if (clazz.equals(com.fennera.data.entities.realm.RealmTripsSummary.class)) {
            // Round trip example: RealmTripsSummary.class gives "RealmTripsSummary", and
            // getClazzImpl("RealmTripsSummary") returns the same Class object that was passed in.
            return "RealmTripsSummary";
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmWorkHours.class)) {
            return "RealmWorkHours";
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTimeRange.class)) {
            return "RealmTimeRange";
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSubscription.class)) {
            return "RealmSubscription";
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSummary.class)) {
            return "RealmSummary";
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmCountry.class)) {
            return "RealmCountry";
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmAddress.class)) {
            return "RealmAddress";
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmPurpose.class)) {
            return "RealmPurpose";
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmRule.class)) {
            return "RealmRule";
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSync.class)) {
            return "RealmSync";
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSetting.class)) {
            return "RealmSetting";
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmPurposeRate.class)) {
            return "RealmPurposeRate";
        } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogTrip.class)) {
            return "RealmLogTrip";
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTrip.class)) {
            return "RealmTrip";
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmVehicle.class)) {
            return "RealmVehicle";
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmDay.class)) {
            return "RealmDay";
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmUser.class)) {
            return "RealmUser";
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmCachedLocation.class)) {
            return "RealmCachedLocation";
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmMileageRange.class)) {
            return "RealmMileageRange";
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmOdometer.class)) {
            return "RealmOdometer";
        } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogTripPoint.class)) {
            return "RealmLogTripPoint";
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmCountryRate.class)) {
            return "RealmCountryRate";
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTaxPeriod.class)) {
            return "RealmTaxPeriod";
        } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogWarningPoint.class)) {
            return "RealmLogWarningPoint";
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmBreadCrumb.class)) {
            return "RealmBreadCrumb";
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmWarningPoint.class)) {
            return "RealmWarningPoint";
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTripPoint.class)) {
            return "RealmTripPoint";
        } else {
            // An unknown class throws here instead of falling back to a computed name, so a class
            // missing from this chain cannot produce a name at all.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reverse of getSimpleClassNameImpl: maps a bare name back to its model class. Matching uses
     * String.equals, so it is exact and case-sensitive. A lower-case name, or a package-qualified
     * one such as com.fennera.data.entities.realm.RealmTrip, misses every branch and throws.
     */
    @SuppressWarnings("cast")
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // checkClassName runs before the first comparison. Each test calls equals on className
        // itself, so a null that reaches the first test throws NullPointerException there rather
        // than the missing-proxy exception.
        checkClassName(className);
        if (className.equals("RealmTripsSummary")) {
            return com.fennera.data.entities.realm.RealmTripsSummary.class;
        } else if (className.equals("RealmWorkHours")) {
            return com.fennera.data.entities.realm.RealmWorkHours.class;
        } else if (className.equals("RealmTimeRange")) {
            return com.fennera.data.entities.realm.RealmTimeRange.class;
        } else if (className.equals("RealmSubscription")) {
            return com.fennera.data.entities.realm.RealmSubscription.class;
        } else if (className.equals("RealmSummary")) {
            return com.fennera.data.entities.realm.RealmSummary.class;
        } else if (className.equals("RealmCountry")) {
            return com.fennera.data.entities.realm.RealmCountry.class;
        } else if (className.equals("RealmAddress")) {
            return com.fennera.data.entities.realm.RealmAddress.class;
        } else if (className.equals("RealmPurpose")) {
            return com.fennera.data.entities.realm.RealmPurpose.class;
        } else if (className.equals("RealmRule")) {
            return com.fennera.data.entities.realm.RealmRule.class;
        } else if (className.equals("RealmSync")) {
            return com.fennera.data.entities.realm.RealmSync.class;
        } else if (className.equals("RealmSetting")) {
            return com.fennera.data.entities.realm.RealmSetting.class;
        } else if (className.equals("RealmPurposeRate")) {
            return com.fennera.data.entities.realm.RealmPurposeRate.class;
        } else if (className.equals("RealmLogTrip")) {
            // The bare name "RealmLogTrip" resolves to the tracker-package class. Callers never
            // need the tracker segment, since getSimpleClassNameImpl never produces it.
            return com.fennera.data.entities.realm.tracker.RealmLogTrip.class;
        } else if (className.equals("RealmTrip")) {
            // equals compares whole strings, so "RealmTrip" cannot match the earlier
            // "RealmTripsSummary" or "RealmLogTrip" tests even though the texts overlap. Order
            // only affects how many comparisons run.
            return com.fennera.data.entities.realm.RealmTrip.class;
        } else if (className.equals("RealmVehicle")) {
            return com.fennera.data.entities.realm.RealmVehicle.class;
        } else if (className.equals("RealmDay")) {
            return com.fennera.data.entities.realm.RealmDay.class;
        } else if (className.equals("RealmUser")) {
            return com.fennera.data.entities.realm.RealmUser.class;
        } else if (className.equals("RealmCachedLocation")) {
            return com.fennera.data.entities.realm.RealmCachedLocation.class;
        } else if (className.equals("RealmMileageRange")) {
            return com.fennera.data.entities.realm.RealmMileageRange.class;
        } else if (className.equals("RealmOdometer")) {
            return com.fennera.data.entities.realm.RealmOdometer.class;
        } else if (className.equals("RealmLogTripPoint")) {
            return com.fennera.data.entities.realm.tracker.RealmLogTripPoint.class;
        } else if (className.equals("RealmCountryRate")) {
            return com.fennera.data.entities.realm.RealmCountryRate.class;
        } else if (className.equals("RealmTaxPeriod")) {
            return com.fennera.data.entities.realm.RealmTaxPeriod.class;
        } else if (className.equals("RealmLogWarningPoint")) {
            return com.fennera.data.entities.realm.tracker.RealmLogWarningPoint.class;
        } else if (className.equals("RealmBreadCrumb")) {
            return com.fennera.data.entities.realm.RealmBreadCrumb.class;
        } else if (className.equals("RealmWarningPoint")) {
            return com.fennera.data.entities.realm.RealmWarningPoint.class;
        } else if (className.equals("RealmTripPoint")) {
            return com.fennera.data.entities.realm.RealmTripPoint.class;
        } else {
            // Uses the String overload of getMissingProxyClassException, because no Class exists
            // for a name that matched nothing.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Reports true for 17 model classes, RealmTripsSummary through RealmUser in the order shown.
     * It reports false for the other ten: RealmCachedLocation, RealmMileageRange, RealmOdometer,
     * RealmLogTripPoint, RealmCountryRate, RealmTaxPeriod, RealmLogWarningPoint, RealmBreadCrumb,
     * RealmWarningPoint and RealmTripPoint. There is no class check and nothing is thrown, so a
     * class outside the set simply gives false.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // isAssignableFrom accepts the listed class and its subclasses, so both RealmDay.class and
        // a proxy class extending RealmDay give true. The || chain stops at the first match, so
        // RealmUser, the last, runs all 17 tests. A class can report true here only by being added
        // to this chain.
        return com.fennera.data.entities.realm.RealmTripsSummary.class.isAssignableFrom(clazz)
                || com.fennera.data.entities.realm.RealmWorkHours.class.isAssignableFrom(clazz)
                || com.fennera.data.entities.realm.RealmTimeRange.class.isAssignableFrom(clazz)
                || com.fennera.data.entities.realm.RealmSubscription.class.isAssignableFrom(clazz)
                || com.fennera.data.entities.realm.RealmSummary.class.isAssignableFrom(clazz)
                || com.fennera.data.entities.realm.RealmCountry.class.isAssignableFrom(clazz)
                || com.fennera.data.entities.realm.RealmAddress.class.isAssignableFrom(clazz)
                || com.fennera.data.entities.realm.RealmPurpose.class.isAssignableFrom(clazz)
                || com.fennera.data.entities.realm.RealmRule.class.isAssignableFrom(clazz)
                || com.fennera.data.entities.realm.RealmSync.class.isAssignableFrom(clazz)
                || com.fennera.data.entities.realm.RealmSetting.class.isAssignableFrom(clazz)
                || com.fennera.data.entities.realm.RealmPurposeRate.class.isAssignableFrom(clazz)
                || com.fennera.data.entities.realm.tracker.RealmLogTrip.class.isAssignableFrom(clazz)
                || com.fennera.data.entities.realm.RealmTrip.class.isAssignableFrom(clazz)
                || com.fennera.data.entities.realm.RealmVehicle.class.isAssignableFrom(clazz)
                || com.fennera.data.entities.realm.RealmDay.class.isAssignableFrom(clazz)
                || com.fennera.data.entities.realm.RealmUser.class.isAssignableFrom(clazz);
    }

    /**
     * Creates a proxy instance tied to a row. The realm, row, column info, default-value flag and
     * excluded-field list are first stored in the BaseRealm object context. Then the no-argument
     * proxy constructor runs, and the finally clears the context. The constructors receive nothing
     * from the parameters directly; the context is where those values sit while construction runs.
     * The cast of baseRealm to BaseRealm happens inside the try, so a wrong type throws
     * ClassCastException and the context is still cleared.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context reference is fetched once, and the same object is filled and later cleared,
        // so the clear in finally acts on exactly what was set.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass sits inside the try after set, so a rejection here still passes through
            // the finally and leaves the context cleared.
            checkClass(clazz);

            // clazz.cast checks at run time that the new proxy is an instance of clazz, and it
            // yields the E type without an unchecked cast. Each branch constructs the proxy for
            // its own model class, and that proxy extends the model class.
            if (clazz.equals(com.fennera.data.entities.realm.RealmTripsSummary.class)) {
                return clazz.cast(new com_fennera_data_entities_realm_RealmTripsSummaryRealmProxy());
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmWorkHours.class)) {
                return clazz.cast(new com_fennera_data_entities_realm_RealmWorkHoursRealmProxy());
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmTimeRange.class)) {
                return clazz.cast(new com_fennera_data_entities_realm_RealmTimeRangeRealmProxy());
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmSubscription.class)) {
                return clazz.cast(new com_fennera_data_entities_realm_RealmSubscriptionRealmProxy());
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmSummary.class)) {
                return clazz.cast(new com_fennera_data_entities_realm_RealmSummaryRealmProxy());
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmCountry.class)) {
                return clazz.cast(new com_fennera_data_entities_realm_RealmCountryRealmProxy());
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmAddress.class)) {
                return clazz.cast(new com_fennera_data_entities_realm_RealmAddressRealmProxy());
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmPurpose.class)) {
                return clazz.cast(new com_fennera_data_entities_realm_RealmPurposeRealmProxy());
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmRule.class)) {
                return clazz.cast(new com_fennera_data_entities_realm_RealmRuleRealmProxy());
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmSync.class)) {
                return clazz.cast(new com_fennera_data_entities_realm_RealmSyncRealmProxy());
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmSetting.class)) {
                return clazz.cast(new com_fennera_data_entities_realm_RealmSettingRealmProxy());
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmPurposeRate.class)) {
                return clazz.cast(new com_fennera_data_entities_realm_RealmPurposeRateRealmProxy());
            } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogTrip.class)) {
                return clazz.cast(new com_fennera_data_entities_realm_tracker_RealmLogTripRealmProxy());
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmTrip.class)) {
                return clazz.cast(new com_fennera_data_entities_realm_RealmTripRealmProxy());
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmVehicle.class)) {
                return clazz.cast(new com_fennera_data_entities_realm_RealmVehicleRealmProxy());
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmDay.class)) {
                return clazz.cast(new com_fennera_data_entities_realm_RealmDayRealmProxy());
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmUser.class)) {
                return clazz.cast(new com_fennera_data_entities_realm_RealmUserRealmProxy());
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmCachedLocation.class)) {
                return clazz.cast(new com_fennera_data_entities_realm_RealmCachedLocationRealmProxy());
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmMileageRange.class)) {
                return clazz.cast(new com_fennera_data_entities_realm_RealmMileageRangeRealmProxy());
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmOdometer.class)) {
                return clazz.cast(new com_fennera_data_entities_realm_RealmOdometerRealmProxy());
            } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogTripPoint.class)) {
                // Tracker classes construct the proxy whose name carries the tracker_ segment. The
                // context set above is the same whichever branch runs.
                return clazz.cast(new com_fennera_data_entities_realm_tracker_RealmLogTripPointRealmProxy());
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmCountryRate.class)) {
                return clazz.cast(new com_fennera_data_entities_realm_RealmCountryRateRealmProxy());
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmTaxPeriod.class)) {
                return clazz.cast(new com_fennera_data_entities_realm_RealmTaxPeriodRealmProxy());
            } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogWarningPoint.class)) {
                return clazz.cast(new com_fennera_data_entities_realm_tracker_RealmLogWarningPointRealmProxy());
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmBreadCrumb.class)) {
                return clazz.cast(new com_fennera_data_entities_realm_RealmBreadCrumbRealmProxy());
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmWarningPoint.class)) {
                return clazz.cast(new com_fennera_data_entities_realm_RealmWarningPointRealmProxy());
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmTripPoint.class)) {
                return clazz.cast(new com_fennera_data_entities_realm_RealmTripPointRealmProxy());
            } else {
                // An unknown class throws inside the try, so the finally clears the context before
                // the exception leaves the method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing on both the return path and the throw path keeps one call's row and column
            // info from being picked up by a later construction that reads the context.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared read-only set itself, not a copy. Repeated calls give the identical
     * instance, and callers cannot change its contents.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the Realm, or lets the proxy update an existing row when update is
     * true. It calls the matching proxy's static copyOrUpdate with that class's column info from
     * realm.getSchema(). The update flag, the cache of already handled objects and the import
     * flags pass through untouched; this method neither reads nor fills the cache. No checkClass
     * runs, so an unsupported class shows up only as the final missing-proxy exception.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // Worked case for the class chosen above: a managed RealmTrip is a proxy implementing
        // RealmObjectProxy, so getSuperclass gives RealmTrip. A plain RealmTrip instance that is
        // not a RealmObjectProxy takes getClass, which is also RealmTrip. Both land in the
        // RealmTrip branch.
        if (clazz.equals(com.fennera.data.entities.realm.RealmTripsSummary.class)) {
            // The column info from realm.getSchema() is cast to RealmTripsSummaryColumnInfo before
            // the call. If the schema held a different ColumnInfo subtype for this class,
            // ClassCastException would be raised here before the proxy runs. Each later branch
            // repeats this pattern with its own subtype.
            return clazz.cast(com_fennera_data_entities_realm_RealmTripsSummaryRealmProxy.copyOrUpdate(realm, (com_fennera_data_entities_realm_RealmTripsSummaryRealmProxy.RealmTripsSummaryColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmTripsSummary.class), (com.fennera.data.entities.realm.RealmTripsSummary) obj, update, cache, flags));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmWorkHours.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmWorkHoursRealmProxy.copyOrUpdate(realm, (com_fennera_data_entities_realm_RealmWorkHoursRealmProxy.RealmWorkHoursColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmWorkHours.class), (com.fennera.data.entities.realm.RealmWorkHours) obj, update, cache, flags));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTimeRange.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmTimeRangeRealmProxy.copyOrUpdate(realm, (com_fennera_data_entities_realm_RealmTimeRangeRealmProxy.RealmTimeRangeColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmTimeRange.class), (com.fennera.data.entities.realm.RealmTimeRange) obj, update, cache, flags));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSubscription.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmSubscriptionRealmProxy.copyOrUpdate(realm, (com_fennera_data_entities_realm_RealmSubscriptionRealmProxy.RealmSubscriptionColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmSubscription.class), (com.fennera.data.entities.realm.RealmSubscription) obj, update, cache, flags));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSummary.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmSummaryRealmProxy.copyOrUpdate(realm, (com_fennera_data_entities_realm_RealmSummaryRealmProxy.RealmSummaryColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmSummary.class), (com.fennera.data.entities.realm.RealmSummary) obj, update, cache, flags));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmCountry.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmCountryRealmProxy.copyOrUpdate(realm, (com_fennera_data_entities_realm_RealmCountryRealmProxy.RealmCountryColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmCountry.class), (com.fennera.data.entities.realm.RealmCountry) obj, update, cache, flags));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmAddress.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmAddressRealmProxy.copyOrUpdate(realm, (com_fennera_data_entities_realm_RealmAddressRealmProxy.RealmAddressColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmAddress.class), (com.fennera.data.entities.realm.RealmAddress) obj, update, cache, flags));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmPurpose.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmPurposeRealmProxy.copyOrUpdate(realm, (com_fennera_data_entities_realm_RealmPurposeRealmProxy.RealmPurposeColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmPurpose.class), (com.fennera.data.entities.realm.RealmPurpose) obj, update, cache, flags));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmRule.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmRuleRealmProxy.copyOrUpdate(realm, (com_fennera_data_entities_realm_RealmRuleRealmProxy.RealmRuleColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmRule.class), (com.fennera.data.entities.realm.RealmRule) obj, update, cache, flags));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSync.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmSyncRealmProxy.copyOrUpdate(realm, (com_fennera_data_entities_realm_RealmSyncRealmProxy.RealmSyncColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmSync.class), (com.fennera.data.entities.realm.RealmSync) obj, update, cache, flags));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSetting.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmSettingRealmProxy.copyOrUpdate(realm, (com_fennera_data_entities_realm_RealmSettingRealmProxy.RealmSettingColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmSetting.class), (com.fennera.data.entities.realm.RealmSetting) obj, update, cache, flags));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmPurposeRate.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmPurposeRateRealmProxy.copyOrUpdate(realm, (com_fennera_data_entities_realm_RealmPurposeRateRealmProxy.RealmPurposeRateColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmPurposeRate.class), (com.fennera.data.entities.realm.RealmPurposeRate) obj, update, cache, flags));
        } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogTrip.class)) {
            // For the tracker RealmLogTrip, the column-info type and the object cast both use the
            // tracker proxy and the tracker model class. A RealmTrip never reaches this cast,
            // because its class is not equal to the tracker class.
            return clazz.cast(com_fennera_data_entities_realm_tracker_RealmLogTripRealmProxy.copyOrUpdate(realm, (com_fennera_data_entities_realm_tracker_RealmLogTripRealmProxy.RealmLogTripColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.tracker.RealmLogTrip.class), (com.fennera.data.entities.realm.tracker.RealmLogTrip) obj, update, cache, flags));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTrip.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmTripRealmProxy.copyOrUpdate(realm, (com_fennera_data_entities_realm_RealmTripRealmProxy.RealmTripColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmTrip.class), (com.fennera.data.entities.realm.RealmTrip) obj, update, cache, flags));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmVehicle.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmVehicleRealmProxy.copyOrUpdate(realm, (com_fennera_data_entities_realm_RealmVehicleRealmProxy.RealmVehicleColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmVehicle.class), (com.fennera.data.entities.realm.RealmVehicle) obj, update, cache, flags));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmDay.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmDayRealmProxy.copyOrUpdate(realm, (com_fennera_data_entities_realm_RealmDayRealmProxy.RealmDayColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmDay.class), (com.fennera.data.entities.realm.RealmDay) obj, update, cache, flags));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmUser.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmUserRealmProxy.copyOrUpdate(realm, (com_fennera_data_entities_realm_RealmUserRealmProxy.RealmUserColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmUser.class), (com.fennera.data.entities.realm.RealmUser) obj, update, cache, flags));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmCachedLocation.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmCachedLocationRealmProxy.copyOrUpdate(realm, (com_fennera_data_entities_realm_RealmCachedLocationRealmProxy.RealmCachedLocationColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmCachedLocation.class), (com.fennera.data.entities.realm.RealmCachedLocation) obj, update, cache, flags));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmMileageRange.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmMileageRangeRealmProxy.copyOrUpdate(realm, (com_fennera_data_entities_realm_RealmMileageRangeRealmProxy.RealmMileageRangeColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmMileageRange.class), (com.fennera.data.entities.realm.RealmMileageRange) obj, update, cache, flags));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmOdometer.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmOdometerRealmProxy.copyOrUpdate(realm, (com_fennera_data_entities_realm_RealmOdometerRealmProxy.RealmOdometerColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmOdometer.class), (com.fennera.data.entities.realm.RealmOdometer) obj, update, cache, flags));
        } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogTripPoint.class)) {
            return clazz.cast(com_fennera_data_entities_realm_tracker_RealmLogTripPointRealmProxy.copyOrUpdate(realm, (com_fennera_data_entities_realm_tracker_RealmLogTripPointRealmProxy.RealmLogTripPointColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.tracker.RealmLogTripPoint.class), (com.fennera.data.entities.realm.tracker.RealmLogTripPoint) obj, update, cache, flags));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmCountryRate.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmCountryRateRealmProxy.copyOrUpdate(realm, (com_fennera_data_entities_realm_RealmCountryRateRealmProxy.RealmCountryRateColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmCountryRate.class), (com.fennera.data.entities.realm.RealmCountryRate) obj, update, cache, flags));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTaxPeriod.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmTaxPeriodRealmProxy.copyOrUpdate(realm, (com_fennera_data_entities_realm_RealmTaxPeriodRealmProxy.RealmTaxPeriodColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmTaxPeriod.class), (com.fennera.data.entities.realm.RealmTaxPeriod) obj, update, cache, flags));
        } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogWarningPoint.class)) {
            return clazz.cast(com_fennera_data_entities_realm_tracker_RealmLogWarningPointRealmProxy.copyOrUpdate(realm, (com_fennera_data_entities_realm_tracker_RealmLogWarningPointRealmProxy.RealmLogWarningPointColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.tracker.RealmLogWarningPoint.class), (com.fennera.data.entities.realm.tracker.RealmLogWarningPoint) obj, update, cache, flags));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmBreadCrumb.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmBreadCrumbRealmProxy.copyOrUpdate(realm, (com_fennera_data_entities_realm_RealmBreadCrumbRealmProxy.RealmBreadCrumbColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmBreadCrumb.class), (com.fennera.data.entities.realm.RealmBreadCrumb) obj, update, cache, flags));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmWarningPoint.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmWarningPointRealmProxy.copyOrUpdate(realm, (com_fennera_data_entities_realm_RealmWarningPointRealmProxy.RealmWarningPointColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmWarningPoint.class), (com.fennera.data.entities.realm.RealmWarningPoint) obj, update, cache, flags));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTripPoint.class)) {
            // The last branch, RealmTripPoint, is reached only after 26 failed comparisons. Moving
            // a frequently copied class up the chain changes only this cost.
            return clazz.cast(com_fennera_data_entities_realm_RealmTripPointRealmProxy.copyOrUpdate(realm, (com_fennera_data_entities_realm_RealmTripPointRealmProxy.RealmTripPointColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmTripPoint.class), (com.fennera.data.entities.realm.RealmTripPoint) obj, update, cache, flags));
        } else {
            // Reached by any class outside the 27, including a proxy whose superclass is not a
            // listed model class. Nothing is copied before the throw.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object as a new row through the matching proxy's static insert and returns the
     * proxy's long result unchanged. The cache maps model objects to longs and goes to the proxy
     * as given, so one map can span several calls; the collection overload below shares one map
     * between its two calls. Unlike copyOrUpdate, there is no update flag, no ImportFlag set, and
     * no column info is fetched here.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

        if (clazz.equals(com.fennera.data.entities.realm.RealmTripsSummary.class)) {
            // The object is cast to the model type, not the proxy type, so both managed proxies
            // and plain instances of RealmTripsSummary are accepted. This method does not
            // distinguish between them.
            return com_fennera_data_entities_realm_RealmTripsSummaryRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmTripsSummary) object, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmWorkHours.class)) {
            return com_fennera_data_entities_realm_RealmWorkHoursRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmWorkHours) object, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTimeRange.class)) {
            return com_fennera_data_entities_realm_RealmTimeRangeRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmTimeRange) object, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSubscription.class)) {
            return com_fennera_data_entities_realm_RealmSubscriptionRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmSubscription) object, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSummary.class)) {
            return com_fennera_data_entities_realm_RealmSummaryRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmSummary) object, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmCountry.class)) {
            return com_fennera_data_entities_realm_RealmCountryRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmCountry) object, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmAddress.class)) {
            return com_fennera_data_entities_realm_RealmAddressRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmAddress) object, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmPurpose.class)) {
            return com_fennera_data_entities_realm_RealmPurposeRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmPurpose) object, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmRule.class)) {
            return com_fennera_data_entities_realm_RealmRuleRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmRule) object, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSync.class)) {
            return com_fennera_data_entities_realm_RealmSyncRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmSync) object, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSetting.class)) {
            return com_fennera_data_entities_realm_RealmSettingRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmSetting) object, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmPurposeRate.class)) {
            return com_fennera_data_entities_realm_RealmPurposeRateRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmPurposeRate) object, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogTrip.class)) {
            return com_fennera_data_entities_realm_tracker_RealmLogTripRealmProxy.insert(realm, (com.fennera.data.entities.realm.tracker.RealmLogTrip) object, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTrip.class)) {
            return com_fennera_data_entities_realm_RealmTripRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmTrip) object, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmVehicle.class)) {
            return com_fennera_data_entities_realm_RealmVehicleRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmVehicle) object, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmDay.class)) {
            return com_fennera_data_entities_realm_RealmDayRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmDay) object, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmUser.class)) {
            return com_fennera_data_entities_realm_RealmUserRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmUser) object, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmCachedLocation.class)) {
            return com_fennera_data_entities_realm_RealmCachedLocationRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmCachedLocation) object, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmMileageRange.class)) {
            return com_fennera_data_entities_realm_RealmMileageRangeRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmMileageRange) object, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmOdometer.class)) {
            return com_fennera_data_entities_realm_RealmOdometerRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmOdometer) object, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogTripPoint.class)) {
            return com_fennera_data_entities_realm_tracker_RealmLogTripPointRealmProxy.insert(realm, (com.fennera.data.entities.realm.tracker.RealmLogTripPoint) object, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmCountryRate.class)) {
            return com_fennera_data_entities_realm_RealmCountryRateRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmCountryRate) object, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTaxPeriod.class)) {
            return com_fennera_data_entities_realm_RealmTaxPeriodRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmTaxPeriod) object, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogWarningPoint.class)) {
            return com_fennera_data_entities_realm_tracker_RealmLogWarningPointRealmProxy.insert(realm, (com.fennera.data.entities.realm.tracker.RealmLogWarningPoint) object, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmBreadCrumb.class)) {
            return com_fennera_data_entities_realm_RealmBreadCrumbRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmBreadCrumb) object, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmWarningPoint.class)) {
            return com_fennera_data_entities_realm_RealmWarningPointRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmWarningPoint) object, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTripPoint.class)) {
            return com_fennera_data_entities_realm_RealmTripPointRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmTripPoint) object, cache);
        } else {
            // For an unknown class nothing is written, because the throw happens before any proxy
            // insert runs.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a collection whose elements share one model class. The first element's class picks
     * the proxy. That element goes through the single-object insert, and the same iterator, now
     * past it, goes to the proxy's iterator-based insert. One cache, sized to the collection,
     * serves both calls, so whatever the first call adds to it is visible to the second. An empty
     * collection writes nothing and throws nothing. Example: for RealmDay objects a, b and c, a
     * goes through insert(realm, a, cache), then insert(realm, iterator, cache) starts at b.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // object stays null unless the collection has an element, so for an empty collection it is
        // never read.
        RealmModel object = null;
        // The capacity equals the element count. HashMap accepts 0, so an empty collection
        // allocates a small map without error.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  For performance the first object is inserted manually and the rest of objects
            //  are handled by `insert()`.
            //  `clazz`, equals to the first object class specially.
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type
            // extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();
            // Only the first element's class is examined in this method. The remaining elements
            // are not compared with clazz here, and all of them go to that element's proxy.
            if (clazz.equals(com.fennera.data.entities.realm.RealmTripsSummary.class)) {
                // The long returned by the single-object insert is dropped. This overload returns
                // void, so callers get no per-row result.
                com_fennera_data_entities_realm_RealmTripsSummaryRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmTripsSummary) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmWorkHours.class)) {
                com_fennera_data_entities_realm_RealmWorkHoursRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmWorkHours) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmTimeRange.class)) {
                com_fennera_data_entities_realm_RealmTimeRangeRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmTimeRange) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmSubscription.class)) {
                com_fennera_data_entities_realm_RealmSubscriptionRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmSubscription) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmSummary.class)) {
                com_fennera_data_entities_realm_RealmSummaryRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmSummary) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmCountry.class)) {
                com_fennera_data_entities_realm_RealmCountryRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmCountry) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmAddress.class)) {
                com_fennera_data_entities_realm_RealmAddressRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmAddress) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmPurpose.class)) {
                com_fennera_data_entities_realm_RealmPurposeRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmPurpose) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmRule.class)) {
                com_fennera_data_entities_realm_RealmRuleRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmRule) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmSync.class)) {
                com_fennera_data_entities_realm_RealmSyncRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmSync) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmSetting.class)) {
                com_fennera_data_entities_realm_RealmSettingRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmSetting) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmPurposeRate.class)) {
                com_fennera_data_entities_realm_RealmPurposeRateRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmPurposeRate) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogTrip.class)) {
                com_fennera_data_entities_realm_tracker_RealmLogTripRealmProxy.insert(realm, (com.fennera.data.entities.realm.tracker.RealmLogTrip) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmTrip.class)) {
                com_fennera_data_entities_realm_RealmTripRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmTrip) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmVehicle.class)) {
                com_fennera_data_entities_realm_RealmVehicleRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmVehicle) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmDay.class)) {
                com_fennera_data_entities_realm_RealmDayRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmDay) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmUser.class)) {
                com_fennera_data_entities_realm_RealmUserRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmUser) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmCachedLocation.class)) {
                com_fennera_data_entities_realm_RealmCachedLocationRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmCachedLocation) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmMileageRange.class)) {
                com_fennera_data_entities_realm_RealmMileageRangeRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmMileageRange) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmOdometer.class)) {
                com_fennera_data_entities_realm_RealmOdometerRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmOdometer) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogTripPoint.class)) {
                com_fennera_data_entities_realm_tracker_RealmLogTripPointRealmProxy.insert(realm, (com.fennera.data.entities.realm.tracker.RealmLogTripPoint) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmCountryRate.class)) {
                com_fennera_data_entities_realm_RealmCountryRateRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmCountryRate) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmTaxPeriod.class)) {
                com_fennera_data_entities_realm_RealmTaxPeriodRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmTaxPeriod) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogWarningPoint.class)) {
                com_fennera_data_entities_realm_tracker_RealmLogWarningPointRealmProxy.insert(realm, (com.fennera.data.entities.realm.tracker.RealmLogWarningPoint) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmBreadCrumb.class)) {
                com_fennera_data_entities_realm_RealmBreadCrumbRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmBreadCrumb) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmWarningPoint.class)) {
                com_fennera_data_entities_realm_RealmWarningPointRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmWarningPoint) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmTripPoint.class)) {
                com_fennera_data_entities_realm_RealmTripPointRealmProxy.insert(realm, (com.fennera.data.entities.realm.RealmTripPoint) object, cache);
            } else {
                // An unknown first element throws before anything is inserted and before the
                // iterator advances again.
                throw getMissingProxyClassException(clazz);
            }

            // Skips the bulk call for a one-element collection, so a list holding one RealmTrip
            // runs only the single insert. The iterator has already moved past the first element,
            // so the bulk insert begins at the second and never sees the first again.
            if (iterator.hasNext()) {
                // Dispatches again on the same clazz, so the rest of the collection goes to the
                // same proxy that handled the first element.
                if (clazz.equals(com.fennera.data.entities.realm.RealmTripsSummary.class)) {
                    com_fennera_data_entities_realm_RealmTripsSummaryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmWorkHours.class)) {
                    com_fennera_data_entities_realm_RealmWorkHoursRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmTimeRange.class)) {
                    com_fennera_data_entities_realm_RealmTimeRangeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmSubscription.class)) {
                    com_fennera_data_entities_realm_RealmSubscriptionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmSummary.class)) {
                    com_fennera_data_entities_realm_RealmSummaryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmCountry.class)) {
                    com_fennera_data_entities_realm_RealmCountryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmAddress.class)) {
                    com_fennera_data_entities_realm_RealmAddressRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmPurpose.class)) {
                    com_fennera_data_entities_realm_RealmPurposeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmRule.class)) {
                    com_fennera_data_entities_realm_RealmRuleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmSync.class)) {
                    com_fennera_data_entities_realm_RealmSyncRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmSetting.class)) {
                    com_fennera_data_entities_realm_RealmSettingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmPurposeRate.class)) {
                    com_fennera_data_entities_realm_RealmPurposeRateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogTrip.class)) {
                    com_fennera_data_entities_realm_tracker_RealmLogTripRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmTrip.class)) {
                    com_fennera_data_entities_realm_RealmTripRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmVehicle.class)) {
                    com_fennera_data_entities_realm_RealmVehicleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmDay.class)) {
                    com_fennera_data_entities_realm_RealmDayRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmUser.class)) {
                    com_fennera_data_entities_realm_RealmUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmCachedLocation.class)) {
                    com_fennera_data_entities_realm_RealmCachedLocationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmMileageRange.class)) {
                    com_fennera_data_entities_realm_RealmMileageRangeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmOdometer.class)) {
                    com_fennera_data_entities_realm_RealmOdometerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogTripPoint.class)) {
                    com_fennera_data_entities_realm_tracker_RealmLogTripPointRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmCountryRate.class)) {
                    com_fennera_data_entities_realm_RealmCountryRateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmTaxPeriod.class)) {
                    com_fennera_data_entities_realm_RealmTaxPeriodRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogWarningPoint.class)) {
                    com_fennera_data_entities_realm_tracker_RealmLogWarningPointRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmBreadCrumb.class)) {
                    com_fennera_data_entities_realm_RealmBreadCrumbRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmWarningPoint.class)) {
                    com_fennera_data_entities_realm_RealmWarningPointRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmTripPoint.class)) {
                    com_fennera_data_entities_realm_RealmTripPointRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Works like the single insert but calls each proxy's insertOrUpdate, so the proxy decides
     * whether a row is added or an existing one is updated. The long result is passed through
     * unchanged, and the cache is handed over as given. This method treats all 27 classes alike
     * and does not consult hasPrimaryKeyImpl.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<RealmModel>) obj.getClass().getSuperclass() : (Class<RealmModel>) obj.getClass();

        if (clazz.equals(com.fennera.data.entities.realm.RealmTripsSummary.class)) {
            return com_fennera_data_entities_realm_RealmTripsSummaryRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmTripsSummary) obj, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmWorkHours.class)) {
            return com_fennera_data_entities_realm_RealmWorkHoursRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmWorkHours) obj, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTimeRange.class)) {
            return com_fennera_data_entities_realm_RealmTimeRangeRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmTimeRange) obj, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSubscription.class)) {
            return com_fennera_data_entities_realm_RealmSubscriptionRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmSubscription) obj, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSummary.class)) {
            return com_fennera_data_entities_realm_RealmSummaryRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmSummary) obj, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmCountry.class)) {
            return com_fennera_data_entities_realm_RealmCountryRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmCountry) obj, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmAddress.class)) {
            return com_fennera_data_entities_realm_RealmAddressRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmAddress) obj, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmPurpose.class)) {
            return com_fennera_data_entities_realm_RealmPurposeRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmPurpose) obj, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmRule.class)) {
            return com_fennera_data_entities_realm_RealmRuleRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmRule) obj, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSync.class)) {
            return com_fennera_data_entities_realm_RealmSyncRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmSync) obj, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSetting.class)) {
            return com_fennera_data_entities_realm_RealmSettingRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmSetting) obj, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmPurposeRate.class)) {
            return com_fennera_data_entities_realm_RealmPurposeRateRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmPurposeRate) obj, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogTrip.class)) {
            return com_fennera_data_entities_realm_tracker_RealmLogTripRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.tracker.RealmLogTrip) obj, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTrip.class)) {
            return com_fennera_data_entities_realm_RealmTripRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmTrip) obj, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmVehicle.class)) {
            return com_fennera_data_entities_realm_RealmVehicleRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmVehicle) obj, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmDay.class)) {
            return com_fennera_data_entities_realm_RealmDayRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmDay) obj, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmUser.class)) {
            return com_fennera_data_entities_realm_RealmUserRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmUser) obj, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmCachedLocation.class)) {
            return com_fennera_data_entities_realm_RealmCachedLocationRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmCachedLocation) obj, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmMileageRange.class)) {
            return com_fennera_data_entities_realm_RealmMileageRangeRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmMileageRange) obj, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmOdometer.class)) {
            return com_fennera_data_entities_realm_RealmOdometerRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmOdometer) obj, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogTripPoint.class)) {
            return com_fennera_data_entities_realm_tracker_RealmLogTripPointRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.tracker.RealmLogTripPoint) obj, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmCountryRate.class)) {
            return com_fennera_data_entities_realm_RealmCountryRateRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmCountryRate) obj, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTaxPeriod.class)) {
            return com_fennera_data_entities_realm_RealmTaxPeriodRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmTaxPeriod) obj, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogWarningPoint.class)) {
            return com_fennera_data_entities_realm_tracker_RealmLogWarningPointRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.tracker.RealmLogWarningPoint) obj, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmBreadCrumb.class)) {
            return com_fennera_data_entities_realm_RealmBreadCrumbRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmBreadCrumb) obj, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmWarningPoint.class)) {
            return com_fennera_data_entities_realm_RealmWarningPointRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmWarningPoint) obj, cache);
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTripPoint.class)) {
            // RealmTripPoint, one of the classes for which hasPrimaryKeyImpl gives false, is
            // dispatched to insertOrUpdate exactly like the classes for which it gives true.
            return com_fennera_data_entities_realm_RealmTripPointRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmTripPoint) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Has the same two-phase shape as the collection insert, but uses insertOrUpdate. The first
     * element goes through the single-object call and the remaining iterator through the proxy's
     * iterator overload, both sharing one cache sized to the collection. An empty collection
     * writes nothing. Worked case: one RealmVehicle runs only the single call, because the later
     * hasNext is false. Two RealmVehicle objects run one call of each kind.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // A new cache is made per call, so two separate calls do not share entries; only elements
        // within one collection do.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  For performance the first object is inserted manually and the rest of objects
            //  are handled by `insertOrUpdate()`.
            //  `clazz`, equals to the first object class specially.
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type
            // extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();
            // As in insert, the first element fixes clazz for the whole collection, so a
            // collection of another class needs its own call.
            if (clazz.equals(com.fennera.data.entities.realm.RealmTripsSummary.class)) {
                // The single call's long result is dropped, matching the void return of this
                // overload.
                com_fennera_data_entities_realm_RealmTripsSummaryRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmTripsSummary) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmWorkHours.class)) {
                com_fennera_data_entities_realm_RealmWorkHoursRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmWorkHours) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmTimeRange.class)) {
                com_fennera_data_entities_realm_RealmTimeRangeRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmTimeRange) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmSubscription.class)) {
                com_fennera_data_entities_realm_RealmSubscriptionRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmSubscription) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmSummary.class)) {
                com_fennera_data_entities_realm_RealmSummaryRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmSummary) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmCountry.class)) {
                com_fennera_data_entities_realm_RealmCountryRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmCountry) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmAddress.class)) {
                com_fennera_data_entities_realm_RealmAddressRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmAddress) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmPurpose.class)) {
                com_fennera_data_entities_realm_RealmPurposeRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmPurpose) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmRule.class)) {
                com_fennera_data_entities_realm_RealmRuleRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmRule) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmSync.class)) {
                com_fennera_data_entities_realm_RealmSyncRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmSync) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmSetting.class)) {
                com_fennera_data_entities_realm_RealmSettingRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmSetting) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmPurposeRate.class)) {
                com_fennera_data_entities_realm_RealmPurposeRateRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmPurposeRate) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogTrip.class)) {
                com_fennera_data_entities_realm_tracker_RealmLogTripRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.tracker.RealmLogTrip) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmTrip.class)) {
                com_fennera_data_entities_realm_RealmTripRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmTrip) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmVehicle.class)) {
                com_fennera_data_entities_realm_RealmVehicleRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmVehicle) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmDay.class)) {
                com_fennera_data_entities_realm_RealmDayRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmDay) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmUser.class)) {
                com_fennera_data_entities_realm_RealmUserRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmUser) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmCachedLocation.class)) {
                com_fennera_data_entities_realm_RealmCachedLocationRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmCachedLocation) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmMileageRange.class)) {
                com_fennera_data_entities_realm_RealmMileageRangeRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmMileageRange) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmOdometer.class)) {
                com_fennera_data_entities_realm_RealmOdometerRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmOdometer) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogTripPoint.class)) {
                com_fennera_data_entities_realm_tracker_RealmLogTripPointRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.tracker.RealmLogTripPoint) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmCountryRate.class)) {
                com_fennera_data_entities_realm_RealmCountryRateRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmCountryRate) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmTaxPeriod.class)) {
                com_fennera_data_entities_realm_RealmTaxPeriodRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmTaxPeriod) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogWarningPoint.class)) {
                com_fennera_data_entities_realm_tracker_RealmLogWarningPointRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.tracker.RealmLogWarningPoint) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmBreadCrumb.class)) {
                com_fennera_data_entities_realm_RealmBreadCrumbRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmBreadCrumb) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmWarningPoint.class)) {
                com_fennera_data_entities_realm_RealmWarningPointRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmWarningPoint) object, cache);
            } else if (clazz.equals(com.fennera.data.entities.realm.RealmTripPoint.class)) {
                com_fennera_data_entities_realm_RealmTripPointRealmProxy.insertOrUpdate(realm, (com.fennera.data.entities.realm.RealmTripPoint) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }

            // The bulk call runs after the single one, so the proxy's iterator overload receives a
            // cache that already holds whatever the first call added.
            if (iterator.hasNext()) {
                if (clazz.equals(com.fennera.data.entities.realm.RealmTripsSummary.class)) {
                    com_fennera_data_entities_realm_RealmTripsSummaryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmWorkHours.class)) {
                    com_fennera_data_entities_realm_RealmWorkHoursRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmTimeRange.class)) {
                    com_fennera_data_entities_realm_RealmTimeRangeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmSubscription.class)) {
                    com_fennera_data_entities_realm_RealmSubscriptionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmSummary.class)) {
                    com_fennera_data_entities_realm_RealmSummaryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmCountry.class)) {
                    com_fennera_data_entities_realm_RealmCountryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmAddress.class)) {
                    com_fennera_data_entities_realm_RealmAddressRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmPurpose.class)) {
                    com_fennera_data_entities_realm_RealmPurposeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmRule.class)) {
                    com_fennera_data_entities_realm_RealmRuleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmSync.class)) {
                    com_fennera_data_entities_realm_RealmSyncRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmSetting.class)) {
                    com_fennera_data_entities_realm_RealmSettingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmPurposeRate.class)) {
                    com_fennera_data_entities_realm_RealmPurposeRateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogTrip.class)) {
                    com_fennera_data_entities_realm_tracker_RealmLogTripRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmTrip.class)) {
                    com_fennera_data_entities_realm_RealmTripRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmVehicle.class)) {
                    com_fennera_data_entities_realm_RealmVehicleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmDay.class)) {
                    com_fennera_data_entities_realm_RealmDayRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmUser.class)) {
                    com_fennera_data_entities_realm_RealmUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmCachedLocation.class)) {
                    com_fennera_data_entities_realm_RealmCachedLocationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmMileageRange.class)) {
                    com_fennera_data_entities_realm_RealmMileageRangeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmOdometer.class)) {
                    com_fennera_data_entities_realm_RealmOdometerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogTripPoint.class)) {
                    com_fennera_data_entities_realm_tracker_RealmLogTripPointRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmCountryRate.class)) {
                    com_fennera_data_entities_realm_RealmCountryRateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmTaxPeriod.class)) {
                    com_fennera_data_entities_realm_RealmTaxPeriodRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogWarningPoint.class)) {
                    com_fennera_data_entities_realm_tracker_RealmLogWarningPointRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmBreadCrumb.class)) {
                    com_fennera_data_entities_realm_RealmBreadCrumbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmWarningPoint.class)) {
                    com_fennera_data_entities_realm_RealmWarningPointRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.fennera.data.entities.realm.RealmTripPoint.class)) {
                    com_fennera_data_entities_realm_RealmTripPointRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of the requested class from a JSONObject by passing realm, json
     * and update to that class's proxy. The class comes from the clazz argument rather than from
     * an object, and checkClass runs on it before the chain. A JSONException from the proxy is
     * declared and propagates unchanged. clazz.cast converts the proxy's result to E.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        checkClass(clazz);

        // Example: clazz RealmCountry with update false reaches the RealmCountry branch, and its
        // proxy receives update false. The flag is not interpreted here.
        if (clazz.equals(com.fennera.data.entities.realm.RealmTripsSummary.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmTripsSummaryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmWorkHours.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmWorkHoursRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTimeRange.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmTimeRangeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSubscription.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmSubscriptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSummary.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmSummaryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmCountry.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmCountryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmAddress.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmAddressRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmPurpose.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmPurposeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmRule.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmRuleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSync.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmSyncRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSetting.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmSettingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmPurposeRate.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmPurposeRateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogTrip.class)) {
            return clazz.cast(com_fennera_data_entities_realm_tracker_RealmLogTripRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTrip.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmTripRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmVehicle.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmVehicleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmDay.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmDayRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmUser.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmCachedLocation.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmCachedLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmMileageRange.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmMileageRangeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmOdometer.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmOdometerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogTripPoint.class)) {
            return clazz.cast(com_fennera_data_entities_realm_tracker_RealmLogTripPointRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmCountryRate.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmCountryRateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTaxPeriod.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmTaxPeriodRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogWarningPoint.class)) {
            return clazz.cast(com_fennera_data_entities_realm_tracker_RealmLogWarningPointRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmBreadCrumb.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmBreadCrumbRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmWarningPoint.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmWarningPointRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTripPoint.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmTripPointRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // An unknown class throws before the proxy sees json, so the JSONObject is not read at
            // all.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of the requested class from an android.util.JsonReader through that class's
     * proxy. Unlike the JSONObject variant, there is no update flag. The reader is passed as
     * given: this method neither opens nor closes it, and an IOException from the proxy
     * propagates.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        checkClass(clazz);

        // The proxy is picked from clazz alone and the reader is not inspected here, so the stream
        // has to hold an object of the class the caller names.
        if (clazz.equals(com.fennera.data.entities.realm.RealmTripsSummary.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmTripsSummaryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmWorkHours.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmWorkHoursRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTimeRange.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmTimeRangeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSubscription.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmSubscriptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSummary.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmSummaryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmCountry.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmCountryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmAddress.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmAddressRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmPurpose.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmPurposeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmRule.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmRuleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSync.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmSyncRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSetting.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmSettingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmPurposeRate.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmPurposeRateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogTrip.class)) {
            return clazz.cast(com_fennera_data_entities_realm_tracker_RealmLogTripRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTrip.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmTripRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmVehicle.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmVehicleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmDay.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmDayRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmUser.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmCachedLocation.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmCachedLocationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmMileageRange.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmMileageRangeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmOdometer.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmOdometerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogTripPoint.class)) {
            return clazz.cast(com_fennera_data_entities_realm_tracker_RealmLogTripPointRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmCountryRate.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmCountryRateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTaxPeriod.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmTaxPeriodRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogWarningPoint.class)) {
            return clazz.cast(com_fennera_data_entities_realm_tracker_RealmLogWarningPointRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmBreadCrumb.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmBreadCrumbRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmWarningPoint.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmWarningPointRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTripPoint.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmTripPointRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // An unknown class throws before the proxy sees the reader, so the reader's position
            // is unchanged.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes an unmanaged copy of an object through its proxy's static createDetachedCopy. The
     * literal 0 passed as the current depth makes the walk start at this object. maxDepth and the
     * CacheData map pass through unchanged, so how deep the copy reaches is left to the proxy. No
     * checkClass runs; the class is read from the object itself.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because realmObject is a proxy generated by RealmProxy
        // whose superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Unlike copyOrUpdate, clazz is always taken from the superclass, with no instanceof test.
        // A RealmTrip proxy yields RealmTrip. An object whose own class is a model class yields
        // that class's parent instead, and the parent is what gets compared.
        if (clazz.equals(com.fennera.data.entities.realm.RealmTripsSummary.class)) {
            // realmObject is cast to the model type for the call, and the proxy's result goes back
            // through clazz.cast to restore E.
            return clazz.cast(com_fennera_data_entities_realm_RealmTripsSummaryRealmProxy.createDetachedCopy((com.fennera.data.entities.realm.RealmTripsSummary) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmWorkHours.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmWorkHoursRealmProxy.createDetachedCopy((com.fennera.data.entities.realm.RealmWorkHours) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTimeRange.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmTimeRangeRealmProxy.createDetachedCopy((com.fennera.data.entities.realm.RealmTimeRange) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSubscription.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmSubscriptionRealmProxy.createDetachedCopy((com.fennera.data.entities.realm.RealmSubscription) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSummary.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmSummaryRealmProxy.createDetachedCopy((com.fennera.data.entities.realm.RealmSummary) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmCountry.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmCountryRealmProxy.createDetachedCopy((com.fennera.data.entities.realm.RealmCountry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmAddress.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmAddressRealmProxy.createDetachedCopy((com.fennera.data.entities.realm.RealmAddress) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmPurpose.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmPurposeRealmProxy.createDetachedCopy((com.fennera.data.entities.realm.RealmPurpose) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmRule.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmRuleRealmProxy.createDetachedCopy((com.fennera.data.entities.realm.RealmRule) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSync.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmSyncRealmProxy.createDetachedCopy((com.fennera.data.entities.realm.RealmSync) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSetting.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmSettingRealmProxy.createDetachedCopy((com.fennera.data.entities.realm.RealmSetting) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmPurposeRate.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmPurposeRateRealmProxy.createDetachedCopy((com.fennera.data.entities.realm.RealmPurposeRate) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogTrip.class)) {
            return clazz.cast(com_fennera_data_entities_realm_tracker_RealmLogTripRealmProxy.createDetachedCopy((com.fennera.data.entities.realm.tracker.RealmLogTrip) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTrip.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmTripRealmProxy.createDetachedCopy((com.fennera.data.entities.realm.RealmTrip) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmVehicle.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmVehicleRealmProxy.createDetachedCopy((com.fennera.data.entities.realm.RealmVehicle) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmDay.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmDayRealmProxy.createDetachedCopy((com.fennera.data.entities.realm.RealmDay) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmUser.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmUserRealmProxy.createDetachedCopy((com.fennera.data.entities.realm.RealmUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmCachedLocation.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmCachedLocationRealmProxy.createDetachedCopy((com.fennera.data.entities.realm.RealmCachedLocation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmMileageRange.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmMileageRangeRealmProxy.createDetachedCopy((com.fennera.data.entities.realm.RealmMileageRange) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmOdometer.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmOdometerRealmProxy.createDetachedCopy((com.fennera.data.entities.realm.RealmOdometer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogTripPoint.class)) {
            return clazz.cast(com_fennera_data_entities_realm_tracker_RealmLogTripPointRealmProxy.createDetachedCopy((com.fennera.data.entities.realm.tracker.RealmLogTripPoint) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmCountryRate.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmCountryRateRealmProxy.createDetachedCopy((com.fennera.data.entities.realm.RealmCountryRate) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTaxPeriod.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmTaxPeriodRealmProxy.createDetachedCopy((com.fennera.data.entities.realm.RealmTaxPeriod) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogWarningPoint.class)) {
            return clazz.cast(com_fennera_data_entities_realm_tracker_RealmLogWarningPointRealmProxy.createDetachedCopy((com.fennera.data.entities.realm.tracker.RealmLogWarningPoint) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmBreadCrumb.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmBreadCrumbRealmProxy.createDetachedCopy((com.fennera.data.entities.realm.RealmBreadCrumb) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmWarningPoint.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmWarningPointRealmProxy.createDetachedCopy((com.fennera.data.entities.realm.RealmWarningPoint) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTripPoint.class)) {
            return clazz.cast(com_fennera_data_entities_realm_RealmTripPointRealmProxy.createDetachedCopy((com.fennera.data.entities.realm.RealmTripPoint) realmObject, 0, maxDepth, cache));
        } else {
            // Reached when the superclass found above is not one of the 27 model classes.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns false for each of the 27 model classes, so none of them is embedded. It tests equals
     * without checkClass. Any other class, including a proxy class passed in place of its model,
     * therefore throws the missing-proxy exception instead of returning false, unlike in
     * hasPrimaryKeyImpl.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Every branch returns false, so beyond that value the chain's only effect is telling
        // known classes from unknown ones.
        if (clazz.equals(com.fennera.data.entities.realm.RealmTripsSummary.class)) {
            return false;
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmWorkHours.class)) {
            return false;
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTimeRange.class)) {
            return false;
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSubscription.class)) {
            return false;
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSummary.class)) {
            return false;
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmCountry.class)) {
            return false;
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmAddress.class)) {
            return false;
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmPurpose.class)) {
            return false;
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmRule.class)) {
            return false;
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSync.class)) {
            return false;
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSetting.class)) {
            return false;
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmPurposeRate.class)) {
            return false;
        } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogTrip.class)) {
            return false;
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTrip.class)) {
            return false;
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmVehicle.class)) {
            return false;
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmDay.class)) {
            return false;
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmUser.class)) {
            return false;
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmCachedLocation.class)) {
            return false;
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmMileageRange.class)) {
            return false;
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmOdometer.class)) {
            return false;
        } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogTripPoint.class)) {
            return false;
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmCountryRate.class)) {
            return false;
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTaxPeriod.class)) {
            return false;
        } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogWarningPoint.class)) {
            return false;
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmBreadCrumb.class)) {
            return false;
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmWarningPoint.class)) {
            return false;
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTripPoint.class)) {
            return false;
        } else {
            // Reached by any Class not equal to one of the 27, for example a proxy class itself.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Throws on every path. Each of the 27 model classes gets the not-embedded exception,
     * consistent with isEmbedded, and any other class gets the missing-proxy exception. No field
     * of either object is read. The class comes from managedObject's superclass, so a proxy for a
     * known model reaches that model's branch. unmanagedObject plays no part in the choice.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because managedObject is a proxy generated by RealmProxy
        // whose superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedObject.getClass().getSuperclass();

        if (clazz.equals(com.fennera.data.entities.realm.RealmTripsSummary.class)) {
            // The message carries the fully qualified name. For example, the tracker class appears
            // as com.fennera.data.entities.realm.tracker.RealmLogTrip, while
            // getSimpleClassNameImpl gives only RealmLogTrip.
            throw getNotEmbeddedClassException("com.fennera.data.entities.realm.RealmTripsSummary");
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmWorkHours.class)) {
            throw getNotEmbeddedClassException("com.fennera.data.entities.realm.RealmWorkHours");
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTimeRange.class)) {
            throw getNotEmbeddedClassException("com.fennera.data.entities.realm.RealmTimeRange");
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSubscription.class)) {
            throw getNotEmbeddedClassException("com.fennera.data.entities.realm.RealmSubscription");
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSummary.class)) {
            throw getNotEmbeddedClassException("com.fennera.data.entities.realm.RealmSummary");
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmCountry.class)) {
            throw getNotEmbeddedClassException("com.fennera.data.entities.realm.RealmCountry");
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmAddress.class)) {
            throw getNotEmbeddedClassException("com.fennera.data.entities.realm.RealmAddress");
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmPurpose.class)) {
            throw getNotEmbeddedClassException("com.fennera.data.entities.realm.RealmPurpose");
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmRule.class)) {
            throw getNotEmbeddedClassException("com.fennera.data.entities.realm.RealmRule");
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSync.class)) {
            throw getNotEmbeddedClassException("com.fennera.data.entities.realm.RealmSync");
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmSetting.class)) {
            throw getNotEmbeddedClassException("com.fennera.data.entities.realm.RealmSetting");
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmPurposeRate.class)) {
            throw getNotEmbeddedClassException("com.fennera.data.entities.realm.RealmPurposeRate");
        } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogTrip.class)) {
            throw getNotEmbeddedClassException("com.fennera.data.entities.realm.tracker.RealmLogTrip");
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTrip.class)) {
            throw getNotEmbeddedClassException("com.fennera.data.entities.realm.RealmTrip");
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmVehicle.class)) {
            throw getNotEmbeddedClassException("com.fennera.data.entities.realm.RealmVehicle");
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmDay.class)) {
            throw getNotEmbeddedClassException("com.fennera.data.entities.realm.RealmDay");
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmUser.class)) {
            throw getNotEmbeddedClassException("com.fennera.data.entities.realm.RealmUser");
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmCachedLocation.class)) {
            throw getNotEmbeddedClassException("com.fennera.data.entities.realm.RealmCachedLocation");
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmMileageRange.class)) {
            throw getNotEmbeddedClassException("com.fennera.data.entities.realm.RealmMileageRange");
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmOdometer.class)) {
            throw getNotEmbeddedClassException("com.fennera.data.entities.realm.RealmOdometer");
        } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogTripPoint.class)) {
            throw getNotEmbeddedClassException("com.fennera.data.entities.realm.tracker.RealmLogTripPoint");
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmCountryRate.class)) {
            throw getNotEmbeddedClassException("com.fennera.data.entities.realm.RealmCountryRate");
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTaxPeriod.class)) {
            throw getNotEmbeddedClassException("com.fennera.data.entities.realm.RealmTaxPeriod");
        } else if (clazz.equals(com.fennera.data.entities.realm.tracker.RealmLogWarningPoint.class)) {
            throw getNotEmbeddedClassException("com.fennera.data.entities.realm.tracker.RealmLogWarningPoint");
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmBreadCrumb.class)) {
            throw getNotEmbeddedClassException("com.fennera.data.entities.realm.RealmBreadCrumb");
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmWarningPoint.class)) {
            throw getNotEmbeddedClassException("com.fennera.data.entities.realm.RealmWarningPoint");
        } else if (clazz.equals(com.fennera.data.entities.realm.RealmTripPoint.class)) {
            // The final model class, RealmTripPoint, throws the not-embedded exception like the 26
            // before it.
            throw getNotEmbeddedClassException("com.fennera.data.entities.realm.RealmTripPoint");
        } else {
            // A superclass outside the 27 ends here with the missing-proxy exception rather than
            // the not-embedded one.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Answers true unconditionally; the value is a constant, independent of any model class or
     * Realm.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
