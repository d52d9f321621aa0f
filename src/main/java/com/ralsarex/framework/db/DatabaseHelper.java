/*
 * Maps beans to SQLite rows by reflection. Every public call first runs checkTable, which builds
 * the class's table from the fields that columns selects and records it in checkedTables. save and
 * update turn a bean into ContentValues through values, and query turns each cursor row back into
 * a new bean through read. Both directions use the same field list from columns and the same type
 * mapping from columnType.
 */
package com.ralsarex.framework.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.github.jalriro.log.Logger;
import com.ralsarex.framework.db.exception.AfeiException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Small object store on SQLite: one table per bean class (named after the class), one TEXT,
 * INTEGER or REAL column per field of a simple type, rows kept in insertion order. Beans need a
 * no-argument constructor. Where clauses are SQL written by the caller.
 */
public class DatabaseHelper {

    private static final String TAG = "DatabaseHelper";

    private final SQLiteDatabase db;
    private final boolean debug;
    /**
     * Table names already checked by this helper instance. A fresh helper runs CREATE TABLE IF NOT
     * EXISTS again once per class, and an existing table is left as it is even when the class's
     * fields have changed.
     */
    private final Set<String> checkedTables = new HashSet<String>();

    private DatabaseHelper(SQLiteDatabase db, boolean debug) {
        this.db = db;
        this.debug = debug;
    }

    /**
     * Opens the database file dbName of the app, creating it when missing. debug logs each
     * statement.
     */
    public static DatabaseHelper create(Context context, String dbName, boolean debug) {
        return new DatabaseHelper(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null), debug);
    }

    public <T> List<T> findAll(Class<T> cls) {
        return query(cls, null);
    }

    public <T> List<T> query(Class<T> cls, String where) {
        checkTable(cls);
        // where is pasted in as raw SQL; null or empty gives no WHERE, so findAll returns every
        // row.
        String sql = "SELECT * FROM " + tableName(cls)
                + (TextUtils.isEmpty(where) ? "" : " WHERE " + where) + " ORDER BY rowid";
        log(sql);
        List<T> list = new ArrayList<T>();
        Cursor cursor = db.rawQuery(sql, null);
        try {
            List<Field> fields = columns(cls);
            while (cursor.moveToNext()) {
                list.add(read(cls, fields, cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public boolean save(Object bean) {
        checkTable(bean.getClass());
        ContentValues values = values(bean);
        // The first column is the null-column hint for insert: with every field null, values is
        // empty and the row is inserted with NULL in this column instead of failing as an empty
        // INSERT.
        String nullColumn = columns(bean.getClass()).get(0).getName();
        log("INSERT INTO " + tableName(bean.getClass()) + " " + values);
        return db.insert(tableName(bean.getClass()), nullColumn, values) != -1;
    }

    /**
     * Writes the bean's non-null fields into the rows that match where.
     */
    public void update(Object bean, String where) {
        checkTable(bean.getClass());
        ContentValues values = values(bean);
        // A bean whose fields are all null has nothing to write, so no SQL runs.
        if (values.size() == 0) {
            return;
        }
        log("UPDATE " + tableName(bean.getClass()) + " SET " + values + " WHERE " + where);
        // An empty where becomes null, which updates every row of the table.
        db.update(tableName(bean.getClass()), values, TextUtils.isEmpty(where) ? null : where, null);
    }

    public void deleteByWhere(Class<?> cls, String where) {
        checkTable(cls);
        log("DELETE FROM " + tableName(cls) + " WHERE " + where);
        // A null or empty where deletes every row; deleteAll relies on this.
        db.delete(tableName(cls), TextUtils.isEmpty(where) ? null : where, null);
    }

    public void deleteAll(Class<?> cls) {
        deleteByWhere(cls, null);
    }

    private static String tableName(Class<?> cls) {
        // Example: class com.example.User gives the table com_example_User.
        return cls.getName().replace('.', '_');
    }

    /**
     * Fields stored as columns: those of a simple type that are neither static nor transient,
     * from the class and its superclasses.
     */
    private static List<Field> columns(Class<?> cls) {
        List<Field> fields = new ArrayList<Field>();
        // Walks from the class up to, but not including, Object, so inherited fields become
        // columns after the class's own.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Skipped: static and transient fields, compiler-made fields such as an inner
                // class's outer reference, and any type columnType does not map, for example Date,
                // List, byte or char.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || columnType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        if (fields.isEmpty()) {
            // A table needs at least one column, and save uses the first field as its null-column
            // hint.
            throw new AfeiException(cls.getName() + " has no field to store");
        }
        return fields;
    }

    private static String columnType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        return null;
    }

    /** Creates the class's table once per helper; later calls cost nothing. */
    private void checkTable(Class<?> cls) {
        String table = tableName(cls);
        if (!checkedTables.add(table)) {
            return;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
        List<Field> fields = columns(cls);
        for (int i = 0; i < fields.size(); i++) {
            Field field = fields.get(i);
            // Example: fields String name and int age give CREATE TABLE IF NOT EXISTS
            // com_example_User (name TEXT, age INTEGER), with no declared key.
            sql.append(i > 0 ? ", " : "").append(field.getName()).append(' ').append(columnType(field.getType()));
        }
        sql.append(')');
        log(sql.toString());
        db.execSQL(sql.toString());
    }

    private static ContentValues values(Object bean) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(bean.getClass())) {
                Object value = field.get(bean);
                // Null fields are left out, so insert leaves the column NULL and update leaves it
                // unchanged. Primitive fields are never null, so an int 0 is always written.
                if (value == null) {
                    continue;
                }
                String name = field.getName();
                if (value instanceof String) {
                    values.put(name, (String) value);
                } else if (value instanceof Boolean) {
                    // Booleans are stored as 1 or 0 and read back as true for any non-zero value.
                    values.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(name, ((Number) value).doubleValue());
                } else {
                    // Only int, long and short reach here and are stored as long; float was
                    // widened to double above.
                    values.put(name, ((Number) value).longValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new AfeiException("cannot read " + bean.getClass().getName(), e);
        }
        return values;
    }

    private static <T> T read(Class<T> cls, List<Field> fields, Cursor cursor) {
        try {
            // Needs a no-argument constructor this code can call; otherwise the reflection failure
            // is rethrown as AfeiException.
            T bean = cls.newInstance();
            for (Field field : fields) {
                int index = cursor.getColumnIndex(field.getName());
                // A missing column or a NULL value leaves the field at the value the constructor
                // gave it.
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == String.class) {
                    field.set(bean, cursor.getString(index));
                } else if (type == int.class || type == Integer.class) {
                    field.set(bean, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(bean, cursor.getLong(index));
                } else if (type == short.class || type == Short.class) {
                    field.set(bean, cursor.getShort(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(bean, cursor.getInt(index) != 0);
                } else if (type == double.class || type == Double.class) {
                    field.set(bean, cursor.getDouble(index));
                } else {
                    // Only float is left here, since columns admits no other type.
                    field.set(bean, cursor.getFloat(index));
                }
            }
            return bean;
        } catch (InstantiationException e) {
            throw new AfeiException("cannot create " + cls.getName(), e);
        } catch (IllegalAccessException e) {
            throw new AfeiException("cannot create " + cls.getName(), e);
        }
    }

    private void log(String sql) {
        if (debug) {
            Logger.debug(TAG, sql);
        }
    }
}
