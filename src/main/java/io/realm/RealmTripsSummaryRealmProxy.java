/*
 * Maps the RealmTripsSummary model onto a Realm table row that holds a required integer primary
 * key `id` and seven nullable links to RealmSummary rows. Each proxy instance reads and writes its
 * row through `proxyState` and `columnInfo`. Both are filled once by `realm$injectObjectContext`
 * from a per-thread object context, which helpers such as `copyOrUpdate` set just before `new` and
 * clear in a finally block. The static helpers move object graphs into and out of the realm: JSON
 * objects and streams, `copyOrUpdate` with `copy` and `update`, `insert` and `insertOrUpdate` by
 * row index, and `createDetachedCopy` back to unmanaged objects. The copy, insert and detach
 * helpers pass along a cache keyed by source object, so a RealmSummary reached through several
 * links or a cycle is handled once. Nested RealmSummary work is always delegated to
 * RealmSummaryRealmProxy.
 */
package io.realm;

import android.annotation.TargetApi;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RealmTripsSummaryRealmProxy extends RealmTripsSummary
        implements RealmObjectProxy, RealmTripsSummaryRealmProxyInterface {

    /**
     * Holds the column index of each persisted property, resolved by name against the realm's
     * schema, so accessors address row cells by number and do not depend on the order in which
     * properties are declared here.
     */
    static final class RealmTripsSummaryColumnInfo extends ColumnInfo {
        long idIndex;
        long lastWeekIndex;
        long thisWeekIndex;
        long lastMonthIndex;
        long thisMonthIndex;
        long lastThreeMonthsIndex;
        long thisYearIndex;
        long lastYearIndex;

        RealmTripsSummaryColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 matches the eight addColumnDetails calls that follow and the eight properties
            // declared in createExpectedObjectSchemaInfo; adding or removing a field means
            // changing all three places together.
            super(8);
            // The lookup name must equal the class name used in createExpectedObjectSchemaInfo and
            // returned by getSimpleClassName, or the schema entry for this class is not found.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmTripsSummary");
            // Each addColumnDetails call turns a property name into its column index in this
            // schema, so renaming a model field means changing the string here, in FIELD_NAMES and
            // in the schema builder.
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.lastWeekIndex = addColumnDetails("lastWeek", objectSchemaInfo);
            this.thisWeekIndex = addColumnDetails("thisWeek", objectSchemaInfo);
            this.lastMonthIndex = addColumnDetails("lastMonth", objectSchemaInfo);
            this.thisMonthIndex = addColumnDetails("thisMonth", objectSchemaInfo);
            this.lastThreeMonthsIndex = addColumnDetails("lastThreeMonths", objectSchemaInfo);
            this.thisYearIndex = addColumnDetails("thisYear", objectSchemaInfo);
            this.lastYearIndex = addColumnDetails("lastYear", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class records the mutability flag, then
         * copy(src, this) transfers the eight column indices from the source.
         */
        RealmTripsSummaryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a separate instance with the same indices and the requested mutability, so a
            // caller can hold a snapshot that does not share fields with this one.
            return new RealmTripsSummaryColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the arguments are of this class; passing another ColumnInfo
            // subtype ends in ClassCastException before any index is copied.
            final RealmTripsSummaryColumnInfo src = (RealmTripsSummaryColumnInfo) rawSrc;
            final RealmTripsSummaryColumnInfo dst = (RealmTripsSummaryColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.lastWeekIndex = src.lastWeekIndex;
            dst.thisWeekIndex = src.thisWeekIndex;
            dst.lastMonthIndex = src.lastMonthIndex;
            dst.thisMonthIndex = src.thisMonthIndex;
            dst.lastThreeMonthsIndex = src.lastThreeMonthsIndex;
            dst.thisYearIndex = src.thisYearIndex;
            dst.lastYearIndex = src.lastYearIndex;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo; it describes
     * the table layout this class expects the realm file to have.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column indices for this instance's row, taken from the object context; null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private RealmTripsSummaryColumnInfo columnInfo;
    /**
     * Bundles the realm, the row, the default-value policy and the excluded field names for this
     * proxy; every getter and setter goes through it.
     */
    private ProxyState<RealmTripsSummary> proxyState;
    /**
     * Property names in the same order as the columns are registered; the unmodifiable wrapper
     * keeps the single shared list returned by getFieldNames from being changed by callers.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("lastWeek");
        fieldNames.add("thisWeek");
        fieldNames.add("lastMonth");
        fieldNames.add("thisMonth");
        fieldNames.add("lastThreeMonths");
        fieldNames.add("thisYear");
        fieldNames.add("lastYear");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    RealmTripsSummaryRealmProxy() {
        // This dereferences proxyState, so realm$injectObjectContext must already have filled it
        // from a populated object context before this body runs. Marking construction finished
        // switches every setter from its construction branch to the normal branch, which validates
        // the realm and writes the row directly.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs at most once per instance. Later calls keep the existing state instead of
        // re-reading the per-thread context, which by then may describe another object or may
        // already have been cleared.
        if (proxyState != null) {
            return;
        }
        // The context belongs to the current thread; copyOrUpdate and
        // createOrUpdateUsingJsonObject fill it with realm, row and column info right before `new`
        // and clear it in a finally block afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RealmTripsSummaryColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<RealmTripsSummary>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values only matter to setters called while the object is under construction:
        // whether the model's own default values get written, and which fields are skipped because
        // the caller sets them afterwards.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        // checkIfValid throws when the realm is closed or used from a thread other than its own,
        // so a stale proxy fails here instead of reading the row.
        proxyState.getRealm$realm().checkIfValid();
        // The key column is read as a plain long; the schema marks it required, so there is no
        // null case to map.
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(long value) {
        // The row gets its key when it is created, so an assignment made during construction, for
        // instance by a field initialiser, has nothing left to change and is dropped.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        // After construction every call throws, even when value equals the current key, because
        // this branch never compares the values; the validity check runs first, so a closed realm
        // reports that instead.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public RealmSummary realmGet$lastWeek() {
        proxyState.getRealm$realm().checkIfValid();
        // A cleared link reads as null; otherwise getLink yields the index of the linked row in
        // the RealmSummary table.
        if (proxyState.getRow$realm().isNullLink(columnInfo.lastWeekIndex)) {
            return null;
        }
        // realm.get wraps that row as a RealmSummary with default values rejected and no excluded
        // fields, so building the wrapper does not write to the linked row.
        return proxyState.getRealm$realm().get(RealmSummary.class, proxyState.getRow$realm().getLink(columnInfo.lastWeekIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$lastWeek(RealmSummary value) {
        // Construction branch: reached while a fresh row is being set up, for example when the
        // model's field initialisers assign a default link during `new`.
        if (proxyState.isUnderConstruction()) {
            // When the creator asked for default values to be rejected, as copy does, the default
            // is dropped and the real link is applied afterwards by the caller.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in excludeFields are set right after creation from JSON, so writing a
            // default here would only add a RealmSummary row that gets replaced straight away.
            if (proxyState.getExcludeFields$realm().contains("lastWeek")) {
                return;
            }
            // An unmanaged default has no row yet; copyToRealm adds it to this realm and returns
            // the managed counterpart whose row index the link can point to.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.lastWeekIndex);
            } else {
                proxyState.checkValidObject(value);
                // Writes through the table with the last argument true, which flags the value as a
                // default rather than a normal change.
                row.getTable().setLink(columnInfo.lastWeekIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Normal branch: the realm must be open and on this thread before the link cell is
        // changed.
        proxyState.getRealm$realm().checkIfValid();
        // Null clears only the link; the RealmSummary row that was linked stays in the realm.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.lastWeekIndex);
            return;
        }
        // checkValidObject throws for a value that is unmanaged, invalid or from another realm;
        // unlike the construction branch, this branch does not copy an unmanaged value in for the
        // caller.
        proxyState.checkValidObject(value);
        // Stores the target's row index in this row's lastWeek column.
        proxyState.getRow$realm().setLink(columnInfo.lastWeekIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmSummary realmGet$thisWeek() {
        // Same read path as realmGet$lastWeek on the thisWeek column: validity check, null-link
        // test, then a wrapper for the linked row.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.thisWeekIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmSummary.class, proxyState.getRow$realm().getLink(columnInfo.thisWeekIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$thisWeek(RealmSummary value) {
        // Both branches mirror realmSet$lastWeek with the thisWeek column; the excluded-field name
        // checked below must equal the JSON key used in createOrUpdateUsingJsonObject.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("thisWeek")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.thisWeekIndex);
            } else {
                proxyState.checkValidObject(value);
                // A default link is written with the default flag set, just like the lastWeek
                // construction path.
                row.getTable().setLink(columnInfo.thisWeekIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.thisWeekIndex);
            return;
        }
        // The value must already be managed by this realm; callers with an unmanaged RealmSummary
        // have to add it first, as copy does through copyOrUpdate.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.thisWeekIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmSummary realmGet$lastMonth() {
        // Reads the lastMonth column the same way; each call wraps the linked row afresh rather
        // than reusing an earlier result.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.lastMonthIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmSummary.class, proxyState.getRow$realm().getLink(columnInfo.lastMonthIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$lastMonth(RealmSummary value) {
        // Setter for lastMonth with the same two branches: construction-time defaults subject to
        // the accept and exclude rules, then checked writes once construction has finished.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("lastMonth")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.lastMonthIndex);
            } else {
                proxyState.checkValidObject(value);
                // The linked row index comes from the managed value's own proxy state, which is
                // why an unmanaged default is copied in first.
                row.getTable().setLink(columnInfo.lastMonthIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.lastMonthIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // The normal path writes without the default flag; the link replaces whatever thisMonth or
        // any other column held only in the lastMonth cell.
        proxyState.getRow$realm().setLink(columnInfo.lastMonthIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmSummary realmGet$thisMonth() {
        // Reads the thisMonth link; null when the cell was never set or was cleared.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.thisMonthIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmSummary.class, proxyState.getRow$realm().getLink(columnInfo.thisMonthIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$thisMonth(RealmSummary value) {
        // Construction-time handling of thisMonth follows the same accept-default and exclude
        // checks as the other six link setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("thisMonth")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.thisMonthIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.thisMonthIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Outside construction the realm is checked first, so a closed realm throws before null or
        // value are looked at.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.thisMonthIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.thisMonthIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmSummary realmGet$lastThreeMonths() {
        // Reads the lastThreeMonths link through the same null-link test and wrapping as the other
        // getters.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.lastThreeMonthsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmSummary.class, proxyState.getRow$realm().getLink(columnInfo.lastThreeMonthsIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$lastThreeMonths(RealmSummary value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // This string has to equal the entry createOrUpdateUsingJsonObject adds for
            // lastThreeMonths, or a JSON-supplied value would be preceded by an extra default
            // write.
            if (proxyState.getExcludeFields$realm().contains("lastThreeMonths")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.lastThreeMonthsIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.lastThreeMonthsIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Normal write for lastThreeMonths: validity check, null clears, otherwise the managed
        // value's row index is stored.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.lastThreeMonthsIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.lastThreeMonthsIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmSummary realmGet$thisYear() {
        // Reads the thisYear link column.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.thisYearIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmSummary.class, proxyState.getRow$realm().getLink(columnInfo.thisYearIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$thisYear(RealmSummary value) {
        // Setter for thisYear; under construction it may copy an unmanaged default into the realm
        // before linking it.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("thisYear")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.thisYearIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.thisYearIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // After construction, an unmanaged or foreign value is refused by checkValidObject instead
        // of being copied.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.thisYearIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.thisYearIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmSummary realmGet$lastYear() {
        // Reads the lastYear link column, the last of the seven.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.lastYearIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmSummary.class, proxyState.getRow$realm().getLink(columnInfo.lastYearIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$lastYear(RealmSummary value) {
        // Setter for lastYear with the same construction and normal branches as the other links.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("lastYear")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.lastYearIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.lastYearIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Normal branch for lastYear: realm check, then either clear the link or store the managed
        // target's row index.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.lastYearIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.lastYearIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares eight persisted properties and no computed ones under the class name
        // RealmTripsSummary; the count must stay in step with the calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmTripsSummary", 8, 0);
        // The three flags mark id as primary key, indexed and required; the key lookups in
        // copyOrUpdate, insert, insertOrUpdate and the JSON import depend on this column being
        // unique.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        // Each OBJECT property is a single nullable link whose target is named by class name, here
        // RealmSummary for all seven.
        builder.addPersistedLinkProperty("lastWeek", RealmFieldType.OBJECT, "RealmSummary");
        builder.addPersistedLinkProperty("thisWeek", RealmFieldType.OBJECT, "RealmSummary");
        builder.addPersistedLinkProperty("lastMonth", RealmFieldType.OBJECT, "RealmSummary");
        builder.addPersistedLinkProperty("thisMonth", RealmFieldType.OBJECT, "RealmSummary");
        builder.addPersistedLinkProperty("lastThreeMonths", RealmFieldType.OBJECT, "RealmSummary");
        builder.addPersistedLinkProperty("thisYear", RealmFieldType.OBJECT, "RealmSummary");
        builder.addPersistedLinkProperty("lastYear", RealmFieldType.OBJECT, "RealmSummary");
        return builder.build();
    }

    /**
     * Returns the same prebuilt description on every call, without rebuilding it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Built against the schema of the realm actually opened, so the indices reflect that file's
     * columns rather than the order declared in this class.
     */
    public static RealmTripsSummaryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmTripsSummaryColumnInfo(schemaInfo);
    }

    /**
     * Returns the shared unmodifiable list, ordered like the column registration.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static RealmTripsSummary createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link keys present in the JSON so their construction-time setters skip
        // default values; the capacity 7 gives one slot per link field.
        final List<String> excludeFields = new ArrayList<String>(7);
        RealmTripsSummary obj = null;
        // With update true, a row whose id equals the JSON id is reused and only the keys present
        // in the JSON change it.
        if (update) {
            Table table = realm.getTable(RealmTripsSummary.class);
            long pkColumnIndex = ((RealmTripsSummaryColumnInfo) realm.getSchema().getColumnInfo(RealmTripsSummary.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true for a missing key as well as an explicit null, so in both
            // cases no lookup runs and the code falls through to the create path below.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled only for the duration of the constructor so
                // realm$injectObjectContext binds the new proxy to the found row;
                // acceptDefaultValue false keeps construction from overwriting that row's links.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmTripsSummary.class), false, Collections.<String> emptyList());
                    obj = new io.realm.RealmTripsSummaryRealmProxy();
                } finally {
                    // Cleared even when construction throws, so no later construction on this
                    // thread is bound to this row by mistake.
                    objectContext.clear();
                }
            }
        }
        // Create path: taken when update is false or when no row carries the JSON id.
        if (obj == null) {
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
            // Example: {"id": 7, "thisYear": {...}} creates row 7 with thisYear listed in
            // excludeFields, then the nested object is built below and linked without a default
            // ever being written.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.RealmTripsSummaryRealmProxy) realm.createObjectInternal(RealmTripsSummary.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.RealmTripsSummaryRealmProxy) realm.createObjectInternal(RealmTripsSummary.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                // Without an id key no row can be created, so the import fails before any link is
                // touched.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // The interface cast lets the same setters run on either outcome: a wrapper around an
        // existing row or a newly created proxy.
        final io.realm.RealmTripsSummaryRealmProxyInterface objProxy = (io.realm.RealmTripsSummaryRealmProxyInterface) obj;
        // Only keys present in the JSON are applied: an absent key leaves an existing row's link
        // untouched on the update path, while an explicit null clears it.
        if (json.has("lastWeek")) {
            if (json.isNull("lastWeek")) {
                objProxy.realmSet$lastWeek(null);
            } else {
                // The nested object is imported by RealmSummaryRealmProxy with the same update
                // flag; construction is finished by now, so the normal setter branch links the
                // result.
                RealmSummary lastWeekObj = io.realm.RealmSummaryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("lastWeek"), update);
                objProxy.realmSet$lastWeek(lastWeekObj);
            }
        }
        if (json.has("thisWeek")) {
            if (json.isNull("thisWeek")) {
                objProxy.realmSet$thisWeek(null);
            } else {
                // Same handling for thisWeek: null clears, an object is imported and linked.
                RealmSummary thisWeekObj = io.realm.RealmSummaryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("thisWeek"), update);
                objProxy.realmSet$thisWeek(thisWeekObj);
            }
        }
        if (json.has("lastMonth")) {
            if (json.isNull("lastMonth")) {
                objProxy.realmSet$lastMonth(null);
            } else {
                // Same handling for lastMonth.
                RealmSummary lastMonthObj = io.realm.RealmSummaryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("lastMonth"), update);
                objProxy.realmSet$lastMonth(lastMonthObj);
            }
        }
        if (json.has("thisMonth")) {
            if (json.isNull("thisMonth")) {
                objProxy.realmSet$thisMonth(null);
            } else {
                // Same handling for thisMonth.
                RealmSummary thisMonthObj = io.realm.RealmSummaryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("thisMonth"), update);
                objProxy.realmSet$thisMonth(thisMonthObj);
            }
        }
        if (json.has("lastThreeMonths")) {
            if (json.isNull("lastThreeMonths")) {
                objProxy.realmSet$lastThreeMonths(null);
            } else {
                // Same handling for lastThreeMonths.
                RealmSummary lastThreeMonthsObj = io.realm.RealmSummaryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("lastThreeMonths"), update);
                objProxy.realmSet$lastThreeMonths(lastThreeMonthsObj);
            }
        }
        if (json.has("thisYear")) {
            if (json.isNull("thisYear")) {
                objProxy.realmSet$thisYear(null);
            } else {
                // Same handling for thisYear.
                RealmSummary thisYearObj = io.realm.RealmSummaryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("thisYear"), update);
                objProxy.realmSet$thisYear(thisYearObj);
            }
        }
        if (json.has("lastYear")) {
            if (json.isNull("lastYear")) {
                objProxy.realmSet$lastYear(null);
            } else {
                // Same handling for lastYear; the fields are processed in this fixed order
                // whatever the key order in the JSON.
                RealmSummary lastYearObj = io.realm.RealmSummaryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("lastYear"), update);
                objProxy.realmSet$lastYear(lastYearObj);
            }
        }
        // Returns the managed object, created or reused.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static RealmTripsSummary createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The stream is read in one pass, so whether id appeared can only be checked once the
        // whole object has been consumed.
        boolean jsonHasPrimaryKey = false;
        // Builds an unmanaged object first; nothing reaches the realm until every key has been
        // read and copyToRealm runs at the end.
        final RealmTripsSummary obj = new RealmTripsSummary();
        final io.realm.RealmTripsSummaryRealmProxyInterface objProxy = (io.realm.RealmTripsSummaryRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The key column is required, so a JSON null for id aborts the import with an
                    // exception.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // obj is unmanaged, so this sets the value held by the object itself; it only
                    // reaches a row through copyToRealm at the end.
                    objProxy.realmSet$id((long) reader.nextLong());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("lastWeek")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastWeek(null);
                } else {
                    // The nested call reads the whole nested object from the same reader, leaving
                    // it positioned at the next name of this object.
                    RealmSummary lastWeekObj = io.realm.RealmSummaryRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$lastWeek(lastWeekObj);
                }
            } else if (name.equals("thisWeek")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$thisWeek(null);
                } else {
                    RealmSummary thisWeekObj = io.realm.RealmSummaryRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$thisWeek(thisWeekObj);
                }
            } else if (name.equals("lastMonth")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastMonth(null);
                } else {
                    RealmSummary lastMonthObj = io.realm.RealmSummaryRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$lastMonth(lastMonthObj);
                }
            } else if (name.equals("thisMonth")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$thisMonth(null);
                } else {
                    RealmSummary thisMonthObj = io.realm.RealmSummaryRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$thisMonth(thisMonthObj);
                }
            } else if (name.equals("lastThreeMonths")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastThreeMonths(null);
                } else {
                    RealmSummary lastThreeMonthsObj = io.realm.RealmSummaryRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$lastThreeMonths(lastThreeMonthsObj);
                }
            } else if (name.equals("thisYear")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$thisYear(null);
                } else {
                    RealmSummary thisYearObj = io.realm.RealmSummaryRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$thisYear(thisYearObj);
                }
            } else if (name.equals("lastYear")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastYear(null);
                } else {
                    RealmSummary lastYearObj = io.realm.RealmSummaryRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$lastYear(lastYearObj);
                }
            } else {
                // Unknown keys are skipped together with any nested value, so extra fields in the
                // JSON do not break the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Example: {"thisWeek": null} is read completely and then rejected here because no id key
        // was seen.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm adds obj and its linked summaries to the realm and returns the managed
        // result, which is what the caller receives.
        return realm.copyToRealm(obj);
    }

    public static RealmTripsSummary copyOrUpdate(Realm realm, RealmTripsSummary object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // An object already managed by a realm is checked before any copying: another thread's
        // realm is refused, and the same file returns the object as it is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Realm instances are bound to threads, so a managed object from another thread cannot
            // be read here.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // Fetched up front so the update branch can bind a wrapper to the matched row below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed objects made for them in the current walk,
        // so an object reached twice through shared links is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmTripsSummary) cachedRealmObject;
        }

        RealmTripsSummary realmObject = null;
        boolean canUpdate = update;
        // In update mode the source's id is looked up; with no matching row canUpdate turns false
        // and the object is copied instead.
        if (canUpdate) {
            Table table = realm.getTable(RealmTripsSummary.class);
            long pkColumnIndex = ((RealmTripsSummaryColumnInfo) realm.getSchema().getColumnInfo(RealmTripsSummary.class)).idIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((RealmTripsSummaryRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmTripsSummary.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.RealmTripsSummaryRealmProxy();
                    // Cached before update walks the links, so a cycle that leads back to this
                    // source resolves to this wrapper instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update true and row id 3 exists, so update overwrites row 3's seven links;
        // update false, or no row 3, so copy creates a new row 3.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static RealmTripsSummary copy(Realm realm, RealmTripsSummary newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A cache hit means this source was already copied earlier in the same walk.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmTripsSummary) cachedRealmObject;
        }

        // rejecting default values.
        RealmTripsSummary realmObject = realm.createObjectInternal(RealmTripsSummary.class, ((RealmTripsSummaryRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // Registered before the links are copied, so a cycle back to newObject reuses realmObject;
        // the row already carries newObject's id as its key.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Reading through the interface works for an unmanaged source or one managed by another
        // realm.
        RealmTripsSummaryRealmProxyInterface realmObjectSource = (RealmTripsSummaryRealmProxyInterface) newObject;
        RealmTripsSummaryRealmProxyInterface realmObjectCopy = (RealmTripsSummaryRealmProxyInterface) realmObject;

        // Each link has three cases: null clears, a target already handled in this walk is reused
        // from the cache, anything else goes through RealmSummaryRealmProxy.copyOrUpdate with the
        // same flag and cache.
        RealmSummary lastWeekObj = realmObjectSource.realmGet$lastWeek();
        if (lastWeekObj == null) {
            realmObjectCopy.realmSet$lastWeek(null);
        } else {
            RealmSummary cachelastWeek = (RealmSummary) cache.get(lastWeekObj);
            if (cachelastWeek != null) {
                realmObjectCopy.realmSet$lastWeek(cachelastWeek);
            } else {
                realmObjectCopy.realmSet$lastWeek(io.realm.RealmSummaryRealmProxy.copyOrUpdate(realm, lastWeekObj, update, cache));
            }
        }

        // thisWeek follows the same three cases.
        RealmSummary thisWeekObj = realmObjectSource.realmGet$thisWeek();
        if (thisWeekObj == null) {
            realmObjectCopy.realmSet$thisWeek(null);
        } else {
            RealmSummary cachethisWeek = (RealmSummary) cache.get(thisWeekObj);
            if (cachethisWeek != null) {
                realmObjectCopy.realmSet$thisWeek(cachethisWeek);
            } else {
                realmObjectCopy.realmSet$thisWeek(io.realm.RealmSummaryRealmProxy.copyOrUpdate(realm, thisWeekObj, update, cache));
            }
        }

        // lastMonth follows the same three cases.
        RealmSummary lastMonthObj = realmObjectSource.realmGet$lastMonth();
        if (lastMonthObj == null) {
            realmObjectCopy.realmSet$lastMonth(null);
        } else {
            RealmSummary cachelastMonth = (RealmSummary) cache.get(lastMonthObj);
            if (cachelastMonth != null) {
                realmObjectCopy.realmSet$lastMonth(cachelastMonth);
            } else {
                realmObjectCopy.realmSet$lastMonth(io.realm.RealmSummaryRealmProxy.copyOrUpdate(realm, lastMonthObj, update, cache));
            }
        }

        // thisMonth follows the same three cases.
        RealmSummary thisMonthObj = realmObjectSource.realmGet$thisMonth();
        if (thisMonthObj == null) {
            realmObjectCopy.realmSet$thisMonth(null);
        } else {
            RealmSummary cachethisMonth = (RealmSummary) cache.get(thisMonthObj);
            if (cachethisMonth != null) {
                realmObjectCopy.realmSet$thisMonth(cachethisMonth);
            } else {
                realmObjectCopy.realmSet$thisMonth(io.realm.RealmSummaryRealmProxy.copyOrUpdate(realm, thisMonthObj, update, cache));
            }
        }

        // lastThreeMonths follows the same three cases.
        RealmSummary lastThreeMonthsObj = realmObjectSource.realmGet$lastThreeMonths();
        if (lastThreeMonthsObj == null) {
            realmObjectCopy.realmSet$lastThreeMonths(null);
        } else {
            RealmSummary cachelastThreeMonths = (RealmSummary) cache.get(lastThreeMonthsObj);
            if (cachelastThreeMonths != null) {
                realmObjectCopy.realmSet$lastThreeMonths(cachelastThreeMonths);
            } else {
                realmObjectCopy.realmSet$lastThreeMonths(io.realm.RealmSummaryRealmProxy.copyOrUpdate(realm, lastThreeMonthsObj, update, cache));
            }
        }

        // thisYear follows the same three cases.
        RealmSummary thisYearObj = realmObjectSource.realmGet$thisYear();
        if (thisYearObj == null) {
            realmObjectCopy.realmSet$thisYear(null);
        } else {
            RealmSummary cachethisYear = (RealmSummary) cache.get(thisYearObj);
            if (cachethisYear != null) {
                realmObjectCopy.realmSet$thisYear(cachethisYear);
            } else {
                realmObjectCopy.realmSet$thisYear(io.realm.RealmSummaryRealmProxy.copyOrUpdate(realm, thisYearObj, update, cache));
            }
        }

        // lastYear follows the same three cases.
        RealmSummary lastYearObj = realmObjectSource.realmGet$lastYear();
        if (lastYearObj == null) {
            realmObjectCopy.realmSet$lastYear(null);
        } else {
            RealmSummary cachelastYear = (RealmSummary) cache.get(lastYearObj);
            if (cachelastYear != null) {
                realmObjectCopy.realmSet$lastYear(cachelastYear);
            } else {
                realmObjectCopy.realmSet$lastYear(io.realm.RealmSummaryRealmProxy.copyOrUpdate(realm, lastYearObj, update, cache));
            }
        }

        // The new managed object, now holding every link of the source.
        return realmObject;
    }

    public static long insert(Realm realm, RealmTripsSummary object, Map<RealmModel,Long> cache) {
        // An object already managed by this realm file needs no new row; its current row index is
        // returned so a parent can link to it.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmTripsSummary.class);
        // The static native Table calls below work on this pointer instead of the Table object.
        long tableNativePtr = table.getNativePtr();
        RealmTripsSummaryColumnInfo columnInfo = (RealmTripsSummaryColumnInfo) realm.getSchema().getColumnInfo(RealmTripsSummary.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((RealmTripsSummaryRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmTripsSummaryRealmProxyInterface) object).realmGet$id());
        }
        // No row with this id yet, so one is created carrying the key; a matching row makes insert
        // fail with a duplicate primary key exception, since insert never updates.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmTripsSummaryRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache maps source objects to row indices and is filled before links are followed, so
        // a cycle back to object links to this row.
        cache.put(object, rowIndex);

        // Null links are skipped: the new row's link cells start unset, so there is nothing to
        // clear.
        RealmSummary lastWeekObj = ((RealmTripsSummaryRealmProxyInterface)object).realmGet$lastWeek();
        if (lastWeekObj != null) {
            // A target already inserted in this call reuses its row index; otherwise
            // RealmSummaryRealmProxy.insert adds it and returns its index.
            Long cachelastWeek = cache.get(lastWeekObj);
            if (cachelastWeek == null) {
                cachelastWeek = io.realm.RealmSummaryRealmProxy.insert(realm, lastWeekObj, cache);
            }
            // The last argument false marks this as a normal write rather than a default value.
            Table.nativeSetLink(tableNativePtr, columnInfo.lastWeekIndex, rowIndex, cachelastWeek, false);
        }

        // thisWeek is inserted and linked the same way.
        RealmSummary thisWeekObj = ((RealmTripsSummaryRealmProxyInterface)object).realmGet$thisWeek();
        if (thisWeekObj != null) {
            Long cachethisWeek = cache.get(thisWeekObj);
            if (cachethisWeek == null) {
                cachethisWeek = io.realm.RealmSummaryRealmProxy.insert(realm, thisWeekObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.thisWeekIndex, rowIndex, cachethisWeek, false);
        }

        // lastMonth is inserted and linked the same way.
        RealmSummary lastMonthObj = ((RealmTripsSummaryRealmProxyInterface)object).realmGet$lastMonth();
        if (lastMonthObj != null) {
            Long cachelastMonth = cache.get(lastMonthObj);
            if (cachelastMonth == null) {
                cachelastMonth = io.realm.RealmSummaryRealmProxy.insert(realm, lastMonthObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.lastMonthIndex, rowIndex, cachelastMonth, false);
        }

        // thisMonth is inserted and linked the same way.
        RealmSummary thisMonthObj = ((RealmTripsSummaryRealmProxyInterface)object).realmGet$thisMonth();
        if (thisMonthObj != null) {
            Long cachethisMonth = cache.get(thisMonthObj);
            if (cachethisMonth == null) {
                cachethisMonth = io.realm.RealmSummaryRealmProxy.insert(realm, thisMonthObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.thisMonthIndex, rowIndex, cachethisMonth, false);
        }

        // lastThreeMonths is inserted and linked the same way.
        RealmSummary lastThreeMonthsObj = ((RealmTripsSummaryRealmProxyInterface)object).realmGet$lastThreeMonths();
        if (lastThreeMonthsObj != null) {
            Long cachelastThreeMonths = cache.get(lastThreeMonthsObj);
            if (cachelastThreeMonths == null) {
                cachelastThreeMonths = io.realm.RealmSummaryRealmProxy.insert(realm, lastThreeMonthsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.lastThreeMonthsIndex, rowIndex, cachelastThreeMonths, false);
        }

        // thisYear is inserted and linked the same way.
        RealmSummary thisYearObj = ((RealmTripsSummaryRealmProxyInterface)object).realmGet$thisYear();
        if (thisYearObj != null) {
            Long cachethisYear = cache.get(thisYearObj);
            if (cachethisYear == null) {
                cachethisYear = io.realm.RealmSummaryRealmProxy.insert(realm, thisYearObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.thisYearIndex, rowIndex, cachethisYear, false);
        }

        // lastYear is inserted and linked the same way.
        RealmSummary lastYearObj = ((RealmTripsSummaryRealmProxyInterface)object).realmGet$lastYear();
        if (lastYearObj != null) {
            Long cachelastYear = cache.get(lastYearObj);
            if (cachelastYear == null) {
                cachelastYear = io.realm.RealmSummaryRealmProxy.insert(realm, lastYearObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.lastYearIndex, rowIndex, cachelastYear, false);
        }
        // The row index is returned so a parent object can link to this one.
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Table, pointer and column info are resolved once for the whole batch, then each object
        // goes through the same steps as the single insert.
        Table table = realm.getTable(RealmTripsSummary.class);
        long tableNativePtr = table.getNativePtr();
        RealmTripsSummaryColumnInfo columnInfo = (RealmTripsSummaryColumnInfo) realm.getSchema().getColumnInfo(RealmTripsSummary.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmTripsSummary object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields another model type.
            object = (RealmTripsSummary) objects.next();
            // Objects already in the cache, whether repeated in the iterator or inserted earlier
            // through a link, are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this file gets its existing row index recorded instead
                    // of returned, and the loop moves on.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((RealmTripsSummaryRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmTripsSummaryRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmTripsSummaryRealmProxyInterface) object).realmGet$id());
                } else {
                    // As in the single insert, an id already present in the table is an error
                    // here, and the batch stops at that object.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);

                RealmSummary lastWeekObj = ((RealmTripsSummaryRealmProxyInterface)object).realmGet$lastWeek();
                if (lastWeekObj != null) {
                    Long cachelastWeek = cache.get(lastWeekObj);
                    if (cachelastWeek == null) {
                        cachelastWeek = io.realm.RealmSummaryRealmProxy.insert(realm, lastWeekObj, cache);
                    }
                    // Uses Table.setLink on the Table object; it takes column, row, target row and
                    // the default flag, the same as the static call.
                    table.setLink(columnInfo.lastWeekIndex, rowIndex, cachelastWeek, false);
                }

                RealmSummary thisWeekObj = ((RealmTripsSummaryRealmProxyInterface)object).realmGet$thisWeek();
                if (thisWeekObj != null) {
                    Long cachethisWeek = cache.get(thisWeekObj);
                    if (cachethisWeek == null) {
                        cachethisWeek = io.realm.RealmSummaryRealmProxy.insert(realm, thisWeekObj, cache);
                    }
                    table.setLink(columnInfo.thisWeekIndex, rowIndex, cachethisWeek, false);
                }

                RealmSummary lastMonthObj = ((RealmTripsSummaryRealmProxyInterface)object).realmGet$lastMonth();
                if (lastMonthObj != null) {
                    Long cachelastMonth = cache.get(lastMonthObj);
                    if (cachelastMonth == null) {
                        cachelastMonth = io.realm.RealmSummaryRealmProxy.insert(realm, lastMonthObj, cache);
                    }
                    table.setLink(columnInfo.lastMonthIndex, rowIndex, cachelastMonth, false);
                }

                RealmSummary thisMonthObj = ((RealmTripsSummaryRealmProxyInterface)object).realmGet$thisMonth();
                if (thisMonthObj != null) {
                    Long cachethisMonth = cache.get(thisMonthObj);
                    if (cachethisMonth == null) {
                        cachethisMonth = io.realm.RealmSummaryRealmProxy.insert(realm, thisMonthObj, cache);
                    }
                    table.setLink(columnInfo.thisMonthIndex, rowIndex, cachethisMonth, false);
                }

                RealmSummary lastThreeMonthsObj = ((RealmTripsSummaryRealmProxyInterface)object).realmGet$lastThreeMonths();
                if (lastThreeMonthsObj != null) {
                    Long cachelastThreeMonths = cache.get(lastThreeMonthsObj);
                    if (cachelastThreeMonths == null) {
                        cachelastThreeMonths = io.realm.RealmSummaryRealmProxy.insert(realm, lastThreeMonthsObj, cache);
                    }
                    table.setLink(columnInfo.lastThreeMonthsIndex, rowIndex, cachelastThreeMonths, false);
                }

                RealmSummary thisYearObj = ((RealmTripsSummaryRealmProxyInterface)object).realmGet$thisYear();
                if (thisYearObj != null) {
                    Long cachethisYear = cache.get(thisYearObj);
                    if (cachethisYear == null) {
                        cachethisYear = io.realm.RealmSummaryRealmProxy.insert(realm, thisYearObj, cache);
                    }
                    table.setLink(columnInfo.thisYearIndex, rowIndex, cachethisYear, false);
                }

                RealmSummary lastYearObj = ((RealmTripsSummaryRealmProxyInterface)object).realmGet$lastYear();
                if (lastYearObj != null) {
                    Long cachelastYear = cache.get(lastYearObj);
                    if (cachelastYear == null) {
                        cachelastYear = io.realm.RealmSummaryRealmProxy.insert(realm, lastYearObj, cache);
                    }
                    table.setLink(columnInfo.lastYearIndex, rowIndex, cachelastYear, false);
                }
            }
        }
    }

    /**
     * Works like insert, except that an existing row with the same id is reused and overwritten
     * instead of raising a duplicate-key error.
     */
    public static long insertOrUpdate(Realm realm, RealmTripsSummary object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmTripsSummary.class);
        long tableNativePtr = table.getNativePtr();
        RealmTripsSummaryColumnInfo columnInfo = (RealmTripsSummaryColumnInfo) realm.getSchema().getColumnInfo(RealmTripsSummary.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((RealmTripsSummaryRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmTripsSummaryRealmProxyInterface) object).realmGet$id());
        }
        // A new row is created only when no row matches; otherwise rowIndex already points at the
        // row to overwrite.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmTripsSummaryRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);

        RealmSummary lastWeekObj = ((RealmTripsSummaryRealmProxyInterface)object).realmGet$lastWeek();
        if (lastWeekObj != null) {
            Long cachelastWeek = cache.get(lastWeekObj);
            if (cachelastWeek == null) {
                // Nested summaries are upserted as well, so their existing rows are updated rather
                // than rejected.
                cachelastWeek = io.realm.RealmSummaryRealmProxy.insertOrUpdate(realm, lastWeekObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.lastWeekIndex, rowIndex, cachelastWeek, false);
        } else {
            // Unlike insert, a null link is cleared explicitly, because a reused row may still
            // hold a link from earlier data.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.lastWeekIndex, rowIndex);
        }

        // thisWeek: upsert the target and link it, or clear the cell.
        RealmSummary thisWeekObj = ((RealmTripsSummaryRealmProxyInterface)object).realmGet$thisWeek();
        if (thisWeekObj != null) {
            Long cachethisWeek = cache.get(thisWeekObj);
            if (cachethisWeek == null) {
                cachethisWeek = io.realm.RealmSummaryRealmProxy.insertOrUpdate(realm, thisWeekObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.thisWeekIndex, rowIndex, cachethisWeek, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.thisWeekIndex, rowIndex);
        }

        // lastMonth: upsert the target and link it, or clear the cell.
        RealmSummary lastMonthObj = ((RealmTripsSummaryRealmProxyInterface)object).realmGet$lastMonth();
        if (lastMonthObj != null) {
            Long cachelastMonth = cache.get(lastMonthObj);
            if (cachelastMonth == null) {
                cachelastMonth = io.realm.RealmSummaryRealmProxy.insertOrUpdate(realm, lastMonthObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.lastMonthIndex, rowIndex, cachelastMonth, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.lastMonthIndex, rowIndex);
        }

        // thisMonth: upsert the target and link it, or clear the cell.
        RealmSummary thisMonthObj = ((RealmTripsSummaryRealmProxyInterface)object).realmGet$thisMonth();
        if (thisMonthObj != null) {
            Long cachethisMonth = cache.get(thisMonthObj);
            if (cachethisMonth == null) {
                cachethisMonth = io.realm.RealmSummaryRealmProxy.insertOrUpdate(realm, thisMonthObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.thisMonthIndex, rowIndex, cachethisMonth, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.thisMonthIndex, rowIndex);
        }

        // lastThreeMonths: upsert the target and link it, or clear the cell.
        RealmSummary lastThreeMonthsObj = ((RealmTripsSummaryRealmProxyInterface)object).realmGet$lastThreeMonths();
        if (lastThreeMonthsObj != null) {
            Long cachelastThreeMonths = cache.get(lastThreeMonthsObj);
            if (cachelastThreeMonths == null) {
                cachelastThreeMonths = io.realm.RealmSummaryRealmProxy.insertOrUpdate(realm, lastThreeMonthsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.lastThreeMonthsIndex, rowIndex, cachelastThreeMonths, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.lastThreeMonthsIndex, rowIndex);
        }

        // thisYear: upsert the target and link it, or clear the cell.
        RealmSummary thisYearObj = ((RealmTripsSummaryRealmProxyInterface)object).realmGet$thisYear();
        if (thisYearObj != null) {
            Long cachethisYear = cache.get(thisYearObj);
            if (cachethisYear == null) {
                cachethisYear = io.realm.RealmSummaryRealmProxy.insertOrUpdate(realm, thisYearObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.thisYearIndex, rowIndex, cachethisYear, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.thisYearIndex, rowIndex);
        }

        // lastYear: upsert the target and link it, or clear the cell.
        RealmSummary lastYearObj = ((RealmTripsSummaryRealmProxyInterface)object).realmGet$lastYear();
        if (lastYearObj != null) {
            Long cachelastYear = cache.get(lastYearObj);
            if (cachelastYear == null) {
                cachelastYear = io.realm.RealmSummaryRealmProxy.insertOrUpdate(realm, lastYearObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.lastYearIndex, rowIndex, cachelastYear, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.lastYearIndex, rowIndex);
        }
        // Row index of the created or reused row, for a parent's link.
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Batch form of insertOrUpdate: table and column info are resolved once, then each object
        // is handled as in the single-object version.
        Table table = realm.getTable(RealmTripsSummary.class);
        long tableNativePtr = table.getNativePtr();
        RealmTripsSummaryColumnInfo columnInfo = (RealmTripsSummaryColumnInfo) realm.getSchema().getColumnInfo(RealmTripsSummary.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmTripsSummary object = null;
        while (objects.hasNext()) {
            object = (RealmTripsSummary) objects.next();
            // Objects already handled in this call, directly or through a link, are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this file is recorded under its current row index and
                    // left unchanged.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((RealmTripsSummaryRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmTripsSummaryRealmProxyInterface) object).realmGet$id());
                }
                // A matching id reuses that row; there is no duplicate error on this path.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmTripsSummaryRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);

                RealmSummary lastWeekObj = ((RealmTripsSummaryRealmProxyInterface)object).realmGet$lastWeek();
                if (lastWeekObj != null) {
                    Long cachelastWeek = cache.get(lastWeekObj);
                    if (cachelastWeek == null) {
                        cachelastWeek = io.realm.RealmSummaryRealmProxy.insertOrUpdate(realm, lastWeekObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.lastWeekIndex, rowIndex, cachelastWeek, false);
                } else {
                    // Clearing null links makes the reused row mirror the source object exactly.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.lastWeekIndex, rowIndex);
                }

                RealmSummary thisWeekObj = ((RealmTripsSummaryRealmProxyInterface)object).realmGet$thisWeek();
                if (thisWeekObj != null) {
                    Long cachethisWeek = cache.get(thisWeekObj);
                    if (cachethisWeek == null) {
                        cachethisWeek = io.realm.RealmSummaryRealmProxy.insertOrUpdate(realm, thisWeekObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.thisWeekIndex, rowIndex, cachethisWeek, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.thisWeekIndex, rowIndex);
                }

                RealmSummary lastMonthObj = ((RealmTripsSummaryRealmProxyInterface)object).realmGet$lastMonth();
                if (lastMonthObj != null) {
                    Long cachelastMonth = cache.get(lastMonthObj);
                    if (cachelastMonth == null) {
                        cachelastMonth = io.realm.RealmSummaryRealmProxy.insertOrUpdate(realm, lastMonthObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.lastMonthIndex, rowIndex, cachelastMonth, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.lastMonthIndex, rowIndex);
                }

                RealmSummary thisMonthObj = ((RealmTripsSummaryRealmProxyInterface)object).realmGet$thisMonth();
                if (thisMonthObj != null) {
                    Long cachethisMonth = cache.get(thisMonthObj);
                    if (cachethisMonth == null) {
                        cachethisMonth = io.realm.RealmSummaryRealmProxy.insertOrUpdate(realm, thisMonthObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.thisMonthIndex, rowIndex, cachethisMonth, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.thisMonthIndex, rowIndex);
                }

                RealmSummary lastThreeMonthsObj = ((RealmTripsSummaryRealmProxyInterface)object).realmGet$lastThreeMonths();
                if (lastThreeMonthsObj != null) {
                    Long cachelastThreeMonths = cache.get(lastThreeMonthsObj);
                    if (cachelastThreeMonths == null) {
                        cachelastThreeMonths = io.realm.RealmSummaryRealmProxy.insertOrUpdate(realm, lastThreeMonthsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.lastThreeMonthsIndex, rowIndex, cachelastThreeMonths, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.lastThreeMonthsIndex, rowIndex);
                }

                RealmSummary thisYearObj = ((RealmTripsSummaryRealmProxyInterface)object).realmGet$thisYear();
                if (thisYearObj != null) {
                    Long cachethisYear = cache.get(thisYearObj);
                    if (cachethisYear == null) {
                        cachethisYear = io.realm.RealmSummaryRealmProxy.insertOrUpdate(realm, thisYearObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.thisYearIndex, rowIndex, cachethisYear, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.thisYearIndex, rowIndex);
                }

                RealmSummary lastYearObj = ((RealmTripsSummaryRealmProxyInterface)object).realmGet$lastYear();
                if (lastYearObj != null) {
                    Long cachelastYear = cache.get(lastYearObj);
                    if (cachelastYear == null) {
                        cachelastYear = io.realm.RealmSummaryRealmProxy.insertOrUpdate(realm, lastYearObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.lastYearIndex, rowIndex, cachelastYear, false);
                } else {
                    // After the seventh link the loop continues with the next object in the
                    // iterator.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.lastYearIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject and its links down to maxDepth. Example: with
     * maxDepth 1 the root (depth 0) and its RealmSummary links (depth 1) are copied, while the
     * summaries' own links at depth 2 come back null.
     */
    public static RealmTripsSummary createDetachedCopy(RealmTripsSummary realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null link, the result is null, which cuts the copied graph at
        // that point.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Cache entries pair the unmanaged copy with the smallest depth at which it was filled in.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmTripsSummary unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmTripsSummary();
            // Recorded before the links are copied, so a cycle back to this object returns this
            // same copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // If object is already in the cache, we don't want to recreate it.
            if (currentDepth >= cachedObject.minDepth){
                // Reached again at the same or a deeper level: the earlier copy already covers at
                // least as much of the graph, so it is returned unchanged.
                return (RealmTripsSummary) cachedObject.object;
            }
            // Reached at a shallower level than before: the same instance is reused but its links
            // are refilled, since a deeper visit may have cut them off. Example: first met at
            // depth 3 with maxDepth 4, then at depth 1; minDepth becomes 1 and the links are
            // copied again from depth 2.
            unmanagedObject = (RealmTripsSummary) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Deep copy the object.
        RealmTripsSummaryRealmProxyInterface unmanagedCopy = (RealmTripsSummaryRealmProxyInterface) unmanagedObject;
        RealmTripsSummaryRealmProxyInterface realmSource = (RealmTripsSummaryRealmProxyInterface) realmObject;
        // The key is copied as a plain value; each link below goes one level deeper through
        // RealmSummaryRealmProxy.createDetachedCopy with the shared cache.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of lastWeek
        unmanagedCopy.realmSet$lastWeek(io.realm.RealmSummaryRealmProxy.createDetachedCopy(realmSource.realmGet$lastWeek(), currentDepth + 1, maxDepth, cache));

        // Deep copy of thisWeek
        unmanagedCopy.realmSet$thisWeek(io.realm.RealmSummaryRealmProxy.createDetachedCopy(realmSource.realmGet$thisWeek(), currentDepth + 1, maxDepth, cache));

        // Deep copy of lastMonth
        unmanagedCopy.realmSet$lastMonth(io.realm.RealmSummaryRealmProxy.createDetachedCopy(realmSource.realmGet$lastMonth(), currentDepth + 1, maxDepth, cache));

        // Deep copy of thisMonth
        unmanagedCopy.realmSet$thisMonth(io.realm.RealmSummaryRealmProxy.createDetachedCopy(realmSource.realmGet$thisMonth(), currentDepth + 1, maxDepth, cache));

        // Deep copy of lastThreeMonths
        unmanagedCopy.realmSet$lastThreeMonths(io.realm.RealmSummaryRealmProxy.createDetachedCopy(realmSource.realmGet$lastThreeMonths(), currentDepth + 1, maxDepth, cache));

        // Deep copy of thisYear
        unmanagedCopy.realmSet$thisYear(io.realm.RealmSummaryRealmProxy.createDetachedCopy(realmSource.realmGet$thisYear(), currentDepth + 1, maxDepth, cache));

        // Deep copy of lastYear
        unmanagedCopy.realmSet$lastYear(io.realm.RealmSummaryRealmProxy.createDetachedCopy(realmSource.realmGet$lastYear(), currentDepth + 1, maxDepth, cache));

        // A source reached again through the cache maps to this one unmanaged instance for the
        // rest of the call.
        return unmanagedObject;
    }

    /**
     * Overwrites the seven links of the managed realmObject with those of newObject and returns
     * realmObject; id is left alone because copyOrUpdate matched the two objects by id.
     */
    static RealmTripsSummary update(Realm realm, RealmTripsSummary realmObject, RealmTripsSummary newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RealmTripsSummaryRealmProxyInterface realmObjectTarget = (RealmTripsSummaryRealmProxyInterface) realmObject;
        RealmTripsSummaryRealmProxyInterface realmObjectSource = (RealmTripsSummaryRealmProxyInterface) newObject;
        RealmSummary lastWeekObj = realmObjectSource.realmGet$lastWeek();
        if (lastWeekObj == null) {
            // A null source link clears the target's link, so the update mirrors newObject instead
            // of merging into it.
            realmObjectTarget.realmSet$lastWeek(null);
        } else {
            RealmSummary cachelastWeek = (RealmSummary) cache.get(lastWeekObj);
            if (cachelastWeek != null) {
                realmObjectTarget.realmSet$lastWeek(cachelastWeek);
            } else {
                // Nested summaries are passed with update true; this method only runs from
                // copyOrUpdate when its update flag was true, so the behaviour matches the
                // caller's request.
                realmObjectTarget.realmSet$lastWeek(io.realm.RealmSummaryRealmProxy.copyOrUpdate(realm, lastWeekObj, true, cache));
            }
        }
        // thisWeek is replaced the same way.
        RealmSummary thisWeekObj = realmObjectSource.realmGet$thisWeek();
        if (thisWeekObj == null) {
            realmObjectTarget.realmSet$thisWeek(null);
        } else {
            RealmSummary cachethisWeek = (RealmSummary) cache.get(thisWeekObj);
            if (cachethisWeek != null) {
                realmObjectTarget.realmSet$thisWeek(cachethisWeek);
            } else {
                realmObjectTarget.realmSet$thisWeek(io.realm.RealmSummaryRealmProxy.copyOrUpdate(realm, thisWeekObj, true, cache));
            }
        }
        // lastMonth is replaced the same way.
        RealmSummary lastMonthObj = realmObjectSource.realmGet$lastMonth();
        if (lastMonthObj == null) {
            realmObjectTarget.realmSet$lastMonth(null);
        } else {
            RealmSummary cachelastMonth = (RealmSummary) cache.get(lastMonthObj);
            if (cachelastMonth != null) {
                realmObjectTarget.realmSet$lastMonth(cachelastMonth);
            } else {
                realmObjectTarget.realmSet$lastMonth(io.realm.RealmSummaryRealmProxy.copyOrUpdate(realm, lastMonthObj, true, cache));
            }
        }
        // thisMonth is replaced the same way.
        RealmSummary thisMonthObj = realmObjectSource.realmGet$thisMonth();
        if (thisMonthObj == null) {
            realmObjectTarget.realmSet$thisMonth(null);
        } else {
            RealmSummary cachethisMonth = (RealmSummary) cache.get(thisMonthObj);
            if (cachethisMonth != null) {
                realmObjectTarget.realmSet$thisMonth(cachethisMonth);
            } else {
                realmObjectTarget.realmSet$thisMonth(io.realm.RealmSummaryRealmProxy.copyOrUpdate(realm, thisMonthObj, true, cache));
            }
        }
        // lastThreeMonths is replaced the same way.
        RealmSummary lastThreeMonthsObj = realmObjectSource.realmGet$lastThreeMonths();
        if (lastThreeMonthsObj == null) {
            realmObjectTarget.realmSet$lastThreeMonths(null);
        } else {
            RealmSummary cachelastThreeMonths = (RealmSummary) cache.get(lastThreeMonthsObj);
            if (cachelastThreeMonths != null) {
                realmObjectTarget.realmSet$lastThreeMonths(cachelastThreeMonths);
            } else {
                realmObjectTarget.realmSet$lastThreeMonths(io.realm.RealmSummaryRealmProxy.copyOrUpdate(realm, lastThreeMonthsObj, true, cache));
            }
        }
        // thisYear is replaced the same way.
        RealmSummary thisYearObj = realmObjectSource.realmGet$thisYear();
        if (thisYearObj == null) {
            realmObjectTarget.realmSet$thisYear(null);
        } else {
            RealmSummary cachethisYear = (RealmSummary) cache.get(thisYearObj);
            if (cachethisYear != null) {
                realmObjectTarget.realmSet$thisYear(cachethisYear);
            } else {
                realmObjectTarget.realmSet$thisYear(io.realm.RealmSummaryRealmProxy.copyOrUpdate(realm, thisYearObj, true, cache));
            }
        }
        // lastYear is replaced the same way.
        RealmSummary lastYearObj = realmObjectSource.realmGet$lastYear();
        if (lastYearObj == null) {
            realmObjectTarget.realmSet$lastYear(null);
        } else {
            RealmSummary cachelastYear = (RealmSummary) cache.get(lastYearObj);
            if (cachelastYear != null) {
                realmObjectTarget.realmSet$lastYear(cachelastYear);
            } else {
                realmObjectTarget.realmSet$lastYear(io.realm.RealmSummaryRealmProxy.copyOrUpdate(realm, lastYearObj, true, cache));
            }
        }
        // Returns the existing managed object, now updated, not a new one.
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy whose row was deleted or whose realm was closed reports a fixed string instead
        // of letting the getters throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: RealmTripsSummary =
        // proxy[{id:4},{lastWeek:RealmSummary},{thisWeek:null},...,{lastYear:null}].
        StringBuilder stringBuilder = new StringBuilder("RealmTripsSummary = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastWeek:");
        // Links print only their type name or null, which keeps the output short and does not walk
        // into the linked objects.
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

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Gives static helpers access to the realm and row behind a RealmTripsSummary, as
        // copyOrUpdate and insert do through the RealmObjectProxy interface.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Identity comes from where the row lives (realm path, table name and row index), matching
        // the fields equals compares.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int. Example: for index 5, (5 ^ (5 >>> 32)) is 5; larger
        // indices mix their high 32 bits into the low ones.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can be equal, so an unmanaged RealmTripsSummary
        // is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        RealmTripsSummaryRealmProxy aRealmTripsSummary = (RealmTripsSummaryRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmTripsSummary.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison of the realm file paths.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmTripsSummary.proxyState.getRow$realm().getTable().getName();
        // Null-tolerant comparison of the table names.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file, same table and same row index means both proxies point at the same row.
        if (proxyState.getRow$realm().getIndex() != aRealmTripsSummary.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    public static String getSimpleClassName() {
        // The schema name of this class, the same string used by the schema builder and the column
        // lookup.
        return "RealmTripsSummary";
    }
}
