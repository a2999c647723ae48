/*
 * Stores a RealmTripsSummary, a record keyed by a long id with seven optional links to
 * RealmSummary objects, as a row in a Realm table. A proxy instance is a live view of one row, and
 * its getters and setters go through proxyState and the column keys in
 * RealmTripsSummaryColumnInfo. Static methods bring data in from JSONObject or JsonReader input,
 * copy or upsert plain objects, bulk-insert through native table calls and build detached copies.
 * The recursive paths pass an identity cache so that a linked object is handled once per
 * operation. Proxies are constructed only after BaseRealm.objectContext has been filled with a
 * realm, a row and column info.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.fennera.data.entities.realm.RealmSummary;
import com.fennera.data.entities.realm.RealmTripsSummary;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The proxy subclasses the model type, so the managed objects returned by newProxyInstance, copy
 * and the JSON readers are instances of this class. Its overridden accessors read and write the
 * backing row. Objects made with a plain new RealmTripsSummary() are not proxies and keep values
 * in their own fields.
 */
@SuppressWarnings({"unchecked", "unused", "cast", "RedundantSuppression"})
public class com_fennera_data_entities_realm_RealmTripsSummaryRealmProxy extends RealmTripsSummary
    implements RealmObjectProxy, com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface {

    // Resolves the native column key of each of the eight RealmTripsSummary properties once, by
    // name, so the accessors can address columns by key instead of searching by name on every
    // call. Adding a property means adding a field here, a lookup in the schema constructor, and a
    // line in copy(rawSrc, rawDst); otherwise copies of this info would lose the new key.
    static final class RealmTripsSummaryColumnInfo extends ColumnInfo {
        /**
         * Key of the long primary-key column. Every lookup by id in this class goes through it,
         * whether through findFirstLong, nativeFindFirstInt or createRowWithPrimaryKey.
         */
        long idColKey;
        /**
         * Keys of the seven link columns. Each column holds either the object key of a
         * RealmSummary row or an empty link, which the getters turn into null.
         */
        long lastWeekColKey;
        long thisWeekColKey;
        long lastMonthColKey;
        long thisMonthColKey;
        long lastThreeMonthsColKey;
        long thisYearColKey;
        long lastYearColKey;

        RealmTripsSummaryColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 passed to the base constructor equals the number of addColumnDetails calls
            // that follow; a new property needs both changed together.
            super(8);
            // The lookup uses the same class name as INTERNAL_CLASS_NAME, getSimpleClassName() and
            // the schema builder in createExpectedObjectSchemaInfo, so renaming must touch all of
            // them at once.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmTripsSummary");
            // Each call pairs a Java field name with the persisted column of the same name and
            // keeps the returned key in the matching field. The property names must match those
            // declared in createExpectedObjectSchemaInfo.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.lastWeekColKey = addColumnDetails("lastWeek", "lastWeek", objectSchemaInfo);
            this.thisWeekColKey = addColumnDetails("thisWeek", "thisWeek", objectSchemaInfo);
            this.lastMonthColKey = addColumnDetails("lastMonth", "lastMonth", objectSchemaInfo);
            this.thisMonthColKey = addColumnDetails("thisMonth", "thisMonth", objectSchemaInfo);
            this.lastThreeMonthsColKey = addColumnDetails("lastThreeMonths", "lastThreeMonths", objectSchemaInfo);
            this.thisYearColKey = addColumnDetails("thisYear", "thisYear", objectSchemaInfo);
            this.lastYearColKey = addColumnDetails("lastYear", "lastYear", objectSchemaInfo);
        }

        /**
         * The copy constructor behind copy(boolean). The base class receives the source and the
         * mutability flag, and then copy(rawInfo, this) fills in the eight keys, so the new
         * instance addresses exactly the same columns as the source.
         */
        RealmTripsSummaryColumnInfo(ColumnInfo rawInfo, boolean mutable) {
            super(rawInfo, mutable);
            copy(rawInfo, this);
        }

        /**
         * Returns a new instance rather than this, so the caller gets an object of its own whose
         * mutability can differ from the original's.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmTripsSummaryColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to RealmTripsSummaryColumnInfo, so passing column info of
         * another model class fails with ClassCastException before any key is copied. Every key
         * field must appear here, or copies would silently hold a stale key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmTripsSummaryColumnInfo src = (RealmTripsSummaryColumnInfo) rawSrc;
            final RealmTripsSummaryColumnInfo dst = (RealmTripsSummaryColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.lastWeekColKey = src.lastWeekColKey;
            dst.thisWeekColKey = src.thisWeekColKey;
            dst.lastMonthColKey = src.lastMonthColKey;
            dst.thisMonthColKey = src.thisMonthColKey;
            dst.lastThreeMonthsColKey = src.lastThreeMonthsColKey;
            dst.thisYearColKey = src.thisYearColKey;
            dst.lastYearColKey = src.lastYearColKey;
        }
    }

    // Passed as the first argument of every schema-builder call in createExpectedObjectSchemaInfo.
    private static final String NO_ALIAS = "";
    // Set once by realm$injectObjectContext from the construction context. The accessors read
    // column keys from it rather than asking the schema each time.
    private RealmTripsSummaryColumnInfo columnInfo;
    // Binds this proxy to its realm and row and carries the construction-time flags: whether
    // defaults are accepted, and which fields are excluded. It stays null until
    // realm$injectObjectContext runs, and every accessor dereferences it.
    private ProxyState<RealmTripsSummary> proxyState;

    // proxyState must already be non-null when this body runs, so the object context has to be
    // filled first. Each construction site in this class sets BaseRealm.objectContext right before
    // calling new. Marking construction as finished is what makes realmSet$id throw and makes the
    // link setters write directly instead of applying default-value rules.
    com_fennera_data_entities_realm_RealmTripsSummaryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    // Copies the realm, row, column info, accept-default flag and excluded fields out of the
    // shared object context into this proxy. The early return makes a second call a no-op, so the
    // state captured at the first injection is never replaced by a context later filled for some
    // other row.
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is only read here. The callers that filled it, such as newProxyInstance and
        // copyOrUpdate, call clear() themselves once the constructor returns.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmTripsSummaryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmTripsSummary>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    // Reads the primary key straight from the row. The realm check runs before the row access, so
    // a read on a realm that fails the check never touches the row.
    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    // The result depends on the construction phase. While the row is being built the call is
    // ignored, because the id was already supplied when the row was created, through
    // createObjectInternal, OsObjectBuilder or createRowWithPrimaryKey. After construction it
    // always throws. createUsingJsonStream and createDetachedCopy call realmSet$id only on plain
    // RealmTripsSummary objects, never on this proxy.
    @Override
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // The primary key is set while the object is being created.
            return;
        }
        // The validity check comes before the throw. On a realm that fails the check, the caller
        // sees that failure instead of the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    // Returns null for an empty link; otherwise it asks the realm for a RealmSummary bound to the
    // linked row, with no excluded fields. The realm check runs before the null test, so even
    // reading an empty link fails on a realm that fails the check.
    @Override
    @SuppressWarnings("cast")
    public RealmSummary realmGet$lastWeek() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.lastWeekColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmSummary.class, proxyState.getRow$realm().getLink(columnInfo.lastWeekColKey), false, Collections.<String>emptyList());
    }

    // A two-phase setter. During construction it acts only when defaults are accepted and
    // "lastWeek" is not excluded, and a plain value is first copied in with copyToRealmOrUpdate so
    // there is a row to point at. After construction it does no copying: null clears the link, and
    // any other value is handed to checkValidObject before its object key is stored.
    @Override
    public void realmSet$lastWeek(RealmSummary value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, any value passed during construction is dropped, and
            // the link keeps whatever the new row was created with.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded fields are left for the caller to write after construction.
            // createOrUpdateUsingJsonObject lists here every link key present in its JSON, so a
            // model default for that link is neither copied into the realm nor written, and the
            // JSON value is applied afterwards.
            if (proxyState.getExcludeFields$realm().contains("lastWeek")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    // copyToRealmOrUpdate stores the plain RealmSummary and returns its managed
                    // counterpart. That counterpart replaces value, so the link written below
                    // targets a real row, and the cast to RealmObjectProxy further down holds.
                    value = realm.copyToRealmOrUpdate(value);
                }
            }

            Row row = proxyState.getRow$realm();
            // A null value clears the link, so no earlier target survives construction.
            if (value == null) {
                row.nullifyLink(columnInfo.lastWeekColKey);
            } else {
                proxyState.checkValidObject(value);
                // The link is written through the table, addressed by this row's object key and
                // the target's object key, which is read from the target's own proxy state.
                row.getTable().setLink(columnInfo.lastWeekColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // The post-construction path. The realm is checked before the link is either cleared or
        // set.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.lastWeekColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // Only the target's object key is stored. The RealmSummary itself is neither copied nor
        // modified, so later changes to it are seen through this link.
        proxyState.getRow$realm().setLink(columnInfo.lastWeekColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    // Reads thisWeek the same way realmGet$lastWeek reads lastWeek: null for an empty link,
    // otherwise a RealmSummary bound to the linked row.
    @Override
    @SuppressWarnings("cast")
    public RealmSummary realmGet$thisWeek() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.thisWeekColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmSummary.class, proxyState.getRow$realm().getLink(columnInfo.thisWeekColKey), false, Collections.<String>emptyList());
    }

    // Applies realmSet$lastWeek's two-phase rule to the thisWeek column. Construction writes
    // respect the accept-default flag and the "thisWeek" exclusion and copy plain values in first;
    // later writes link or clear directly.
    @Override
    public void realmSet$thisWeek(RealmSummary value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("thisWeek")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = realm.copyToRealmOrUpdate(value);
                }
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.thisWeekColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.thisWeekColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.thisWeekColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.thisWeekColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    // Reads the lastMonth link with the same null-or-bound-object rule as the other link getters.
    @Override
    @SuppressWarnings("cast")
    public RealmSummary realmGet$lastMonth() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.lastMonthColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmSummary.class, proxyState.getRow$realm().getLink(columnInfo.lastMonthColKey), false, Collections.<String>emptyList());
    }

    // The two-phase setter for lastMonth, keyed by lastMonthColKey and the excluded name
    // "lastMonth"; otherwise it is identical to realmSet$lastWeek.
    @Override
    public void realmSet$lastMonth(RealmSummary value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("lastMonth")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = realm.copyToRealmOrUpdate(value);
                }
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.lastMonthColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.lastMonthColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.lastMonthColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.lastMonthColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    // Reads the thisMonth link with the same null-or-bound-object rule as the other link getters.
    @Override
    @SuppressWarnings("cast")
    public RealmSummary realmGet$thisMonth() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.thisMonthColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmSummary.class, proxyState.getRow$realm().getLink(columnInfo.thisMonthColKey), false, Collections.<String>emptyList());
    }

    // The two-phase setter for thisMonth, keyed by thisMonthColKey and the excluded name
    // "thisMonth".
    @Override
    public void realmSet$thisMonth(RealmSummary value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("thisMonth")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = realm.copyToRealmOrUpdate(value);
                }
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.thisMonthColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.thisMonthColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.thisMonthColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.thisMonthColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    // Reads the lastThreeMonths link with the same null-or-bound-object rule as the other link
    // getters.
    @Override
    @SuppressWarnings("cast")
    public RealmSummary realmGet$lastThreeMonths() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.lastThreeMonthsColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmSummary.class, proxyState.getRow$realm().getLink(columnInfo.lastThreeMonthsColKey), false, Collections.<String>emptyList());
    }

    // The two-phase setter for lastThreeMonths, keyed by lastThreeMonthsColKey and the excluded
    // name "lastThreeMonths".
    @Override
    public void realmSet$lastThreeMonths(RealmSummary value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("lastThreeMonths")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = realm.copyToRealmOrUpdate(value);
                }
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.lastThreeMonthsColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.lastThreeMonthsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.lastThreeMonthsColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.lastThreeMonthsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    // Reads the thisYear link with the same null-or-bound-object rule as the other link getters.
    @Override
    @SuppressWarnings("cast")
    public RealmSummary realmGet$thisYear() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.thisYearColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmSummary.class, proxyState.getRow$realm().getLink(columnInfo.thisYearColKey), false, Collections.<String>emptyList());
    }

    // The two-phase setter for thisYear, keyed by thisYearColKey and the excluded name "thisYear".
    @Override
    public void realmSet$thisYear(RealmSummary value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("thisYear")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = realm.copyToRealmOrUpdate(value);
                }
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.thisYearColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.thisYearColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.thisYearColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.thisYearColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    // Reads the lastYear link with the same null-or-bound-object rule as the other link getters.
    @Override
    @SuppressWarnings("cast")
    public RealmSummary realmGet$lastYear() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.lastYearColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmSummary.class, proxyState.getRow$realm().getLink(columnInfo.lastYearColKey), false, Collections.<String>emptyList());
    }

    // The two-phase setter for lastYear, keyed by lastYearColKey and the excluded name "lastYear".
    @Override
    public void realmSet$lastYear(RealmSummary value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("lastYear")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = realm.copyToRealmOrUpdate(value);
                }
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.lastYearColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.lastYearColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.lastYearColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.lastYearColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    // Describes the table this proxy expects: the class name, the id column and seven object links
    // to RealmSummary. Property names here must match the names RealmTripsSummaryColumnInfo looks
    // up, because the column keys are later resolved by these same strings.
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 8 here matches the eight properties added below and the 8 in the ColumnInfo
        // constructor.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "RealmTripsSummary", false, 8, 0);
        // id is an INTEGER column whose flags make it the primary key and required. This matches
        // createUsingJsonStream rejecting a null id, and realmSet$id refusing changes after
        // construction.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, true);
        // Each link property names RealmSummary as its target class, so that class must be part of
        // the same schema.
        builder.addPersistedLinkProperty(NO_ALIAS, "lastWeek", RealmFieldType.OBJECT, "RealmSummary");
        builder.addPersistedLinkProperty(NO_ALIAS, "thisWeek", RealmFieldType.OBJECT, "RealmSummary");
        builder.addPersistedLinkProperty(NO_ALIAS, "lastMonth", RealmFieldType.OBJECT, "RealmSummary");
        builder.addPersistedLinkProperty(NO_ALIAS, "thisMonth", RealmFieldType.OBJECT, "RealmSummary");
        builder.addPersistedLinkProperty(NO_ALIAS, "lastThreeMonths", RealmFieldType.OBJECT, "RealmSummary");
        builder.addPersistedLinkProperty(NO_ALIAS, "thisYear", RealmFieldType.OBJECT, "RealmSummary");
        builder.addPersistedLinkProperty(NO_ALIAS, "lastYear", RealmFieldType.OBJECT, "RealmSummary");
        return builder.build();
    }

    // Built once when the class initialises. getExpectedObjectSchemaInfo hands the same instance
    // to every caller.
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    // Resolves the eight column keys against the given schema by running the schema constructor of
    // RealmTripsSummaryColumnInfo.
    public static RealmTripsSummaryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmTripsSummaryColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "RealmTripsSummary";
    }

    // Exposes the internal class name as a compile-time constant, equal to getSimpleClassName()
    // and to the name given to the schema builder.
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmTripsSummary";
    }

    // Creates or updates a managed RealmTripsSummary from a JSONObject. With update true and a row
    // already holding the JSON id, that row is reused; otherwise a new row is created with the
    // JSON id. In both cases only link keys present in the JSON are written. Example:
    // {"id":5,"thisWeek":null} with update true and row 5 present clears thisWeek and leaves the
    // other six links unchanged.
    @SuppressWarnings("cast")
    public static RealmTripsSummary createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // The capacity of 7 is the number of link keys that can end up excluded.
        final List<String> excludeFields = new ArrayList<String>(7);
        RealmTripsSummary obj = null;
        if (update) {
            Table table = realm.getTable(RealmTripsSummary.class);
            RealmTripsSummaryColumnInfo columnInfo = (RealmTripsSummaryColumnInfo) realm.getSchema().getColumnInfo(RealmTripsSummary.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true for both a missing key and an explicit null, so either
            // case leaves rowIndex at NO_MATCH and sends control to creation.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled only long enough to construct the proxy on the found row.
                // clear() in finally empties it even if construction throws, so no later
                // construction can pick up this row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmTripsSummary.class), false, Collections.<String> emptyList());
                    obj = new com_fennera_data_entities_realm_RealmTripsSummaryRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the id.
        if (obj == null) {
            // Every link key present in the JSON, null or not, is excluded from construction-time
            // defaults because it is written from the JSON further down.
            if (json.has("lastWeek")) {
                excludeFields.add("lastWeek");
            }
            if (json.has("thisWeek")) {
                excludeFields.add("thisWeek");
            }
            if (json.has("lastMonth")) {
                excludeFields.add("lastMonth");
            }
            if (json.has("thisMonth")) {
                excludeFields.add("thisMonth");
            }
            if (json.has("lastThreeMonths")) {
                excludeFields.add("lastThreeMonths");
            }
            if (json.has("thisYear")) {
                excludeFields.add("thisYear");
            }
            if (json.has("lastYear")) {
                excludeFields.add("lastYear");
            }
            // The id key must be present. An explicit JSON null is passed on to
            // createObjectInternal as a null primary key, while an absent key raises the
            // IllegalArgumentException below.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (com_fennera_data_entities_realm_RealmTripsSummaryRealmProxy) realm.createObjectInternal(RealmTripsSummary.class, null, true, excludeFields);
                } else {
                    // The id goes into createObjectInternal so the row is created with it. The
                    // proxy's realmSet$id would ignore the value during construction anyway.
                    obj = (com_fennera_data_entities_realm_RealmTripsSummaryRealmProxy) realm.createObjectInternal(RealmTripsSummary.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Both paths, a found row or a new row, are now past construction, so each realmSet$ call
        // below writes the row directly. Keys missing from the JSON are skipped and keep their
        // current link.
        final com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface objProxy = (com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) obj;
        if (json.has("lastWeek")) {
            if (json.isNull("lastWeek")) {
                objProxy.realmSet$lastWeek(null);
            } else {
                // The nested RealmSummary is created or updated first, with the same update flag,
                // so that a managed object exists to link. A non-object value under this key makes
                // getJSONObject throw JSONException.
                RealmSummary lastWeekObj = com_fennera_data_entities_realm_RealmSummaryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("lastWeek"), update);
                objProxy.realmSet$lastWeek(lastWeekObj);
            }
        }
        // Same handling for thisWeek: an explicit null clears the link, an object is upserted
        // through the RealmSummary proxy and then linked.
        if (json.has("thisWeek")) {
            if (json.isNull("thisWeek")) {
                objProxy.realmSet$thisWeek(null);
            } else {
                RealmSummary thisWeekObj = com_fennera_data_entities_realm_RealmSummaryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("thisWeek"), update);
                objProxy.realmSet$thisWeek(thisWeekObj);
            }
        }
        if (json.has("lastMonth")) {
            if (json.isNull("lastMonth")) {
                objProxy.realmSet$lastMonth(null);
            } else {
                RealmSummary lastMonthObj = com_fennera_data_entities_realm_RealmSummaryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("lastMonth"), update);
                objProxy.realmSet$lastMonth(lastMonthObj);
            }
        }
        if (json.has("thisMonth")) {
            if (json.isNull("thisMonth")) {
                objProxy.realmSet$thisMonth(null);
            } else {
                RealmSummary thisMonthObj = com_fennera_data_entities_realm_RealmSummaryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("thisMonth"), update);
                objProxy.realmSet$thisMonth(thisMonthObj);
            }
        }
        if (json.has("lastThreeMonths")) {
            if (json.isNull("lastThreeMonths")) {
                objProxy.realmSet$lastThreeMonths(null);
            } else {
                RealmSummary lastThreeMonthsObj = com_fennera_data_entities_realm_RealmSummaryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("lastThreeMonths"), update);
                objProxy.realmSet$lastThreeMonths(lastThreeMonthsObj);
            }
        }
        if (json.has("thisYear")) {
            if (json.isNull("thisYear")) {
                objProxy.realmSet$thisYear(null);
            } else {
                RealmSummary thisYearObj = com_fennera_data_entities_realm_RealmSummaryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("thisYear"), update);
                objProxy.realmSet$thisYear(thisYearObj);
            }
        }
        if (json.has("lastYear")) {
            if (json.isNull("lastYear")) {
                objProxy.realmSet$lastYear(null);
            } else {
                RealmSummary lastYearObj = com_fennera_data_entities_realm_RealmSummaryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("lastYear"), update);
                objProxy.realmSet$lastYear(lastYearObj);
            }
        }
        return obj;
    }

    // Parses one JSON object into a plain RealmTripsSummary and stores it with
    // copyToRealmOrUpdate, so an existing row with the same id is updated rather than rejected.
    // Unknown keys are skipped, an explicit null id is rejected at once, and a missing id is
    // detected only after the whole object has been read. Example:
    // {"extra":1,"id":3,"lastYear":null} stores row 3 with lastYear null.
    @SuppressWarnings("cast")
    public static RealmTripsSummary createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // A plain model object serves as a staging area. Its realmSet$id is the model's own
        // setter, not this proxy's, so setting the id here does not throw.
        RealmTripsSummary obj = new RealmTripsSummary();
        final com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface objProxy = (com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) obj;
        reader.beginObject();
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception is raised.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // Setting the id marks the primary key as found; any later id key in the same
                    // object overwrites it.
                    objProxy.realmSet$id((long) reader.nextLong());
                }
                foundPrimaryKey = true;
            } else if (name.equals("lastWeek")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastWeek(null);
                } else {
                    // The nested call consumes the whole nested object, leaving the reader at the
                    // next name of this object. The result is linked to the staged object and
                    // stored with it by copyToRealmOrUpdate at the end.
                    RealmSummary lastWeekObj = com_fennera_data_entities_realm_RealmSummaryRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$lastWeek(lastWeekObj);
                }
            } else if (name.equals("thisWeek")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$thisWeek(null);
                } else {
                    RealmSummary thisWeekObj = com_fennera_data_entities_realm_RealmSummaryRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$thisWeek(thisWeekObj);
                }
            } else if (name.equals("lastMonth")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastMonth(null);
                } else {
                    RealmSummary lastMonthObj = com_fennera_data_entities_realm_RealmSummaryRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$lastMonth(lastMonthObj);
                }
            } else if (name.equals("thisMonth")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$thisMonth(null);
                } else {
                    RealmSummary thisMonthObj = com_fennera_data_entities_realm_RealmSummaryRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$thisMonth(thisMonthObj);
                }
            } else if (name.equals("lastThreeMonths")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastThreeMonths(null);
                } else {
                    RealmSummary lastThreeMonthsObj = com_fennera_data_entities_realm_RealmSummaryRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$lastThreeMonths(lastThreeMonthsObj);
                }
            } else if (name.equals("thisYear")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$thisYear(null);
                } else {
                    RealmSummary thisYearObj = com_fennera_data_entities_realm_RealmSummaryRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$thisYear(thisYearObj);
                }
            } else if (name.equals("lastYear")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastYear(null);
                } else {
                    RealmSummary lastYearObj = com_fennera_data_entities_realm_RealmSummaryRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$lastYear(lastYearObj);
                }
            } else {
                // Values under unknown names are skipped whole, including nested objects or
                // arrays, so extra keys never break the loop.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so a missing id surfaces only once the full object has been
        // consumed from the reader.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Stores the staged object and its links and returns the managed result, which is what
        // callers receive.
        return realm.copyToRealmOrUpdate(obj);
    }

    // Builds a proxy on an existing row, with this realm's column info for RealmTripsSummary and
    // no excluded fields. The context is cleared right after construction, so it carries this row
    // only during the constructor call.
    static com_fennera_data_entities_realm_RealmTripsSummaryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmTripsSummary.class), false, Collections.<String>emptyList());
        com_fennera_data_entities_realm_RealmTripsSummaryRealmProxy obj = new com_fennera_data_entities_realm_RealmTripsSummaryRealmProxy();
        objectContext.clear();
        return obj;
    }

    // Returns a managed object for object. A live object from the same thread and realm file is
    // returned unchanged, an object from another thread is rejected, and a cached source returns
    // its earlier result. Otherwise, when update is true and a row already holds the same id,
    // update overwrites that row; in every other case copy creates a new one. Example: update true
    // with id 42 absent runs copy, which still receives update true for nested links.
    public static RealmTripsSummary copyOrUpdate(Realm realm, RealmTripsSummaryColumnInfo columnInfo, RealmTripsSummary object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and objects without a realm skip this block and are copied like plain
        // ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Checked before the path comparison, so an object owned by another thread is rejected
            // even when it belongs to the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same thread but a different file: the object falls through and is copied into this
            // realm as a new row.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed counterpart for the whole operation. A
        // hit means the object was already reached through another link, so it is reused rather
        // than processed twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmTripsSummary) cachedRealmObject;
        }

        com_fennera_data_entities_realm_RealmTripsSummaryRealmProxy realmObject = null;
        // Falls back to a plain copy when no row with this primary key exists yet.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmTripsSummary.class);
            long pkColumnKey = columnInfo.idColKey;
            // The lookup uses the source object's id. A result of NO_MATCH turns canUpdate off and
            // sends control to copy.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_fennera_data_entities_realm_RealmTripsSummaryRealmProxy();
                    // The proxy on the found row is cached before update runs, so a nested path
                    // that leads back to object resolves to this proxy instead of starting another
                    // update.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites every field of the found row with values from object; copy creates a
        // fresh row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    // Creates a new row holding newObject's id and links and returns the proxy on it. The row is
    // created with only the id; each link is then set through the proxy's post-construction
    // setters. A null link is cleared, a target already in the cache is linked as it is, and any
    // other target goes through RealmSummary's copyOrUpdate with the same update flag and cache.
    public static RealmTripsSummary copy(Realm realm, RealmTripsSummaryColumnInfo columnInfo, RealmTripsSummary newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmTripsSummary) cachedRealmObject;
        }

        com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface realmObjectSource = (com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) newObject;

        Table table = realm.getTable(RealmTripsSummary.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Only the primary key goes into the builder. createNewObject inserts the row, and the
        // links are set afterwards on the resulting proxy.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());

        // Create the underlying object and cache it before setting any object/objectlist references
        // to avoid infinite recursion.
        com_fennera_data_entities_realm_RealmTripsSummaryRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Null clears the link; otherwise a cached managed RealmSummary is linked directly, or the
        // target is copied or upserted first and its managed result linked.
        RealmSummary lastWeekObj = realmObjectSource.realmGet$lastWeek();
        if (lastWeekObj == null) {
            realmObjectCopy.realmSet$lastWeek(null);
        } else {
            // A cache hit is already managed in this realm, so it can be linked without another
            // copy.
            RealmSummary cachelastWeek = (RealmSummary) cache.get(lastWeekObj);
            if (cachelastWeek != null) {
                realmObjectCopy.realmSet$lastWeek(cachelastWeek);
            } else {

                // Column info for RealmSummary is fetched from this realm's schema each time a
                // nested copy is needed.
                com_fennera_data_entities_realm_RealmSummaryRealmProxy.RealmSummaryColumnInfo lastWeekColumnInfo = (com_fennera_data_entities_realm_RealmSummaryRealmProxy.RealmSummaryColumnInfo) realm.getSchema().getColumnInfo(RealmSummary.class);
                realmObjectCopy.realmSet$lastWeek(com_fennera_data_entities_realm_RealmSummaryRealmProxy.copyOrUpdate(realm, lastWeekColumnInfo, lastWeekObj, update, cache, flags));
            }
        }


        // thisWeek follows the same null, cache-hit or nested-copy choice as lastWeek.
        RealmSummary thisWeekObj = realmObjectSource.realmGet$thisWeek();
        if (thisWeekObj == null) {
            realmObjectCopy.realmSet$thisWeek(null);
        } else {
            RealmSummary cachethisWeek = (RealmSummary) cache.get(thisWeekObj);
            if (cachethisWeek != null) {
                realmObjectCopy.realmSet$thisWeek(cachethisWeek);
            } else {

                com_fennera_data_entities_realm_RealmSummaryRealmProxy.RealmSummaryColumnInfo thisWeekColumnInfo = (com_fennera_data_entities_realm_RealmSummaryRealmProxy.RealmSummaryColumnInfo) realm.getSchema().getColumnInfo(RealmSummary.class);
                realmObjectCopy.realmSet$thisWeek(com_fennera_data_entities_realm_RealmSummaryRealmProxy.copyOrUpdate(realm, thisWeekColumnInfo, thisWeekObj, update, cache, flags));
            }
        }


        // lastMonth follows the same null, cache-hit or nested-copy choice.
        RealmSummary lastMonthObj = realmObjectSource.realmGet$lastMonth();
        if (lastMonthObj == null) {
            realmObjectCopy.realmSet$lastMonth(null);
        } else {
            RealmSummary cachelastMonth = (RealmSummary) cache.get(lastMonthObj);
            if (cachelastMonth != null) {
                realmObjectCopy.realmSet$lastMonth(cachelastMonth);
            } else {

                com_fennera_data_entities_realm_RealmSummaryRealmProxy.RealmSummaryColumnInfo lastMonthColumnInfo = (com_fennera_data_entities_realm_RealmSummaryRealmProxy.RealmSummaryColumnInfo) realm.getSchema().getColumnInfo(RealmSummary.class);
                realmObjectCopy.realmSet$lastMonth(com_fennera_data_entities_realm_RealmSummaryRealmProxy.copyOrUpdate(realm, lastMonthColumnInfo, lastMonthObj, update, cache, flags));
            }
        }


        // thisMonth follows the same null, cache-hit or nested-copy choice.
        RealmSummary thisMonthObj = realmObjectSource.realmGet$thisMonth();
        if (thisMonthObj == null) {
            realmObjectCopy.realmSet$thisMonth(null);
        } else {
            RealmSummary cachethisMonth = (RealmSummary) cache.get(thisMonthObj);
            if (cachethisMonth != null) {
                realmObjectCopy.realmSet$thisMonth(cachethisMonth);
            } else {

                com_fennera_data_entities_realm_RealmSummaryRealmProxy.RealmSummaryColumnInfo thisMonthColumnInfo = (com_fennera_data_entities_realm_RealmSummaryRealmProxy.RealmSummaryColumnInfo) realm.getSchema().getColumnInfo(RealmSummary.class);
                realmObjectCopy.realmSet$thisMonth(com_fennera_data_entities_realm_RealmSummaryRealmProxy.copyOrUpdate(realm, thisMonthColumnInfo, thisMonthObj, update, cache, flags));
            }
        }


        // lastThreeMonths follows the same null, cache-hit or nested-copy choice.
        RealmSummary lastThreeMonthsObj = realmObjectSource.realmGet$lastThreeMonths();
        if (lastThreeMonthsObj == null) {
            realmObjectCopy.realmSet$lastThreeMonths(null);
        } else {
            RealmSummary cachelastThreeMonths = (RealmSummary) cache.get(lastThreeMonthsObj);
            if (cachelastThreeMonths != null) {
                realmObjectCopy.realmSet$lastThreeMonths(cachelastThreeMonths);
            } else {

                com_fennera_data_entities_realm_RealmSummaryRealmProxy.RealmSummaryColumnInfo lastThreeMonthsColumnInfo = (com_fennera_data_entities_realm_RealmSummaryRealmProxy.RealmSummaryColumnInfo) realm.getSchema().getColumnInfo(RealmSummary.class);
                realmObjectCopy.realmSet$lastThreeMonths(com_fennera_data_entities_realm_RealmSummaryRealmProxy.copyOrUpdate(realm, lastThreeMonthsColumnInfo, lastThreeMonthsObj, update, cache, flags));
            }
        }


        // thisYear follows the same null, cache-hit or nested-copy choice.
        RealmSummary thisYearObj = realmObjectSource.realmGet$thisYear();
        if (thisYearObj == null) {
            realmObjectCopy.realmSet$thisYear(null);
        } else {
            RealmSummary cachethisYear = (RealmSummary) cache.get(thisYearObj);
            if (cachethisYear != null) {
                realmObjectCopy.realmSet$thisYear(cachethisYear);
            } else {

                com_fennera_data_entities_realm_RealmSummaryRealmProxy.RealmSummaryColumnInfo thisYearColumnInfo = (com_fennera_data_entities_realm_RealmSummaryRealmProxy.RealmSummaryColumnInfo) realm.getSchema().getColumnInfo(RealmSummary.class);
                realmObjectCopy.realmSet$thisYear(com_fennera_data_entities_realm_RealmSummaryRealmProxy.copyOrUpdate(realm, thisYearColumnInfo, thisYearObj, update, cache, flags));
            }
        }


        // lastYear follows the same null, cache-hit or nested-copy choice; after it the proxy is
        // returned with all seven links set.
        RealmSummary lastYearObj = realmObjectSource.realmGet$lastYear();
        if (lastYearObj == null) {
            realmObjectCopy.realmSet$lastYear(null);
        } else {
            RealmSummary cachelastYear = (RealmSummary) cache.get(lastYearObj);
            if (cachelastYear != null) {
                realmObjectCopy.realmSet$lastYear(cachelastYear);
            } else {

                com_fennera_data_entities_realm_RealmSummaryRealmProxy.RealmSummaryColumnInfo lastYearColumnInfo = (com_fennera_data_entities_realm_RealmSummaryRealmProxy.RealmSummaryColumnInfo) realm.getSchema().getColumnInfo(RealmSummary.class);
                realmObjectCopy.realmSet$lastYear(com_fennera_data_entities_realm_RealmSummaryRealmProxy.copyOrUpdate(realm, lastYearColumnInfo, lastYearObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    // Inserts one object and its linked RealmSummary objects through native table calls without
    // building proxies, and returns the new row's object key. An object already live in this realm
    // file is not written again; its existing key is returned. An id already present in the table
    // goes to the duplicate-primary-key path instead of being overwritten. Null links are skipped,
    // so the new row keeps an empty link there.
    public static long insert(Realm realm, RealmTripsSummary object, Map<RealmModel,Long> cache) {
        // A live object from the same file returns early. Frozen objects and objects from other
        // files fall through and are inserted as new rows.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(RealmTripsSummary.class);
        long tableNativePtr = table.getNativePtr();
        RealmTripsSummaryColumnInfo columnInfo = (RealmTripsSummaryColumnInfo) realm.getSchema().getColumnInfo(RealmTripsSummary.class);
        long pkColumnKey = columnInfo.idColKey;
        com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface object2 = (com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) object;
        // The id is boxed to Long and unboxed into pkValue. primaryKeyValue keeps the boxed id,
        // which is handed to throwDuplicatePrimaryKeyException.
        long pkValue = (Long)((com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = pkValue;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, pkValue);
        }
        // A missing id creates a row with that key. A present id is handed to
        // Table.throwDuplicatePrimaryKeyException rather than reusing the existing row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, pkValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is recorded before links are followed, so any later lookup of this object in the
        // shared cache during the same operation, including from nested inserts, finds this row
        // key.
        cache.put(object, rowIndex);

        RealmSummary lastWeekObj = object2.realmGet$lastWeek();
        if (lastWeekObj != null) {
            // A key already cached for this RealmSummary is reused. Otherwise RealmSummary's
            // insert runs with the same cache, and its returned key is the one linked.
            Long cacheLastWeek = cache.get(lastWeekObj);
            if (cacheLastWeek == null) {
                cacheLastWeek = com_fennera_data_entities_realm_RealmSummaryRealmProxy.insert(realm, lastWeekObj, cache);
            }
            // The link is written natively by row key, with no proxy or validity check involved.
            Table.nativeSetLink(tableNativePtr, columnInfo.lastWeekColKey, rowIndex, cacheLastWeek, false);
        }

        // thisWeek uses the same cache-or-insert step before its link is written.
        RealmSummary thisWeekObj = object2.realmGet$thisWeek();
        if (thisWeekObj != null) {
            Long cacheThisWeek = cache.get(thisWeekObj);
            if (cacheThisWeek == null) {
                cacheThisWeek = com_fennera_data_entities_realm_RealmSummaryRealmProxy.insert(realm, thisWeekObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.thisWeekColKey, rowIndex, cacheThisWeek, false);
        }

        RealmSummary lastMonthObj = object2.realmGet$lastMonth();
        if (lastMonthObj != null) {
            Long cacheLastMonth = cache.get(lastMonthObj);
            if (cacheLastMonth == null) {
                cacheLastMonth = com_fennera_data_entities_realm_RealmSummaryRealmProxy.insert(realm, lastMonthObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.lastMonthColKey, rowIndex, cacheLastMonth, false);
        }

        // thisMonth uses the same cache-or-insert step; as with the others, a null target leaves
        // the column untouched.
        RealmSummary thisMonthObj = object2.realmGet$thisMonth();
        if (thisMonthObj != null) {
            Long cacheThisMonth = cache.get(thisMonthObj);
            if (cacheThisMonth == null) {
                cacheThisMonth = com_fennera_data_entities_realm_RealmSummaryRealmProxy.insert(realm, thisMonthObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.thisMonthColKey, rowIndex, cacheThisMonth, false);
        }

        RealmSummary lastThreeMonthsObj = object2.realmGet$lastThreeMonths();
        if (lastThreeMonthsObj != null) {
            Long cacheLastThreeMonths = cache.get(lastThreeMonthsObj);
            if (cacheLastThreeMonths == null) {
                cacheLastThreeMonths = com_fennera_data_entities_realm_RealmSummaryRealmProxy.insert(realm, lastThreeMonthsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.lastThreeMonthsColKey, rowIndex, cacheLastThreeMonths, false);
        }

        RealmSummary thisYearObj = object2.realmGet$thisYear();
        if (thisYearObj != null) {
            Long cacheThisYear = cache.get(thisYearObj);
            if (cacheThisYear == null) {
                cacheThisYear = com_fennera_data_entities_realm_RealmSummaryRealmProxy.insert(realm, thisYearObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.thisYearColKey, rowIndex, cacheThisYear, false);
        }

        RealmSummary lastYearObj = object2.realmGet$lastYear();
        if (lastYearObj != null) {
            Long cacheLastYear = cache.get(lastYearObj);
            if (cacheLastYear == null) {
                cacheLastYear = com_fennera_data_entities_realm_RealmSummaryRealmProxy.insert(realm, lastYearObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.lastYearColKey, rowIndex, cacheLastYear, false);
        }
        return rowIndex;
    }

    // Inserts every RealmTripsSummary from the iterator, resolving the table, column info and
    // primary-key column once for the whole batch. Objects already in the cache are skipped, so an
    // element repeated in the iterator, or one reached earlier as a link, is written once. Per
    // element, the rules match the single-object insert, including the duplicate-id path.
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmTripsSummary.class);
        long tableNativePtr = table.getNativePtr();
        RealmTripsSummaryColumnInfo columnInfo = (RealmTripsSummaryColumnInfo) realm.getSchema().getColumnInfo(RealmTripsSummary.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmModel object = null;
        while (objects.hasNext()) {
            // The cast means an element of any other model type fails with ClassCastException.
            object = (RealmTripsSummary) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A live object of this realm file is only recorded with its existing key,
                    // which gives later link writes a target without inserting anything.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) object).realmGet$id());
                } else {
                    // As in the single-object insert, an id already in the table goes to
                    // throwDuplicatePrimaryKeyException rather than being overwritten.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the links are walked, so nested inserts that meet this object
                // again reuse the row.
                cache.put(object, rowIndex);

                RealmSummary lastWeekObj = ((com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) object).realmGet$lastWeek();
                if (lastWeekObj != null) {
                    Long cacheLastWeek = cache.get(lastWeekObj);
                    if (cacheLastWeek == null) {
                        cacheLastWeek = com_fennera_data_entities_realm_RealmSummaryRealmProxy.insert(realm, lastWeekObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.lastWeekColKey, rowIndex, cacheLastWeek, false);
                }

                RealmSummary thisWeekObj = ((com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) object).realmGet$thisWeek();
                if (thisWeekObj != null) {
                    Long cacheThisWeek = cache.get(thisWeekObj);
                    if (cacheThisWeek == null) {
                        cacheThisWeek = com_fennera_data_entities_realm_RealmSummaryRealmProxy.insert(realm, thisWeekObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.thisWeekColKey, rowIndex, cacheThisWeek, false);
                }

                RealmSummary lastMonthObj = ((com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) object).realmGet$lastMonth();
                if (lastMonthObj != null) {
                    Long cacheLastMonth = cache.get(lastMonthObj);
                    if (cacheLastMonth == null) {
                        cacheLastMonth = com_fennera_data_entities_realm_RealmSummaryRealmProxy.insert(realm, lastMonthObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.lastMonthColKey, rowIndex, cacheLastMonth, false);
                }

                RealmSummary thisMonthObj = ((com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) object).realmGet$thisMonth();
                if (thisMonthObj != null) {
                    Long cacheThisMonth = cache.get(thisMonthObj);
                    if (cacheThisMonth == null) {
                        cacheThisMonth = com_fennera_data_entities_realm_RealmSummaryRealmProxy.insert(realm, thisMonthObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.thisMonthColKey, rowIndex, cacheThisMonth, false);
                }

                RealmSummary lastThreeMonthsObj = ((com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) object).realmGet$lastThreeMonths();
                if (lastThreeMonthsObj != null) {
                    Long cacheLastThreeMonths = cache.get(lastThreeMonthsObj);
                    if (cacheLastThreeMonths == null) {
                        cacheLastThreeMonths = com_fennera_data_entities_realm_RealmSummaryRealmProxy.insert(realm, lastThreeMonthsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.lastThreeMonthsColKey, rowIndex, cacheLastThreeMonths, false);
                }

                RealmSummary thisYearObj = ((com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) object).realmGet$thisYear();
                if (thisYearObj != null) {
                    Long cacheThisYear = cache.get(thisYearObj);
                    if (cacheThisYear == null) {
                        cacheThisYear = com_fennera_data_entities_realm_RealmSummaryRealmProxy.insert(realm, thisYearObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.thisYearColKey, rowIndex, cacheThisYear, false);
                }

                RealmSummary lastYearObj = ((com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) object).realmGet$lastYear();
                if (lastYearObj != null) {
                    Long cacheLastYear = cache.get(lastYearObj);
                    if (cacheLastYear == null) {
                        cacheLastYear = com_fennera_data_entities_realm_RealmSummaryRealmProxy.insert(realm, lastYearObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.lastYearColKey, rowIndex, cacheLastYear, false);
                }
            }
        }
    }

    // The upsert form of insert. An existing row with the same id is reused instead of raising a
    // duplicate error, and each of the seven links is always written, with null clearing it.
    // Example: row 7 links lastWeek to a RealmSummary; insertOrUpdate of a plain object with id 7
    // and null lastWeek leaves row 7 with no lastWeek link. Nested RealmSummary objects also go
    // through insertOrUpdate.
    public static long insertOrUpdate(Realm realm, RealmTripsSummary object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(RealmTripsSummary.class);
        long tableNativePtr = table.getNativePtr();
        RealmTripsSummaryColumnInfo columnInfo = (RealmTripsSummaryColumnInfo) realm.getSchema().getColumnInfo(RealmTripsSummary.class);
        long pkColumnKey = columnInfo.idColKey;
        com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface object2 = (com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = (Long)((com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) object).realmGet$id());
        }
        // Only a missing id creates a row. Otherwise rowIndex keeps the existing row's key, and
        // its link columns are overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);

        RealmSummary lastWeekObj = object2.realmGet$lastWeek();
        if (lastWeekObj != null) {
            Long cacheLastWeek = cache.get(lastWeekObj);
            if (cacheLastWeek == null) {
                cacheLastWeek = com_fennera_data_entities_realm_RealmSummaryRealmProxy.insertOrUpdate(realm, lastWeekObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.lastWeekColKey, rowIndex, cacheLastWeek, false);
        } else {
            // Clearing here is what separates this method from insert, which leaves a null link
            // untouched. Here every link column of the stored row ends up matching the source
            // object.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.lastWeekColKey, rowIndex);
        }

        RealmSummary thisWeekObj = object2.realmGet$thisWeek();
        if (thisWeekObj != null) {
            Long cacheThisWeek = cache.get(thisWeekObj);
            if (cacheThisWeek == null) {
                cacheThisWeek = com_fennera_data_entities_realm_RealmSummaryRealmProxy.insertOrUpdate(realm, thisWeekObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.thisWeekColKey, rowIndex, cacheThisWeek, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.thisWeekColKey, rowIndex);
        }

        RealmSummary lastMonthObj = object2.realmGet$lastMonth();
        if (lastMonthObj != null) {
            Long cacheLastMonth = cache.get(lastMonthObj);
            if (cacheLastMonth == null) {
                cacheLastMonth = com_fennera_data_entities_realm_RealmSummaryRealmProxy.insertOrUpdate(realm, lastMonthObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.lastMonthColKey, rowIndex, cacheLastMonth, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.lastMonthColKey, rowIndex);
        }

        RealmSummary thisMonthObj = object2.realmGet$thisMonth();
        if (thisMonthObj != null) {
            Long cacheThisMonth = cache.get(thisMonthObj);
            if (cacheThisMonth == null) {
                cacheThisMonth = com_fennera_data_entities_realm_RealmSummaryRealmProxy.insertOrUpdate(realm, thisMonthObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.thisMonthColKey, rowIndex, cacheThisMonth, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.thisMonthColKey, rowIndex);
        }

        RealmSummary lastThreeMonthsObj = object2.realmGet$lastThreeMonths();
        if (lastThreeMonthsObj != null) {
            Long cacheLastThreeMonths = cache.get(lastThreeMonthsObj);
            if (cacheLastThreeMonths == null) {
                cacheLastThreeMonths = com_fennera_data_entities_realm_RealmSummaryRealmProxy.insertOrUpdate(realm, lastThreeMonthsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.lastThreeMonthsColKey, rowIndex, cacheLastThreeMonths, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.lastThreeMonthsColKey, rowIndex);
        }

        RealmSummary thisYearObj = object2.realmGet$thisYear();
        if (thisYearObj != null) {
            Long cacheThisYear = cache.get(thisYearObj);
            if (cacheThisYear == null) {
                cacheThisYear = com_fennera_data_entities_realm_RealmSummaryRealmProxy.insertOrUpdate(realm, thisYearObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.thisYearColKey, rowIndex, cacheThisYear, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.thisYearColKey, rowIndex);
        }

        RealmSummary lastYearObj = object2.realmGet$lastYear();
        if (lastYearObj != null) {
            Long cacheLastYear = cache.get(lastYearObj);
            if (cacheLastYear == null) {
                cacheLastYear = com_fennera_data_entities_realm_RealmSummaryRealmProxy.insertOrUpdate(realm, lastYearObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.lastYearColKey, rowIndex, cacheLastYear, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.lastYearColKey, rowIndex);
        }
        return rowIndex;
    }

    // The batch form of insertOrUpdate. Table, column info and primary-key column are resolved
    // once; elements already cached are skipped, and live objects of this file are only recorded.
    // Every other element is upserted with all seven links written or cleared.
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmTripsSummary.class);
        long tableNativePtr = table.getNativePtr();
        RealmTripsSummaryColumnInfo columnInfo = (RealmTripsSummaryColumnInfo) realm.getSchema().getColumnInfo(RealmTripsSummary.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmTripsSummary) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A new row is made only when the id is absent; otherwise the existing row is
                    // reused and fully overwritten.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);

                RealmSummary lastWeekObj = ((com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) object).realmGet$lastWeek();
                if (lastWeekObj != null) {
                    Long cacheLastWeek = cache.get(lastWeekObj);
                    if (cacheLastWeek == null) {
                        cacheLastWeek = com_fennera_data_entities_realm_RealmSummaryRealmProxy.insertOrUpdate(realm, lastWeekObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.lastWeekColKey, rowIndex, cacheLastWeek, false);
                } else {
                    // As in the single-object upsert, a null source link clears the stored link
                    // instead of keeping the old one.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.lastWeekColKey, rowIndex);
                }

                RealmSummary thisWeekObj = ((com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) object).realmGet$thisWeek();
                if (thisWeekObj != null) {
                    Long cacheThisWeek = cache.get(thisWeekObj);
                    if (cacheThisWeek == null) {
                        cacheThisWeek = com_fennera_data_entities_realm_RealmSummaryRealmProxy.insertOrUpdate(realm, thisWeekObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.thisWeekColKey, rowIndex, cacheThisWeek, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.thisWeekColKey, rowIndex);
                }

                RealmSummary lastMonthObj = ((com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) object).realmGet$lastMonth();
                if (lastMonthObj != null) {
                    Long cacheLastMonth = cache.get(lastMonthObj);
                    if (cacheLastMonth == null) {
                        cacheLastMonth = com_fennera_data_entities_realm_RealmSummaryRealmProxy.insertOrUpdate(realm, lastMonthObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.lastMonthColKey, rowIndex, cacheLastMonth, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.lastMonthColKey, rowIndex);
                }

                RealmSummary thisMonthObj = ((com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) object).realmGet$thisMonth();
                if (thisMonthObj != null) {
                    Long cacheThisMonth = cache.get(thisMonthObj);
                    if (cacheThisMonth == null) {
                        cacheThisMonth = com_fennera_data_entities_realm_RealmSummaryRealmProxy.insertOrUpdate(realm, thisMonthObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.thisMonthColKey, rowIndex, cacheThisMonth, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.thisMonthColKey, rowIndex);
                }

                RealmSummary lastThreeMonthsObj = ((com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) object).realmGet$lastThreeMonths();
                if (lastThreeMonthsObj != null) {
                    Long cacheLastThreeMonths = cache.get(lastThreeMonthsObj);
                    if (cacheLastThreeMonths == null) {
                        cacheLastThreeMonths = com_fennera_data_entities_realm_RealmSummaryRealmProxy.insertOrUpdate(realm, lastThreeMonthsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.lastThreeMonthsColKey, rowIndex, cacheLastThreeMonths, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.lastThreeMonthsColKey, rowIndex);
                }

                RealmSummary thisYearObj = ((com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) object).realmGet$thisYear();
                if (thisYearObj != null) {
                    Long cacheThisYear = cache.get(thisYearObj);
                    if (cacheThisYear == null) {
                        cacheThisYear = com_fennera_data_entities_realm_RealmSummaryRealmProxy.insertOrUpdate(realm, thisYearObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.thisYearColKey, rowIndex, cacheThisYear, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.thisYearColKey, rowIndex);
                }

                RealmSummary lastYearObj = ((com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) object).realmGet$lastYear();
                if (lastYearObj != null) {
                    Long cacheLastYear = cache.get(lastYearObj);
                    if (cacheLastYear == null) {
                        cacheLastYear = com_fennera_data_entities_realm_RealmSummaryRealmProxy.insertOrUpdate(realm, lastYearObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.lastYearColKey, rowIndex, cacheLastYear, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.lastYearColKey, rowIndex);
                }

            }
        }
    }

    // Builds a plain copy of a managed object, following links down to maxDepth levels. The cache
    // is shared across the recursion so each managed object maps to one copy. Links are copied at
    // currentDepth + 1, and anything deeper than maxDepth becomes null. Example: currentDepth 0,
    // maxDepth 0 copies the id, while each link call gets depth 1 > 0 and returns null, so all
    // seven links come out null.
    public static RealmTripsSummary createDetachedCopy(RealmTripsSummary realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source returns null, which is how an empty link in the source becomes null in the
        // copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmTripsSummary unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmTripsSummary();
            // Put the new <key,value> in the map
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, (RealmModel)unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object first met at depth 2 is cached with minDepth 2. Met again at
                // depth 3, the cached copy is returned unchanged. Met at depth 1, it is refilled
                // below with minDepth set to 1, so its own links get one more level before hitting
                // maxDepth.
                return (RealmTripsSummary)cachedObject.object;
            }
            // The refill writes into the same cached instance, so every earlier reference to the
            // copy sees the deeper links too.
            unmanagedObject = (RealmTripsSummary) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface unmanagedCopy = (com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) unmanagedObject;
        com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface realmSource = (com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of lastWeek
        unmanagedCopy.realmSet$lastWeek(com_fennera_data_entities_realm_RealmSummaryRealmProxy.createDetachedCopy(realmSource.realmGet$lastWeek(), currentDepth + 1, maxDepth, cache));

        // Deep copy of thisWeek
        unmanagedCopy.realmSet$thisWeek(com_fennera_data_entities_realm_RealmSummaryRealmProxy.createDetachedCopy(realmSource.realmGet$thisWeek(), currentDepth + 1, maxDepth, cache));

        // Deep copy of lastMonth
        unmanagedCopy.realmSet$lastMonth(com_fennera_data_entities_realm_RealmSummaryRealmProxy.createDetachedCopy(realmSource.realmGet$lastMonth(), currentDepth + 1, maxDepth, cache));

        // Deep copy of thisMonth
        unmanagedCopy.realmSet$thisMonth(com_fennera_data_entities_realm_RealmSummaryRealmProxy.createDetachedCopy(realmSource.realmGet$thisMonth(), currentDepth + 1, maxDepth, cache));

        // Deep copy of lastThreeMonths
        unmanagedCopy.realmSet$lastThreeMonths(com_fennera_data_entities_realm_RealmSummaryRealmProxy.createDetachedCopy(realmSource.realmGet$lastThreeMonths(), currentDepth + 1, maxDepth, cache));

        // Deep copy of thisYear
        unmanagedCopy.realmSet$thisYear(com_fennera_data_entities_realm_RealmSummaryRealmProxy.createDetachedCopy(realmSource.realmGet$thisYear(), currentDepth + 1, maxDepth, cache));

        // Deep copy of lastYear
        unmanagedCopy.realmSet$lastYear(com_fennera_data_entities_realm_RealmSummaryRealmProxy.createDetachedCopy(realmSource.realmGet$lastYear(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    // Overwrites the managed row behind realmObject with every value from newObject, collecting
    // them in an OsObjectBuilder and applying them in one step. Null links clear the column,
    // cached targets are linked as they are, and other targets are upserted with copyOrUpdate,
    // where update is fixed at true whatever the caller passed. Returns realmObject itself, which
    // then reflects the new values.
    static RealmTripsSummary update(Realm realm, RealmTripsSummaryColumnInfo columnInfo, RealmTripsSummary realmObject, RealmTripsSummary newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface realmObjectTarget = (com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) realmObject;
        com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface realmObjectSource = (com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmTripsSummary.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is added with the other values. It equals the key the row was found by in
        // copyOrUpdate, so the primary key stays the same.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());

        RealmSummary lastWeekObj = realmObjectSource.realmGet$lastWeek();
        if (lastWeekObj == null) {
            // A null source link is recorded as null, so the write below clears any link the row
            // had.
            builder.addNull(columnInfo.lastWeekColKey);
        } else {
            RealmSummary cachelastWeek = (RealmSummary) cache.get(lastWeekObj);
            if (cachelastWeek != null) {
                builder.addObject(columnInfo.lastWeekColKey, cachelastWeek);
            } else {

                com_fennera_data_entities_realm_RealmSummaryRealmProxy.RealmSummaryColumnInfo lastWeekColumnInfo = (com_fennera_data_entities_realm_RealmSummaryRealmProxy.RealmSummaryColumnInfo) realm.getSchema().getColumnInfo(RealmSummary.class);
                // update is passed as true here, so a nested RealmSummary with an existing id
                // overwrites that row rather than creating another.
                builder.addObject(columnInfo.lastWeekColKey, com_fennera_data_entities_realm_RealmSummaryRealmProxy.copyOrUpdate(realm, lastWeekColumnInfo, lastWeekObj, true, cache, flags));
            }
        }

        RealmSummary thisWeekObj = realmObjectSource.realmGet$thisWeek();
        if (thisWeekObj == null) {
            builder.addNull(columnInfo.thisWeekColKey);
        } else {
            RealmSummary cachethisWeek = (RealmSummary) cache.get(thisWeekObj);
            if (cachethisWeek != null) {
                builder.addObject(columnInfo.thisWeekColKey, cachethisWeek);
            } else {

                com_fennera_data_entities_realm_RealmSummaryRealmProxy.RealmSummaryColumnInfo thisWeekColumnInfo = (com_fennera_data_entities_realm_RealmSummaryRealmProxy.RealmSummaryColumnInfo) realm.getSchema().getColumnInfo(RealmSummary.class);
                builder.addObject(columnInfo.thisWeekColKey, com_fennera_data_entities_realm_RealmSummaryRealmProxy.copyOrUpdate(realm, thisWeekColumnInfo, thisWeekObj, true, cache, flags));
            }
        }

        RealmSummary lastMonthObj = realmObjectSource.realmGet$lastMonth();
        if (lastMonthObj == null) {
            builder.addNull(columnInfo.lastMonthColKey);
        } else {
            RealmSummary cachelastMonth = (RealmSummary) cache.get(lastMonthObj);
            if (cachelastMonth != null) {
                builder.addObject(columnInfo.lastMonthColKey, cachelastMonth);
            } else {

                com_fennera_data_entities_realm_RealmSummaryRealmProxy.RealmSummaryColumnInfo lastMonthColumnInfo = (com_fennera_data_entities_realm_RealmSummaryRealmProxy.RealmSummaryColumnInfo) realm.getSchema().getColumnInfo(RealmSummary.class);
                builder.addObject(columnInfo.lastMonthColKey, com_fennera_data_entities_realm_RealmSummaryRealmProxy.copyOrUpdate(realm, lastMonthColumnInfo, lastMonthObj, true, cache, flags));
            }
        }

        RealmSummary thisMonthObj = realmObjectSource.realmGet$thisMonth();
        if (thisMonthObj == null) {
            builder.addNull(columnInfo.thisMonthColKey);
        } else {
            RealmSummary cachethisMonth = (RealmSummary) cache.get(thisMonthObj);
            if (cachethisMonth != null) {
                builder.addObject(columnInfo.thisMonthColKey, cachethisMonth);
            } else {

                com_fennera_data_entities_realm_RealmSummaryRealmProxy.RealmSummaryColumnInfo thisMonthColumnInfo = (com_fennera_data_entities_realm_RealmSummaryRealmProxy.RealmSummaryColumnInfo) realm.getSchema().getColumnInfo(RealmSummary.class);
                builder.addObject(columnInfo.thisMonthColKey, com_fennera_data_entities_realm_RealmSummaryRealmProxy.copyOrUpdate(realm, thisMonthColumnInfo, thisMonthObj, true, cache, flags));
            }
        }

        RealmSummary lastThreeMonthsObj = realmObjectSource.realmGet$lastThreeMonths();
        if (lastThreeMonthsObj == null) {
            builder.addNull(columnInfo.lastThreeMonthsColKey);
        } else {
            RealmSummary cachelastThreeMonths = (RealmSummary) cache.get(lastThreeMonthsObj);
            if (cachelastThreeMonths != null) {
                builder.addObject(columnInfo.lastThreeMonthsColKey, cachelastThreeMonths);
            } else {

                com_fennera_data_entities_realm_RealmSummaryRealmProxy.RealmSummaryColumnInfo lastThreeMonthsColumnInfo = (com_fennera_data_entities_realm_RealmSummaryRealmProxy.RealmSummaryColumnInfo) realm.getSchema().getColumnInfo(RealmSummary.class);
                builder.addObject(columnInfo.lastThreeMonthsColKey, com_fennera_data_entities_realm_RealmSummaryRealmProxy.copyOrUpdate(realm, lastThreeMonthsColumnInfo, lastThreeMonthsObj, true, cache, flags));
            }
        }

        RealmSummary thisYearObj = realmObjectSource.realmGet$thisYear();
        if (thisYearObj == null) {
            builder.addNull(columnInfo.thisYearColKey);
        } else {
            RealmSummary cachethisYear = (RealmSummary) cache.get(thisYearObj);
            if (cachethisYear != null) {
                builder.addObject(columnInfo.thisYearColKey, cachethisYear);
            } else {

                com_fennera_data_entities_realm_RealmSummaryRealmProxy.RealmSummaryColumnInfo thisYearColumnInfo = (com_fennera_data_entities_realm_RealmSummaryRealmProxy.RealmSummaryColumnInfo) realm.getSchema().getColumnInfo(RealmSummary.class);
                builder.addObject(columnInfo.thisYearColKey, com_fennera_data_entities_realm_RealmSummaryRealmProxy.copyOrUpdate(realm, thisYearColumnInfo, thisYearObj, true, cache, flags));
            }
        }

        RealmSummary lastYearObj = realmObjectSource.realmGet$lastYear();
        if (lastYearObj == null) {
            builder.addNull(columnInfo.lastYearColKey);
        } else {
            RealmSummary cachelastYear = (RealmSummary) cache.get(lastYearObj);
            if (cachelastYear != null) {
                builder.addObject(columnInfo.lastYearColKey, cachelastYear);
            } else {

                com_fennera_data_entities_realm_RealmSummaryRealmProxy.RealmSummaryColumnInfo lastYearColumnInfo = (com_fennera_data_entities_realm_RealmSummaryRealmProxy.RealmSummaryColumnInfo) realm.getSchema().getColumnInfo(RealmSummary.class);
                builder.addObject(columnInfo.lastYearColKey, com_fennera_data_entities_realm_RealmSummaryRealmProxy.copyOrUpdate(realm, lastYearColumnInfo, lastYearObj, true, cache, flags));
            }

        }

        // Applies the collected values to the existing row. Because every link was added,
        // including nulls, no link keeps its earlier value.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    // When RealmObject.isValid reports false, a fixed string is returned and no column is read.
    // Links are shown only as the type name or null, without recursing into RealmSummary. Example:
    // "RealmTripsSummary = proxy[{id:3},{lastWeek:RealmSummary},{thisWeek:null},...]".
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmTripsSummary = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastWeek:");
        stringBuilder.append(realmGet$lastWeek() != null ? "RealmSummary" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thisWeek:");
        stringBuilder.append(realmGet$thisWeek() != null ? "RealmSummary" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastMonth:");
        stringBuilder.append(realmGet$lastMonth() != null ? "RealmSummary" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thisMonth:");
        stringBuilder.append(realmGet$thisMonth() != null ? "RealmSummary" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastThreeMonths:");
        stringBuilder.append(realmGet$lastThreeMonths() != null ? "RealmSummary" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thisYear:");
        stringBuilder.append(realmGet$thisYear() != null ? "RealmSummary" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastYear:");
        stringBuilder.append(realmGet$lastYear() != null ? "RealmSummary" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // Used by the static methods here and by other proxies to reach this object's realm and row,
    // for example in the setters' object-key lookups and in copyOrUpdate's same-realm test.
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    // Combines the realm path, table name and object key in the usual 31-multiplier scheme,
    // starting from 17. Proxies that are equal share all three inputs and so hash alike. Version
    // and frozen state are left out, so proxies on the same row at different versions collide
    // while still being unequal.
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high half into its low half. Example:
        // key 5 folds to 5, and key 2^32 + 5 folds to 1 XOR 5 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    // Two proxies are equal when they have the same class, realm path, frozen state, realm
    // version, table name and object key. Example: two proxies on row key 5 read at the same
    // version are equal, while a frozen proxy on that row is not equal to a live one.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a plain RealmTripsSummary never equals a proxy, even with
        // the same id.
        if (o == null || getClass() != o.getClass()) return false;
        com_fennera_data_entities_realm_RealmTripsSummaryRealmProxy aRealmTripsSummary = (com_fennera_data_entities_realm_RealmTripsSummaryRealmProxy)o;

        BaseRealm otherRealm = aRealmTripsSummary.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies from the same file but at different versions are unequal even when they point at
        // the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmTripsSummary.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Compared last, after the cheaper realm and table checks have passed.
        if (proxyState.getRow$realm().getObjectKey() != aRealmTripsSummary.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
