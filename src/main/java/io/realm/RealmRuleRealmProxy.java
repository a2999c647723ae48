/*
 * Maps the RealmRule model onto one Realm table row and moves its sixteen fields between that row,
 * plain Java objects and JSON. RealmRuleColumnInfo resolves each field name to a column index once
 * from the schema, and every getter and setter reads or writes the row through those indices. The
 * setters branch on ProxyState: while an object is still being built, a write only goes through
 * when default values are accepted; after that it goes through a validity check. The static
 * methods create, look up by the integer id key, insert, update and detach rows. Per-call caches
 * make each source object map to exactly one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A managed view of a single RealmRule row. It holds no field values of its own, so every accessor
 * reads or writes the underlying table row. equals and hashCode compare row identity, not field
 * contents.
 */
public class RealmRuleRealmProxy extends com.fennera.data.entities.realm.RealmRule
    implements RealmObjectProxy, RealmRuleRealmProxyInterface {

    /**
     * Holds the column index of each persisted field, keyed by field name, so accessors can
     * address the row by number instead of looking up the name on every call.
     */
    static final class RealmRuleColumnInfo extends ColumnInfo {
        /**
         * Each index below is filled in by addColumnDetails for the field named in the
         * constructor, and by copy for clones. They are only valid for the schema they were
         * resolved against.
         */
        long idIndex;
        long departureAddressIndex;
        long latStartIndex;
        long lonStartIndex;
        long destinationAddressIndex;
        long latStopIndex;
        long lonStopIndex;
        long notesIndex;
        long parkingExpenseIndex;
        long tollExpenseIndex;
        long purposeIdIndex;
        long vehicleIdIndex;
        long userIdIndex;
        long returnTripsIndex;
        long createdAtIndex;
        long updatedAtIndex;

        /**
         * The super(16) capacity matches the sixteen fields registered below. If a field is added
         * without an addColumnDetails call here, its index stays at the default of zero and
         * silently addresses the id column.
         */
        RealmRuleColumnInfo(OsSchemaInfo schemaInfo) {
            super(16);
            // The lookup key has to match the class name returned by getSimpleClassName and the
            // name given to the schema builder, or no object schema will be found for the column
            // lookups.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmRule");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.departureAddressIndex = addColumnDetails("departureAddress", objectSchemaInfo);
            this.latStartIndex = addColumnDetails("latStart", objectSchemaInfo);
            this.lonStartIndex = addColumnDetails("lonStart", objectSchemaInfo);
            this.destinationAddressIndex = addColumnDetails("destinationAddress", objectSchemaInfo);
            this.latStopIndex = addColumnDetails("latStop", objectSchemaInfo);
            this.lonStopIndex = addColumnDetails("lonStop", objectSchemaInfo);
            this.notesIndex = addColumnDetails("notes", objectSchemaInfo);
            this.parkingExpenseIndex = addColumnDetails("parkingExpense", objectSchemaInfo);
            this.tollExpenseIndex = addColumnDetails("tollExpense", objectSchemaInfo);
            this.purposeIdIndex = addColumnDetails("purposeId", objectSchemaInfo);
            this.vehicleIdIndex = addColumnDetails("vehicleId", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", objectSchemaInfo);
            this.returnTripsIndex = addColumnDetails("returnTrips", objectSchemaInfo);
            this.createdAtIndex = addColumnDetails("createdAt", objectSchemaInfo);
            this.updatedAtIndex = addColumnDetails("updatedAt", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean). The base class copies its own state, then
         * copy(src, this) transfers the sixteen field indices.
         */
        RealmRuleColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Produces an independent clone whose mutability is set by the flag, so callers can
            // hold a frozen or editable snapshot without sharing this instance.
            return new RealmRuleColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is column info for another
            // model class, so this must only be handed RealmRule column info.
            final RealmRuleColumnInfo src = (RealmRuleColumnInfo) rawSrc;
            final RealmRuleColumnInfo dst = (RealmRuleColumnInfo) rawDst;
            // Every index field has to be listed here. Any field that is left out keeps its
            // default in the clone and would point at the wrong column after a schema copy.
            dst.idIndex = src.idIndex;
            dst.departureAddressIndex = src.departureAddressIndex;
            dst.latStartIndex = src.latStartIndex;
            dst.lonStartIndex = src.lonStartIndex;
            dst.destinationAddressIndex = src.destinationAddressIndex;
            dst.latStopIndex = src.latStopIndex;
            dst.lonStopIndex = src.lonStopIndex;
            dst.notesIndex = src.notesIndex;
            dst.parkingExpenseIndex = src.parkingExpenseIndex;
            dst.tollExpenseIndex = src.tollExpenseIndex;
            dst.purposeIdIndex = src.purposeIdIndex;
            dst.vehicleIdIndex = src.vehicleIdIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.returnTripsIndex = src.returnTripsIndex;
            dst.createdAtIndex = src.createdAtIndex;
            dst.updatedAtIndex = src.updatedAtIndex;
        }
    }

    /**
     * Set only by realm$injectObjectContext. Until then it is null, and any accessor call would
     * fail with NullPointerException.
     */
    private RealmRuleColumnInfo columnInfo;
    /**
     * Carries the Realm, row, default-value flag and excluded fields for this proxy. Its
     * construction flag decides which branch every setter takes.
     */
    private ProxyState<com.fennera.data.entities.realm.RealmRule> proxyState;
    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo. It describes
     * the table shape this proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Field names in the same order as the column registrations and schema properties, exposed
     * through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;

    static {
        // Sized for sixteen entries. The order mirrors the schema builder, so both must change
        // together when a field is added.
        List<String> tmp = new ArrayList<String>(16);
        tmp.add("id");
        tmp.add("departureAddress");
        tmp.add("latStart");
        tmp.add("lonStart");
        tmp.add("destinationAddress");
        tmp.add("latStop");
        tmp.add("lonStop");
        tmp.add("notes");
        tmp.add("parkingExpense");
        tmp.add("tollExpense");
        tmp.add("purposeId");
        tmp.add("vehicleId");
        tmp.add("userId");
        tmp.add("returnTrips");
        tmp.add("createdAt");
        tmp.add("updatedAt");
        // Wrapped as unmodifiable so callers of getFieldNames cannot alter the shared list.
        FIELD_NAMES = Collections.unmodifiableList(tmp);
    }

    /**
     * The body relies on proxyState already being non-null, which only realm$injectObjectContext
     * sets. Before setConstructionFinished runs, isUnderConstruction is true, so setter calls made
     * while the object is built take the default-value branches instead of writing through the
     * validity check.
     */
    RealmRuleRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so the set, construct and clear sequence has to happen on the
        // same thread for the proxy to bind to the intended row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmRuleColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.fennera.data.entities.realm.RealmRule>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    public void realmSet$id(int value) {
        // While the object is being built, the key was already written when the row was created,
        // so the incoming value is dropped rather than overwriting it.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check runs first so a closed or invalid Realm is reported before the
        // key-change error. Once construction has finished, this setter always ends in an
        // exception.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns null when the column holds null, because departureAddress is a nullable string
     * column.
     */
    public String realmGet$departureAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.departureAddressIndex);
    }

    public void realmSet$departureAddress(String value) {
        // During construction the value is written only when the context accepted default values.
        // Otherwise it is dropped, so defaults assigned in the model class do not overwrite data
        // that is already stored.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // This writes through the Table with the row index and a final true argument, which
            // marks the write as a default value rather than an ordinary assignment.
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.departureAddressIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.departureAddressIndex, row.getIndex(), value, true);
            }
            return;
        }
        // After construction, writes require a valid Realm. A null value clears the column with
        // setNull instead of storing a string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.departureAddressIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.departureAddressIndex, value);
        }
    }

    /**
     * Reads the stored double directly. The column is required, so there is no null case.
     */
    public double realmGet$latStart() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.latStartIndex);
    }

    /**
     * Follows the same two-branch pattern as the string setters. There is no null branch because a
     * primitive double cannot be null.
     */
    public void realmSet$latStart(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.latStartIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.latStartIndex, value);
    }

    /**
     * Reads the lonStart double column through the cached index.
     */
    public double realmGet$lonStart() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.lonStartIndex);
    }

    /**
     * During construction the write is skipped unless defaults are accepted. Otherwise the double
     * is written after the validity check.
     */
    public void realmSet$lonStart(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.lonStartIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.lonStartIndex, value);
    }

    /**
     * Returns the stored destination string, or null when the column holds null.
     */
    public String realmGet$destinationAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.destinationAddressIndex);
    }

    /**
     * Uses the same construction-time and normal-write branches as realmSet$departureAddress, with
     * null mapped to setNull in both.
     */
    public void realmSet$destinationAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.destinationAddressIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.destinationAddressIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.destinationAddressIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.destinationAddressIndex, value);
        }
    }

    /**
     * Reads the latStop double column through the cached index.
     */
    public double realmGet$latStop() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.latStopIndex);
    }

    /**
     * A default-value write during construction is flagged true on the table. After construction,
     * setDouble goes straight through the row.
     */
    public void realmSet$latStop(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.latStopIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.latStopIndex, value);
    }

    /**
     * Reads the lonStop double column.
     */
    public double realmGet$lonStop() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.lonStopIndex);
    }

    /**
     * The same gated double write as the other coordinate setters.
     */
    public void realmSet$lonStop(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.lonStopIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.lonStopIndex, value);
    }

    /**
     * Returns the notes string, which may be null.
     */
    public String realmGet$notes() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.notesIndex);
    }

    /**
     * A null value becomes setNull and anything else becomes setString, on both the construction
     * path and the normal path.
     */
    public void realmSet$notes(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notesIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.notesIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notesIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.notesIndex, value);
        }
    }

    /**
     * Reads the parkingExpense double column.
     */
    public double realmGet$parkingExpense() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.parkingExpenseIndex);
    }

    /**
     * A required double column, so only the construction gate and the validity check apply.
     */
    public void realmSet$parkingExpense(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.parkingExpenseIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.parkingExpenseIndex, value);
    }

    /**
     * Reads the tollExpense double column.
     */
    public double realmGet$tollExpense() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.tollExpenseIndex);
    }

    /**
     * The same gated double write as parkingExpense.
     */
    public void realmSet$tollExpense(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.tollExpenseIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.tollExpenseIndex, value);
    }

    /**
     * Returns the full 64-bit value stored in the purposeId integer column, with no narrowing.
     */
    public long realmGet$purposeId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.purposeIdIndex);
    }

    /**
     * Writes the long with setLong, gated the same way as the other primitive setters.
     */
    public void realmSet$purposeId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.purposeIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.purposeIdIndex, value);
    }

    /**
     * Reads the vehicleId integer column as a long.
     */
    public long realmGet$vehicleId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.vehicleIdIndex);
    }

    /**
     * The same gated long write as purposeId.
     */
    public void realmSet$vehicleId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.vehicleIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.vehicleIdIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIdIndex);
    }

    /**
     * The int argument widens to long for setLong, so every int value is stored exactly.
     */
    public void realmSet$userId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.userIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.userIdIndex, value);
    }

    /**
     * Reads the returnTrips boolean column, which is required and never null.
     */
    public boolean realmGet$returnTrips() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.returnTripsIndex);
    }

    /**
     * Writes the boolean with setBoolean, using the same construction gate as the other setters.
     */
    public void realmSet$returnTrips(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.returnTripsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.returnTripsIndex, value);
    }

    /**
     * Returns createdAt as a stored string, or null when the column holds null.
     */
    public String realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.createdAtIndex);
    }

    /**
     * The same nullable string pattern: setNull for null and setString otherwise.
     */
    public void realmSet$createdAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdAtIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.createdAtIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdAtIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.createdAtIndex, value);
        }
    }

    /**
     * Returns updatedAt as a stored string, or null.
     */
    public String realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.updatedAtIndex);
    }

    /**
     * The same nullable string pattern as realmSet$createdAt.
     */
    public void realmSet$updatedAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updatedAtIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.updatedAtIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updatedAtIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.updatedAtIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is sized for the sixteen persisted properties added below. The order matches
        // FIELD_NAMES and the column registrations.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmRule", 16, 0);
        // For id, the three flags are all true: primary key, indexed and required. The string
        // properties pass false for required, which is why the JSON paths accept null only for
        // strings.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("departureAddress", RealmFieldType.STRING, false, false, false);
        // Numeric and boolean properties are marked required, matching the primitive getters,
        // which have no null case.
        builder.addPersistedProperty("latStart", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("lonStart", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("destinationAddress", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("latStop", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("lonStop", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("notes", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("parkingExpense", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("tollExpense", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("purposeId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("vehicleId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("returnTrips", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("createdAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("updatedAt", RealmFieldType.STRING, false, false, false);
        // Built once through the static initializer of expectedObjectSchemaInfo.
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the shared instance built at class load, not a new one.
        return expectedObjectSchemaInfo;
    }

    public static RealmRuleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Resolves the column indices against the given schema. The RealmRule object schema must
        // already be present in it.
        return new RealmRuleColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Has to stay identical to the object schema name used in RealmRuleColumnInfo and
        // createExpectedObjectSchemaInfo.
        return "RealmRule";
    }

    public static List<String> getFieldNames() {
        // Returns the unmodifiable list built in the static block.
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static com.fennera.data.entities.realm.RealmRule createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when new rows are created here.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.fennera.data.entities.realm.RealmRule obj = null;
        if (update) {
            // The lookup searches the id column by its resolved index, so the column info must
            // come from this Realm's schema.
            Table table = realm.getTable(com.fennera.data.entities.realm.RealmRule.class);
            long pkColumnIndex = ((RealmRuleColumnInfo)realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmRule.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            // A null or missing-as-null id leaves rowIndex at NO_MATCH, so the method falls
            // through to the creation path.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // Binds the found row to the thread-local context so the proxy constructor's
                // realm$injectObjectContext attaches to it. The false flag stops construction-time
                // default writes from touching the stored values.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmRule.class), false, Collections.<String> emptyList());
                    obj = new io.realm.RealmRuleRealmProxy();
                } finally {
                    // Clearing in finally keeps a stale row from being picked up by the next proxy
                    // built on this thread, even if construction throws.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // The creation path requires the id key to be present. has() is true even for an
            // explicit JSON null, which is handled next.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                // An explicit null id is passed on as a null primary key. The true argument lets
                // construction-time default values be written.
                obj = (io.realm.RealmRuleRealmProxy) realm.createObjectInternal(com.fennera.data.entities.realm.RealmRule.class, null, true, excludeFields);
            } else {
                // getInt reads the id as an int to match the model type. It throws JSONException
                // if the value cannot be converted.
                obj = (io.realm.RealmRuleRealmProxy) realm.createObjectInternal(com.fennera.data.entities.realm.RealmRule.class, json.getInt("id"), true, excludeFields);
            }
        }

        // From here on, obj is an attached proxy, so each setter takes the post-construction path
        // with its validity check. Keys that are absent are skipped and leave the row unchanged.
        final RealmRuleRealmProxyInterface realmObjectSource = (RealmRuleRealmProxyInterface) obj;
        if (json.has("departureAddress")) {
            if (json.isNull("departureAddress")) {
                realmObjectSource.realmSet$departureAddress(null);
            } else {
                realmObjectSource.realmSet$departureAddress((String) json.getString("departureAddress"));
            }
        }
        // A JSON null for a required double throws. Any fields set before this point stay written
        // to the row.
        if (json.has("latStart")) {
            if (json.isNull("latStart")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'latStart' to null.");
            } else {
                realmObjectSource.realmSet$latStart((double) json.getDouble("latStart"));
            }
        }
        if (json.has("lonStart")) {
            if (json.isNull("lonStart")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lonStart' to null.");
            } else {
                realmObjectSource.realmSet$lonStart((double) json.getDouble("lonStart"));
            }
        }
        if (json.has("destinationAddress")) {
            if (json.isNull("destinationAddress")) {
                realmObjectSource.realmSet$destinationAddress(null);
            } else {
                realmObjectSource.realmSet$destinationAddress((String) json.getString("destinationAddress"));
            }
        }
        if (json.has("latStop")) {
            if (json.isNull("latStop")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'latStop' to null.");
            } else {
                realmObjectSource.realmSet$latStop((double) json.getDouble("latStop"));
            }
        }
        if (json.has("lonStop")) {
            if (json.isNull("lonStop")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lonStop' to null.");
            } else {
                realmObjectSource.realmSet$lonStop((double) json.getDouble("lonStop"));
            }
        }
        if (json.has("notes")) {
            if (json.isNull("notes")) {
                realmObjectSource.realmSet$notes(null);
            } else {
                realmObjectSource.realmSet$notes((String) json.getString("notes"));
            }
        }
        if (json.has("parkingExpense")) {
            if (json.isNull("parkingExpense")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'parkingExpense' to null.");
            } else {
                realmObjectSource.realmSet$parkingExpense((double) json.getDouble("parkingExpense"));
            }
        }
        if (json.has("tollExpense")) {
            if (json.isNull("tollExpense")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tollExpense' to null.");
            } else {
                realmObjectSource.realmSet$tollExpense((double) json.getDouble("tollExpense"));
            }
        }
        // Long columns read the value with getLong, so large identifiers are not narrowed on the
        // way in.
        if (json.has("purposeId")) {
            if (json.isNull("purposeId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'purposeId' to null.");
            } else {
                realmObjectSource.realmSet$purposeId((long) json.getLong("purposeId"));
            }
        }
        if (json.has("vehicleId")) {
            if (json.isNull("vehicleId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'vehicleId' to null.");
            } else {
                realmObjectSource.realmSet$vehicleId((long) json.getLong("vehicleId"));
            }
        }
        // userId is read with getInt to match its int setter.
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            } else {
                realmObjectSource.realmSet$userId((int) json.getInt("userId"));
            }
        }
        // getBoolean throws JSONException for values that are neither booleans nor the strings
        // "true" or "false".
        if (json.has("returnTrips")) {
            if (json.isNull("returnTrips")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'returnTrips' to null.");
            } else {
                realmObjectSource.realmSet$returnTrips((boolean) json.getBoolean("returnTrips"));
            }
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                realmObjectSource.realmSet$createdAt(null);
            } else {
                realmObjectSource.realmSet$createdAt((String) json.getString("createdAt"));
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                realmObjectSource.realmSet$updatedAt(null);
            } else {
                realmObjectSource.realmSet$updatedAt((String) json.getString("updatedAt"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static com.fennera.data.entities.realm.RealmRule createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Records whether id appeared at all, because the check can only run after the whole
        // object has been read.
        boolean jsonHasPrimaryKey = false;
        // A plain model instance, not a proxy, so the setters here act on ordinary fields. The
        // cast requires RealmRule to implement RealmRuleRealmProxyInterface.
        final com.fennera.data.entities.realm.RealmRule obj = new com.fennera.data.entities.realm.RealmRule();
        final RealmRuleRealmProxyInterface realmObjectSource = (RealmRuleRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null token is consumed before the throw so the reader is not left positioned
                // on the bad value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                }
                // nextInt throws NumberFormatException if the number does not fit an int or is not
                // integral.
                realmObjectSource.realmSet$id((int) reader.nextInt());
                jsonHasPrimaryKey = true;
            } else if (name.equals("departureAddress")) {
                // String fields accept a JSON null: the token is skipped and null is assigned.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    realmObjectSource.realmSet$departureAddress(null);
                } else {
                    realmObjectSource.realmSet$departureAddress((String) reader.nextString());
                }
            } else if (name.equals("latStart")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'latStart' to null.");
                } else {
                    realmObjectSource.realmSet$latStart((double) reader.nextDouble());
                }
            } else if (name.equals("lonStart")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lonStart' to null.");
                } else {
                    realmObjectSource.realmSet$lonStart((double) reader.nextDouble());
                }
            } else if (name.equals("destinationAddress")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    realmObjectSource.realmSet$destinationAddress(null);
                } else {
                    realmObjectSource.realmSet$destinationAddress((String) reader.nextString());
                }
            } else if (name.equals("latStop")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'latStop' to null.");
                } else {
                    realmObjectSource.realmSet$latStop((double) reader.nextDouble());
                }
            } else if (name.equals("lonStop")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lonStop' to null.");
                } else {
                    realmObjectSource.realmSet$lonStop((double) reader.nextDouble());
                }
            } else if (name.equals("notes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    realmObjectSource.realmSet$notes(null);
                } else {
                    realmObjectSource.realmSet$notes((String) reader.nextString());
                }
            } else if (name.equals("parkingExpense")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'parkingExpense' to null.");
                } else {
                    realmObjectSource.realmSet$parkingExpense((double) reader.nextDouble());
                }
            } else if (name.equals("tollExpense")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tollExpense' to null.");
                } else {
                    realmObjectSource.realmSet$tollExpense((double) reader.nextDouble());
                }
            } else if (name.equals("purposeId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'purposeId' to null.");
                } else {
                    realmObjectSource.realmSet$purposeId((long) reader.nextLong());
                }
            } else if (name.equals("vehicleId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'vehicleId' to null.");
                } else {
                    realmObjectSource.realmSet$vehicleId((long) reader.nextLong());
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
                } else {
                    realmObjectSource.realmSet$userId((int) reader.nextInt());
                }
            } else if (name.equals("returnTrips")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'returnTrips' to null.");
                } else {
                    realmObjectSource.realmSet$returnTrips((boolean) reader.nextBoolean());
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    realmObjectSource.realmSet$createdAt(null);
                } else {
                    realmObjectSource.realmSet$createdAt((String) reader.nextString());
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    realmObjectSource.realmSet$updatedAt(null);
                } else {
                    realmObjectSource.realmSet$updatedAt((String) reader.nextString());
                }
            } else {
                // Keys this model does not know are consumed and ignored, so extra JSON properties
                // do not abort parsing.
                reader.skipValue();
            }
        }
        // Closes the object started by beginObject. It must be reached for the reader to be
        // positioned after this object.
        reader.endObject();

        // An object with no id key fails only after it has been fully read, so the stream is not
        // left mid-object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }

        // Persists the unmanaged object and returns the managed copy the Realm produces.
        return realm.copyToRealm(obj);
    }

    public static com.fennera.data.entities.realm.RealmRule copyOrUpdate(Realm realm, com.fennera.data.entities.realm.RealmRule object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // An object already managed by a Realm is handled specially. If it belongs to another
        // thread it is rejected. If it belongs to a Realm with the same path it is returned
        // unchanged, with no copy or update.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to copies made earlier in the same operation, so a
        // repeated source returns the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.fennera.data.entities.realm.RealmRule) cachedRealmObject;
        }

        com.fennera.data.entities.realm.RealmRule realmObject = null;
        // Stays true only when update was requested and a row with the same id exists. Otherwise
        // the method falls back to creating a new row.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.fennera.data.entities.realm.RealmRule.class);
            long pkColumnIndex = ((RealmRuleColumnInfo)realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmRule.class)).idIndex;
            // Reads the source's id through the proxy interface and searches the primary key
            // column for it.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((RealmRuleRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Attaches a new proxy to the found row through the thread-local context, with
                    // defaults disabled so construction does not overwrite stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmRule.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.RealmRuleRealmProxy();
                    // Cached before update runs, so a later lookup of the same source within this
                    // operation finds the row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // For example, with update true and id 7 already stored, the existing row 7 is overwritten
        // field by field. With no row 7, or with update false, copy creates a new row keyed 7.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static com.fennera.data.entities.realm.RealmRule copy(Realm realm, com.fennera.data.entities.realm.RealmRule newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Returns an existing copy when this source was already copied in the current operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.fennera.data.entities.realm.RealmRule) cachedRealmObject;
        }

        // Creates the row with the source id as its key. The false flag turns off
        // construction-time default writes, so only the values copied below land in the row.
        com.fennera.data.entities.realm.RealmRule realmObject = realm.createObjectInternal(com.fennera.data.entities.realm.RealmRule.class, ((RealmRuleRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // Cached right after the row is created so that any later reference to the same source
        // resolves to this row instead of a second one.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // The source can be either a plain object or another proxy. Both are read through the same
        // interface.
        final RealmRuleRealmProxyInterface realmObjectSource = (RealmRuleRealmProxyInterface) newObject;
        final RealmRuleRealmProxyInterface realmObjectCopy = (RealmRuleRealmProxyInterface) realmObject;

        // the primary key 'id' was already set when the object was created
        realmObjectCopy.realmSet$departureAddress(realmObjectSource.realmGet$departureAddress());
        // Every non-key field is copied through the managed setters, each of which checks that the
        // Realm is valid.
        realmObjectCopy.realmSet$latStart(realmObjectSource.realmGet$latStart());
        realmObjectCopy.realmSet$lonStart(realmObjectSource.realmGet$lonStart());
        realmObjectCopy.realmSet$destinationAddress(realmObjectSource.realmGet$destinationAddress());
        realmObjectCopy.realmSet$latStop(realmObjectSource.realmGet$latStop());
        realmObjectCopy.realmSet$lonStop(realmObjectSource.realmGet$lonStop());
        realmObjectCopy.realmSet$notes(realmObjectSource.realmGet$notes());
        realmObjectCopy.realmSet$parkingExpense(realmObjectSource.realmGet$parkingExpense());
        realmObjectCopy.realmSet$tollExpense(realmObjectSource.realmGet$tollExpense());
        realmObjectCopy.realmSet$purposeId(realmObjectSource.realmGet$purposeId());
        realmObjectCopy.realmSet$vehicleId(realmObjectSource.realmGet$vehicleId());
        realmObjectCopy.realmSet$userId(realmObjectSource.realmGet$userId());
        realmObjectCopy.realmSet$returnTrips(realmObjectSource.realmGet$returnTrips());
        realmObjectCopy.realmSet$createdAt(realmObjectSource.realmGet$createdAt());
        realmObjectCopy.realmSet$updatedAt(realmObjectSource.realmGet$updatedAt());
        return realmObject;
    }

    public static long insert(Realm realm, com.fennera.data.entities.realm.RealmRule object, Map<RealmModel,Long> cache) {
        // An object already managed by this same Realm path is not inserted again. Its current row
        // index is returned instead.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.fennera.data.entities.realm.RealmRule.class);
        // The native table pointer lets the Table.native calls below write cells directly without
        // going through row proxies.
        long tableNativePtr = table.getNativePtr();
        RealmRuleColumnInfo columnInfo = (RealmRuleColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmRule.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmRuleRealmProxyInterface object$realmProxySource = (RealmRuleRealmProxyInterface)object;
        // The key is read through the interface and then searched in the id column.
        Integer object$realmPkValue = object$realmProxySource.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (object$realmPkValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object$realmProxySource.realmGet$id());
        }
        // A new row is created only when no row holds this id. An existing match raises the
        // duplicate primary key error instead of being overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object$realmProxySource.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(object$realmPkValue);
        }
        // Records the row index for this object so callers can resolve it without searching again.
        cache.put(object, rowIndex);
        // A null string is not written. Because the row was just created, the column keeps
        // whatever the new row holds.
        String realmGet$departureAddress = ((RealmRuleRealmProxyInterface)object).realmGet$departureAddress();
        if (realmGet$departureAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.departureAddressIndex, rowIndex, realmGet$departureAddress, false);
        }
        // The final false marks each native write as a real value rather than a default.
        Table.nativeSetDouble(tableNativePtr, columnInfo.latStartIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$latStart(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.lonStartIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$lonStart(), false);
        String realmGet$destinationAddress = ((RealmRuleRealmProxyInterface)object).realmGet$destinationAddress();
        if (realmGet$destinationAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.destinationAddressIndex, rowIndex, realmGet$destinationAddress, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.latStopIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$latStop(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.lonStopIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$lonStop(), false);
        String realmGet$notes = ((RealmRuleRealmProxyInterface)object).realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.parkingExpenseIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$parkingExpense(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.tollExpenseIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$tollExpense(), false);
        // Long fields go in with nativeSetLong. The int userId below widens to long the same way.
        Table.nativeSetLong(tableNativePtr, columnInfo.purposeIdIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$purposeId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.vehicleIdIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$vehicleId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$userId(), false);
        // Booleans are written with nativeSetBoolean into the required returnTrips column.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.returnTripsIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$returnTrips(), false);
        String realmGet$createdAt = ((RealmRuleRealmProxyInterface)object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
        }
        String realmGet$updatedAt = ((RealmRuleRealmProxyInterface)object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt, false);
        }
        // The row index of the new row, the same value that was stored in the cache.
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // The table, pointer and column info are resolved once and shared by every object in the
        // iterator.
        Table table = realm.getTable(com.fennera.data.entities.realm.RealmRule.class);
        long tableNativePtr = table.getNativePtr();
        RealmRuleColumnInfo columnInfo = (RealmRuleColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmRule.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.fennera.data.entities.realm.RealmRule object = null;
        // Objects are processed in iterator order. A duplicate id in the input throws partway
        // through, and rows written before that point remain.
        while (objects.hasNext()) {
            object = (com.fennera.data.entities.realm.RealmRule) objects.next();
            // An object already in the cache, from earlier in this iteration or from the caller,
            // is skipped so it is not inserted twice.
            if(cache.containsKey(object)) {
                continue;
            }
            // An object managed by this Realm is recorded at its existing row index and not
            // rewritten.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            RealmRuleRealmProxyInterface object$realmProxySource = (RealmRuleRealmProxyInterface)object;
            Integer object$realmPkValue = object$realmProxySource.realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (object$realmPkValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object$realmProxySource.realmGet$id());
            }
            // Same rule as the single-object insert: a new id creates a row and an existing id
            // throws.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object$realmProxySource.realmGet$id());
            } else {
                Table.throwDuplicatePrimaryKeyException(object$realmPkValue);
            }
            cache.put(object, rowIndex);
            // Null strings are skipped, matching the single insert.
            String realmGet$departureAddress = ((RealmRuleRealmProxyInterface)object).realmGet$departureAddress();
            if (realmGet$departureAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.departureAddressIndex, rowIndex, realmGet$departureAddress, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.latStartIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$latStart(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.lonStartIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$lonStart(), false);
            String realmGet$destinationAddress = ((RealmRuleRealmProxyInterface)object).realmGet$destinationAddress();
            if (realmGet$destinationAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.destinationAddressIndex, rowIndex, realmGet$destinationAddress, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.latStopIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$latStop(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.lonStopIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$lonStop(), false);
            String realmGet$notes = ((RealmRuleRealmProxyInterface)object).realmGet$notes();
            if (realmGet$notes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.parkingExpenseIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$parkingExpense(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.tollExpenseIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$tollExpense(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.purposeIdIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$purposeId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.vehicleIdIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$vehicleId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$userId(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.returnTripsIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$returnTrips(), false);
            String realmGet$createdAt = ((RealmRuleRealmProxyInterface)object).realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
            }
            String realmGet$updatedAt = ((RealmRuleRealmProxyInterface)object).realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt, false);
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same id is reused instead of raising an
     * error. Every field is then overwritten, so the row ends up matching the object exactly.
     */
    public static long insertOrUpdate(Realm realm, com.fennera.data.entities.realm.RealmRule object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.fennera.data.entities.realm.RealmRule.class);
        long tableNativePtr = table.getNativePtr();
        RealmRuleColumnInfo columnInfo = (RealmRuleColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmRule.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmRuleRealmProxyInterface object$realmProxySource = (RealmRuleRealmProxyInterface)object;
        Integer object$realmPkValue = object$realmProxySource.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (object$realmPkValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object$realmProxySource.realmGet$id());
        }
        // The row is created only on NO_MATCH. Otherwise the found index is kept and overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object$realmProxySource.realmGet$id());
        }
        cache.put(object, rowIndex);
        // Null strings are written as explicit nulls, unlike insert, so an update clears any
        // earlier value. For example, if row 3 had notes "x" and the object's notes are null,
        // notes becomes null.
        String realmGet$departureAddress = ((RealmRuleRealmProxyInterface)object).realmGet$departureAddress();
        if (realmGet$departureAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.departureAddressIndex, rowIndex, realmGet$departureAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.departureAddressIndex, rowIndex, false);
        }
        // Doubles, longs and the boolean are always written, since those columns are required and
        // always have a value.
        Table.nativeSetDouble(tableNativePtr, columnInfo.latStartIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$latStart(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.lonStartIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$lonStart(), false);
        String realmGet$destinationAddress = ((RealmRuleRealmProxyInterface)object).realmGet$destinationAddress();
        if (realmGet$destinationAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.destinationAddressIndex, rowIndex, realmGet$destinationAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.destinationAddressIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.latStopIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$latStop(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.lonStopIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$lonStop(), false);
        String realmGet$notes = ((RealmRuleRealmProxyInterface)object).realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.parkingExpenseIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$parkingExpense(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.tollExpenseIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$tollExpense(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.purposeIdIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$purposeId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.vehicleIdIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$vehicleId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$userId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.returnTripsIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$returnTrips(), false);
        String realmGet$createdAt = ((RealmRuleRealmProxyInterface)object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
        }
        String realmGet$updatedAt = ((RealmRuleRealmProxyInterface)object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
        }
        // Returns either the reused index or the newly created one.
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Bulk form of insertOrUpdate. Table lookups happen once and the per-object logic matches
        // the single version.
        Table table = realm.getTable(com.fennera.data.entities.realm.RealmRule.class);
        long tableNativePtr = table.getNativePtr();
        RealmRuleColumnInfo columnInfo = (RealmRuleColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmRule.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.fennera.data.entities.realm.RealmRule object = null;
        while (objects.hasNext()) {
            object = (com.fennera.data.entities.realm.RealmRule) objects.next();
            // Cached objects are skipped. Objects managed by this Realm are cached at their
            // current row and not rewritten.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            RealmRuleRealmProxyInterface object$realmProxySource = (RealmRuleRealmProxyInterface)object;
            Integer object$realmPkValue = object$realmProxySource.realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (object$realmPkValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object$realmProxySource.realmGet$id());
            }
            // Existing ids are reused and no duplicate error is raised.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object$realmProxySource.realmGet$id());
            }
            cache.put(object, rowIndex);
            // Strings are written or explicitly nulled, so a re-inserted object fully replaces the
            // row's earlier text values.
            String realmGet$departureAddress = ((RealmRuleRealmProxyInterface)object).realmGet$departureAddress();
            if (realmGet$departureAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.departureAddressIndex, rowIndex, realmGet$departureAddress, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.departureAddressIndex, rowIndex, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.latStartIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$latStart(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.lonStartIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$lonStart(), false);
            String realmGet$destinationAddress = ((RealmRuleRealmProxyInterface)object).realmGet$destinationAddress();
            if (realmGet$destinationAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.destinationAddressIndex, rowIndex, realmGet$destinationAddress, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.destinationAddressIndex, rowIndex, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.latStopIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$latStop(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.lonStopIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$lonStop(), false);
            String realmGet$notes = ((RealmRuleRealmProxyInterface)object).realmGet$notes();
            if (realmGet$notes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.parkingExpenseIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$parkingExpense(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.tollExpenseIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$tollExpense(), false);
            // The long and int fields are written with nativeSetLong. The int is widened first.
            Table.nativeSetLong(tableNativePtr, columnInfo.purposeIdIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$purposeId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.vehicleIdIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$vehicleId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$userId(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.returnTripsIndex, rowIndex, ((RealmRuleRealmProxyInterface)object).realmGet$returnTrips(), false);
            String realmGet$createdAt = ((RealmRuleRealmProxyInterface)object).realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
            }
            String realmGet$updatedAt = ((RealmRuleRealmProxyInterface)object).realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
            }
        }
    }

    public static com.fennera.data.entities.realm.RealmRule createDetachedCopy(com.fennera.data.entities.realm.RealmRule realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null once currentDepth exceeds maxDepth or when there is nothing to copy. For
        // example, with maxDepth 0, a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records, for each managed source, its unmanaged copy and the shallowest depth
        // at which it was filled.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        com.fennera.data.entities.realm.RealmRule unmanagedObject;
        // On first sight a fresh unmanaged instance is created and cached at the current depth
        // before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new com.fennera.data.entities.realm.RealmRule();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is already complete enough and is
            // reused. For example, a copy cached at depth 1 is returned as-is for a request at
            // depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.fennera.data.entities.realm.RealmRule) cachedObject.object;
            }
            // Reached at a shallower depth than before, so the existing copy is refilled and its
            // minDepth is lowered to currentDepth.
            unmanagedObject = (com.fennera.data.entities.realm.RealmRule) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((RealmRuleRealmProxyInterface) unmanagedObject).realmSet$id(((RealmRuleRealmProxyInterface) realmObject).realmGet$id());
        ((RealmRuleRealmProxyInterface) unmanagedObject).realmSet$departureAddress(((RealmRuleRealmProxyInterface) realmObject).realmGet$departureAddress());
        ((RealmRuleRealmProxyInterface) unmanagedObject).realmSet$latStart(((RealmRuleRealmProxyInterface) realmObject).realmGet$latStart());
        ((RealmRuleRealmProxyInterface) unmanagedObject).realmSet$lonStart(((RealmRuleRealmProxyInterface) realmObject).realmGet$lonStart());
        ((RealmRuleRealmProxyInterface) unmanagedObject).realmSet$destinationAddress(((RealmRuleRealmProxyInterface) realmObject).realmGet$destinationAddress());
        ((RealmRuleRealmProxyInterface) unmanagedObject).realmSet$latStop(((RealmRuleRealmProxyInterface) realmObject).realmGet$latStop());
        ((RealmRuleRealmProxyInterface) unmanagedObject).realmSet$lonStop(((RealmRuleRealmProxyInterface) realmObject).realmGet$lonStop());
        ((RealmRuleRealmProxyInterface) unmanagedObject).realmSet$notes(((RealmRuleRealmProxyInterface) realmObject).realmGet$notes());
        ((RealmRuleRealmProxyInterface) unmanagedObject).realmSet$parkingExpense(((RealmRuleRealmProxyInterface) realmObject).realmGet$parkingExpense());
        ((RealmRuleRealmProxyInterface) unmanagedObject).realmSet$tollExpense(((RealmRuleRealmProxyInterface) realmObject).realmGet$tollExpense());
        ((RealmRuleRealmProxyInterface) unmanagedObject).realmSet$purposeId(((RealmRuleRealmProxyInterface) realmObject).realmGet$purposeId());
        ((RealmRuleRealmProxyInterface) unmanagedObject).realmSet$vehicleId(((RealmRuleRealmProxyInterface) realmObject).realmGet$vehicleId());
        ((RealmRuleRealmProxyInterface) unmanagedObject).realmSet$userId(((RealmRuleRealmProxyInterface) realmObject).realmGet$userId());
        ((RealmRuleRealmProxyInterface) unmanagedObject).realmSet$returnTrips(((RealmRuleRealmProxyInterface) realmObject).realmGet$returnTrips());
        ((RealmRuleRealmProxyInterface) unmanagedObject).realmSet$createdAt(((RealmRuleRealmProxyInterface) realmObject).realmGet$createdAt());
        ((RealmRuleRealmProxyInterface) unmanagedObject).realmSet$updatedAt(((RealmRuleRealmProxyInterface) realmObject).realmGet$updatedAt());
        // The unmanaged copy now holds all sixteen values, including id, which an unmanaged setter
        // accepts.
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed target with the source's values. The id is
     * left alone because both already share it. Each setter checks Realm validity.
     */
    static com.fennera.data.entities.realm.RealmRule update(Realm realm, com.fennera.data.entities.realm.RealmRule realmObject, com.fennera.data.entities.realm.RealmRule newObject, Map<RealmModel, RealmObjectProxy> cache) {
        final RealmRuleRealmProxyInterface realmObjectTarget = (RealmRuleRealmProxyInterface) realmObject;
        final RealmRuleRealmProxyInterface realmObjectSource = (RealmRuleRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$departureAddress(realmObjectSource.realmGet$departureAddress());
        realmObjectTarget.realmSet$latStart(realmObjectSource.realmGet$latStart());
        realmObjectTarget.realmSet$lonStart(realmObjectSource.realmGet$lonStart());
        realmObjectTarget.realmSet$destinationAddress(realmObjectSource.realmGet$destinationAddress());
        realmObjectTarget.realmSet$latStop(realmObjectSource.realmGet$latStop());
        realmObjectTarget.realmSet$lonStop(realmObjectSource.realmGet$lonStop());
        realmObjectTarget.realmSet$notes(realmObjectSource.realmGet$notes());
        realmObjectTarget.realmSet$parkingExpense(realmObjectSource.realmGet$parkingExpense());
        realmObjectTarget.realmSet$tollExpense(realmObjectSource.realmGet$tollExpense());
        realmObjectTarget.realmSet$purposeId(realmObjectSource.realmGet$purposeId());
        realmObjectTarget.realmSet$vehicleId(realmObjectSource.realmGet$vehicleId());
        realmObjectTarget.realmSet$userId(realmObjectSource.realmGet$userId());
        realmObjectTarget.realmSet$returnTrips(realmObjectSource.realmGet$returnTrips());
        realmObjectTarget.realmSet$createdAt(realmObjectSource.realmGet$createdAt());
        realmObjectTarget.realmSet$updatedAt(realmObjectSource.realmGet$updatedAt());
        // Returns the same managed target it was given, now updated.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, for example a deleted row, prints a fixed marker instead of reading
        // columns that would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as RealmRule = proxy[{id:5},{departureAddress:null},...], with null
        // strings printed as the word null.
        StringBuilder stringBuilder = new StringBuilder("RealmRule = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{departureAddress:");
        stringBuilder.append(realmGet$departureAddress() != null ? realmGet$departureAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latStart:");
        stringBuilder.append(realmGet$latStart());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lonStart:");
        stringBuilder.append(realmGet$lonStart());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{destinationAddress:");
        stringBuilder.append(realmGet$destinationAddress() != null ? realmGet$destinationAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latStop:");
        stringBuilder.append(realmGet$latStop());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lonStop:");
        stringBuilder.append(realmGet$lonStop());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notes:");
        stringBuilder.append(realmGet$notes() != null ? realmGet$notes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parkingExpense:");
        stringBuilder.append(realmGet$parkingExpense());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tollExpense:");
        stringBuilder.append(realmGet$tollExpense());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purposeId:");
        stringBuilder.append(realmGet$purposeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vehicleId:");
        stringBuilder.append(realmGet$vehicleId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{returnTrips:");
        stringBuilder.append(realmGet$returnTrips());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the binding state to library code such as copyOrUpdate and insert, which use it
        // to check the owning Realm and row.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from the Realm path, table name and row index, so two proxies on the
        // same row hash alike whatever their field values.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR with its upper half. For example, index 5 has
        // no high bits and contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means a plain unmanaged RealmRule never equals a proxy, even when
        // their values match.
        if (o == null || getClass() != o.getClass()) return false;

        RealmRuleRealmProxy aRealmRule = (RealmRuleRealmProxy)o;

        String realmName = proxyState.getRealm$realm().getPath();
        String otherRealmName = aRealmRule.proxyState.getRealm$realm().getPath();
        // Equality is by location: same Realm path, same table name and same row index. This
        // matches the three parts hashed in hashCode.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmRule.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The final step: a differing row index means a different stored object, even in the same
        // table.
        if (proxyState.getRow$realm().getIndex() != aRealmRule.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
