package io.realm;

import java.util.List;

/**
 * Stand-in for Realm's DynamicRealmObject: reads and writes a stored object's fields by name.
 * getList gives a copy of the list with each element wrapped; setList stores the given elements.
 */
public class DynamicRealmObject extends RealmObject {
    final Object target;

    DynamicRealmObject(Object target) {
        this.target = target;
    }

    private Object value(String field) {
        return RealmStore.get(RealmStore.field(target.getClass(), field), target);
    }

    private void value(String field, Object value) {
        RealmStore store = RealmStore.ownerOf(target);
        if (store != null) {
            store.requireWrite();
        }
        RealmStore.set(RealmStore.field(target.getClass(), field), target, value);
    }

    public String getString(String field) {
        return (String) value(field);
    }

    public int getInt(String field) {
        return ((Number) value(field)).intValue();
    }

    public double getDouble(String field) {
        return ((Number) value(field)).doubleValue();
    }

    public RealmList<DynamicRealmObject> getList(String field) {
        RealmList<DynamicRealmObject> list = new RealmList<>();
        for (Object element : (List<?>) value(field)) {
            list.add(new DynamicRealmObject(element));
        }
        return list;
    }

    public void setString(String field, String value) {
        value(field, value);
    }

    public void setInt(String field, int value) {
        value(field, value);
    }

    public void setLong(String field, long value) {
        value(field, value);
    }

    public void setFloat(String field, float value) {
        value(field, value);
    }

    public void setDouble(String field, double value) {
        value(field, value);
    }

    /** The elements are stored when the transaction commits, like any list set on a stored object. */
    public void setList(String field, RealmList<DynamicRealmObject> list) {
        RealmList<Object> targets = new RealmList<>();
        for (DynamicRealmObject element : list) {
            targets.add(element.target);
        }
        value(field, targets);
    }

    @Override
    public String toString() {
        return String.valueOf(target);
    }
}
