/*
 * Maps the RealmTrip model onto a Realm table of 28 columns. Instances of the proxy class read and
 * write a native row instead of Java fields, and static helpers describe the schema, import JSON,
 * copy objects into a Realm, write rows straight to the table and make detached copies.
 * RealmTripColumnInfo turns each property name into a column key once per schema, and every
 * accessor and bulk writer addresses cells by those keys. A proxy is built by first storing realm,
 * row and column info in the thread-local BaseRealm.objectContext, then constructing the object,
 * which picks them up in realm$injectObjectContext and leaves construction mode when its
 * constructor body runs. The three list properties link to RealmWarningPoint, RealmTripPoint and
 * RealmBreadCrumb rows, and the copy and insert helpers recurse into those classes' matching
 * helpers with a per-call cache that reuses items already handled.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of RealmTrip whose realmGet$ and realmSet$ accessors keep no model values in Java
 * fields, apart from three cached list wrappers; every value goes to the native row held in
 * proxyState, addressed by keys from columnInfo. Inside this class, instances are only created
 * after the thread-local object context has been set, as in newProxyInstance, copyOrUpdate and
 * createOrUpdateUsingJsonObject, and the context is cleared afterwards.
 */
@SuppressWarnings("all")
public class com_fennera_data_entities_realm_RealmTripRealmProxy extends com.fennera.data.entities.realm.RealmTrip
    implements RealmObjectProxy, com_fennera_data_entities_realm_RealmTripRealmProxyInterface {

    /**
     * Holds the native column key of each of the 28 persisted RealmTrip properties, looked up by
     * name so that accessors address cells by key rather than by name on every call. The count
     * given to super, the key fields, the lookups in the schema constructor, the lines in copy and
     * the entries in createExpectedObjectSchemaInfo must stay in step; a new model property needs
     * an entry in all five places.
     */
    static final class RealmTripColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column; copyOrUpdate, insert, insertOrUpdate and the JSON
         * importers search this column to find an existing trip by id.
         */
        long idColKey;
        long localIdColKey;
        long userIdColKey;
        long vehicleIdColKey;
        long purposeIdColKey;
        long copiedColKey;
        long reportedColKey;
        long tripLoadedColKey;
        /**
         * The column is stored as a 64-bit INTEGER although the Java property is int;
         * realmGet$state narrows it with a cast.
         */
        long stateColKey;
        long notesColKey;
        long startTimeColKey;
        long endTimeColKey;
        long parkingExpenseColKey;
        long tollExpenseColKey;
        long expenseColKey;
        long distanceColKey;
        long destinationAddressColKey;
        long departureAddressColKey;
        /**
         * Key of a FLOAT column, the only single-precision property in this model; the other
         * fractional values are DOUBLE.
         */
        long maxSpeedColKey;
        long slowTrafficTimeColKey;
        long autoclassifyColKey;
        /**
         * Key of a LIST column of links to RealmWarningPoint rows; it is read through getModelList
         * as an OsList rather than as a single cell.
         */
        long warningPointsColKey;
        long tripTypeColKey;
        long polylineColKey;
        /**
         * Key of a LIST column of links to RealmTripPoint rows, handled like warningPoints.
         */
        long tripPointsColKey;
        /**
         * Key of a LIST column of links to RealmBreadCrumb rows, handled like warningPoints.
         */
        long breadCrumbsColKey;
        long updatedAtColKey;
        long createdAtColKey;

        /**
         * Resolves every column key from the object schema named RealmTrip in the given schema
         * info. Each property is passed to addColumnDetails with the same name twice, since here
         * the Java property names and the stored column names are identical.
         */
        RealmTripColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the 28 properties registered below; it must match their number.
            super(28);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmTrip");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.localIdColKey = addColumnDetails("localId", "localId", objectSchemaInfo);
            this.userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.vehicleIdColKey = addColumnDetails("vehicleId", "vehicleId", objectSchemaInfo);
            this.purposeIdColKey = addColumnDetails("purposeId", "purposeId", objectSchemaInfo);
            this.copiedColKey = addColumnDetails("copied", "copied", objectSchemaInfo);
            this.reportedColKey = addColumnDetails("reported", "reported", objectSchemaInfo);
            this.tripLoadedColKey = addColumnDetails("tripLoaded", "tripLoaded", objectSchemaInfo);
            this.stateColKey = addColumnDetails("state", "state", objectSchemaInfo);
            this.notesColKey = addColumnDetails("notes", "notes", objectSchemaInfo);
            this.startTimeColKey = addColumnDetails("startTime", "startTime", objectSchemaInfo);
            this.endTimeColKey = addColumnDetails("endTime", "endTime", objectSchemaInfo);
            this.parkingExpenseColKey = addColumnDetails("parkingExpense", "parkingExpense", objectSchemaInfo);
            this.tollExpenseColKey = addColumnDetails("tollExpense", "tollExpense", objectSchemaInfo);
            this.expenseColKey = addColumnDetails("expense", "expense", objectSchemaInfo);
            this.distanceColKey = addColumnDetails("distance", "distance", objectSchemaInfo);
            this.destinationAddressColKey = addColumnDetails("destinationAddress", "destinationAddress", objectSchemaInfo);
            this.departureAddressColKey = addColumnDetails("departureAddress", "departureAddress", objectSchemaInfo);
            this.maxSpeedColKey = addColumnDetails("maxSpeed", "maxSpeed", objectSchemaInfo);
            this.slowTrafficTimeColKey = addColumnDetails("slowTrafficTime", "slowTrafficTime", objectSchemaInfo);
            this.autoclassifyColKey = addColumnDetails("autoclassify", "autoclassify", objectSchemaInfo);
            this.warningPointsColKey = addColumnDetails("warningPoints", "warningPoints", objectSchemaInfo);
            this.tripTypeColKey = addColumnDetails("tripType", "tripType", objectSchemaInfo);
            this.polylineColKey = addColumnDetails("polyline", "polyline", objectSchemaInfo);
            this.tripPointsColKey = addColumnDetails("tripPoints", "tripPoints", objectSchemaInfo);
            this.breadCrumbsColKey = addColumnDetails("breadCrumbs", "breadCrumbs", objectSchemaInfo);
            this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.createdAtColKey = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class copies its own state and
         * copy(src, this) then transfers all 28 keys, so the new instance addresses the same
         * columns as src.
         */
        RealmTripColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new RealmTripColumnInfo holding the same keys, with the requested mutability
         * passed on to the base class.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmTripColumnInfo(this, mutable);
        }

        /**
         * Copies every key field from one RealmTripColumnInfo to another. Both arguments are cast
         * without a check, so column info of another model type makes this throw
         * ClassCastException; a key field left out here would not follow src in the copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmTripColumnInfo src = (RealmTripColumnInfo) rawSrc;
            final RealmTripColumnInfo dst = (RealmTripColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.localIdColKey = src.localIdColKey;
            dst.userIdColKey = src.userIdColKey;
            dst.vehicleIdColKey = src.vehicleIdColKey;
            dst.purposeIdColKey = src.purposeIdColKey;
            dst.copiedColKey = src.copiedColKey;
            dst.reportedColKey = src.reportedColKey;
            dst.tripLoadedColKey = src.tripLoadedColKey;
            dst.stateColKey = src.stateColKey;
            dst.notesColKey = src.notesColKey;
            dst.startTimeColKey = src.startTimeColKey;
            dst.endTimeColKey = src.endTimeColKey;
            dst.parkingExpenseColKey = src.parkingExpenseColKey;
            dst.tollExpenseColKey = src.tollExpenseColKey;
            dst.expenseColKey = src.expenseColKey;
            dst.distanceColKey = src.distanceColKey;
            dst.destinationAddressColKey = src.destinationAddressColKey;
            dst.departureAddressColKey = src.departureAddressColKey;
            dst.maxSpeedColKey = src.maxSpeedColKey;
            dst.slowTrafficTimeColKey = src.slowTrafficTimeColKey;
            dst.autoclassifyColKey = src.autoclassifyColKey;
            dst.warningPointsColKey = src.warningPointsColKey;
            dst.tripTypeColKey = src.tripTypeColKey;
            dst.polylineColKey = src.polylineColKey;
            dst.tripPointsColKey = src.tripPointsColKey;
            dst.breadCrumbsColKey = src.breadCrumbsColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
            dst.createdAtColKey = src.createdAtColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Schema this class expects for RealmTrip, built once when the class is loaded and returned by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy is bound to, taken from the object context in
     * realm$injectObjectContext.
     */
    private RealmTripColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm instance and row and tracks whether the object is still under
     * construction; it stays null until realm$injectObjectContext runs.
     */
    private ProxyState<com.fennera.data.entities.realm.RealmTrip> proxyState;
    /**
     * Wrapper around the native warningPoints list, created on the first call to
     * realmGet$warningPoints and returned unchanged by later calls on this proxy.
     */
    private RealmList<com.fennera.data.entities.realm.RealmWarningPoint> warningPointsRealmList;
    /**
     * Cached wrapper for the tripPoints list, filled on the first realmGet$tripPoints call.
     */
    private RealmList<com.fennera.data.entities.realm.RealmTripPoint> tripPointsRealmList;
    /**
     * Cached wrapper for the breadCrumbs list, filled on the first realmGet$breadCrumbs call.
     */
    private RealmList<com.fennera.data.entities.realm.RealmBreadCrumb> breadCrumbsRealmList;

    /**
     * The body dereferences proxyState, which only realm$injectObjectContext assigns, so the
     * context must already be injected when this runs; every creation site in this class stores
     * the realm, row and column info in BaseRealm.objectContext before calling this constructor.
     * Once setConstructionFinished has run, setters take their normal path: they validate the
     * realm and write to the row.
     */
    com_fennera_data_entities_realm_RealmTripRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded field names from the
     * thread-local BaseRealm.objectContext into a new ProxyState. The early return makes repeated
     * calls harmless: once proxyState exists, later calls leave the binding as it is.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes that the caller stored RealmTrip column info in the context; column
        // info for another class makes this line throw ClassCastException.
        this.columnInfo = (RealmTripColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.fennera.data.entities.realm.RealmTrip>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made before setConstructionFinished are written to the row
        // or dropped; newProxyInstance and copyOrUpdate pass false, createObjectInternal callers
        // may pass true.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // List setters check this collection during construction and leave the named lists alone.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the realm is still usable on this thread, then reads the primary key cell of the
     * bound row.
     */
    @Override
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * During construction the call does nothing and the key the row was created with stays in
     * place. After construction, checkIfValid may throw first for a closed realm; otherwise every
     * call throws RealmException, even when value equals the stored id.
     */
    @Override
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }

        // Primary key fields can only be read from java model and can be set but not modified.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads localId from the bound row after the realm validity check; as the column is required,
     * no null handling is needed.
     */
    @Override
    public long realmGet$localId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.localIdColKey);
    }

    /**
     * Writes localId in one of three ways. Before setConstructionFinished the value is dropped
     * unless the object context asked to accept default values; if it did, the value goes straight
     * to the table and the trailing true flag marks it as a default. After construction the realm
     * is validated and the value is written to the row. The other scalar setters below follow this
     * same pattern.
     */
    @Override
    public void realmSet$localId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes through the table by object key, the form of the call that takes the default
            // flag, instead of through row.setLong.
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.localIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.localIdColKey, value);
    }

    /**
     * Reads the required INTEGER column userId from the row, after the realm check.
     */
    @Override
    public long realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.userIdColKey);
    }

    /**
     * Same construction gating as realmSet$localId; the column is a required INTEGER, so any long
     * value is stored as given.
     */
    @Override
    public void realmSet$userId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.userIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.userIdColKey, value);
    }

    /**
     * Reads vehicleId as a long from its required INTEGER column.
     */
    @Override
    public long realmGet$vehicleId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.vehicleIdColKey);
    }

    /**
     * Same three-way write as realmSet$localId, applied to the vehicleId column.
     */
    @Override
    public void realmSet$vehicleId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.vehicleIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.vehicleIdColKey, value);
    }

    /**
     * Reads purposeId as a long from its required INTEGER column.
     */
    @Override
    public long realmGet$purposeId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.purposeIdColKey);
    }

    /**
     * Same three-way write as realmSet$localId, applied to the purposeId column.
     */
    @Override
    public void realmSet$purposeId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.purposeIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.purposeIdColKey, value);
    }

    /**
     * Reads the required BOOLEAN column copied; since the column cannot hold null, a primitive is
     * returned directly.
     */
    @Override
    public boolean realmGet$copied() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.copiedColKey);
    }

    /**
     * Same construction gating as the integer setters, with setBoolean in place of setLong.
     */
    @Override
    public void realmSet$copied(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.copiedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.copiedColKey, value);
    }

    /**
     * Reads the required BOOLEAN column reported after the realm validity check.
     */
    @Override
    public boolean realmGet$reported() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.reportedColKey);
    }

    /**
     * Writes reported with the same construction gating as the other scalar setters.
     */
    @Override
    public void realmSet$reported(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.reportedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.reportedColKey, value);
    }

    /**
     * Reads the required BOOLEAN column tripLoaded after the realm validity check.
     */
    @Override
    public boolean realmGet$tripLoaded() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.tripLoadedColKey);
    }

    /**
     * Writes tripLoaded with the same construction gating as the other scalar setters.
     */
    @Override
    public void realmSet$tripLoaded(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.tripLoadedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.tripLoadedColKey, value);
    }

    /**
     * The column holds 64-bit values and the cast keeps only the low 32 bits: a stored 4294967299
     * (2^32 + 3) reads back as 3. Values written through realmSet$state always fit in an int and
     * come back unchanged.
     */
    @Override
    public int realmGet$state() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.stateColKey);
    }

    /**
     * The int widens to long for the INTEGER column, so every int value round-trips exactly.
     */
    @Override
    public void realmSet$state(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.stateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.stateColKey, value);
    }

    /**
     * Returns null when the optional STRING cell holds null.
     */
    @Override
    public String realmGet$notes() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.notesColKey);
    }

    /**
     * notes is an optional STRING, so in both the construction path and the normal path a null
     * value is routed to setNull instead of setString; otherwise it follows the same gating as the
     * scalar setters.
     */
    @Override
    public void realmSet$notes(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null given during construction is stored as a default null cell.
            if (value == null) {
                row.getTable().setNull(columnInfo.notesColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.notesColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notesColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.notesColKey, value);
    }

    /**
     * Returns the start time exactly as stored in an optional STRING column; no parsing or format
     * check takes place here.
     */
    @Override
    public String realmGet$startTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.startTimeColKey);
    }

    /**
     * Writes startTime as text, with null stored as a null cell; any string is accepted, since no
     * format is checked.
     */
    @Override
    public void realmSet$startTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.startTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startTimeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.startTimeColKey, value);
    }

    /**
     * Returns the end time text, or null, from its optional STRING column.
     */
    @Override
    public String realmGet$endTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.endTimeColKey);
    }

    /**
     * Same null-aware string write as realmSet$startTime, applied to endTime.
     */
    @Override
    public void realmSet$endTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.endTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endTimeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.endTimeColKey, value);
    }

    /**
     * Reads the required DOUBLE column parkingExpense; the cast changes nothing because getDouble
     * already returns a double.
     */
    @Override
    public double realmGet$parkingExpense() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.parkingExpenseColKey);
    }

    /**
     * Writes parkingExpense with setDouble and the same construction gating as the other scalar
     * setters.
     */
    @Override
    public void realmSet$parkingExpense(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.parkingExpenseColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.parkingExpenseColKey, value);
    }

    /**
     * Reads tollExpense from its required DOUBLE column.
     */
    @Override
    public double realmGet$tollExpense() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.tollExpenseColKey);
    }

    /**
     * Writes tollExpense with the usual construction gating; no range check is applied, so
     * negative values are stored too.
     */
    @Override
    public void realmSet$tollExpense(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.tollExpenseColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.tollExpenseColKey, value);
    }

    /**
     * Reads expense from its required DOUBLE column.
     */
    @Override
    public double realmGet$expense() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.expenseColKey);
    }

    /**
     * Writes expense; the value is stored exactly as given, without being derived from
     * parkingExpense or tollExpense.
     */
    @Override
    public void realmSet$expense(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.expenseColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.expenseColKey, value);
    }

    /**
     * Reads distance from its required DOUBLE column.
     */
    @Override
    public double realmGet$distance() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.distanceColKey);
    }

    /**
     * Writes distance with setDouble and the same construction gating as the other scalar setters.
     */
    @Override
    public void realmSet$distance(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.distanceColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.distanceColKey, value);
    }

    /**
     * Returns the destination address text, or null when the optional cell is null.
     */
    @Override
    public String realmGet$destinationAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.destinationAddressColKey);
    }

    /**
     * Null-aware string write: null becomes a null cell, and any other text is stored as is.
     */
    @Override
    public void realmSet$destinationAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.destinationAddressColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.destinationAddressColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.destinationAddressColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.destinationAddressColKey, value);
    }

    /**
     * Returns the departure address text, or null when the optional cell is null.
     */
    @Override
    public String realmGet$departureAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.departureAddressColKey);
    }

    /**
     * Same null-aware string write as realmSet$destinationAddress, applied to departureAddress.
     */
    @Override
    public void realmSet$departureAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.departureAddressColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.departureAddressColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.departureAddressColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.departureAddressColKey, value);
    }

    /**
     * Reads the required FLOAT column; callers get single-precision values, so a speed imported
     * from JSON as 1.1 comes back as about 1.10000002.
     */
    @Override
    public float realmGet$maxSpeed() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.maxSpeedColKey);
    }

    /**
     * Writes maxSpeed with setFloat; the JSON importers narrow parsed doubles to float before they
     * call this.
     */
    @Override
    public void realmSet$maxSpeed(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.maxSpeedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.maxSpeedColKey, value);
    }

    /**
     * Reads slowTrafficTime from its required DOUBLE column.
     */
    @Override
    public double realmGet$slowTrafficTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.slowTrafficTimeColKey);
    }

    /**
     * Writes slowTrafficTime with the same construction gating as the other scalar setters.
     */
    @Override
    public void realmSet$slowTrafficTime(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.slowTrafficTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.slowTrafficTimeColKey, value);
    }

    /**
     * Reads the required BOOLEAN column autoclassify after the realm validity check.
     */
    @Override
    public boolean realmGet$autoclassify() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.autoclassifyColKey);
    }

    /**
     * Writes autoclassify with setBoolean and the usual construction gating.
     */
    @Override
    public void realmSet$autoclassify(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.autoclassifyColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.autoclassifyColKey, value);
    }

    /**
     * Builds the RealmList over the row's native link list once and caches it in
     * warningPointsRealmList, so later calls on this proxy return the same instance; the list
     * works on the native list itself rather than on a snapshot.
     */
    @Override
    public RealmList<com.fennera.data.entities.realm.RealmWarningPoint> realmGet$warningPoints() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (warningPointsRealmList != null) {
            return warningPointsRealmList;
        } else {
            // getModelList returns the native link list of this row for the warningPoints column.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.warningPointsColKey);
            warningPointsRealmList = new RealmList<com.fennera.data.entities.realm.RealmWarningPoint>(com.fennera.data.entities.realm.RealmWarningPoint.class, osList, proxyState.getRealm$realm());
            return warningPointsRealmList;
        }
    }

    /**
     * Replaces the links in warningPoints. During construction the call is dropped if defaults are
     * not accepted, or if warningPoints is among the excluded fields, which
     * createOrUpdateUsingJsonObject arranges when the JSON supplies its own warningPoints. After
     * that the list is rewritten from value.
     */
    @Override
    public void realmSet$warningPoints(RealmList<com.fennera.data.entities.realm.RealmWarningPoint> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("warningPoints")) {
                return;
            }
            // For an unmanaged list given during construction, a fresh list is built: null items
            // and managed items are kept as they are, and every other item is first copied into
            // the realm with copyToRealm, because only managed rows can be linked. The caller's
            // list is left untouched, since value is pointed at the new list.
            if (value != null && !value.isManaged()) {
                // The cast throws ClassCastException if the bound realm is not a Realm instance.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.fennera.data.entities.realm.RealmWarningPoint> original = value;
                value = new RealmList<com.fennera.data.entities.realm.RealmWarningPoint>();
                for (com.fennera.data.entities.realm.RealmWarningPoint item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.warningPointsColKey);
        // A null value counts as zero items when sizes are compared.
        int objectCount = (value == null) ? 0 : value.size();

        // When the sizes match, each slot is overwritten in place; a stored list of 3 links and a
        // new list of 3 items give three setRow calls and no removal.
        if (value != null && objectCount == osList.size()) {
            // Same length: overwrite the rows in place
            int i = 0;
            for (com.fennera.data.entities.realm.RealmWarningPoint linkedObject : value) {
                // checkValidObject throws for an item that is not a valid managed object of the
                // same realm, so after construction an unmanaged item is refused here instead of
                // being copied.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Different sizes, or a null value: the whole list is emptied first, then the method
            // either stops for null or appends every item in order. A stored list of 5 and a new
            // list of 2 end with those 2 links only.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (com.fennera.data.entities.realm.RealmWarningPoint linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns the trip type text, or null, from its optional STRING column.
     */
    @Override
    public String realmGet$tripType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tripTypeColKey);
    }

    /**
     * Null-aware string write for tripType; the text is stored as given, with no check against a
     * fixed set of types.
     */
    @Override
    public void realmSet$tripType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tripTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.tripTypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tripTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tripTypeColKey, value);
    }

    /**
     * Returns the polyline as stored, or null; the content is opaque text here and is not decoded.
     */
    @Override
    public String realmGet$polyline() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.polylineColKey);
    }

    /**
     * Null-aware string write for polyline; the text is stored unchanged and never decoded in this
     * class.
     */
    @Override
    public void realmSet$polyline(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.polylineColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.polylineColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.polylineColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.polylineColKey, value);
    }

    /**
     * Same lazy caching as realmGet$warningPoints, for the list of RealmTripPoint links.
     */
    @Override
    public RealmList<com.fennera.data.entities.realm.RealmTripPoint> realmGet$tripPoints() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tripPointsRealmList != null) {
            return tripPointsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tripPointsColKey);
            tripPointsRealmList = new RealmList<com.fennera.data.entities.realm.RealmTripPoint>(com.fennera.data.entities.realm.RealmTripPoint.class, osList, proxyState.getRealm$realm());
            return tripPointsRealmList;
        }
    }

    /**
     * Same replacement rules as realmSet$warningPoints, applied to tripPoints: construction
     * gating, the excluded-field check on the name tripPoints, copying unmanaged items, then an
     * in-place overwrite or a clear and refill.
     */
    @Override
    public void realmSet$tripPoints(RealmList<com.fennera.data.entities.realm.RealmTripPoint> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tripPoints")) {
                return;
            }
            // Unmanaged items in an unmanaged list are copied into the realm one by one; managed
            // and null items pass through unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.fennera.data.entities.realm.RealmTripPoint> original = value;
                value = new RealmList<com.fennera.data.entities.realm.RealmTripPoint>();
                for (com.fennera.data.entities.realm.RealmTripPoint item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tripPointsColKey);
        int objectCount = (value == null) ? 0 : value.size();

        // Equal sizes overwrite slot by slot, e.g. 4 stored links and 4 new points give four
        // setRow calls; any other size, or null, empties the list first.
        if (value != null && objectCount == osList.size()) {
            // Same length: overwrite the rows in place
            int i = 0;
            for (com.fennera.data.entities.realm.RealmTripPoint linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (com.fennera.data.entities.realm.RealmTripPoint linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same lazy caching as realmGet$warningPoints, for the list of RealmBreadCrumb links.
     */
    @Override
    public RealmList<com.fennera.data.entities.realm.RealmBreadCrumb> realmGet$breadCrumbs() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (breadCrumbsRealmList != null) {
            return breadCrumbsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.breadCrumbsColKey);
            breadCrumbsRealmList = new RealmList<com.fennera.data.entities.realm.RealmBreadCrumb>(com.fennera.data.entities.realm.RealmBreadCrumb.class, osList, proxyState.getRealm$realm());
            return breadCrumbsRealmList;
        }
    }

    /**
     * Same replacement rules as realmSet$warningPoints, applied to breadCrumbs, with the exclusion
     * check on the name breadCrumbs.
     */
    @Override
    public void realmSet$breadCrumbs(RealmList<com.fennera.data.entities.realm.RealmBreadCrumb> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("breadCrumbs")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.fennera.data.entities.realm.RealmBreadCrumb> original = value;
                value = new RealmList<com.fennera.data.entities.realm.RealmBreadCrumb>();
                for (com.fennera.data.entities.realm.RealmBreadCrumb item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.breadCrumbsColKey);
        int objectCount = (value == null) ? 0 : value.size();

        // As for the other lists, a size match overwrites in place; otherwise removeAll runs and,
        // unless value is null, every item is appended in order.
        if (value != null && objectCount == osList.size()) {
            // Same length: overwrite the rows in place
            int i = 0;
            for (com.fennera.data.entities.realm.RealmBreadCrumb linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (com.fennera.data.entities.realm.RealmBreadCrumb linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns the updatedAt text, or null; the value is kept as plain text and never parsed here.
     */
    @Override
    public String realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.updatedAtColKey);
    }

    /**
     * Null-aware string write for updatedAt, with the usual construction gating.
     */
    @Override
    public void realmSet$updatedAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updatedAtColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.updatedAtColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updatedAtColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.updatedAtColKey, value);
    }

    /**
     * Returns the createdAt text, or null, from its optional STRING column.
     */
    @Override
    public String realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.createdAtColKey);
    }

    /**
     * Null-aware string write for createdAt, with the usual construction gating.
     */
    @Override
    public void realmSet$createdAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdAtColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.createdAtColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdAtColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.createdAtColKey, value);
    }

    /**
     * Describes the RealmTrip table this class expects: 28 persisted properties, in the same order
     * as the key fields of RealmTripColumnInfo. For scalar properties the three flags after the
     * type are primary key, indexed and required: id alone is the primary key, nothing is indexed,
     * required is true for every INTEGER, BOOLEAN, DOUBLE and FLOAT property and false for every
     * STRING. The three LIST entries give the linked class name as their last argument.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmTrip", false, 28, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "localId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "userId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "vehicleId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "purposeId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "copied", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "reported", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "tripLoaded", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "state", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "notes", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "startTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "endTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "parkingExpense", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "tollExpense", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "expense", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "distance", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "destinationAddress", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "departureAddress", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "maxSpeed", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "slowTrafficTime", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "autoclassify", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("", "warningPoints", RealmFieldType.LIST, "RealmWarningPoint");
        builder.addPersistedProperty("", "tripType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "polyline", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "tripPoints", RealmFieldType.LIST, "RealmTripPoint");
        builder.addPersistedLinkProperty("", "breadCrumbs", RealmFieldType.LIST, "RealmBreadCrumb");
        builder.addPersistedProperty("", "updatedAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "createdAt", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built once when the class was loaded; every call gets the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column keys for the given schema; each call does its own lookup by name.
     */
    public static RealmTripColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmTripColumnInfo(schemaInfo);
    }

    /**
     * Table name of this model; it matches the name used in createExpectedObjectSchemaInfo and in
     * RealmTripColumnInfo.
     */
    public static String getSimpleClassName() {
        return "RealmTrip";
    }

    /**
     * Exposes the same table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmTrip";
    }

    /**
     * Creates or updates one trip from a JSONObject. With update set and a non-null id that
     * already exists, that row is reused; otherwise a new row is created with the JSON id. Each
     * field is then written only when its key is present, so absent keys keep the row's current or
     * default value; an explicit null on a required field throws IllegalArgumentException, and
     * list fields are rebuilt from their arrays through the linked classes' own JSON importers.
     */
    @SuppressWarnings("cast")
    public static com.fennera.data.entities.realm.RealmTrip createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // Names of list fields that the JSON itself supplies. They go to createObjectInternal so
        // that list setters skip those fields during construction and the arrays below fill them
        // instead; the capacity of 3 matches the three list properties.
        final List<String> excludeFields = new ArrayList<String>(3);
        com.fennera.data.entities.realm.RealmTrip obj = null;
        // The lookup by id runs only in update mode; a JSON null id skips it and rowIndex stays
        // NO_MATCH.
        if (update) {
            Table table = realm.getTable(com.fennera.data.entities.realm.RealmTrip.class);
            RealmTripColumnInfo columnInfo = (RealmTripColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmTrip.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("id")) {
                // json.getLong throws JSONException when the id value cannot be read as a number.
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy for the found row is built through the thread-local context. The
                // finally block clears the context even when construction throws, so a later
                // construction on this thread cannot pick up this row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // false and an empty list: no default writes are accepted and no fields are
                    // excluded, so building the proxy leaves the found row's values as they are.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmTrip.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_fennera_data_entities_realm_RealmTripRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; a new row is created with the JSON id.
        if (obj == null) {
            if (json.has("warningPoints")) {
                excludeFields.add("warningPoints");
            }
            if (json.has("tripPoints")) {
                excludeFields.add("tripPoints");
            }
            if (json.has("breadCrumbs")) {
                excludeFields.add("breadCrumbs");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id is passed on as a null primary key value.
                    obj = (io.realm.com_fennera_data_entities_realm_RealmTripRealmProxy) realm.createObjectInternal(com.fennera.data.entities.realm.RealmTrip.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_fennera_data_entities_realm_RealmTripRealmProxy) realm.createObjectInternal(com.fennera.data.entities.realm.RealmTrip.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                // A JSON object without an id key is rejected before any row is created or
                // written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // From here on found rows and new rows are handled alike, through the interface methods of
        // the proxy.
        final com_fennera_data_entities_realm_RealmTripRealmProxyInterface objProxy = (com_fennera_data_entities_realm_RealmTripRealmProxyInterface) obj;
        // Required fields reject an explicit JSON null with IllegalArgumentException; a missing
        // key is simply skipped.
        if (json.has("localId")) {
            if (json.isNull("localId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'localId' to null.");
            } else {
                objProxy.realmSet$localId((long) json.getLong("localId"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            } else {
                objProxy.realmSet$userId((long) json.getLong("userId"));
            }
        }
        if (json.has("vehicleId")) {
            if (json.isNull("vehicleId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'vehicleId' to null.");
            } else {
                objProxy.realmSet$vehicleId((long) json.getLong("vehicleId"));
            }
        }
        if (json.has("purposeId")) {
            if (json.isNull("purposeId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'purposeId' to null.");
            } else {
                objProxy.realmSet$purposeId((long) json.getLong("purposeId"));
            }
        }
        if (json.has("copied")) {
            if (json.isNull("copied")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'copied' to null.");
            } else {
                objProxy.realmSet$copied((boolean) json.getBoolean("copied"));
            }
        }
        if (json.has("reported")) {
            if (json.isNull("reported")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'reported' to null.");
            } else {
                objProxy.realmSet$reported((boolean) json.getBoolean("reported"));
            }
        }
        if (json.has("tripLoaded")) {
            if (json.isNull("tripLoaded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tripLoaded' to null.");
            } else {
                objProxy.realmSet$tripLoaded((boolean) json.getBoolean("tripLoaded"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'state' to null.");
            } else {
                // getInt converts the JSON number to int before the setter stores it.
                objProxy.realmSet$state((int) json.getInt("state"));
            }
        }
        // Optional string fields accept a JSON null and store a null cell.
        if (json.has("notes")) {
            if (json.isNull("notes")) {
                objProxy.realmSet$notes((String) null);
            } else {
                // getString also accepts a non-string JSON value and returns its text, so the
                // number 12 is stored as "12".
                objProxy.realmSet$notes((String) json.getString("notes"));
            }
        }
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                objProxy.realmSet$startTime((String) null);
            } else {
                objProxy.realmSet$startTime((String) json.getString("startTime"));
            }
        }
        if (json.has("endTime")) {
            if (json.isNull("endTime")) {
                objProxy.realmSet$endTime((String) null);
            } else {
                objProxy.realmSet$endTime((String) json.getString("endTime"));
            }
        }
        if (json.has("parkingExpense")) {
            if (json.isNull("parkingExpense")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'parkingExpense' to null.");
            } else {
                objProxy.realmSet$parkingExpense((double) json.getDouble("parkingExpense"));
            }
        }
        if (json.has("tollExpense")) {
            if (json.isNull("tollExpense")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tollExpense' to null.");
            } else {
                objProxy.realmSet$tollExpense((double) json.getDouble("tollExpense"));
            }
        }
        if (json.has("expense")) {
            if (json.isNull("expense")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'expense' to null.");
            } else {
                objProxy.realmSet$expense((double) json.getDouble("expense"));
            }
        }
        if (json.has("distance")) {
            if (json.isNull("distance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'distance' to null.");
            } else {
                objProxy.realmSet$distance((double) json.getDouble("distance"));
            }
        }
        if (json.has("destinationAddress")) {
            if (json.isNull("destinationAddress")) {
                objProxy.realmSet$destinationAddress((String) null);
            } else {
                objProxy.realmSet$destinationAddress((String) json.getString("destinationAddress"));
            }
        }
        if (json.has("departureAddress")) {
            if (json.isNull("departureAddress")) {
                objProxy.realmSet$departureAddress((String) null);
            } else {
                objProxy.realmSet$departureAddress((String) json.getString("departureAddress"));
            }
        }
        if (json.has("maxSpeed")) {
            if (json.isNull("maxSpeed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxSpeed' to null.");
            } else {
                // The double read from JSON is narrowed to float, so 1.1 is stored as the nearest
                // float, about 1.10000002.
                objProxy.realmSet$maxSpeed((float) json.getDouble("maxSpeed"));
            }
        }
        if (json.has("slowTrafficTime")) {
            if (json.isNull("slowTrafficTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'slowTrafficTime' to null.");
            } else {
                objProxy.realmSet$slowTrafficTime((double) json.getDouble("slowTrafficTime"));
            }
        }
        if (json.has("autoclassify")) {
            if (json.isNull("autoclassify")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'autoclassify' to null.");
            } else {
                objProxy.realmSet$autoclassify((boolean) json.getBoolean("autoclassify"));
            }
        }
        // A JSON null clears the list through the setter. An array replaces the contents: the list
        // is emptied, then each element is created or updated by RealmWarningPoint's own JSON
        // importer with the same update flag and appended in array order.
        if (json.has("warningPoints")) {
            if (json.isNull("warningPoints")) {
                objProxy.realmSet$warningPoints((RealmList<com.fennera.data.entities.realm.RealmWarningPoint>) null);
            } else {
                // Clearing first makes the list match the array, also for an existing row reused
                // in update mode.
                objProxy.realmGet$warningPoints().clear();
                JSONArray array = json.getJSONArray("warningPoints");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException if an array element is not a JSON object.
                    com.fennera.data.entities.realm.RealmWarningPoint item = com_fennera_data_entities_realm_RealmWarningPointRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$warningPoints().add(item);
                }
            }
        }
        if (json.has("tripType")) {
            if (json.isNull("tripType")) {
                objProxy.realmSet$tripType((String) null);
            } else {
                objProxy.realmSet$tripType((String) json.getString("tripType"));
            }
        }
        if (json.has("polyline")) {
            if (json.isNull("polyline")) {
                objProxy.realmSet$polyline((String) null);
            } else {
                objProxy.realmSet$polyline((String) json.getString("polyline"));
            }
        }
        // Same null-or-replace handling as warningPoints, using RealmTripPoint's JSON importer for
        // each element.
        if (json.has("tripPoints")) {
            if (json.isNull("tripPoints")) {
                objProxy.realmSet$tripPoints((RealmList<com.fennera.data.entities.realm.RealmTripPoint>) null);
            } else {
                objProxy.realmGet$tripPoints().clear();
                JSONArray array = json.getJSONArray("tripPoints");
                for (int i = 0; i < array.length(); i++) {
                    com.fennera.data.entities.realm.RealmTripPoint item = com_fennera_data_entities_realm_RealmTripPointRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$tripPoints().add(item);
                }
            }
        }
        // Same null-or-replace handling as warningPoints, using RealmBreadCrumb's JSON importer
        // for each element.
        if (json.has("breadCrumbs")) {
            if (json.isNull("breadCrumbs")) {
                objProxy.realmSet$breadCrumbs((RealmList<com.fennera.data.entities.realm.RealmBreadCrumb>) null);
            } else {
                objProxy.realmGet$breadCrumbs().clear();
                JSONArray array = json.getJSONArray("breadCrumbs");
                for (int i = 0; i < array.length(); i++) {
                    com.fennera.data.entities.realm.RealmBreadCrumb item = com_fennera_data_entities_realm_RealmBreadCrumbRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$breadCrumbs().add(item);
                }
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                objProxy.realmSet$updatedAt((String) null);
            } else {
                objProxy.realmSet$updatedAt((String) json.getString("updatedAt"));
            }
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                objProxy.realmSet$createdAt((String) null);
            } else {
                objProxy.realmSet$createdAt((String) json.getString("createdAt"));
            }
        }
        // Returns the managed proxy that was found or created.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged RealmTrip, then persists it with
     * copyToRealmOrUpdate, so an existing row with the same id is overwritten rather than
     * rejected. Keys may come in any order and unknown keys are skipped; the reader must be at the
     * start of an object and is left just past its end.
     */
    @SuppressWarnings("cast")
    public static com.fennera.data.entities.realm.RealmTrip createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        com.fennera.data.entities.realm.RealmTrip obj = new com.fennera.data.entities.realm.RealmTrip();
        final com_fennera_data_entities_realm_RealmTripRealmProxyInterface objProxy = (com_fennera_data_entities_realm_RealmTripRealmProxyInterface) obj;
        reader.beginObject();
        // Set only after a non-null id has been read; checked once the whole object has been
        // consumed.
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw, so the reader is past the value
                    // when the exception propagates.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // This setter runs on the plain RealmTrip object, not on a proxy, so the
                    // exception in this class's realmSet$id is not involved.
                    objProxy.realmSet$id((long) reader.nextLong());
                }
                foundPrimaryKey = true;
            } else if (name.equals("localId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'localId' to null.");
                } else {
                    // nextLong throws NumberFormatException if the value cannot be read as a long,
                    // for example a fractional number.
                    objProxy.realmSet$localId((long) reader.nextLong());
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
                } else {
                    objProxy.realmSet$userId((long) reader.nextLong());
                }
            } else if (name.equals("vehicleId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'vehicleId' to null.");
                } else {
                    objProxy.realmSet$vehicleId((long) reader.nextLong());
                }
            } else if (name.equals("purposeId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'purposeId' to null.");
                } else {
                    objProxy.realmSet$purposeId((long) reader.nextLong());
                }
            } else if (name.equals("copied")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'copied' to null.");
                } else {
                    objProxy.realmSet$copied((boolean) reader.nextBoolean());
                }
            } else if (name.equals("reported")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'reported' to null.");
                } else {
                    objProxy.realmSet$reported((boolean) reader.nextBoolean());
                }
            } else if (name.equals("tripLoaded")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tripLoaded' to null.");
                } else {
                    objProxy.realmSet$tripLoaded((boolean) reader.nextBoolean());
                }
            } else if (name.equals("state")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'state' to null.");
                } else {
                    // nextInt throws NumberFormatException if the number has a fraction or does
                    // not fit an int.
                    objProxy.realmSet$state((int) reader.nextInt());
                }
            } else if (name.equals("notes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$notes((String) null);
                } else {
                    // nextString also returns a JSON number as its text; other token types throw
                    // IllegalStateException.
                    objProxy.realmSet$notes((String) reader.nextString());
                }
            } else if (name.equals("startTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$startTime((String) null);
                } else {
                    objProxy.realmSet$startTime((String) reader.nextString());
                }
            } else if (name.equals("endTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$endTime((String) null);
                } else {
                    objProxy.realmSet$endTime((String) reader.nextString());
                }
            } else if (name.equals("parkingExpense")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'parkingExpense' to null.");
                } else {
                    // nextDouble also parses a number given as a JSON string.
                    objProxy.realmSet$parkingExpense((double) reader.nextDouble());
                }
            } else if (name.equals("tollExpense")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tollExpense' to null.");
                } else {
                    objProxy.realmSet$tollExpense((double) reader.nextDouble());
                }
            } else if (name.equals("expense")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'expense' to null.");
                } else {
                    objProxy.realmSet$expense((double) reader.nextDouble());
                }
            } else if (name.equals("distance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'distance' to null.");
                } else {
                    objProxy.realmSet$distance((double) reader.nextDouble());
                }
            } else if (name.equals("destinationAddress")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$destinationAddress((String) null);
                } else {
                    objProxy.realmSet$destinationAddress((String) reader.nextString());
                }
            } else if (name.equals("departureAddress")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$departureAddress((String) null);
                } else {
                    objProxy.realmSet$departureAddress((String) reader.nextString());
                }
            } else if (name.equals("maxSpeed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maxSpeed' to null.");
                } else {
                    // The parsed double is narrowed to float before it is stored.
                    objProxy.realmSet$maxSpeed((float) reader.nextDouble());
                }
            } else if (name.equals("slowTrafficTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'slowTrafficTime' to null.");
                } else {
                    objProxy.realmSet$slowTrafficTime((double) reader.nextDouble());
                }
            } else if (name.equals("autoclassify")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'autoclassify' to null.");
                } else {
                    objProxy.realmSet$autoclassify((boolean) reader.nextBoolean());
                }
            } else if (name.equals("warningPoints")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$warningPoints((RealmList<com.fennera.data.entities.realm.RealmWarningPoint>) null);
                } else {
                    // A fresh empty list is installed first, then each array element is parsed by
                    // RealmWarningPoint's stream reader, which consumes one object per iteration,
                    // and appended through the getter; endArray then checks that the array closed.
                    objProxy.realmSet$warningPoints(new RealmList<com.fennera.data.entities.realm.RealmWarningPoint>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.fennera.data.entities.realm.RealmWarningPoint item = com_fennera_data_entities_realm_RealmWarningPointRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$warningPoints().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("tripType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tripType((String) null);
                } else {
                    objProxy.realmSet$tripType((String) reader.nextString());
                }
            } else if (name.equals("polyline")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$polyline((String) null);
                } else {
                    objProxy.realmSet$polyline((String) reader.nextString());
                }
            } else if (name.equals("tripPoints")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tripPoints((RealmList<com.fennera.data.entities.realm.RealmTripPoint>) null);
                } else {
                    // Same array handling as warningPoints, with RealmTripPoint's stream reader
                    // for each element.
                    objProxy.realmSet$tripPoints(new RealmList<com.fennera.data.entities.realm.RealmTripPoint>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.fennera.data.entities.realm.RealmTripPoint item = com_fennera_data_entities_realm_RealmTripPointRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$tripPoints().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("breadCrumbs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$breadCrumbs((RealmList<com.fennera.data.entities.realm.RealmBreadCrumb>) null);
                } else {
                    // Same array handling as warningPoints, with RealmBreadCrumb's stream reader
                    // for each element.
                    objProxy.realmSet$breadCrumbs(new RealmList<com.fennera.data.entities.realm.RealmBreadCrumb>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.fennera.data.entities.realm.RealmBreadCrumb item = com_fennera_data_entities_realm_RealmBreadCrumbRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$breadCrumbs().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$updatedAt((String) null);
                } else {
                    objProxy.realmSet$updatedAt((String) reader.nextString());
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$createdAt((String) null);
                } else {
                    objProxy.realmSet$createdAt((String) reader.nextString());
                }
            } else {
                // An unknown key is skipped along with its whole value, nested objects and arrays
                // included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // An object without an id is rejected only after it has been read to its end.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The managed result of copyToRealmOrUpdate is returned; obj itself stays unmanaged.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy by storing realm, row and RealmTrip column info in the
     * thread-local context for the constructor to pick up, then clearing it. Defaults are not
     * accepted and no fields are excluded, so setter calls made during construction leave the row
     * untouched.
     */
    static com_fennera_data_entities_realm_RealmTripRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmTrip.class), false, Collections.<String> emptyList());
        io.realm.com_fennera_data_entities_realm_RealmTripRealmProxy obj = new io.realm.com_fennera_data_entities_realm_RealmTripRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the managed counterpart of object in realm, choosing among four outcomes: the object
     * itself when a Realm at the same path already manages it, a result cached earlier in the same
     * operation, an update of the row with the same id when update is set and such a row exists,
     * or a new row made by copy.
     */
    public static com.fennera.data.entities.realm.RealmTrip copyOrUpdate(Realm realm, RealmTripColumnInfo columnInfo,
            com.fennera.data.entities.realm.RealmTrip object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are handled like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm realm$realm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A managed object from a Realm open on another thread is refused with
                // IllegalArgumentException instead of being read here.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching file path means the object already lives in this realm and is
                // returned unchanged; a managed object from a different file falls through and is
                // copied.
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed results for the whole operation, so an object
        // reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.fennera.data.entities.realm.RealmTrip) cachedRealmObject;
        }

        com.fennera.data.entities.realm.RealmTrip realmObject = null;
        // canUpdate drops to false when no row has this id, so an update request for a new id
        // creates the row instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.fennera.data.entities.realm.RealmTrip.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Binds the found row with defaults off and no excluded fields, so building
                    // the proxy writes nothing.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_fennera_data_entities_realm_RealmTripRealmProxy();
                    // The target is cached before update runs, so any later reference to the same
                    // source object in this operation resolves to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // copy still receives the caller's update flag, so linked items can be updated by id even
        // when the trip itself is new.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from a RealmTrip: scalar and string fields go to one OsObjectBuilder, the
     * new row's proxy is cached, and only then are the three lists filled, each item being
     * resolved through the cache or the item class's copyOrUpdate.
     */
    public static com.fennera.data.entities.realm.RealmTrip copy(Realm realm, RealmTripColumnInfo columnInfo,
            com.fennera.data.entities.realm.RealmTrip newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Returns the earlier result when this source object was already copied in the same
        // operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.fennera.data.entities.realm.RealmTrip) cachedRealmObject;
        }

        com_fennera_data_entities_realm_RealmTripRealmProxyInterface unmanagedSource = (com_fennera_data_entities_realm_RealmTripRealmProxyInterface) newObject;
        Table table = realm.getTable(com.fennera.data.entities.realm.RealmTrip.class);
        // flags are the caller's ImportFlag set, handed to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addInteger(columnInfo.localIdColKey, unmanagedSource.realmGet$localId());
        builder.addInteger(columnInfo.userIdColKey, unmanagedSource.realmGet$userId());
        builder.addInteger(columnInfo.vehicleIdColKey, unmanagedSource.realmGet$vehicleId());
        builder.addInteger(columnInfo.purposeIdColKey, unmanagedSource.realmGet$purposeId());
        builder.addBoolean(columnInfo.copiedColKey, unmanagedSource.realmGet$copied());
        builder.addBoolean(columnInfo.reportedColKey, unmanagedSource.realmGet$reported());
        builder.addBoolean(columnInfo.tripLoadedColKey, unmanagedSource.realmGet$tripLoaded());
        builder.addInteger(columnInfo.stateColKey, unmanagedSource.realmGet$state());
        builder.addString(columnInfo.notesColKey, unmanagedSource.realmGet$notes());
        builder.addString(columnInfo.startTimeColKey, unmanagedSource.realmGet$startTime());
        builder.addString(columnInfo.endTimeColKey, unmanagedSource.realmGet$endTime());
        builder.addDouble(columnInfo.parkingExpenseColKey, unmanagedSource.realmGet$parkingExpense());
        builder.addDouble(columnInfo.tollExpenseColKey, unmanagedSource.realmGet$tollExpense());
        builder.addDouble(columnInfo.expenseColKey, unmanagedSource.realmGet$expense());
        builder.addDouble(columnInfo.distanceColKey, unmanagedSource.realmGet$distance());
        builder.addString(columnInfo.destinationAddressColKey, unmanagedSource.realmGet$destinationAddress());
        builder.addString(columnInfo.departureAddressColKey, unmanagedSource.realmGet$departureAddress());
        builder.addFloat(columnInfo.maxSpeedColKey, unmanagedSource.realmGet$maxSpeed());
        builder.addDouble(columnInfo.slowTrafficTimeColKey, unmanagedSource.realmGet$slowTrafficTime());
        builder.addBoolean(columnInfo.autoclassifyColKey, unmanagedSource.realmGet$autoclassify());
        builder.addString(columnInfo.tripTypeColKey, unmanagedSource.realmGet$tripType());
        builder.addString(columnInfo.polylineColKey, unmanagedSource.realmGet$polyline());
        builder.addString(columnInfo.updatedAtColKey, unmanagedSource.realmGet$updatedAt());
        builder.addString(columnInfo.createdAtColKey, unmanagedSource.realmGet$createdAt());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Binds the new row to a proxy with defaults off, so construction writes nothing over the
        // values just stored.
        com_fennera_data_entities_realm_RealmTripRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<com.fennera.data.entities.realm.RealmWarningPoint> warningPointsList = unmanagedSource.realmGet$warningPoints();
        // A null source list leaves the new row's list as created; a non-null one is cleared and
        // then filled in source order.
        if (warningPointsList != null) {
            RealmList<com.fennera.data.entities.realm.RealmWarningPoint> warningPointsManagedList = realmObjectCopy.realmGet$warningPoints();
            warningPointsManagedList.clear();
            for (int i = 0; i < warningPointsList.size(); i++) {
                com.fennera.data.entities.realm.RealmWarningPoint warningPointsItem = warningPointsList.get(i);
                // The cache lookup finds items already copied in this operation, so an item that
                // appears twice links to one row.
                com.fennera.data.entities.realm.RealmWarningPoint cachewarningPoints = (com.fennera.data.entities.realm.RealmWarningPoint) cache.get(warningPointsItem);
                if (cachewarningPoints != null) {
                    warningPointsManagedList.add(cachewarningPoints);
                } else {
                    // Uncached items go through RealmWarningPoint's copyOrUpdate with the same
                    // update flag and cache, so nested items are handled by the same rules.
                    warningPointsManagedList.add(com_fennera_data_entities_realm_RealmWarningPointRealmProxy.copyOrUpdate(
                            realm, (com_fennera_data_entities_realm_RealmWarningPointRealmProxy.RealmWarningPointColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmWarningPoint.class), warningPointsItem, update, cache, flags));
                }
            }
        }

        RealmList<com.fennera.data.entities.realm.RealmTripPoint> tripPointsList = unmanagedSource.realmGet$tripPoints();
        if (tripPointsList != null) {
            RealmList<com.fennera.data.entities.realm.RealmTripPoint> tripPointsManagedList = realmObjectCopy.realmGet$tripPoints();
            tripPointsManagedList.clear();
            for (int i = 0; i < tripPointsList.size(); i++) {
                com.fennera.data.entities.realm.RealmTripPoint tripPointsItem = tripPointsList.get(i);
                com.fennera.data.entities.realm.RealmTripPoint cachetripPoints = (com.fennera.data.entities.realm.RealmTripPoint) cache.get(tripPointsItem);
                if (cachetripPoints != null) {
                    tripPointsManagedList.add(cachetripPoints);
                } else {
                    // Same resolution as for warningPoints, using RealmTripPoint's copyOrUpdate
                    // and column info.
                    tripPointsManagedList.add(com_fennera_data_entities_realm_RealmTripPointRealmProxy.copyOrUpdate(
                            realm, (com_fennera_data_entities_realm_RealmTripPointRealmProxy.RealmTripPointColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmTripPoint.class), tripPointsItem, update, cache, flags));
                }
            }
        }

        RealmList<com.fennera.data.entities.realm.RealmBreadCrumb> breadCrumbsList = unmanagedSource.realmGet$breadCrumbs();
        if (breadCrumbsList != null) {
            RealmList<com.fennera.data.entities.realm.RealmBreadCrumb> breadCrumbsManagedList = realmObjectCopy.realmGet$breadCrumbs();
            breadCrumbsManagedList.clear();
            for (int i = 0; i < breadCrumbsList.size(); i++) {
                com.fennera.data.entities.realm.RealmBreadCrumb breadCrumbsItem = breadCrumbsList.get(i);
                com.fennera.data.entities.realm.RealmBreadCrumb cachebreadCrumbs = (com.fennera.data.entities.realm.RealmBreadCrumb) cache.get(breadCrumbsItem);
                if (cachebreadCrumbs != null) {
                    breadCrumbsManagedList.add(cachebreadCrumbs);
                } else {
                    // Same resolution as for warningPoints, using RealmBreadCrumb's copyOrUpdate
                    // and column info.
                    breadCrumbsManagedList.add(com_fennera_data_entities_realm_RealmBreadCrumbRealmProxy.copyOrUpdate(
                            realm, (com_fennera_data_entities_realm_RealmBreadCrumbRealmProxy.RealmBreadCrumbColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmBreadCrumb.class), breadCrumbsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one RealmTrip straight to the table with native setters, without creating proxies,
     * and returns the object key of the new row. A managed object of this realm just returns its
     * key. If the id already exists, throwDuplicatePrimaryKeyException is called, so this method
     * is for new ids only.
     */
    public static long insert(Realm realm, com.fennera.data.entities.realm.RealmTrip object,
            Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.fennera.data.entities.realm.RealmTrip.class);
        long tableNativePtr = table.getNativePtr();
        RealmTripColumnInfo columnInfo = (RealmTripColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmTrip.class);
        // The id column key, used both to find an existing row and to create the new one.
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its primary key set; the other columns are filled below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$id());
        } else {
            // Finding a row with the same id is an error here; insertOrUpdate takes that row
            // instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is cached before the lists are written, so any later visit to this same
        // object during the call reuses this row.
        cache.put(object, rowIndex);
        // The trailing false marks each write as a normal value rather than a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.localIdColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$localId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$userId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.vehicleIdColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$vehicleId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.purposeIdColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$purposeId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.copiedColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$copied(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.reportedColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$reported(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.tripLoadedColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$tripLoaded(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stateColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$state(), false);
        String realmGet$notes = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$notes();
        // A null string is skipped and the cell keeps the value the new row was created with.
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesColKey, rowIndex, realmGet$notes, false);
        }
        String realmGet$startTime = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$startTime();
        if (realmGet$startTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startTimeColKey, rowIndex, realmGet$startTime, false);
        }
        String realmGet$endTime = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$endTime();
        if (realmGet$endTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endTimeColKey, rowIndex, realmGet$endTime, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.parkingExpenseColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$parkingExpense(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.tollExpenseColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$tollExpense(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.expenseColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$expense(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.distanceColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$distance(), false);
        String realmGet$destinationAddress = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$destinationAddress();
        if (realmGet$destinationAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.destinationAddressColKey, rowIndex, realmGet$destinationAddress, false);
        }
        String realmGet$departureAddress = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$departureAddress();
        if (realmGet$departureAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.departureAddressColKey, rowIndex, realmGet$departureAddress, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.maxSpeedColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$maxSpeed(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.slowTrafficTimeColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$slowTrafficTime(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.autoclassifyColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$autoclassify(), false);

        RealmList<com.fennera.data.entities.realm.RealmWarningPoint> warningPointsList = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$warningPoints();
        if (warningPointsList != null) {
            // Items are appended after the row's current list contents, which for a newly created
            // row is an empty list.
            OsList warningPointsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.warningPointsColKey);
            for (com.fennera.data.entities.realm.RealmWarningPoint warningPointsItem : warningPointsList) {
                // Items already written in this call are linked by their cached key; the rest are
                // inserted by RealmWarningPoint's insert and linked by the key it returns.
                Long cacheItemIndexwarningPoints = cache.get(warningPointsItem);
                if (cacheItemIndexwarningPoints == null) {
                    cacheItemIndexwarningPoints = com_fennera_data_entities_realm_RealmWarningPointRealmProxy.insert(realm, warningPointsItem, cache);
                }
                warningPointsOsList.addRow(cacheItemIndexwarningPoints);
            }
        }

        String realmGet$tripType = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$tripType();
        if (realmGet$tripType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tripTypeColKey, rowIndex, realmGet$tripType, false);
        }
        String realmGet$polyline = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$polyline();
        if (realmGet$polyline != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.polylineColKey, rowIndex, realmGet$polyline, false);
        }
        RealmList<com.fennera.data.entities.realm.RealmTripPoint> tripPointsList = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$tripPoints();
        if (tripPointsList != null) {
            // Same append-by-key handling as warningPoints, with RealmTripPoint's insert for
            // uncached items.
            OsList tripPointsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tripPointsColKey);
            for (com.fennera.data.entities.realm.RealmTripPoint tripPointsItem : tripPointsList) {
                Long cacheItemIndextripPoints = cache.get(tripPointsItem);
                if (cacheItemIndextripPoints == null) {
                    cacheItemIndextripPoints = com_fennera_data_entities_realm_RealmTripPointRealmProxy.insert(realm, tripPointsItem, cache);
                }
                tripPointsOsList.addRow(cacheItemIndextripPoints);
            }
        }

        RealmList<com.fennera.data.entities.realm.RealmBreadCrumb> breadCrumbsList = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$breadCrumbs();
        if (breadCrumbsList != null) {
            // Same append-by-key handling as warningPoints, with RealmBreadCrumb's insert for
            // uncached items.
            OsList breadCrumbsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.breadCrumbsColKey);
            for (com.fennera.data.entities.realm.RealmBreadCrumb breadCrumbsItem : breadCrumbsList) {
                Long cacheItemIndexbreadCrumbs = cache.get(breadCrumbsItem);
                if (cacheItemIndexbreadCrumbs == null) {
                    cacheItemIndexbreadCrumbs = com_fennera_data_entities_realm_RealmBreadCrumbRealmProxy.insert(realm, breadCrumbsItem, cache);
                }
                breadCrumbsOsList.addRow(cacheItemIndexbreadCrumbs);
            }
        }

        String realmGet$updatedAt = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        }
        String realmGet$createdAt = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        }
        // The key returned is the new row's object key.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column keys are resolved once, then each
     * object is written like in the single-object insert. Objects already in the cache are skipped
     * and managed objects of this realm only record their key. A duplicate id calls
     * throwDuplicatePrimaryKeyException, and objects written before it stay written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.fennera.data.entities.realm.RealmTrip.class);
        long tableNativePtr = table.getNativePtr();
        RealmTripColumnInfo columnInfo = (RealmTripColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmTrip.class);
        long pkColumnKey = columnInfo.idColKey;
        com.fennera.data.entities.realm.RealmTrip object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields another model type.
            object = (com.fennera.data.entities.realm.RealmTrip) objects.next();
            // An object that appears again in the iterator, or that was written earlier in this
            // call, is written only once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this realm is recorded with its existing key and not
                    // written again.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$id());
            } else {
                // Same duplicate rule as the single-object insert.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before the list writes, as in the single-object insert.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.localIdColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$localId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$userId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.vehicleIdColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$vehicleId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.purposeIdColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$purposeId(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.copiedColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$copied(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.reportedColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$reported(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.tripLoadedColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$tripLoaded(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.stateColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$state(), false);
            String realmGet$notes = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$notes();
            // Null strings are skipped for the new row, as in the single-object insert.
            if (realmGet$notes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notesColKey, rowIndex, realmGet$notes, false);
            }
            String realmGet$startTime = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$startTime();
            if (realmGet$startTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startTimeColKey, rowIndex, realmGet$startTime, false);
            }
            String realmGet$endTime = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$endTime();
            if (realmGet$endTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endTimeColKey, rowIndex, realmGet$endTime, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.parkingExpenseColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$parkingExpense(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.tollExpenseColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$tollExpense(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.expenseColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$expense(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.distanceColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$distance(), false);
            String realmGet$destinationAddress = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$destinationAddress();
            if (realmGet$destinationAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.destinationAddressColKey, rowIndex, realmGet$destinationAddress, false);
            }
            String realmGet$departureAddress = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$departureAddress();
            if (realmGet$departureAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.departureAddressColKey, rowIndex, realmGet$departureAddress, false);
            }
            Table.nativeSetFloat(tableNativePtr, columnInfo.maxSpeedColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$maxSpeed(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.slowTrafficTimeColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$slowTrafficTime(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.autoclassifyColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$autoclassify(), false);

            RealmList<com.fennera.data.entities.realm.RealmWarningPoint> warningPointsList = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$warningPoints();
            if (warningPointsList != null) {
                // Items are appended to the new row's list and resolved through the cache or
                // RealmWarningPoint's insert.
                OsList warningPointsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.warningPointsColKey);
                for (com.fennera.data.entities.realm.RealmWarningPoint warningPointsItem : warningPointsList) {
                    Long cacheItemIndexwarningPoints = cache.get(warningPointsItem);
                    if (cacheItemIndexwarningPoints == null) {
                        cacheItemIndexwarningPoints = com_fennera_data_entities_realm_RealmWarningPointRealmProxy.insert(realm, warningPointsItem, cache);
                    }
                    warningPointsOsList.addRow(cacheItemIndexwarningPoints);
                }
            }

            String realmGet$tripType = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$tripType();
            if (realmGet$tripType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tripTypeColKey, rowIndex, realmGet$tripType, false);
            }
            String realmGet$polyline = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$polyline();
            if (realmGet$polyline != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.polylineColKey, rowIndex, realmGet$polyline, false);
            }
            RealmList<com.fennera.data.entities.realm.RealmTripPoint> tripPointsList = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$tripPoints();
            if (tripPointsList != null) {
                // Same append-by-key handling for tripPoints.
                OsList tripPointsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tripPointsColKey);
                for (com.fennera.data.entities.realm.RealmTripPoint tripPointsItem : tripPointsList) {
                    Long cacheItemIndextripPoints = cache.get(tripPointsItem);
                    if (cacheItemIndextripPoints == null) {
                        cacheItemIndextripPoints = com_fennera_data_entities_realm_RealmTripPointRealmProxy.insert(realm, tripPointsItem, cache);
                    }
                    tripPointsOsList.addRow(cacheItemIndextripPoints);
                }
            }

            RealmList<com.fennera.data.entities.realm.RealmBreadCrumb> breadCrumbsList = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$breadCrumbs();
            if (breadCrumbsList != null) {
                // Same append-by-key handling for breadCrumbs.
                OsList breadCrumbsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.breadCrumbsColKey);
                for (com.fennera.data.entities.realm.RealmBreadCrumb breadCrumbsItem : breadCrumbsList) {
                    Long cacheItemIndexbreadCrumbs = cache.get(breadCrumbsItem);
                    if (cacheItemIndexbreadCrumbs == null) {
                        cacheItemIndexbreadCrumbs = com_fennera_data_entities_realm_RealmBreadCrumbRealmProxy.insert(realm, breadCrumbsItem, cache);
                    }
                    breadCrumbsOsList.addRow(cacheItemIndexbreadCrumbs);
                }
            }

            String realmGet$updatedAt = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
            }
            String realmGet$createdAt = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and every column is overwritten,
     * so the row ends up matching the object. Optional strings are written as null explicitly and
     * lists are replaced, because a reused row may still hold older values.
     */
    public static long insertOrUpdate(Realm realm, com.fennera.data.entities.realm.RealmTrip object,
            Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.fennera.data.entities.realm.RealmTrip.class);
        long tableNativePtr = table.getNativePtr();
        RealmTripColumnInfo columnInfo = (RealmTripColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmTrip.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$id());
        }
        // There is no duplicate check: a row that was found is updated in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$id());
        }
        // Cached before the lists are written, so a later visit to this object in the call reuses
        // the row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.localIdColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$localId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$userId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.vehicleIdColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$vehicleId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.purposeIdColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$purposeId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.copiedColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$copied(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.reportedColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$reported(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.tripLoadedColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$tripLoaded(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stateColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$state(), false);
        String realmGet$notes = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesColKey, rowIndex, realmGet$notes, false);
        } else {
            // The explicit null clears old text in a reused row; insert can skip this because its
            // row is always new.
            Table.nativeSetNull(tableNativePtr, columnInfo.notesColKey, rowIndex, false);
        }
        String realmGet$startTime = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$startTime();
        if (realmGet$startTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startTimeColKey, rowIndex, realmGet$startTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startTimeColKey, rowIndex, false);
        }
        String realmGet$endTime = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$endTime();
        if (realmGet$endTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endTimeColKey, rowIndex, realmGet$endTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endTimeColKey, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.parkingExpenseColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$parkingExpense(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.tollExpenseColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$tollExpense(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.expenseColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$expense(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.distanceColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$distance(), false);
        String realmGet$destinationAddress = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$destinationAddress();
        if (realmGet$destinationAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.destinationAddressColKey, rowIndex, realmGet$destinationAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.destinationAddressColKey, rowIndex, false);
        }
        String realmGet$departureAddress = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$departureAddress();
        if (realmGet$departureAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.departureAddressColKey, rowIndex, realmGet$departureAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.departureAddressColKey, rowIndex, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.maxSpeedColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$maxSpeed(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.slowTrafficTimeColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$slowTrafficTime(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.autoclassifyColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$autoclassify(), false);

        // Lists follow the same rule as realmSet$warningPoints: equal sizes overwrite slot by
        // slot, otherwise the list is emptied and refilled, and a null source list leaves it
        // empty.
        OsList warningPointsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.warningPointsColKey);
        RealmList<com.fennera.data.entities.realm.RealmWarningPoint> warningPointsList = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$warningPoints();
        // With 4 stored links and 4 source items there are four setRow calls; with 4 stored and 6
        // source items removeAll runs, then six addRow calls.
        if (warningPointsList != null && warningPointsList.size() == warningPointsOsList.size()) {
            int objects = warningPointsList.size();
            for (int i = 0; i < objects; i++) {
                com.fennera.data.entities.realm.RealmWarningPoint warningPointsItem = warningPointsList.get(i);
                Long cacheItemIndexwarningPoints = cache.get(warningPointsItem);
                if (cacheItemIndexwarningPoints == null) {
                    // Linked items are themselves inserted or updated by their id rather than
                    // always added as new rows.
                    cacheItemIndexwarningPoints = com_fennera_data_entities_realm_RealmWarningPointRealmProxy.insertOrUpdate(realm, warningPointsItem, cache);
                }
                warningPointsOsList.setRow(i, cacheItemIndexwarningPoints);
            }
        } else {
            warningPointsOsList.removeAll();
            if (warningPointsList != null) {
                for (com.fennera.data.entities.realm.RealmWarningPoint warningPointsItem : warningPointsList) {
                    Long cacheItemIndexwarningPoints = cache.get(warningPointsItem);
                    if (cacheItemIndexwarningPoints == null) {
                        cacheItemIndexwarningPoints = com_fennera_data_entities_realm_RealmWarningPointRealmProxy.insertOrUpdate(realm, warningPointsItem, cache);
                    }
                    warningPointsOsList.addRow(cacheItemIndexwarningPoints);
                }
            }
        }

        String realmGet$tripType = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$tripType();
        if (realmGet$tripType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tripTypeColKey, rowIndex, realmGet$tripType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tripTypeColKey, rowIndex, false);
        }
        String realmGet$polyline = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$polyline();
        if (realmGet$polyline != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.polylineColKey, rowIndex, realmGet$polyline, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.polylineColKey, rowIndex, false);
        }
        // Same overwrite-or-rebuild rule for tripPoints, with RealmTripPoint's insertOrUpdate for
        // uncached items.
        OsList tripPointsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tripPointsColKey);
        RealmList<com.fennera.data.entities.realm.RealmTripPoint> tripPointsList = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$tripPoints();
        if (tripPointsList != null && tripPointsList.size() == tripPointsOsList.size()) {
            int objects = tripPointsList.size();
            for (int i = 0; i < objects; i++) {
                com.fennera.data.entities.realm.RealmTripPoint tripPointsItem = tripPointsList.get(i);
                Long cacheItemIndextripPoints = cache.get(tripPointsItem);
                if (cacheItemIndextripPoints == null) {
                    cacheItemIndextripPoints = com_fennera_data_entities_realm_RealmTripPointRealmProxy.insertOrUpdate(realm, tripPointsItem, cache);
                }
                tripPointsOsList.setRow(i, cacheItemIndextripPoints);
            }
        } else {
            tripPointsOsList.removeAll();
            if (tripPointsList != null) {
                for (com.fennera.data.entities.realm.RealmTripPoint tripPointsItem : tripPointsList) {
                    Long cacheItemIndextripPoints = cache.get(tripPointsItem);
                    if (cacheItemIndextripPoints == null) {
                        cacheItemIndextripPoints = com_fennera_data_entities_realm_RealmTripPointRealmProxy.insertOrUpdate(realm, tripPointsItem, cache);
                    }
                    tripPointsOsList.addRow(cacheItemIndextripPoints);
                }
            }
        }

        // Same overwrite-or-rebuild rule for breadCrumbs, with RealmBreadCrumb's insertOrUpdate
        // for uncached items.
        OsList breadCrumbsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.breadCrumbsColKey);
        RealmList<com.fennera.data.entities.realm.RealmBreadCrumb> breadCrumbsList = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$breadCrumbs();
        if (breadCrumbsList != null && breadCrumbsList.size() == breadCrumbsOsList.size()) {
            int objects = breadCrumbsList.size();
            for (int i = 0; i < objects; i++) {
                com.fennera.data.entities.realm.RealmBreadCrumb breadCrumbsItem = breadCrumbsList.get(i);
                Long cacheItemIndexbreadCrumbs = cache.get(breadCrumbsItem);
                if (cacheItemIndexbreadCrumbs == null) {
                    cacheItemIndexbreadCrumbs = com_fennera_data_entities_realm_RealmBreadCrumbRealmProxy.insertOrUpdate(realm, breadCrumbsItem, cache);
                }
                breadCrumbsOsList.setRow(i, cacheItemIndexbreadCrumbs);
            }
        } else {
            breadCrumbsOsList.removeAll();
            if (breadCrumbsList != null) {
                for (com.fennera.data.entities.realm.RealmBreadCrumb breadCrumbsItem : breadCrumbsList) {
                    Long cacheItemIndexbreadCrumbs = cache.get(breadCrumbsItem);
                    if (cacheItemIndexbreadCrumbs == null) {
                        cacheItemIndexbreadCrumbs = com_fennera_data_entities_realm_RealmBreadCrumbRealmProxy.insertOrUpdate(realm, breadCrumbsItem, cache);
                    }
                    breadCrumbsOsList.addRow(cacheItemIndexbreadCrumbs);
                }
            }
        }

        String realmGet$updatedAt = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        } else {
            // Optional strings are nulled explicitly so that old text in a reused row does not
            // survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
        }
        String realmGet$createdAt = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
        }
        // Returns the key of the row that was found or created.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: the table and column keys are resolved once, each object not
     * yet in the cache is upserted by id like in the single-object version, and a managed object
     * of this realm only records its key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.fennera.data.entities.realm.RealmTrip.class);
        long tableNativePtr = table.getNativePtr();
        RealmTripColumnInfo columnInfo = (RealmTripColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmTrip.class);
        long pkColumnKey = columnInfo.idColKey;
        com.fennera.data.entities.realm.RealmTrip object = null;
        while (objects.hasNext()) {
            object = (com.fennera.data.entities.realm.RealmTrip) objects.next();
            // Skips objects already written in this call.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$id());
            }
            // No duplicate check: an existing row with this id is reused and overwritten.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.localIdColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$localId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$userId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.vehicleIdColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$vehicleId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.purposeIdColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$purposeId(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.copiedColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$copied(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.reportedColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$reported(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.tripLoadedColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$tripLoaded(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.stateColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$state(), false);
            String realmGet$notes = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$notes();
            if (realmGet$notes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notesColKey, rowIndex, realmGet$notes, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notesColKey, rowIndex, false);
            }
            String realmGet$startTime = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$startTime();
            if (realmGet$startTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startTimeColKey, rowIndex, realmGet$startTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.startTimeColKey, rowIndex, false);
            }
            String realmGet$endTime = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$endTime();
            if (realmGet$endTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endTimeColKey, rowIndex, realmGet$endTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endTimeColKey, rowIndex, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.parkingExpenseColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$parkingExpense(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.tollExpenseColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$tollExpense(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.expenseColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$expense(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.distanceColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$distance(), false);
            String realmGet$destinationAddress = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$destinationAddress();
            if (realmGet$destinationAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.destinationAddressColKey, rowIndex, realmGet$destinationAddress, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.destinationAddressColKey, rowIndex, false);
            }
            String realmGet$departureAddress = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$departureAddress();
            if (realmGet$departureAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.departureAddressColKey, rowIndex, realmGet$departureAddress, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.departureAddressColKey, rowIndex, false);
            }
            Table.nativeSetFloat(tableNativePtr, columnInfo.maxSpeedColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$maxSpeed(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.slowTrafficTimeColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$slowTrafficTime(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.autoclassifyColKey, rowIndex, ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$autoclassify(), false);

            OsList warningPointsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.warningPointsColKey);
            RealmList<com.fennera.data.entities.realm.RealmWarningPoint> warningPointsList = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$warningPoints();
            if (warningPointsList != null && warningPointsList.size() == warningPointsOsList.size()) {
                // Named objectsSize because a local named objects would clash with the iterator
                // parameter, which Java does not allow.
                int objectsSize = warningPointsList.size();
                for (int i = 0; i < objectsSize; i++) {
                    com.fennera.data.entities.realm.RealmWarningPoint warningPointsItem = warningPointsList.get(i);
                    Long cacheItemIndexwarningPoints = cache.get(warningPointsItem);
                    if (cacheItemIndexwarningPoints == null) {
                        cacheItemIndexwarningPoints = com_fennera_data_entities_realm_RealmWarningPointRealmProxy.insertOrUpdate(realm, warningPointsItem, cache);
                    }
                    warningPointsOsList.setRow(i, cacheItemIndexwarningPoints);
                }
            } else {
                // Sizes differ or the source list is null: the row's list is emptied, then
                // refilled from a non-null source.
                warningPointsOsList.removeAll();
                if (warningPointsList != null) {
                    for (com.fennera.data.entities.realm.RealmWarningPoint warningPointsItem : warningPointsList) {
                        Long cacheItemIndexwarningPoints = cache.get(warningPointsItem);
                        if (cacheItemIndexwarningPoints == null) {
                            cacheItemIndexwarningPoints = com_fennera_data_entities_realm_RealmWarningPointRealmProxy.insertOrUpdate(realm, warningPointsItem, cache);
                        }
                        warningPointsOsList.addRow(cacheItemIndexwarningPoints);
                    }
                }
            }

            String realmGet$tripType = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$tripType();
            if (realmGet$tripType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tripTypeColKey, rowIndex, realmGet$tripType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tripTypeColKey, rowIndex, false);
            }
            String realmGet$polyline = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$polyline();
            if (realmGet$polyline != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.polylineColKey, rowIndex, realmGet$polyline, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.polylineColKey, rowIndex, false);
            }
            // Same overwrite-or-rebuild rule for tripPoints within the bulk loop.
            OsList tripPointsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tripPointsColKey);
            RealmList<com.fennera.data.entities.realm.RealmTripPoint> tripPointsList = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$tripPoints();
            if (tripPointsList != null && tripPointsList.size() == tripPointsOsList.size()) {
                int objectsSize = tripPointsList.size();
                for (int i = 0; i < objectsSize; i++) {
                    com.fennera.data.entities.realm.RealmTripPoint tripPointsItem = tripPointsList.get(i);
                    Long cacheItemIndextripPoints = cache.get(tripPointsItem);
                    if (cacheItemIndextripPoints == null) {
                        cacheItemIndextripPoints = com_fennera_data_entities_realm_RealmTripPointRealmProxy.insertOrUpdate(realm, tripPointsItem, cache);
                    }
                    tripPointsOsList.setRow(i, cacheItemIndextripPoints);
                }
            } else {
                tripPointsOsList.removeAll();
                if (tripPointsList != null) {
                    for (com.fennera.data.entities.realm.RealmTripPoint tripPointsItem : tripPointsList) {
                        Long cacheItemIndextripPoints = cache.get(tripPointsItem);
                        if (cacheItemIndextripPoints == null) {
                            cacheItemIndextripPoints = com_fennera_data_entities_realm_RealmTripPointRealmProxy.insertOrUpdate(realm, tripPointsItem, cache);
                        }
                        tripPointsOsList.addRow(cacheItemIndextripPoints);
                    }
                }
            }

            // Same overwrite-or-rebuild rule for breadCrumbs within the bulk loop.
            OsList breadCrumbsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.breadCrumbsColKey);
            RealmList<com.fennera.data.entities.realm.RealmBreadCrumb> breadCrumbsList = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$breadCrumbs();
            if (breadCrumbsList != null && breadCrumbsList.size() == breadCrumbsOsList.size()) {
                int objectsSize = breadCrumbsList.size();
                for (int i = 0; i < objectsSize; i++) {
                    com.fennera.data.entities.realm.RealmBreadCrumb breadCrumbsItem = breadCrumbsList.get(i);
                    Long cacheItemIndexbreadCrumbs = cache.get(breadCrumbsItem);
                    if (cacheItemIndexbreadCrumbs == null) {
                        cacheItemIndexbreadCrumbs = com_fennera_data_entities_realm_RealmBreadCrumbRealmProxy.insertOrUpdate(realm, breadCrumbsItem, cache);
                    }
                    breadCrumbsOsList.setRow(i, cacheItemIndexbreadCrumbs);
                }
            } else {
                breadCrumbsOsList.removeAll();
                if (breadCrumbsList != null) {
                    for (com.fennera.data.entities.realm.RealmBreadCrumb breadCrumbsItem : breadCrumbsList) {
                        Long cacheItemIndexbreadCrumbs = cache.get(breadCrumbsItem);
                        if (cacheItemIndexbreadCrumbs == null) {
                            cacheItemIndexbreadCrumbs = com_fennera_data_entities_realm_RealmBreadCrumbRealmProxy.insertOrUpdate(realm, breadCrumbsItem, cache);
                        }
                        breadCrumbsOsList.addRow(cacheItemIndexbreadCrumbs);
                    }
                }
            }

            String realmGet$updatedAt = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
            }
            String realmGet$createdAt = ((com_fennera_data_entities_realm_RealmTripRealmProxyInterface) object).realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed trip, following the three lists down to maxDepth. With
     * currentDepth 0 and maxDepth 1 the lists are copied and each item is copied by its own class
     * at depth 1; with maxDepth 0 the trip's lists are set to null. Returns null for a null
     * object, or when currentDepth is already past maxDepth.
     */
    public static com.fennera.data.entities.realm.RealmTrip createDetachedCopy(com.fennera.data.entities.realm.RealmTrip realmObject,
            int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its copy and to the shallowest depth at which it
        // was copied.
        final CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        final com.fennera.data.entities.realm.RealmTrip unmanagedObject;
        if (cachedObject == null) {
            // Object not present in the cache.
            unmanagedObject = new com.fennera.data.entities.realm.RealmTrip();
            // Put the copy into the cache.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at this depth or a shallower one already reaches at least as deep,
                // so it is reused: with minDepth 1 and currentDepth 2 the cached copy is returned.
                return (com.fennera.data.entities.realm.RealmTrip) cachedObject.object;
            }
            // Found at a deeper level before, e.g. minDepth 3 and now depth 1: the same copy
            // object is filled again below so that its lists reach further, and minDepth drops to
            // 1.
            unmanagedObject = (com.fennera.data.entities.realm.RealmTrip) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_fennera_data_entities_realm_RealmTripRealmProxyInterface unmanagedCopy = (com_fennera_data_entities_realm_RealmTripRealmProxyInterface) unmanagedObject;
        com_fennera_data_entities_realm_RealmTripRealmProxyInterface realmSource = (com_fennera_data_entities_realm_RealmTripRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The copy is a plain RealmTrip, not a proxy, so setting the id here does not hit the
        // primary key exception of this class.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$localId(realmSource.realmGet$localId());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$vehicleId(realmSource.realmGet$vehicleId());
        unmanagedCopy.realmSet$purposeId(realmSource.realmGet$purposeId());
        unmanagedCopy.realmSet$copied(realmSource.realmGet$copied());
        unmanagedCopy.realmSet$reported(realmSource.realmGet$reported());
        unmanagedCopy.realmSet$tripLoaded(realmSource.realmGet$tripLoaded());
        unmanagedCopy.realmSet$state(realmSource.realmGet$state());
        unmanagedCopy.realmSet$notes(realmSource.realmGet$notes());
        unmanagedCopy.realmSet$startTime(realmSource.realmGet$startTime());
        unmanagedCopy.realmSet$endTime(realmSource.realmGet$endTime());
        unmanagedCopy.realmSet$parkingExpense(realmSource.realmGet$parkingExpense());
        unmanagedCopy.realmSet$tollExpense(realmSource.realmGet$tollExpense());
        unmanagedCopy.realmSet$expense(realmSource.realmGet$expense());
        unmanagedCopy.realmSet$distance(realmSource.realmGet$distance());
        unmanagedCopy.realmSet$destinationAddress(realmSource.realmGet$destinationAddress());
        unmanagedCopy.realmSet$departureAddress(realmSource.realmGet$departureAddress());
        unmanagedCopy.realmSet$maxSpeed(realmSource.realmGet$maxSpeed());
        unmanagedCopy.realmSet$slowTrafficTime(realmSource.realmGet$slowTrafficTime());
        unmanagedCopy.realmSet$autoclassify(realmSource.realmGet$autoclassify());

        // Deep copy of warningPoints
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than to an empty list, which marks
            // it as cut off and not as empty.
            unmanagedCopy.realmSet$warningPoints(null);
        } else {
            RealmList<com.fennera.data.entities.realm.RealmWarningPoint> managewarningPointsList = realmSource.realmGet$warningPoints();
            RealmList<com.fennera.data.entities.realm.RealmWarningPoint> unmanagewarningPointsList = new RealmList<com.fennera.data.entities.realm.RealmWarningPoint>();
            // The new list is attached before it is filled, so items appended below show up in the
            // copy.
            unmanagedCopy.realmSet$warningPoints(unmanagewarningPointsList);
            // nextDepth never exceeds maxDepth here, because this branch runs only when
            // currentDepth is below maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managewarningPointsList.size();
            for (int i = 0; i < size; i++) {
                // Each item is copied by RealmWarningPoint's own createDetachedCopy, which shares
                // this cache, so an item reached twice yields one copy.
                com.fennera.data.entities.realm.RealmWarningPoint item = com_fennera_data_entities_realm_RealmWarningPointRealmProxy.createDetachedCopy(managewarningPointsList.get(i), nextDepth, maxDepth, cache);
                unmanagewarningPointsList.add(item);
            }
        }

        unmanagedCopy.realmSet$tripType(realmSource.realmGet$tripType());
        unmanagedCopy.realmSet$polyline(realmSource.realmGet$polyline());

        // Deep copy of tripPoints
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$tripPoints(null);
        } else {
            RealmList<com.fennera.data.entities.realm.RealmTripPoint> managetripPointsList = realmSource.realmGet$tripPoints();
            RealmList<com.fennera.data.entities.realm.RealmTripPoint> unmanagetripPointsList = new RealmList<com.fennera.data.entities.realm.RealmTripPoint>();
            unmanagedCopy.realmSet$tripPoints(unmanagetripPointsList);
            int nextDepth = currentDepth + 1;
            int size = managetripPointsList.size();
            for (int i = 0; i < size; i++) {
                // Same depth-limited copy for tripPoints, through RealmTripPoint's
                // createDetachedCopy.
                com.fennera.data.entities.realm.RealmTripPoint item = com_fennera_data_entities_realm_RealmTripPointRealmProxy.createDetachedCopy(managetripPointsList.get(i), nextDepth, maxDepth, cache);
                unmanagetripPointsList.add(item);
            }
        }

        // Deep copy of breadCrumbs
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$breadCrumbs(null);
        } else {
            RealmList<com.fennera.data.entities.realm.RealmBreadCrumb> managebreadCrumbsList = realmSource.realmGet$breadCrumbs();
            RealmList<com.fennera.data.entities.realm.RealmBreadCrumb> unmanagebreadCrumbsList = new RealmList<com.fennera.data.entities.realm.RealmBreadCrumb>();
            unmanagedCopy.realmSet$breadCrumbs(unmanagebreadCrumbsList);
            int nextDepth = currentDepth + 1;
            int size = managebreadCrumbsList.size();
            for (int i = 0; i < size; i++) {
                // Same depth-limited copy for breadCrumbs, through RealmBreadCrumb's
                // createDetachedCopy.
                com.fennera.data.entities.realm.RealmBreadCrumb item = com_fennera_data_entities_realm_RealmBreadCrumbRealmProxy.createDetachedCopy(managebreadCrumbsList.get(i), nextDepth, maxDepth, cache);
                unmanagebreadCrumbsList.add(item);
            }
        }

        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject through one
     * builder and returns realmObject. Linked items are resolved through the cache or copied in
     * update mode, and a null source list is written as an empty list, so afterwards each list
     * holds exactly the source items in order.
     */
    @SuppressWarnings("cast")
    static com.fennera.data.entities.realm.RealmTrip update(Realm realm, RealmTripColumnInfo columnInfo,
            com.fennera.data.entities.realm.RealmTrip realmObject, com.fennera.data.entities.realm.RealmTrip newObject,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_fennera_data_entities_realm_RealmTripRealmProxyInterface realmObjectTarget = (com_fennera_data_entities_realm_RealmTripRealmProxyInterface) realmObject;
        com_fennera_data_entities_realm_RealmTripRealmProxyInterface realmObjectSource = (com_fennera_data_entities_realm_RealmTripRealmProxyInterface) newObject;
        Table table = realm.getTable(com.fennera.data.entities.realm.RealmTrip.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        // The id added just above is the key of the row being updated; the remaining fields follow
        // in schema order.
        builder.addInteger(columnInfo.localIdColKey, realmObjectSource.realmGet$localId());
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addInteger(columnInfo.vehicleIdColKey, realmObjectSource.realmGet$vehicleId());
        builder.addInteger(columnInfo.purposeIdColKey, realmObjectSource.realmGet$purposeId());
        builder.addBoolean(columnInfo.copiedColKey, realmObjectSource.realmGet$copied());
        builder.addBoolean(columnInfo.reportedColKey, realmObjectSource.realmGet$reported());
        builder.addBoolean(columnInfo.tripLoadedColKey, realmObjectSource.realmGet$tripLoaded());
        builder.addInteger(columnInfo.stateColKey, realmObjectSource.realmGet$state());
        builder.addString(columnInfo.notesColKey, realmObjectSource.realmGet$notes());
        builder.addString(columnInfo.startTimeColKey, realmObjectSource.realmGet$startTime());
        builder.addString(columnInfo.endTimeColKey, realmObjectSource.realmGet$endTime());
        builder.addDouble(columnInfo.parkingExpenseColKey, realmObjectSource.realmGet$parkingExpense());
        builder.addDouble(columnInfo.tollExpenseColKey, realmObjectSource.realmGet$tollExpense());
        builder.addDouble(columnInfo.expenseColKey, realmObjectSource.realmGet$expense());
        builder.addDouble(columnInfo.distanceColKey, realmObjectSource.realmGet$distance());
        builder.addString(columnInfo.destinationAddressColKey, realmObjectSource.realmGet$destinationAddress());
        builder.addString(columnInfo.departureAddressColKey, realmObjectSource.realmGet$departureAddress());
        builder.addFloat(columnInfo.maxSpeedColKey, realmObjectSource.realmGet$maxSpeed());
        builder.addDouble(columnInfo.slowTrafficTimeColKey, realmObjectSource.realmGet$slowTrafficTime());
        builder.addBoolean(columnInfo.autoclassifyColKey, realmObjectSource.realmGet$autoclassify());

        RealmList<com.fennera.data.entities.realm.RealmWarningPoint> warningPointsList = realmObjectSource.realmGet$warningPoints();
        if (warningPointsList != null) {
            // Managed items are collected into a new list and handed to the builder, so the row's
            // old links are replaced as a whole.
            RealmList<com.fennera.data.entities.realm.RealmWarningPoint> warningPointsManagedList = new RealmList<com.fennera.data.entities.realm.RealmWarningPoint>();
            for (int i = 0; i < warningPointsList.size(); i++) {
                com.fennera.data.entities.realm.RealmWarningPoint warningPointsItem = warningPointsList.get(i);
                com.fennera.data.entities.realm.RealmWarningPoint cachewarningPoints = (com.fennera.data.entities.realm.RealmWarningPoint) cache.get(warningPointsItem);
                if (cachewarningPoints != null) {
                    warningPointsManagedList.add(cachewarningPoints);
                } else {
                    // Items are copied in update mode, so those whose ids already exist overwrite
                    // their rows.
                    warningPointsManagedList.add(com_fennera_data_entities_realm_RealmWarningPointRealmProxy.copyOrUpdate(realm, (com_fennera_data_entities_realm_RealmWarningPointRealmProxy.RealmWarningPointColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmWarningPoint.class), warningPointsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.warningPointsColKey, warningPointsManagedList);
        } else {
            // A null source list is written as an empty list, which clears the row's links.
            builder.addObjectList(columnInfo.warningPointsColKey, new RealmList<com.fennera.data.entities.realm.RealmWarningPoint>());
        }
        builder.addString(columnInfo.tripTypeColKey, realmObjectSource.realmGet$tripType());
        builder.addString(columnInfo.polylineColKey, realmObjectSource.realmGet$polyline());

        RealmList<com.fennera.data.entities.realm.RealmTripPoint> tripPointsList = realmObjectSource.realmGet$tripPoints();
        if (tripPointsList != null) {
            RealmList<com.fennera.data.entities.realm.RealmTripPoint> tripPointsManagedList = new RealmList<com.fennera.data.entities.realm.RealmTripPoint>();
            for (int i = 0; i < tripPointsList.size(); i++) {
                com.fennera.data.entities.realm.RealmTripPoint tripPointsItem = tripPointsList.get(i);
                com.fennera.data.entities.realm.RealmTripPoint cachetripPoints = (com.fennera.data.entities.realm.RealmTripPoint) cache.get(tripPointsItem);
                if (cachetripPoints != null) {
                    tripPointsManagedList.add(cachetripPoints);
                } else {
                    // Same item resolution as for warningPoints, with RealmTripPoint's
                    // copyOrUpdate in update mode.
                    tripPointsManagedList.add(com_fennera_data_entities_realm_RealmTripPointRealmProxy.copyOrUpdate(realm, (com_fennera_data_entities_realm_RealmTripPointRealmProxy.RealmTripPointColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmTripPoint.class), tripPointsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.tripPointsColKey, tripPointsManagedList);
        } else {
            // A null tripPoints source is written as an empty list.
            builder.addObjectList(columnInfo.tripPointsColKey, new RealmList<com.fennera.data.entities.realm.RealmTripPoint>());
        }

        RealmList<com.fennera.data.entities.realm.RealmBreadCrumb> breadCrumbsList = realmObjectSource.realmGet$breadCrumbs();
        if (breadCrumbsList != null) {
            RealmList<com.fennera.data.entities.realm.RealmBreadCrumb> breadCrumbsManagedList = new RealmList<com.fennera.data.entities.realm.RealmBreadCrumb>();
            for (int i = 0; i < breadCrumbsList.size(); i++) {
                com.fennera.data.entities.realm.RealmBreadCrumb breadCrumbsItem = breadCrumbsList.get(i);
                com.fennera.data.entities.realm.RealmBreadCrumb cachebreadCrumbs = (com.fennera.data.entities.realm.RealmBreadCrumb) cache.get(breadCrumbsItem);
                if (cachebreadCrumbs != null) {
                    breadCrumbsManagedList.add(cachebreadCrumbs);
                } else {
                    // Same item resolution as for warningPoints, with RealmBreadCrumb's
                    // copyOrUpdate in update mode.
                    breadCrumbsManagedList.add(com_fennera_data_entities_realm_RealmBreadCrumbRealmProxy.copyOrUpdate(realm, (com_fennera_data_entities_realm_RealmBreadCrumbRealmProxy.RealmBreadCrumbColumnInfo) realm.getSchema().getColumnInfo(com.fennera.data.entities.realm.RealmBreadCrumb.class), breadCrumbsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.breadCrumbsColKey, breadCrumbsManagedList);
        } else {
            // A null breadCrumbs source is written as an empty list.
            builder.addObjectList(columnInfo.breadCrumbsColKey, new RealmList<com.fennera.data.entities.realm.RealmBreadCrumb>());
        }

        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());

        // Applies all collected values to the existing row that carries this id.
        builder.updateExistingTopLevelObject();
        // Returns the proxy that was passed in, which now reads the new values.
        return realmObject;
    }

    /**
     * Gives Realm helpers and other proxies this object's realm and row; the list setters and copy
     * paths above read linked items' object keys through this method.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm file path, table name and object key, so two proxies of the same row in
     * the same file hash alike, whatever their Java identity.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        // Starts from 17 and folds in each part with the multiplier 31; a null path or table name
        // contributes 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: a key of 5 contributes 5, and a key of 4294967297
        // (2^32 + 1) gives (2^32 + 1) XOR 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same object key in the same table, in
     * Realms with the same path, the same frozen state and the same version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes means a plain unmanaged RealmTrip never equals a proxy, even with the
        // same id.
        if (o == null || getClass() != o.getClass()) return false;

        com_fennera_data_entities_realm_RealmTripRealmProxy aRealmTrip = (com_fennera_data_entities_realm_RealmTripRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aRealmTrip.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Different versions of the same file compare unequal, so two frozen copies of one row
        // taken at different versions are not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmTrip.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same key in the same table of the same realm version identifies the same row.
        if (proxyState.getRow$realm().getObjectKey() != aRealmTrip.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
