/*
 * Maps the RealmRule model onto its Realm table. The nested column-info class looks up the 16
 * column keys by name, and each realmGet$/realmSet$ pair reads or writes one column of the row
 * held in proxyState. A proxy gets its realm, row and column info from the thread-local
 * BaseRealm.objectContext, which callers fill just before creating it and clear right after.
 * Setter calls made before the constructor marks construction finished count as default values.
 * The static methods move data into rows (from JSONObject, JsonReader streams or unmanaged
 * RealmRule instances) and back out into unmanaged copies; equality and hashing use row identity
 * rather than field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.fennera.data.entities.realm.RealmRule;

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
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of RealmRule: each instance wraps one row, and every accessor goes to that row
 * through proxyState and the column keys in columnInfo.
 */
public class com_fennera_data_entities_realm_RealmRuleRealmProxy extends RealmRule
    implements RealmObjectProxy, com_fennera_data_entities_realm_RealmRuleRealmProxyInterface {

  /**
   * Holds the native column key for each of the 16 persisted properties, matched by the names used
   * in createExpectedObjectSchemaInfo. Adding a property means adding a field here, a lookup in
   * the schema constructor, a line in copy(src, dst) and a builder entry; if any one is missing,
   * that key is never set.
   */
  static final class RealmRuleColumnInfo extends ColumnInfo {
    /**
     * Primary-key column; copyOrUpdate, the JSON loader and the insert methods search it to find
     * an existing row with a given id.
     */
    long idColKey;
    long departureAddressColKey;
    long latStartColKey;
    long lonStartColKey;
    long destinationAddressColKey;
    long latStopColKey;
    long lonStopColKey;
    long notesColKey;
    long parkingExpenseColKey;
    long tollExpenseColKey;
    long purposeIdColKey;
    long vehicleIdColKey;
    long userIdColKey;
    long returnTripsColKey;
    long createdAtColKey;
    long updatedAtColKey;

    /**
     * Resolves each key by name in the RealmRule schema of the opened file, so keys follow the
     * file's real column layout. The number passed to super matches the 16 columns registered
     * below.
     */
    RealmRuleColumnInfo(OsSchemaInfo schemaInfo) {
      super(16);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmRule");
      this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
      this.departureAddressColKey = addColumnDetails("departureAddress", "departureAddress", objectSchemaInfo);
      this.latStartColKey = addColumnDetails("latStart", "latStart", objectSchemaInfo);
      this.lonStartColKey = addColumnDetails("lonStart", "lonStart", objectSchemaInfo);
      this.destinationAddressColKey = addColumnDetails("destinationAddress", "destinationAddress", objectSchemaInfo);
      this.latStopColKey = addColumnDetails("latStop", "latStop", objectSchemaInfo);
      this.lonStopColKey = addColumnDetails("lonStop", "lonStop", objectSchemaInfo);
      this.notesColKey = addColumnDetails("notes", "notes", objectSchemaInfo);
      this.parkingExpenseColKey = addColumnDetails("parkingExpense", "parkingExpense", objectSchemaInfo);
      this.tollExpenseColKey = addColumnDetails("tollExpense", "tollExpense", objectSchemaInfo);
      this.purposeIdColKey = addColumnDetails("purposeId", "purposeId", objectSchemaInfo);
      this.vehicleIdColKey = addColumnDetails("vehicleId", "vehicleId", objectSchemaInfo);
      this.userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
      this.returnTripsColKey = addColumnDetails("returnTrips", "returnTrips", objectSchemaInfo);
      this.createdAtColKey = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
      this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
    }

    /**
     * Used by copy(boolean): the superclass copies its own state together with the mutability
     * flag, then copy(src, this) transfers the 16 keys.
     */
    RealmRuleColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new RealmRuleColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final RealmRuleColumnInfo src = (RealmRuleColumnInfo) rawSrc;
      final RealmRuleColumnInfo dst = (RealmRuleColumnInfo) rawDst;
      dst.idColKey = src.idColKey;
      dst.departureAddressColKey = src.departureAddressColKey;
      dst.latStartColKey = src.latStartColKey;
      dst.lonStartColKey = src.lonStartColKey;
      dst.destinationAddressColKey = src.destinationAddressColKey;
      dst.latStopColKey = src.latStopColKey;
      dst.lonStopColKey = src.lonStopColKey;
      dst.notesColKey = src.notesColKey;
      dst.parkingExpenseColKey = src.parkingExpenseColKey;
      dst.tollExpenseColKey = src.tollExpenseColKey;
      dst.purposeIdColKey = src.purposeIdColKey;
      dst.vehicleIdColKey = src.vehicleIdColKey;
      dst.userIdColKey = src.userIdColKey;
      dst.returnTripsColKey = src.returnTripsColKey;
      dst.createdAtColKey = src.createdAtColKey;
      dst.updatedAtColKey = src.updatedAtColKey;
    }
  }

  private static final String NO_ALIAS = "";
  /**
   * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every caller
   * shares the same schema description.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Set only in realm$injectObjectContext. Every accessor reads column keys from it, so it must be
   * present before any getter or setter runs.
   */
  private RealmRuleColumnInfo columnInfo;
  /**
   * Carries the realm, row, default-value flag and excluded fields taken from the thread's object
   * context. It is null until realm$injectObjectContext runs, and that null check is what makes
   * the method run only once.
   */
  private ProxyState<RealmRule> proxyState;

  /**
   * proxyState must already be set when this body runs. The only assignment in this class is in
   * realm$injectObjectContext, which reads the thread-local context. newProxyInstance and the
   * lookup paths fill that context before calling new and clear it afterwards. Once construction
   * is marked finished, setters write straight to the row instead of taking the default-value
   * path.
   */
  com_fennera_data_entities_realm_RealmRuleRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (RealmRuleColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<RealmRule>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public int realmGet$id() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
  }

  @Override
  public void realmSet$id(int value) {
    // The row already carries its key from the moment it was created, so any value offered while
    // the proxy is still under construction is dropped without error.
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // Primary key field 'id' cannot be changed after object was created.
    proxyState.getRealm$realm().checkIfValid();
    // After construction every change attempt throws. checkIfValid runs first, so a closed Realm
    // or a call from the wrong thread reports that error instead.
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public String realmGet$departureAddress() {
    // Optional string column: returns null when the stored value is null.
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.departureAddressColKey);
  }

  @Override
  public void realmSet$departureAddress(String value) {
    // Before setConstructionFinished, a write counts as a model default. It is skipped when the
    // context did not accept defaults, and otherwise goes through the Table with a trailing true
    // flag marking it as a default value. A null is allowed because the schema declares this
    // column optional.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.departureAddressColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.departureAddressColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    // After construction the value goes straight to the row. checkIfValid first makes a closed
    // Realm or a wrong-thread call throw before anything is written.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.departureAddressColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.departureAddressColKey, value);
    }
  }

  @Override
  public double realmGet$latStart() {
    // Required double column; the getter cannot return null, and a row created without this value
    // yields whatever the table stores by default.
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.latStartColKey);
  }

  @Override
  public void realmSet$latStart(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.latStartColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // Immediate write to the live row; no range check is done, so any double, including NaN or
    // infinity, is stored as given.
    proxyState.getRow$realm().setDouble(columnInfo.latStartColKey, value);
  }

  @Override
  public double realmGet$lonStart() {
    // Read directly from the row on every call; nothing is cached in the proxy, so another write
    // to the same row is visible here at once.
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.lonStartColKey);
  }

  @Override
  public void realmSet$lonStart(double value) {
    // Defaults are accepted only when the context allowed them; newProxyInstance and the lookup
    // paths pass false, so constructor-time values never overwrite an existing row.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.lonStartColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.lonStartColKey, value);
  }

  @Override
  public String realmGet$destinationAddress() {
    // Optional column like departureAddress; null means no value was stored or it was cleared.
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.destinationAddressColKey);
  }

  @Override
  public void realmSet$destinationAddress(String value) {
    // Mirrors the departureAddress setter: null becomes setNull, anything else setString, in both
    // the construction and normal paths.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.destinationAddressColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.destinationAddressColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.destinationAddressColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.destinationAddressColKey, value);
    }
  }

  @Override
  public double realmGet$latStop() {
    // Required double column read from the live row.
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.latStopColKey);
  }

  @Override
  public void realmSet$latStop(double value) {
    // Primitive value with no null path; during construction it is stored only if defaults are
    // accepted.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.latStopColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.latStopColKey, value);
  }

  @Override
  public double realmGet$lonStop() {
    // Required double column read from the live row.
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.lonStopColKey);
  }

  @Override
  public void realmSet$lonStop(double value) {
    // Primitive value with no null path; during construction it is stored only if defaults are
    // accepted.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.lonStopColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.lonStopColKey, value);
  }

  @Override
  public String realmGet$notes() {
    // Optional free-text column; returns null when nothing is stored.
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.notesColKey);
  }

  @Override
  public void realmSet$notes(String value) {
    // A null here clears the stored text; both branches use the same column key, so only the write
    // method differs.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.notesColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.notesColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.notesColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.notesColKey, value);
    }
  }

  @Override
  public double realmGet$parkingExpense() {
    // Required double column; there is no rounding or currency handling, so the value comes back
    // exactly as stored.
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.parkingExpenseColKey);
  }

  @Override
  public void realmSet$parkingExpense(double value) {
    // During construction the value is written as a default only when the context accepts
    // defaults; otherwise it is dropped.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.parkingExpenseColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.parkingExpenseColKey, value);
  }

  @Override
  public double realmGet$tollExpense() {
    // Required double column handled exactly like parkingExpense.
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.tollExpenseColKey);
  }

  @Override
  public void realmSet$tollExpense(double value) {
    // Same default-value gate as the other primitive setters.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.tollExpenseColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.tollExpenseColKey, value);
  }

  @Override
  public long realmGet$purposeId() {
    // Stored and returned as a full 64-bit long, unlike id and userId, which are narrowed to int
    // on read.
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.purposeIdColKey);
  }

  @Override
  public void realmSet$purposeId(long value) {
    // The int-free long path: no narrowing happens anywhere between setter and column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.purposeIdColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.purposeIdColKey, value);
  }

  @Override
  public long realmGet$vehicleId() {
    // Full 64-bit value, read without narrowing.
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.vehicleIdColKey);
  }

  @Override
  public void realmSet$vehicleId(long value) {
    // Same default-value gate as purposeId; after construction the long is written unchanged.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.vehicleIdColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.vehicleIdColKey, value);
  }

  @Override
  public int realmGet$userId() {
    // Read as a long and narrowed to int. The setters and insert paths write int values, so a
    // stored 42 reads back as 42.
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.userIdColKey);
  }

  @Override
  public void realmSet$userId(int value) {
    // The int widens to long for setLong, so every int value fits the column exactly.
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
  public boolean realmGet$returnTrips() {
    // Required boolean column read from the live row.
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.returnTripsColKey);
  }

  @Override
  public void realmSet$returnTrips(boolean value) {
    // Primitive boolean with no null path; during construction it is written only if defaults are
    // accepted.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.returnTripsColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.returnTripsColKey, value);
  }

  @Override
  public String realmGet$createdAt() {
    // Optional text column; no parsing or format check happens in this class, so the string comes
    // back exactly as stored.
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.createdAtColKey);
  }

  @Override
  public void realmSet$createdAt(String value) {
    // Any string is stored as given, and null clears the column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.createdAtColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.createdAtColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.createdAtColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.createdAtColKey, value);
    }
  }

  @Override
  public String realmGet$updatedAt() {
    // Optional text column handled exactly like createdAt.
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.updatedAtColKey);
  }

  @Override
  public void realmSet$updatedAt(String value) {
    // Same null and default-value handling as createdAt.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.updatedAtColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.updatedAtColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.updatedAtColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.updatedAtColKey, value);
    }
  }

  /**
   * Describes the table this code expects: 16 persisted properties and no computed ones. The three
   * flags per property are primary key, indexed and required. Only id is the primary key, none is
   * indexed, and the five string columns are the only optional ones, which is why the JSON loaders
   * accept null only for those fields.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmRule", false, 16, 0);
    builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
    builder.addPersistedProperty("", "departureAddress", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "latStart", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("", "lonStart", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("", "destinationAddress", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "latStop", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("", "lonStop", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("", "notes", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "parkingExpense", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("", "tollExpense", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("", "purposeId", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "vehicleId", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "userId", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "returnTrips", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "createdAt", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "updatedAt", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  /**
   * Returns the single instance built at class load rather than a fresh one.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves column keys against a live schema; accessors later cast context.getColumnInfo() to
   * this type, so the two must agree.
   */
  public static RealmRuleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new RealmRuleColumnInfo(schemaInfo);
  }

  /**
   * Same name the schema builder and ColumnInfo lookup use for the table.
   */
  public static String getSimpleClassName() {
    return "RealmRule";
  }

  /**
   * Internal name of the table, kept as a constant for code that needs it at compile time.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "RealmRule";
  }

  /**
   * Creates or updates a managed RealmRule from a JSONObject. With update true and a non-null id,
   * the row with that id is looked up and wrapped in a proxy. If none is found, or update is
   * false, a new row is created with the JSON id, and a missing id key throws. Only keys present
   * in the JSON are then written, so for {"id":7,"notes":null} with row 7 present, notes is
   * cleared and every other column keeps its stored value.
   */
  @SuppressWarnings("cast")
  public static RealmRule createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Nothing is excluded when a new row is created here.
    final List<String> excludeFields = Collections.<String> emptyList();
    RealmRule obj = null;
    if (update) {
      Table table = realm.getTable(RealmRule.class);
      RealmRuleColumnInfo columnInfo = (RealmRuleColumnInfo) realm.getSchema().getColumnInfo(RealmRule.class);
      long pkColumnKey = columnInfo.idColKey;
      // NO_MATCH stays in place when id is JSON null, so a null id never matches an existing row
      // and falls through to creation.
      long colKey = Table.NO_MATCH;
      if (!json.isNull("id")) {
        colKey = table.findFirstLong(pkColumnKey, json.getLong("id"));
      }
      if (colKey != Table.NO_MATCH) {
        // The context is thread-local and is read when the proxy is created. Clearing it in
        // finally keeps a failed construction from leaving stale realm and row values for the next
        // proxy built on this thread.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(RealmRule.class), false, Collections.<String> emptyList());
          // acceptDefault is false, so setter calls made while this proxy is being constructed do
          // not overwrite the stored row.
          obj = new io.realm.com_fennera_data_entities_realm_RealmRuleRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    if (obj == null) {
      // Reached on insert, or on update when no row matched. The id key must be present, even if
      // its value is null.
      if (!json.has("id")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
      if (json.isNull("id")) {
        obj = realm.createObjectInternal(RealmRule.class, null, true, excludeFields);
      } else {
        // getInt converts the id; a value that is neither a number nor a numeric string makes it
        // throw JSONException.
        obj = realm.createObjectInternal(RealmRule.class, json.getInt("id"), true, excludeFields);
      }
    }
    // Setters go through the interface so they act on the managed row, whether obj came from the
    // lookup or from createObjectInternal.
    final com_fennera_data_entities_realm_RealmRuleRealmProxyInterface objProxy = (com_fennera_data_entities_realm_RealmRuleRealmProxyInterface) obj;
    // String columns are optional: a JSON null clears the column, and an absent key leaves it
    // untouched.
    if (json.has("departureAddress")) {
      if (json.isNull("departureAddress")) {
        objProxy.realmSet$departureAddress(null);
      } else {
        objProxy.realmSet$departureAddress((String) json.getString("departureAddress"));
      }
    }
    // Number and boolean columns are required: a JSON null throws, and any fields set earlier in
    // this call stay written.
    if (json.has("latStart")) {
      if (json.isNull("latStart")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'latStart' to null.");
      } else {
        objProxy.realmSet$latStart((double) json.getDouble("latStart"));
      }
    }
    if (json.has("lonStart")) {
      if (json.isNull("lonStart")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'lonStart' to null.");
      } else {
        objProxy.realmSet$lonStart((double) json.getDouble("lonStart"));
      }
    }
    if (json.has("destinationAddress")) {
      if (json.isNull("destinationAddress")) {
        objProxy.realmSet$destinationAddress(null);
      } else {
        objProxy.realmSet$destinationAddress((String) json.getString("destinationAddress"));
      }
    }
    if (json.has("latStop")) {
      if (json.isNull("latStop")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'latStop' to null.");
      } else {
        objProxy.realmSet$latStop((double) json.getDouble("latStop"));
      }
    }
    if (json.has("lonStop")) {
      if (json.isNull("lonStop")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'lonStop' to null.");
      } else {
        objProxy.realmSet$lonStop((double) json.getDouble("lonStop"));
      }
    }
    if (json.has("notes")) {
      if (json.isNull("notes")) {
        objProxy.realmSet$notes(null);
      } else {
        objProxy.realmSet$notes((String) json.getString("notes"));
      }
    }
    // Same required-value rule; getDouble also accepts numeric strings, and anything else throws
    // JSONException.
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
    // Read with getLong because the column keeps full 64-bit values.
    if (json.has("purposeId")) {
      if (json.isNull("purposeId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'purposeId' to null.");
      } else {
        objProxy.realmSet$purposeId((long) json.getLong("purposeId"));
      }
    }
    if (json.has("vehicleId")) {
      if (json.isNull("vehicleId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'vehicleId' to null.");
      } else {
        objProxy.realmSet$vehicleId((long) json.getLong("vehicleId"));
      }
    }
    // Read with getInt to match the int setter; a larger number does not pass through unchanged.
    if (json.has("userId")) {
      if (json.isNull("userId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
      } else {
        objProxy.realmSet$userId((int) json.getInt("userId"));
      }
    }
    // getBoolean also accepts the strings "true" and "false", ignoring case.
    if (json.has("returnTrips")) {
      if (json.isNull("returnTrips")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'returnTrips' to null.");
      } else {
        objProxy.realmSet$returnTrips((boolean) json.getBoolean("returnTrips"));
      }
    }
    if (json.has("createdAt")) {
      if (json.isNull("createdAt")) {
        objProxy.realmSet$createdAt(null);
      } else {
        objProxy.realmSet$createdAt((String) json.getString("createdAt"));
      }
    }
    if (json.has("updatedAt")) {
      if (json.isNull("updatedAt")) {
        objProxy.realmSet$updatedAt(null);
      } else {
        objProxy.realmSet$updatedAt((String) json.getString("updatedAt"));
      }
    }
    // The returned object is managed, and its fields reflect the row after all the writes above.
    return obj;
  }

  /**
   * Reads one JSON object from the stream into an unmanaged RealmRule, then stores it with
   * copyToRealmOrUpdate. An existing row with the same id is therefore overwritten in full rather
   * than merged field by field. Unknown keys are skipped, a null for id or any number or boolean
   * field throws, and a missing id throws once the whole object has been read.
   */
  @SuppressWarnings("cast")
  public static RealmRule createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
    // obj is a plain RealmRule, not this proxy, so the setters below touch nothing in the database
    // until the final copy.
    RealmRule obj = new RealmRule();
    final com_fennera_data_entities_realm_RealmRuleRealmProxyInterface objProxy = (com_fennera_data_entities_realm_RealmRuleRealmProxyInterface) obj;
    reader.beginObject();
    boolean hasId = false;
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("id")) {
        // skipValue consumes the null before throwing, so the reader is already past the value
        // when the exception leaves.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        } else {
          // nextInt throws NumberFormatException if the number has a fraction or does not fit an
          // int.
          objProxy.realmSet$id((int) reader.nextInt());
        }
        // Set only on the non-null path, since the null path has already thrown.
        hasId = true;
      } else if (name.equals("departureAddress")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$departureAddress(null);
        } else {
          objProxy.realmSet$departureAddress((String) reader.nextString());
        }
      } else if (name.equals("latStart")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'latStart' to null.");
        } else {
          objProxy.realmSet$latStart((double) reader.nextDouble());
        }
      } else if (name.equals("lonStart")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'lonStart' to null.");
        } else {
          objProxy.realmSet$lonStart((double) reader.nextDouble());
        }
      } else if (name.equals("destinationAddress")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$destinationAddress(null);
        } else {
          objProxy.realmSet$destinationAddress((String) reader.nextString());
        }
      } else if (name.equals("latStop")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'latStop' to null.");
        } else {
          objProxy.realmSet$latStop((double) reader.nextDouble());
        }
      } else if (name.equals("lonStop")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'lonStop' to null.");
        } else {
          objProxy.realmSet$lonStop((double) reader.nextDouble());
        }
      } else if (name.equals("notes")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$notes(null);
        } else {
          objProxy.realmSet$notes((String) reader.nextString());
        }
      } else if (name.equals("parkingExpense")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'parkingExpense' to null.");
        } else {
          objProxy.realmSet$parkingExpense((double) reader.nextDouble());
        }
      } else if (name.equals("tollExpense")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'tollExpense' to null.");
        } else {
          objProxy.realmSet$tollExpense((double) reader.nextDouble());
        }
      } else if (name.equals("purposeId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'purposeId' to null.");
        } else {
          objProxy.realmSet$purposeId((long) reader.nextLong());
        }
      } else if (name.equals("vehicleId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'vehicleId' to null.");
        } else {
          objProxy.realmSet$vehicleId((long) reader.nextLong());
        }
      } else if (name.equals("userId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
        } else {
          objProxy.realmSet$userId((int) reader.nextInt());
        }
      } else if (name.equals("returnTrips")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'returnTrips' to null.");
        } else {
          objProxy.realmSet$returnTrips((boolean) reader.nextBoolean());
        }
      } else if (name.equals("createdAt")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$createdAt(null);
        } else {
          objProxy.realmSet$createdAt((String) reader.nextString());
        }
      } else if (name.equals("updatedAt")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$updatedAt(null);
        } else {
          objProxy.realmSet$updatedAt((String) reader.nextString());
        }
      } else {
        // Unrecognized names are skipped, nested objects or arrays included, so extra keys in the
        // input are ignored.
        reader.skipValue();
      }
    }
    // Consumes the closing brace that matches beginObject, leaving the reader positioned after
    // this object.
    reader.endObject();
    // Checked only after the whole object is read, so id may appear at any position among the
    // keys.
    if (!hasId) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    // Every column of an existing row with this id is replaced, including columns whose keys were
    // absent from the JSON; those get whatever values the unmanaged object holds.
    return realm.copyToRealmOrUpdate(obj);
  }

  /**
   * Wraps an existing row. It fills the thread-local context, the new proxy picks that up through
   * realm$injectObjectContext, and the context is cleared so the next proxy on this thread starts
   * empty. acceptDefault false keeps constructor-time setter calls from changing the row.
   */
  static com_fennera_data_entities_realm_RealmRuleRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmRule.class), false, Collections.<String>emptyList());
    com_fennera_data_entities_realm_RealmRuleRealmProxy obj = new com_fennera_data_entities_realm_RealmRuleRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Resolves an input object to a managed RealmRule in this Realm. A live proxy from a Realm on
   * another thread throws, and one from the same file path is returned unchanged. The cache maps
   * sources already handled in this operation to their result, so each instance is copied once.
   * With update true, an existing row with the same id is overwritten by update; if none exists,
   * or update is false, copy creates a new row.
   */
  public static RealmRule copyOrUpdate(Realm realm, RealmRuleColumnInfo columnInfo, RealmRule object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy)object;
      // Frozen proxies and proxies without a realm skip the thread and path checks and are copied
      // like any other source.
      if (!RealmObject.isFrozen(object) && proxy.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same path means the object already lives in this file, so copying it would only
        // duplicate it.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    RealmModel realmObject = cache.get(object);
    if (realmObject != null) {
      return (RealmRule) realmObject;
    }

    RealmRule realmObject2 = null;
    boolean canUpdate = update;
    // Once canUpdate is false the result comes from copy, which builds a fresh row rather than
    // searching again.
    if (canUpdate) {
      Table table = realm.getTable(RealmRule.class);
      long pkColumnKey = columnInfo.idColKey;
      long colKey = table.findFirstLong(pkColumnKey, ((com_fennera_data_entities_realm_RealmRuleRealmProxyInterface) object).realmGet$id());
      if (colKey == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
          realmObject2 = new io.realm.com_fennera_data_entities_realm_RealmRuleRealmProxy();
          // Cached before update runs, so a repeated reference to the same source resolves to this
          // row.
          cache.put(object, (RealmObjectProxy) realmObject2);
        } finally {
          objectContext.clear();
        }
      }
    }

    return (canUpdate) ? update(realm, columnInfo, realmObject2, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row from all 16 values of newObject in one OsObjectBuilder call, so the row is
   * never left half-filled. No duplicate-id check happens here; that is left to createNewObject.
   * The result is cached under its source so later references in the same operation reuse it.
   */
  public static RealmRule copy(Realm realm, RealmRuleColumnInfo columnInfo, RealmRule newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmModel cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (RealmRule) cachedRealmObject;
    }

    com_fennera_data_entities_realm_RealmRuleRealmProxyInterface realmObjectSource = (com_fennera_data_entities_realm_RealmRuleRealmProxyInterface) newObject;

    Table table = realm.getTable(RealmRule.class);
    // The import flags are handed to the builder unchanged and affect how it writes the values.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
    builder.addString(columnInfo.departureAddressColKey, realmObjectSource.realmGet$departureAddress());
    builder.addDouble(columnInfo.latStartColKey, realmObjectSource.realmGet$latStart());
    builder.addDouble(columnInfo.lonStartColKey, realmObjectSource.realmGet$lonStart());
    builder.addString(columnInfo.destinationAddressColKey, realmObjectSource.realmGet$destinationAddress());
    builder.addDouble(columnInfo.latStopColKey, realmObjectSource.realmGet$latStop());
    builder.addDouble(columnInfo.lonStopColKey, realmObjectSource.realmGet$lonStop());
    builder.addString(columnInfo.notesColKey, realmObjectSource.realmGet$notes());
    builder.addDouble(columnInfo.parkingExpenseColKey, realmObjectSource.realmGet$parkingExpense());
    builder.addDouble(columnInfo.tollExpenseColKey, realmObjectSource.realmGet$tollExpense());
    builder.addInteger(columnInfo.purposeIdColKey, realmObjectSource.realmGet$purposeId());
    builder.addInteger(columnInfo.vehicleIdColKey, realmObjectSource.realmGet$vehicleId());
    builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
    builder.addBoolean(columnInfo.returnTripsColKey, realmObjectSource.realmGet$returnTrips());
    builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
    builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());

    // Create the underlying object and cache it
    com_fennera_data_entities_realm_RealmRuleRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
    // Caching under the source object is what lets copyOrUpdate and copy return the same proxy
    // when a source appears twice.
    cache.put(newObject, realmObjectCopy);
    return realmObjectCopy;
  }

  /**
   * Writes an object straight into the table without creating a proxy and returns its object key.
   * An object already live in this Realm just returns its own key. A new row is created with the
   * id, and an existing row with that id leads to throwDuplicatePrimaryKeyException. Null strings
   * are skipped, which leaves the new row's column unwritten.
   */
  public static long insert(Realm realm, RealmRule object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(RealmRule.class);
    long tableNativePtr = table.getNativePtr();
    RealmRuleColumnInfo columnInfo = (RealmRuleColumnInfo) realm.getSchema().getColumnInfo(RealmRule.class);
    long pkColumnKey = columnInfo.idColKey;
    com_fennera_data_entities_realm_RealmRuleRealmProxyInterface object_ = (com_fennera_data_entities_realm_RealmRuleRealmProxyInterface) object;
    Integer primaryKeyValue = object_.realmGet$id();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object_.realmGet$id());
    }
    if (rowIndex == Table.NO_MATCH) {
      // createRowWithPrimaryKey assigns the id as the row is made, since the key column cannot be
      // changed afterwards (see realmSet$id).
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object_.realmGet$id());
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Maps the source object to its row key so the caller can resolve it later without another
    // search.
    cache.put(object, rowIndex);
    String realmGet$departureAddress = object_.realmGet$departureAddress();
    if (realmGet$departureAddress != null) {
      // The final false marks this as an ordinary value rather than a default.
      Table.nativeSetString(tableNativePtr, columnInfo.departureAddressColKey, rowIndex, realmGet$departureAddress, false);
    }
    // Primitive columns are always written, since they have no null state to skip.
    Table.nativeSetDouble(tableNativePtr, columnInfo.latStartColKey, rowIndex, object_.realmGet$latStart(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.lonStartColKey, rowIndex, object_.realmGet$lonStart(), false);
    String realmGet$destinationAddress = object_.realmGet$destinationAddress();
    if (realmGet$destinationAddress != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.destinationAddressColKey, rowIndex, realmGet$destinationAddress, false);
    }
    Table.nativeSetDouble(tableNativePtr, columnInfo.latStopColKey, rowIndex, object_.realmGet$latStop(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.lonStopColKey, rowIndex, object_.realmGet$lonStop(), false);
    String realmGet$notes = object_.realmGet$notes();
    if (realmGet$notes != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.notesColKey, rowIndex, realmGet$notes, false);
    }
    Table.nativeSetDouble(tableNativePtr, columnInfo.parkingExpenseColKey, rowIndex, object_.realmGet$parkingExpense(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.tollExpenseColKey, rowIndex, object_.realmGet$tollExpense(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.purposeIdColKey, rowIndex, object_.realmGet$purposeId(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.vehicleIdColKey, rowIndex, object_.realmGet$vehicleId(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, object_.realmGet$userId(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.returnTripsColKey, rowIndex, object_.realmGet$returnTrips(), false);
    String realmGet$createdAt = object_.realmGet$createdAt();
    if (realmGet$createdAt != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
    }
    String realmGet$updatedAt = object_.realmGet$updatedAt();
    if (realmGet$updatedAt != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
    }
    // The object key of the new row, which is also what the cache now holds for this object.
    return rowIndex;
  }

  /**
   * Same per-object steps as the single insert, but the table, native pointer and column keys are
   * fetched once for the whole iterator. Objects already in the cache, including a repeat of an
   * earlier element, are skipped, and live objects of this Realm only record their existing key.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(RealmRule.class);
    long tableNativePtr = table.getNativePtr();
    RealmRuleColumnInfo columnInfo = (RealmRuleColumnInfo) realm.getSchema().getColumnInfo(RealmRule.class);
    long pkColumnKey = columnInfo.idColKey;
    RealmRule object = null;
    while (objects.hasNext()) {
      object = (RealmRule) objects.next();
      // Skipping cached objects keeps a source that appears twice in the iterator from raising a
      // duplicate-key error on its second visit.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
        continue;
      }
      com_fennera_data_entities_realm_RealmRuleRealmProxyInterface object_ = (com_fennera_data_entities_realm_RealmRuleRealmProxyInterface) object;
      Integer primaryKeyValue = object_.realmGet$id();
      long rowIndex = Table.NO_MATCH;
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object_.realmGet$id());
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object_.realmGet$id());
      } else {
        // A matching id in the table makes the whole batch stop here; earlier objects stay
        // inserted.
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$departureAddress = object_.realmGet$departureAddress();
      if (realmGet$departureAddress != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.departureAddressColKey, rowIndex, realmGet$departureAddress, false);
      }
      Table.nativeSetDouble(tableNativePtr, columnInfo.latStartColKey, rowIndex, object_.realmGet$latStart(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.lonStartColKey, rowIndex, object_.realmGet$lonStart(), false);
      String realmGet$destinationAddress = object_.realmGet$destinationAddress();
      if (realmGet$destinationAddress != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.destinationAddressColKey, rowIndex, realmGet$destinationAddress, false);
      }
      Table.nativeSetDouble(tableNativePtr, columnInfo.latStopColKey, rowIndex, object_.realmGet$latStop(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.lonStopColKey, rowIndex, object_.realmGet$lonStop(), false);
      String realmGet$notes = object_.realmGet$notes();
      if (realmGet$notes != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.notesColKey, rowIndex, realmGet$notes, false);
      }
      Table.nativeSetDouble(tableNativePtr, columnInfo.parkingExpenseColKey, rowIndex, object_.realmGet$parkingExpense(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.tollExpenseColKey, rowIndex, object_.realmGet$tollExpense(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.purposeIdColKey, rowIndex, object_.realmGet$purposeId(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.vehicleIdColKey, rowIndex, object_.realmGet$vehicleId(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, object_.realmGet$userId(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.returnTripsColKey, rowIndex, object_.realmGet$returnTrips(), false);
      String realmGet$createdAt = object_.realmGet$createdAt();
      if (realmGet$createdAt != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
      }
      String realmGet$updatedAt = object_.realmGet$updatedAt();
      if (realmGet$updatedAt != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
      }
    }
  }

  /**
   * Like insert, but an existing row with the same id is reused instead of raising a duplicate
   * error, and every column is rewritten. Null strings are written as explicit nulls here, so an
   * old value is cleared: notes holding "x" becomes null when the source notes is null.
   */
  public static long insertOrUpdate(Realm realm, RealmRule object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(RealmRule.class);
    long tableNativePtr = table.getNativePtr();
    RealmRuleColumnInfo columnInfo = (RealmRuleColumnInfo) realm.getSchema().getColumnInfo(RealmRule.class);
    long pkColumnKey = columnInfo.idColKey;
    com_fennera_data_entities_realm_RealmRuleRealmProxyInterface object_ = (com_fennera_data_entities_realm_RealmRuleRealmProxyInterface) object;
    long rowIndex = Table.NO_MATCH;
    Integer primaryKeyValue = object_.realmGet$id();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object_.realmGet$id());
    }
    // No duplicate check: a found row is simply overwritten below, and only a missing id creates a
    // row.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object_.realmGet$id());
    }
    cache.put(object, rowIndex);
    String realmGet$departureAddress = object_.realmGet$departureAddress();
    if (realmGet$departureAddress != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.departureAddressColKey, rowIndex, realmGet$departureAddress, false);
    } else {
      // Needed when updating: skipping the write, as insert does, would leave the previous string
      // in place.
      Table.nativeSetNull(tableNativePtr, columnInfo.departureAddressColKey, rowIndex, false);
    }
    Table.nativeSetDouble(tableNativePtr, columnInfo.latStartColKey, rowIndex, object_.realmGet$latStart(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.lonStartColKey, rowIndex, object_.realmGet$lonStart(), false);
    String realmGet$destinationAddress = object_.realmGet$destinationAddress();
    if (realmGet$destinationAddress != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.destinationAddressColKey, rowIndex, realmGet$destinationAddress, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.destinationAddressColKey, rowIndex, false);
    }
    Table.nativeSetDouble(tableNativePtr, columnInfo.latStopColKey, rowIndex, object_.realmGet$latStop(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.lonStopColKey, rowIndex, object_.realmGet$lonStop(), false);
    String realmGet$notes = object_.realmGet$notes();
    if (realmGet$notes != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.notesColKey, rowIndex, realmGet$notes, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.notesColKey, rowIndex, false);
    }
    Table.nativeSetDouble(tableNativePtr, columnInfo.parkingExpenseColKey, rowIndex, object_.realmGet$parkingExpense(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.tollExpenseColKey, rowIndex, object_.realmGet$tollExpense(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.purposeIdColKey, rowIndex, object_.realmGet$purposeId(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.vehicleIdColKey, rowIndex, object_.realmGet$vehicleId(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, object_.realmGet$userId(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.returnTripsColKey, rowIndex, object_.realmGet$returnTrips(), false);
    String realmGet$createdAt = object_.realmGet$createdAt();
    if (realmGet$createdAt != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
    }
    String realmGet$updatedAt = object_.realmGet$updatedAt();
    if (realmGet$updatedAt != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate that fetches the table and column keys once; cached objects and
   * live objects of this Realm are handled as in the batch insert, and any other object either
   * overwrites the row with its id or creates one.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(RealmRule.class);
    long tableNativePtr = table.getNativePtr();
    RealmRuleColumnInfo columnInfo = (RealmRuleColumnInfo) realm.getSchema().getColumnInfo(RealmRule.class);
    long pkColumnKey = columnInfo.idColKey;
    RealmRule object = null;
    while (objects.hasNext()) {
      object = (RealmRule) objects.next();
      // Prevents writing the same source twice when it occurs more than once in the iterator.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
        continue;
      }
      com_fennera_data_entities_realm_RealmRuleRealmProxyInterface object_ = (com_fennera_data_entities_realm_RealmRuleRealmProxyInterface) object;
      long rowIndex = Table.NO_MATCH;
      Integer primaryKeyValue = object_.realmGet$id();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object_.realmGet$id());
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object_.realmGet$id());
      }
      cache.put(object, rowIndex);
      String realmGet$departureAddress = object_.realmGet$departureAddress();
      if (realmGet$departureAddress != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.departureAddressColKey, rowIndex, realmGet$departureAddress, false);
      } else {
        // Explicit null so an update clears the previous value rather than keeping it.
        Table.nativeSetNull(tableNativePtr, columnInfo.departureAddressColKey, rowIndex, false);
      }
      Table.nativeSetDouble(tableNativePtr, columnInfo.latStartColKey, rowIndex, object_.realmGet$latStart(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.lonStartColKey, rowIndex, object_.realmGet$lonStart(), false);
      String realmGet$destinationAddress = object_.realmGet$destinationAddress();
      if (realmGet$destinationAddress != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.destinationAddressColKey, rowIndex, realmGet$destinationAddress, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.destinationAddressColKey, rowIndex, false);
      }
      Table.nativeSetDouble(tableNativePtr, columnInfo.latStopColKey, rowIndex, object_.realmGet$latStop(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.lonStopColKey, rowIndex, object_.realmGet$lonStop(), false);
      String realmGet$notes = object_.realmGet$notes();
      if (realmGet$notes != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.notesColKey, rowIndex, realmGet$notes, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.notesColKey, rowIndex, false);
      }
      Table.nativeSetDouble(tableNativePtr, columnInfo.parkingExpenseColKey, rowIndex, object_.realmGet$parkingExpense(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.tollExpenseColKey, rowIndex, object_.realmGet$tollExpense(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.purposeIdColKey, rowIndex, object_.realmGet$purposeId(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.vehicleIdColKey, rowIndex, object_.realmGet$vehicleId(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, object_.realmGet$userId(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.returnTripsColKey, rowIndex, object_.realmGet$returnTrips(), false);
      String realmGet$createdAt = object_.realmGet$createdAt();
      if (realmGet$createdAt != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
      }
      String realmGet$updatedAt = object_.realmGet$updatedAt();
      if (realmGet$updatedAt != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
      }
    }
  }

  /**
   * Builds an unmanaged RealmRule holding the values of a managed one. It returns null past
   * maxDepth or for null input: with maxDepth 0, depth 0 copies and depth 1 returns null. The
   * cache maps each source to its copy and the smallest depth seen, so an object reached again at
   * the same or a deeper level reuses the copy, while one reached at a shallower level is filled
   * again.
   */
  public static RealmRule createDetachedCopy(RealmRule realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    RealmRule unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new RealmRule();
      // Registered before the fields are filled, so any repeat visit during this pass finds the
      // copy.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (RealmRule)cachedObject.object;
      }
      unmanagedObject = (RealmRule)cachedObject.object;
      // Recording the shallower depth means a later visit at that depth returns the cached copy
      // without refilling it.
      cachedObject.minDepth = currentDepth;
    }
    com_fennera_data_entities_realm_RealmRuleRealmProxyInterface unmanagedCopy = (com_fennera_data_entities_realm_RealmRuleRealmProxyInterface) unmanagedObject;
    com_fennera_data_entities_realm_RealmRuleRealmProxyInterface proxy = (com_fennera_data_entities_realm_RealmRuleRealmProxyInterface) realmObject;
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    // unmanagedCopy is a plain RealmRule, so this is the model's own id setter, not the proxy one
    // that rejects changes.
    unmanagedCopy.realmSet$id(proxy.realmGet$id());

    // Each read goes through the source proxy's getter, which checks that the source Realm is open
    // and on this thread.
    unmanagedCopy.realmSet$departureAddress(proxy.realmGet$departureAddress());

    unmanagedCopy.realmSet$latStart(proxy.realmGet$latStart());

    unmanagedCopy.realmSet$lonStart(proxy.realmGet$lonStart());

    unmanagedCopy.realmSet$destinationAddress(proxy.realmGet$destinationAddress());

    unmanagedCopy.realmSet$latStop(proxy.realmGet$latStop());

    unmanagedCopy.realmSet$lonStop(proxy.realmGet$lonStop());

    unmanagedCopy.realmSet$notes(proxy.realmGet$notes());

    unmanagedCopy.realmSet$parkingExpense(proxy.realmGet$parkingExpense());

    unmanagedCopy.realmSet$tollExpense(proxy.realmGet$tollExpense());

    unmanagedCopy.realmSet$purposeId(proxy.realmGet$purposeId());

    unmanagedCopy.realmSet$vehicleId(proxy.realmGet$vehicleId());

    unmanagedCopy.realmSet$userId(proxy.realmGet$userId());

    unmanagedCopy.realmSet$returnTrips(proxy.realmGet$returnTrips());

    unmanagedCopy.realmSet$createdAt(proxy.realmGet$createdAt());

    unmanagedCopy.realmSet$updatedAt(proxy.realmGet$updatedAt());

    return unmanagedObject;
  }

  /**
   * Overwrites every column of the existing row with newObject's values in one builder call,
   * including the id, which matches because copyOrUpdate found the row by that id. It returns the
   * same managed proxy it was given.
   */
  static RealmRule update(Realm realm, RealmRuleColumnInfo columnInfo, RealmRule realmObject, RealmRule newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    com_fennera_data_entities_realm_RealmRuleRealmProxyInterface realmObjectTarget = (com_fennera_data_entities_realm_RealmRuleRealmProxyInterface) realmObject;
    com_fennera_data_entities_realm_RealmRuleRealmProxyInterface realmObjectSource = (com_fennera_data_entities_realm_RealmRuleRealmProxyInterface) newObject;
    Table table = realm.getTable(RealmRule.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
    builder.addString(columnInfo.departureAddressColKey, realmObjectSource.realmGet$departureAddress());
    builder.addDouble(columnInfo.latStartColKey, realmObjectSource.realmGet$latStart());
    builder.addDouble(columnInfo.lonStartColKey, realmObjectSource.realmGet$lonStart());
    builder.addString(columnInfo.destinationAddressColKey, realmObjectSource.realmGet$destinationAddress());
    builder.addDouble(columnInfo.latStopColKey, realmObjectSource.realmGet$latStop());
    builder.addDouble(columnInfo.lonStopColKey, realmObjectSource.realmGet$lonStop());
    builder.addString(columnInfo.notesColKey, realmObjectSource.realmGet$notes());
    builder.addDouble(columnInfo.parkingExpenseColKey, realmObjectSource.realmGet$parkingExpense());
    builder.addDouble(columnInfo.tollExpenseColKey, realmObjectSource.realmGet$tollExpense());
    builder.addInteger(columnInfo.purposeIdColKey, realmObjectSource.realmGet$purposeId());
    builder.addInteger(columnInfo.vehicleIdColKey, realmObjectSource.realmGet$vehicleId());
    builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
    builder.addBoolean(columnInfo.returnTripsColKey, realmObjectSource.realmGet$returnTrips());
    builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
    builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
    // realmObject is never passed to the builder, so the builder reaches the row only through the
    // table and the id value added above.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  /**
   * Returns "Invalid object" for a deleted row or closed Realm instead of throwing from a getter.
   * Otherwise each field appears as {name:value} in schema order, e.g. RealmRule =
   * proxy[{id:3},{departureAddress:null},{latStart:0.0},...].
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RealmRule = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{departureAddress:");
    // The getter runs twice for non-null strings; the ternary prints null as the word null.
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
    // Folds the 64-bit key into 32 bits: key 4294967297 gives 4294967297 ^ 1 = 4294967296, whose
    // low 32 bits are 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The getClass comparison means an unmanaged RealmRule never equals a proxy, even when both
    // hold the same id.
    if (o == null || getClass() != o.getClass()) return false;
    com_fennera_data_entities_realm_RealmRuleRealmProxy aRealmRule = (com_fennera_data_entities_realm_RealmRuleRealmProxy)o;

    BaseRealm otherRealm = aRealmRule.proxyState.getRealm$realm();
    BaseRealm thisRealm = proxyState.getRealm$realm();
    String path1 = thisRealm.getPath();
    String path2 = otherRealm.getPath();
    if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
    if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
    // Version IDs are compared through each Realm's shared instance, so proxies read at different
    // versions count as different.
    if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aRealmRule.proxyState.getRow$realm().getTable().getName();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    // The object key is checked last, after path, state, version and table all agree.
    if (proxyState.getRow$realm().getObjectKey() != aRealmRule.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }
}
