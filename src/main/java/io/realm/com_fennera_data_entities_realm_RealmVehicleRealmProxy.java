/*
 * Maps a RealmVehicle to one row of the "RealmVehicle" table in a Realm database. Each accessor
 * reads or writes a column of the bound row, using column keys resolved once into
 * RealmVehicleColumnInfo. A proxy takes its realm, row and column info from the thread-local
 * BaseRealm.objectContext, so callers set that context just before constructing a proxy and clear
 * it afterwards, as newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject do. The
 * static helpers turn JSON objects, JSON streams and unmanaged RealmVehicle instances into managed
 * rows, recursing into RealmOdometer through that model's proxy class, and createDetachedCopy
 * turns a managed row back into a plain object. Maps keyed by source object are threaded through
 * these calls so that an object met twice resolves to one row or copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.fennera.data.entities.realm.RealmOdometer;
import com.fennera.data.entities.realm.RealmVehicle;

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
 * Subclasses RealmVehicle so that code holding a RealmVehicle reference can be handed a row-backed
 * instance whose realmGet$/realmSet$ methods go to the database instead of plain fields.
 */
public class com_fennera_data_entities_realm_RealmVehicleRealmProxy extends RealmVehicle
    implements RealmObjectProxy, com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface {

    /**
     * Holds one column key per persisted field, 13 in all. The count passed to super must match
     * the number of addColumnDetails calls, and any field added to the model needs a key here, in
     * the constructor below and in copy(ColumnInfo, ColumnInfo).
     */
    static final class RealmVehicleColumnInfo extends ColumnInfo {
        long idColKey;
        long userIdColKey;
        long odometersColKey;
        long yearColKey;
        long nicknameColKey;
        long makeColKey;
        long modelColKey;
        long vinColKey;
        long isPrimaryColKey;
        long notesColKey;
        long engineSizeColKey;
        long createdAtColKey;
        long updatedAtColKey;

        /**
         * Looks up every key by column name in the live schema's "RealmVehicle" object info, so
         * the order of these calls does not have to match the physical column order in the file.
         * Each field uses the same string for its Java name and its column name.
         */
        RealmVehicleColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmVehicle");
            this.idColKey = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.userIdColKey = this.addColumnDetails("userId", "userId", objectSchemaInfo);
            this.odometersColKey = this.addColumnDetails("odometers", "odometers", objectSchemaInfo);
            this.yearColKey = this.addColumnDetails("year", "year", objectSchemaInfo);
            this.nicknameColKey = this.addColumnDetails("nickname", "nickname", objectSchemaInfo);
            this.makeColKey = this.addColumnDetails("make", "make", objectSchemaInfo);
            this.modelColKey = this.addColumnDetails("model", "model", objectSchemaInfo);
            this.vinColKey = this.addColumnDetails("vin", "vin", objectSchemaInfo);
            this.isPrimaryColKey = this.addColumnDetails("isPrimary", "isPrimary", objectSchemaInfo);
            this.notesColKey = this.addColumnDetails("notes", "notes", objectSchemaInfo);
            this.engineSizeColKey = this.addColumnDetails("engineSize", "engineSize", objectSchemaInfo);
            this.createdAtColKey = this.addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.updatedAtColKey = this.addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
        }

        /**
         * Copy constructor reached through copy(boolean). The base constructor copies the shared
         * ColumnInfo state, and copy(src, this) then fills in the per-field keys, which the base
         * class cannot know about.
         */
        RealmVehicleColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmVehicleColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmVehicleColumnInfo src = (RealmVehicleColumnInfo) rawSrc;
            final RealmVehicleColumnInfo dst = (RealmVehicleColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.userIdColKey = src.userIdColKey;
            dst.odometersColKey = src.odometersColKey;
            dst.yearColKey = src.yearColKey;
            dst.nicknameColKey = src.nicknameColKey;
            dst.makeColKey = src.makeColKey;
            dst.modelColKey = src.modelColKey;
            dst.vinColKey = src.vinColKey;
            dst.isPrimaryColKey = src.isPrimaryColKey;
            dst.notesColKey = src.notesColKey;
            dst.engineSizeColKey = src.engineSizeColKey;
            dst.createdAtColKey = src.createdAtColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     * It describes the table layout this proxy's column accesses rely on.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext rather than by the constructor. Getters and setters all
     * read it, so a proxy used before injection would fail with a NullPointerException.
     */
    private RealmVehicleColumnInfo columnInfo;
    /**
     * Tracks the realm, row, construction flag, default-value flag and excluded fields for this
     * proxy. Null until realm$injectObjectContext runs, which is also how that method detects a
     * second call.
     */
    private ProxyState<RealmVehicle> proxyState;
    /**
     * Caches the RealmList wrapper around the odometers link list after the first read. The
     * wrapper reads through to the OsList, so caching it does not freeze its contents.
     */
    private RealmList<RealmOdometer> odometersRealmList;

    /**
     * proxyState has no field initializer, so it still holds whatever was assigned while the
     * superclass constructor ran. Until setConstructionFinished is called, isUnderConstruction()
     * is true and every setter takes its default-value branch, so any writes made while
     * RealmVehicle's own constructor runs are treated as defaults rather than ordinary updates.
     */
    com_fennera_data_entities_realm_RealmVehicleRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmVehicleColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmVehicle>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public long realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.userIdColKey);
    }

    @Override
    public void realmSet$userId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.userIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.userIdColKey, value);
    }

    @Override
    public RealmList<RealmOdometer> realmGet$odometers() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (odometersRealmList != null) {
            return odometersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.odometersColKey);
            odometersRealmList = new RealmList<RealmOdometer>(RealmOdometer.class, osList, proxyState.getRealm$realm());
            return odometersRealmList;
        }
    }

    @Override
    public void realmSet$odometers(RealmList<RealmOdometer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("odometers")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                final RealmList<RealmOdometer> original = value;
                value = new RealmList<RealmOdometer>();
                for (RealmOdometer item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Everything below stores the list into the row's link list, both after construction and
        // for defaults accepted above.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.odometersColKey);
        // A null list counts as zero elements. It still clears the stored list in the branch below
        // rather than leaving old links in place.
        int objects = (value == null) ? 0 : value.size();

        // if there is a different number of values, just recreate the link list.
        if (value == null || objects != osList.size()){
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel currentValue = value.get(i);
                // Each element is checked before its object key is read. The cast to
                // RealmObjectProxy on the next line requires a managed element.
                proxyState.checkValidObject(currentValue);
                osList.addRow(((RealmObjectProxy) currentValue).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public int realmGet$year() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.yearColKey);
    }

    @Override
    public void realmSet$year(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.yearColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.yearColKey, value);
    }

    @Override
    public String realmGet$nickname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nicknameColKey);
    }

    @Override
    public void realmSet$nickname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nicknameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nicknameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nicknameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nicknameColKey, value);
    }

    @Override
    public String realmGet$make() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.makeColKey);
    }

    @Override
    public void realmSet$make(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.makeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.makeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.makeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.makeColKey, value);
    }

    @Override
    public String realmGet$model() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.modelColKey);
    }

    @Override
    public void realmSet$model(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.modelColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.modelColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.modelColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.modelColKey, value);
    }

    @Override
    public String realmGet$vin() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vinColKey);
    }

    @Override
    public void realmSet$vin(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vinColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.vinColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vinColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.vinColKey, value);
    }

    @Override
    public boolean realmGet$isPrimary() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isPrimaryColKey);
    }

    @Override
    public void realmSet$isPrimary(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isPrimaryColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isPrimaryColKey, value);
    }

    @Override
    public String realmGet$notes() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notesColKey);
    }

    @Override
    public void realmSet$notes(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @Override
    public float realmGet$engineSize() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.engineSizeColKey);
    }

    @Override
    public void realmSet$engineSize(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.engineSizeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.engineSizeColKey, value);
    }

    @Override
    public String realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createdAtColKey);
    }

    @Override
    public void realmSet$createdAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @Override
    public String realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updatedAtColKey);
    }

    @Override
    public void realmSet$updatedAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
     * Describes the expected table: internal name "RealmVehicle", 13 persisted properties and 0
     * computed ones. Each addPersistedProperty passes, in order, public name, internal name, type,
     * isPrimaryKey, isIndexed and isRequired. So id is the required integer primary key, the other
     * numeric and boolean fields are required, and every string is optional (nullable). odometers
     * is a list of links to RealmOdometer.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmVehicle", false, 13, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "userId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("", "odometers", RealmFieldType.LIST, "RealmOdometer");
        builder.addPersistedProperty("", "year", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "nickname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "make", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "model", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "vin", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isPrimary", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "notes", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "engineSize", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "createdAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "updatedAt", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load, so callers share it rather than rebuilding
     * the schema.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info from the given schema. Keys depend on the actual file, so each
     * schema gets its own instance.
     */
    public static RealmVehicleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmVehicleColumnInfo(schemaInfo);
    }

    /**
     * Returns the model's table name, the same string used in the schema and column lookups above.
     */
    public static String getSimpleClassName() {
        return "RealmVehicle";
    }

    /**
     * Exposes the internal table name as a compile-time constant that other code can reference.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmVehicle";
    }

    /**
     * With update true and a JSON id that matches a stored row, the proxy is bound to that row and
     * only the keys present in the JSON overwrite it. Otherwise a new row is created with that id
     * and RealmVehicle's defaults, and then the present keys are applied. Keys that are absent are
     * left untouched. A JSON null on id's create path is passed on as a null key, while null on
     * userId, year, isPrimary or engineSize throws IllegalArgumentException.
     */
    public static RealmVehicle createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
                                                             boolean update)
        throws JSONException {
        // Capacity 1 because "odometers" is the only field that can be excluded from defaults
        // here.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_fennera_data_entities_realm_RealmVehicleRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(RealmVehicle.class);
            long pkColumnKey = ((RealmVehicleColumnInfo) realm.getSchema().getColumnInfo(RealmVehicle.class)).idColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for a missing key and for JSON null, so in either
            // case rowIndex stays NO_MATCH and control falls through to creation. For a missing
            // key, creation then throws at the primary-key check.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are switched off and nothing is excluded, so constructing the proxy
                    // does not overwrite the matched row. The finally block clears the
                    // thread-local context even if construction throws, so it never leaks to the
                    // next proxy made on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmVehicle.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_fennera_data_entities_realm_RealmVehicleRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding odometers keeps the model's default list from being stored, because the
            // JSON list replaces it further down.
            if (json.has("odometers")) {
                excludeFields.add("odometers");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // Passes acceptDefaultValue true, so the new row takes RealmVehicle's
                    // constructor defaults for every field not excluded. The primary key is null
                    // here because the JSON id is null.
                    obj = (io.realm.com_fennera_data_entities_realm_RealmVehicleRealmProxy) realm.createObjectInternal(RealmVehicle.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_fennera_data_entities_realm_RealmVehicleRealmProxy) realm.createObjectInternal(RealmVehicle.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here on the object is either an existing row or a freshly created one, and each
        // JSON key is written through the normal setters.
        final com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface objProxy = (com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface) obj;
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            } else {
                objProxy.realmSet$userId((long) json.getLong("userId"));
            }
        }
        if (json.has("odometers")) {
            // JSON null clears the stored odometer links through realmSet$odometers(null), which
            // empties the link list.
            if (json.isNull("odometers")) {
                objProxy.realmSet$odometers(null);
            } else {
                // The current links are dropped, and each JSON element is then created or updated
                // through the RealmOdometer proxy with the same update flag. For example, an array
                // of two objects leaves exactly two links in array order.
                objProxy.realmGet$odometers().clear();
                JSONArray array = json.getJSONArray("odometers");
                for (int i = 0; i < array.length(); i++) {
                    RealmOdometer item = io.realm.com_fennera_data_entities_realm_RealmOdometerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$odometers().add(item);
                }
            }
        }
        if (json.has("year")) {
            if (json.isNull("year")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'year' to null.");
            } else {
                // getInt throws JSONException if the value cannot be read as an int.
                objProxy.realmSet$year((int) json.getInt("year"));
            }
        }
        if (json.has("nickname")) {
            if (json.isNull("nickname")) {
                objProxy.realmSet$nickname(null);
            } else {
                objProxy.realmSet$nickname((java.lang.String) json.getString("nickname"));
            }
        }
        if (json.has("make")) {
            if (json.isNull("make")) {
                objProxy.realmSet$make(null);
            } else {
                objProxy.realmSet$make((java.lang.String) json.getString("make"));
            }
        }
        if (json.has("model")) {
            if (json.isNull("model")) {
                objProxy.realmSet$model(null);
            } else {
                objProxy.realmSet$model((java.lang.String) json.getString("model"));
            }
        }
        if (json.has("vin")) {
            if (json.isNull("vin")) {
                objProxy.realmSet$vin(null);
            } else {
                objProxy.realmSet$vin((java.lang.String) json.getString("vin"));
            }
        }
        if (json.has("isPrimary")) {
            if (json.isNull("isPrimary")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPrimary' to null.");
            } else {
                objProxy.realmSet$isPrimary((boolean) json.getBoolean("isPrimary"));
            }
        }
        if (json.has("notes")) {
            if (json.isNull("notes")) {
                objProxy.realmSet$notes(null);
            } else {
                objProxy.realmSet$notes((java.lang.String) json.getString("notes"));
            }
        }
        if (json.has("engineSize")) {
            if (json.isNull("engineSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'engineSize' to null.");
            } else {
                // The number is read as a double and narrowed to float, so 1.6 is stored as the
                // nearest float, about 1.60000002.
                objProxy.realmSet$engineSize((float) json.getDouble("engineSize"));
            }
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                objProxy.realmSet$createdAt(null);
            } else {
                objProxy.realmSet$createdAt((java.lang.String) json.getString("createdAt"));
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                objProxy.realmSet$updatedAt(null);
            } else {
                objProxy.realmSet$updatedAt((java.lang.String) json.getString("updatedAt"));
            }
        }

        return obj;
    }

    /**
     * Parses one JSON object from the stream into an unmanaged RealmVehicle, then stores it with
     * copyToRealmOrUpdate. A row whose id already exists is therefore overwritten rather than
     * rejected. Keys may come in any order, unknown keys are skipped, and the last occurrence of a
     * repeated key wins.
     */
    @SuppressWarnings("cast")
    public static RealmVehicle createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set only when a non-null id is read. The check after endObject uses it so that an object
        // without an id fails only after the whole object has been consumed.
        boolean jsonHasPrimaryKey = false;
        // A plain RealmVehicle, not a proxy, so these setter calls fill its fields instead of
        // touching the database.
        final RealmVehicle obj = new RealmVehicle();
        final com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface objProxy = (com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception, so the reader sits just
                    // after the offending value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((long) reader.nextLong());
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
                } else {
                    objProxy.realmSet$userId((long) reader.nextLong());
                }
            } else if (name.equals("odometers")) {
                // JSON null leaves the list unset. The array branch instead starts from an empty
                // list and appends each element as the RealmOdometer proxy's stream parser returns
                // it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$odometers(null);
                } else {
                    objProxy.realmSet$odometers(new RealmList<RealmOdometer>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmOdometer item = io.realm.com_fennera_data_entities_realm_RealmOdometerRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$odometers().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("year")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'year' to null.");
                } else {
                    objProxy.realmSet$year((int) reader.nextInt());
                }
            } else if (name.equals("nickname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$nickname(null);
                } else {
                    objProxy.realmSet$nickname((java.lang.String) reader.nextString());
                }
            } else if (name.equals("make")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$make(null);
                } else {
                    objProxy.realmSet$make((java.lang.String) reader.nextString());
                }
            } else if (name.equals("model")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$model(null);
                } else {
                    objProxy.realmSet$model((java.lang.String) reader.nextString());
                }
            } else if (name.equals("vin")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$vin(null);
                } else {
                    objProxy.realmSet$vin((java.lang.String) reader.nextString());
                }
            } else if (name.equals("isPrimary")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPrimary' to null.");
                } else {
                    objProxy.realmSet$isPrimary((boolean) reader.nextBoolean());
                }
            } else if (name.equals("notes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$notes(null);
                } else {
                    objProxy.realmSet$notes((java.lang.String) reader.nextString());
                }
            } else if (name.equals("engineSize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'engineSize' to null.");
                } else {
                    objProxy.realmSet$engineSize((float) reader.nextDouble());
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$createdAt(null);
                } else {
                    objProxy.realmSet$createdAt((java.lang.String) reader.nextString());
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$updatedAt(null);
                } else {
                    objProxy.realmSet$updatedAt((java.lang.String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped value and all, including nested objects or arrays, so
                // extra JSON fields do not cause errors.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealmOrUpdate writes the unmanaged object and its odometers into the realm, and
        // the managed result is returned instead of obj.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Makes a proxy for an existing row with defaults off and no exclusions, so the constructor's
     * default writes are dropped and the row keeps its stored values. The context is cleared
     * straight after construction so later proxies on this thread do not pick it up.
     */
    static com_fennera_data_entities_realm_RealmVehicleRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmVehicle.class), false, Collections.<String> emptyList());
        io.realm.com_fennera_data_entities_realm_RealmVehicleRealmProxy obj = new io.realm.com_fennera_data_entities_realm_RealmVehicleRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A non-frozen object already managed by a realm with the same path is returned as it is. One
     * managed on another thread throws. Frozen or unmanaged objects, and ones from a different
     * realm file, are copied. With update true and a stored row whose id matches, that row is
     * overwritten through update. With no match, copy creates a new row, and update is still
     * passed down to the odometers.
     */
    public static RealmVehicle copyOrUpdate(Realm realm, RealmVehicleColumnInfo columnInfo, RealmVehicle object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already handled in this call tree returns its earlier copy, so a shared or
        // circular reference yields one row.
        RealmModel realmObject = (RealmModel) cache.get(object);
        if (realmObject != null) {
            return (RealmVehicle) realmObject;
        }

        com_fennera_data_entities_realm_RealmVehicleRealmProxy realmObjectCopy = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmVehicle.class);
            long pkColumnKey = columnInfo.idColKey;
            // The lookup uses the object's id. For example, with id 7 and no stored row 7,
            // canUpdate becomes false and the object is copied as a new row.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new io.realm.com_fennera_data_entities_realm_RealmVehicleRealmProxy();
                    // The binding is cached before update runs, so nested odometers that point
                    // back at this vehicle find the managed copy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Only one of the two is called: update when a matching row was bound above, copy
        // otherwise.
        return (canUpdate) ? update(realm, columnInfo, realmObjectCopy, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts newObject as a new row, with the scalar fields built first and the odometer links
     * added after the row exists. A source already in the cache returns its earlier copy without
     * writing anything.
     */
    public static RealmVehicle copy(Realm realm, RealmVehicleColumnInfo columnInfo, RealmVehicle newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmVehicle) cachedRealmObject;
        }

        com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface realmObjectSource = (com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmVehicle.class);
        // The builder collects values keyed by column and applies them when the row is created,
        // with the given import flags controlling how it writes them.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addInteger(columnInfo.yearColKey, realmObjectSource.realmGet$year());
        builder.addString(columnInfo.nicknameColKey, realmObjectSource.realmGet$nickname());
        builder.addString(columnInfo.makeColKey, realmObjectSource.realmGet$make());
        builder.addString(columnInfo.modelColKey, realmObjectSource.realmGet$model());
        builder.addString(columnInfo.vinColKey, realmObjectSource.realmGet$vin());
        builder.addBoolean(columnInfo.isPrimaryColKey, realmObjectSource.realmGet$isPrimary());
        builder.addString(columnInfo.notesColKey, realmObjectSource.realmGet$notes());
        builder.addFloat(columnInfo.engineSizeColKey, realmObjectSource.realmGet$engineSize());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        io.realm.com_fennera_data_entities_realm_RealmVehicleRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<RealmOdometer> odometersList = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface) newObject).realmGet$odometers();
        if (odometersList != null) {
            // The new row's list is cleared before filling, so the source list's order and length
            // are reproduced exactly.
            RealmList<RealmOdometer> odometersRealmList = realmObjectCopy.realmGet$odometers();
            odometersRealmList.clear();
            for (int i = 0; i < odometersList.size(); i++) {
                RealmOdometer odometersItem = odometersList.get(i);
                // An odometer already copied in this pass is linked to its existing copy. Any
                // other odometer goes through the RealmOdometer proxy's copyOrUpdate with the same
                // update flag and cache.
                RealmOdometer cacheodometers = (RealmOdometer) cache.get(odometersItem);
                if (cacheodometers != null) {
                    odometersRealmList.add(cacheodometers);
                } else {
                    odometersRealmList.add(io.realm.com_fennera_data_entities_realm_RealmOdometerRealmProxy.copyOrUpdate(realm, (io.realm.com_fennera_data_entities_realm_RealmOdometerRealmProxy.RealmOdometerColumnInfo) realm.getSchema().getColumnInfo(RealmOdometer.class), odometersItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes an unmanaged vehicle straight through the native table and returns the row's object
     * key. An object already managed by this realm returns its existing key with no write. Unlike
     * insertOrUpdate, a stored row with the same id makes this throw a duplicate-primary-key
     * exception rather than overwrite it.
     */
    public static long insert(Realm realm, RealmVehicle object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmVehicle.class);
        long tableNativePtr = table.getNativePtr();
        RealmVehicleColumnInfo columnInfo = (RealmVehicleColumnInfo) realm.getSchema().getColumnInfo(RealmVehicle.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object is cached before its odometers are written, so an odometer that links back to
        // this vehicle reuses this key.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$userId(), false);

        RealmList<RealmOdometer> odometersList = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface) object).realmGet$odometers();
        // Links are appended to the fresh row's list. Odometers already in the cache reuse their
        // key, and the others are inserted through the RealmOdometer proxy first.
        if (odometersList != null) {
            OsList odometersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.odometersColKey);
            for (RealmOdometer odometersItem : odometersList) {
                Long cacheItemIndexodometers = cache.get(odometersItem);
                if (cacheItemIndexodometers == null) {
                    cacheItemIndexodometers = io.realm.com_fennera_data_entities_realm_RealmOdometerRealmProxy.insert(realm, odometersItem, cache);
                }
                odometersOsList.addRow(cacheItemIndexodometers);
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.yearColKey, rowIndex, ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$year(), false);
        java.lang.String realmGet$nickname = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$nickname();
        // A null string is not written, so the newly created row keeps whatever that column held
        // at creation.
        if (realmGet$nickname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nicknameColKey, rowIndex, realmGet$nickname, false);
        }
        java.lang.String realmGet$make = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$make();
        if (realmGet$make != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.makeColKey, rowIndex, realmGet$make, false);
        }
        java.lang.String realmGet$model = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$model();
        if (realmGet$model != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modelColKey, rowIndex, realmGet$model, false);
        }
        java.lang.String realmGet$vin = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$vin();
        if (realmGet$vin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vinColKey, rowIndex, realmGet$vin, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPrimaryColKey, rowIndex, ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$isPrimary(), false);
        java.lang.String realmGet$notes = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesColKey, rowIndex, realmGet$notes, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.engineSizeColKey, rowIndex, ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$engineSize(), false);
        java.lang.String realmGet$createdAt = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        }
        java.lang.String realmGet$updatedAt = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        }
        return rowIndex;
    }

    /**
     * Same writes as the single-object insert, applied to each object from the iterator. Objects
     * already in the cache are skipped. Objects managed by this realm have their key recorded in
     * the cache and nothing written. A duplicate id still throws and stops the loop partway,
     * leaving earlier objects written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmVehicle.class);
        long tableNativePtr = table.getNativePtr();
        RealmVehicleColumnInfo columnInfo = (RealmVehicleColumnInfo) realm.getSchema().getColumnInfo(RealmVehicle.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmVehicle object = null;
        while (objects.hasNext()) {
            object = (RealmVehicle) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy)object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface) object).realmGet$id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$userId(), false);

                RealmList<RealmOdometer> odometersList = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface) object).realmGet$odometers();
                if (odometersList != null) {
                    OsList odometersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.odometersColKey);
                    for (RealmOdometer odometersItem : odometersList) {
                        Long cacheItemIndexodometers = cache.get(odometersItem);
                        if (cacheItemIndexodometers == null) {
                            cacheItemIndexodometers = io.realm.com_fennera_data_entities_realm_RealmOdometerRealmProxy.insert(realm, odometersItem, cache);
                        }
                        odometersOsList.addRow(cacheItemIndexodometers);
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.yearColKey, rowIndex, ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$year(), false);
                java.lang.String realmGet$nickname = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$nickname();
                if (realmGet$nickname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nicknameColKey, rowIndex, realmGet$nickname, false);
                }
                java.lang.String realmGet$make = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$make();
                if (realmGet$make != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.makeColKey, rowIndex, realmGet$make, false);
                }
                java.lang.String realmGet$model = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$model();
                if (realmGet$model != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modelColKey, rowIndex, realmGet$model, false);
                }
                java.lang.String realmGet$vin = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$vin();
                if (realmGet$vin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vinColKey, rowIndex, realmGet$vin, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPrimaryColKey, rowIndex, ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$isPrimary(), false);
                java.lang.String realmGet$notes = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$notes();
                if (realmGet$notes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesColKey, rowIndex, realmGet$notes, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.engineSizeColKey, rowIndex, ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$engineSize(), false);
                java.lang.String realmGet$createdAt = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
                }
                java.lang.String realmGet$updatedAt = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
                }
            }
        }
    }

    /**
     * Writes the vehicle whether or not its id exists. A matching row is reused and overwritten,
     * and otherwise a row is created with that id. Every column is written, including explicit
     * nulls for strings, so old values do not survive an update. The result is the row's object
     * key.
     */
    public static long insertOrUpdate(Realm realm, RealmVehicle object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmVehicle.class);
        long tableNativePtr = table.getNativePtr();
        RealmVehicleColumnInfo columnInfo = (RealmVehicleColumnInfo) realm.getSchema().getColumnInfo(RealmVehicle.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$userId(), false);

        // The link list of the target row, which may already hold links when the row existed
        // before.
        OsList odometersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.odometersColKey);
        RealmList<RealmOdometer> odometersList = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface) object).realmGet$odometers();
        // Uses the same sizing rule as realmSet$odometers. For example, 2 stored links and 2
        // source items are overwritten slot by slot, while 2 stored and 3 source are cleared and
        // re-appended. A null source list empties the stored links.
        if (odometersList != null && odometersList.size() == odometersOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
            int objects = odometersList.size();
            for (int i = 0; i < objects; i++) {
                RealmOdometer odometersItem = odometersList.get(i);
                Long cacheItemIndexodometers = cache.get(odometersItem);
                if (cacheItemIndexodometers == null) {
                    cacheItemIndexodometers = io.realm.com_fennera_data_entities_realm_RealmOdometerRealmProxy.insertOrUpdate(realm, odometersItem, cache);
                }
                odometersOsList.setRow(i, cacheItemIndexodometers);
            }
        } else {
            odometersOsList.removeAll();
            if (odometersList != null) {
                for (RealmOdometer odometersItem : odometersList) {
                    Long cacheItemIndexodometers = cache.get(odometersItem);
                    if (cacheItemIndexodometers == null) {
                        cacheItemIndexodometers = io.realm.com_fennera_data_entities_realm_RealmOdometerRealmProxy.insertOrUpdate(realm, odometersItem, cache);
                    }
                    odometersOsList.addRow(cacheItemIndexodometers);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.yearColKey, rowIndex, ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$year(), false);
        java.lang.String realmGet$nickname = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$nickname();
        if (realmGet$nickname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nicknameColKey, rowIndex, realmGet$nickname, false);
        } else {
            // Writes an explicit null, which is what lets an update clear a previously stored
            // nickname.
            Table.nativeSetNull(tableNativePtr, columnInfo.nicknameColKey, rowIndex, false);
        }
        java.lang.String realmGet$make = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$make();
        if (realmGet$make != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.makeColKey, rowIndex, realmGet$make, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.makeColKey, rowIndex, false);
        }
        java.lang.String realmGet$model = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$model();
        if (realmGet$model != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modelColKey, rowIndex, realmGet$model, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modelColKey, rowIndex, false);
        }
        java.lang.String realmGet$vin = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$vin();
        if (realmGet$vin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vinColKey, rowIndex, realmGet$vin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vinColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPrimaryColKey, rowIndex, ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$isPrimary(), false);
        java.lang.String realmGet$notes = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesColKey, rowIndex, realmGet$notes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notesColKey, rowIndex, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.engineSizeColKey, rowIndex, ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$engineSize(), false);
        java.lang.String realmGet$createdAt = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
        }
        java.lang.String realmGet$updatedAt = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate logic to every object from the iterator, skipping
     * objects already in the cache. Objects managed by this realm are recorded by key without
     * being rewritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmVehicle.class);
        long tableNativePtr = table.getNativePtr();
        RealmVehicleColumnInfo columnInfo = (RealmVehicleColumnInfo) realm.getSchema().getColumnInfo(RealmVehicle.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmVehicle object = null;
        while (objects.hasNext()) {
            object = (RealmVehicle) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy)object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$userId(), false);

                OsList odometersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.odometersColKey);
                RealmList<RealmOdometer> odometersList = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface) object).realmGet$odometers();
                // Same sizing rule as the single-object version. A stored list of equal length is
                // reassigned in place, and any other length is rebuilt from empty.
                if (odometersList != null && odometersList.size() == odometersOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
                    int objectsSize = odometersList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        RealmOdometer odometersItem = odometersList.get(i);
                        Long cacheItemIndexodometers = cache.get(odometersItem);
                        if (cacheItemIndexodometers == null) {
                            cacheItemIndexodometers = io.realm.com_fennera_data_entities_realm_RealmOdometerRealmProxy.insertOrUpdate(realm, odometersItem, cache);
                        }
                        odometersOsList.setRow(i, cacheItemIndexodometers);
                    }
                } else {
                    odometersOsList.removeAll();
                    if (odometersList != null) {
                        for (RealmOdometer odometersItem : odometersList) {
                            Long cacheItemIndexodometers = cache.get(odometersItem);
                            if (cacheItemIndexodometers == null) {
                                cacheItemIndexodometers = io.realm.com_fennera_data_entities_realm_RealmOdometerRealmProxy.insertOrUpdate(realm, odometersItem, cache);
                            }
                            odometersOsList.addRow(cacheItemIndexodometers);
                        }
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.yearColKey, rowIndex, ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$year(), false);
                java.lang.String realmGet$nickname = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$nickname();
                if (realmGet$nickname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nicknameColKey, rowIndex, realmGet$nickname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nicknameColKey, rowIndex, false);
                }
                java.lang.String realmGet$make = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$make();
                if (realmGet$make != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.makeColKey, rowIndex, realmGet$make, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.makeColKey, rowIndex, false);
                }
                java.lang.String realmGet$model = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$model();
                if (realmGet$model != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modelColKey, rowIndex, realmGet$model, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.modelColKey, rowIndex, false);
                }
                java.lang.String realmGet$vin = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$vin();
                if (realmGet$vin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vinColKey, rowIndex, realmGet$vin, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.vinColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPrimaryColKey, rowIndex, ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$isPrimary(), false);
                java.lang.String realmGet$notes = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$notes();
                if (realmGet$notes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesColKey, rowIndex, realmGet$notes, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.notesColKey, rowIndex, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.engineSizeColKey, rowIndex, ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$engineSize(), false);
                java.lang.String realmGet$createdAt = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
                }
                java.lang.String realmGet$updatedAt = ((com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface)object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy, following odometer links down to maxDepth. The cache maps each
     * managed object to its copy and the shallowest depth at which it was copied. An object met
     * again at the same or a greater depth returns the existing copy. One met at a shallower depth
     * is recopied into the same object, so its list can reach deeper. For example, with maxDepth 0
     * the scalar fields are copied but odometers is set to null.
     */
    public static RealmVehicle createDetachedCopy(RealmVehicle realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null source, the result is null. A list element past the limit
        // is therefore added as null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmVehicle unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmVehicle();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmVehicle)cachedObject.object;
            }
            unmanagedObject = (RealmVehicle) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface unmanagedCopy = (com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface) unmanagedObject;
        com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface realmSource = (com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());

        // Deep copy of odometers
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$odometers(null);
        } else {
            RealmList<RealmOdometer> managedodometersList = realmSource.realmGet$odometers();
            RealmList<RealmOdometer> unmanagedodometersList = new RealmList<RealmOdometer>();
            unmanagedCopy.realmSet$odometers(unmanagedodometersList);
            // Children are copied one level deeper. For example, a vehicle at depth 0 with
            // maxDepth 2 copies its odometers at depth 1.
            int nextDepth = currentDepth + 1;
            int size = managedodometersList.size();
            for (int i = 0; i < size; i++) {
                RealmOdometer item = io.realm.com_fennera_data_entities_realm_RealmOdometerRealmProxy.createDetachedCopy(managedodometersList.get(i), nextDepth, maxDepth, cache);
                unmanagedodometersList.add(item);
            }
        }

        unmanagedCopy.realmSet$year(realmSource.realmGet$year());
        unmanagedCopy.realmSet$nickname(realmSource.realmGet$nickname());
        unmanagedCopy.realmSet$make(realmSource.realmGet$make());
        unmanagedCopy.realmSet$model(realmSource.realmGet$model());
        unmanagedCopy.realmSet$vin(realmSource.realmGet$vin());
        unmanagedCopy.realmSet$isPrimary(realmSource.realmGet$isPrimary());
        unmanagedCopy.realmSet$notes(realmSource.realmGet$notes());
        unmanagedCopy.realmSet$engineSize(realmSource.realmGet$engineSize());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row bound to realmObject with every field of newObject, including
     * nulls and the odometer list, through updateExistingTopLevelObject. A null source list is
     * written as an empty list, which removes all stored links. Odometers are resolved through the
     * cache or through the RealmOdometer proxy's copyOrUpdate with update forced to true.
     */
    static RealmVehicle update(Realm realm, RealmVehicleColumnInfo columnInfo, RealmVehicle realmObject, RealmVehicle newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface realmObjectTarget = (com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface) realmObject;
        com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface realmObjectSource = (com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmVehicle.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());

        RealmList<RealmOdometer> odometersList = realmObjectSource.realmGet$odometers();
        if (odometersList != null) {
            RealmList<RealmOdometer> odometersManagedCopy = new RealmList<RealmOdometer>();
            for (int i = 0; i < odometersList.size(); i++) {
                RealmOdometer odometersItem = odometersList.get(i);
                RealmOdometer cacheodometers = (RealmOdometer) cache.get(odometersItem);
                if (cacheodometers != null) {
                    odometersManagedCopy.add(cacheodometers);
                } else {
                    odometersManagedCopy.add(io.realm.com_fennera_data_entities_realm_RealmOdometerRealmProxy.copyOrUpdate(realm, (io.realm.com_fennera_data_entities_realm_RealmOdometerRealmProxy.RealmOdometerColumnInfo) realm.getSchema().getColumnInfo(RealmOdometer.class), odometersItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.odometersColKey, odometersManagedCopy);
        } else {
            builder.addObjectList(columnInfo.odometersColKey, new RealmList<RealmOdometer>());
        }

        builder.addInteger(columnInfo.yearColKey, realmObjectSource.realmGet$year());
        builder.addString(columnInfo.nicknameColKey, realmObjectSource.realmGet$nickname());
        builder.addString(columnInfo.makeColKey, realmObjectSource.realmGet$make());
        builder.addString(columnInfo.modelColKey, realmObjectSource.realmGet$model());
        builder.addString(columnInfo.vinColKey, realmObjectSource.realmGet$vin());
        builder.addBoolean(columnInfo.isPrimaryColKey, realmObjectSource.realmGet$isPrimary());
        builder.addString(columnInfo.notesColKey, realmObjectSource.realmGet$notes());
        builder.addFloat(columnInfo.engineSizeColKey, realmObjectSource.realmGet$engineSize());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        // All columns collected in the builder are applied to the existing row in one step. The
        // returned object is the proxy already bound to that row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmVehicle = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{odometers:");
        stringBuilder.append("RealmList<RealmOdometer>[").append(realmGet$odometers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{year:");
        stringBuilder.append(realmGet$year());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nickname:");
        stringBuilder.append(realmGet$nickname() != null ? realmGet$nickname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{make:");
        stringBuilder.append(realmGet$make() != null ? realmGet$make() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{model:");
        stringBuilder.append(realmGet$model() != null ? realmGet$model() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vin:");
        stringBuilder.append(realmGet$vin() != null ? realmGet$vin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPrimary:");
        stringBuilder.append(realmGet$isPrimary());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notes:");
        stringBuilder.append(realmGet$notes() != null ? realmGet$notes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{engineSize:");
        stringBuilder.append(realmGet$engineSize());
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
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_fennera_data_entities_realm_RealmVehicleRealmProxy aRealmVehicle = (com_fennera_data_entities_realm_RealmVehicleRealmProxy)o;

        BaseRealm otherRealm = aRealmVehicle.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aRealmVehicle.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmVehicle.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
