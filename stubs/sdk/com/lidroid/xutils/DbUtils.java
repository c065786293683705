// Stand-in for xUtils' com.lidroid.xutils.DbUtils (xUtils 2 is not served by any registry): keeps
// plain Java objects in an android SQLite database. Each class gets its own table, named after
// the class, with one column per instance field (String, the primitive types and their wrappers,
// Date); a field named "id" or "_id" is the primary key, filled in by SQLite when it is 0 on save.
// Tables are made on first use. Values always go into the SQL as parameters.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {

	private static final Map<String, DbUtils> INSTANCES = new HashMap<String, DbUtils>();

	private final SQLiteDatabase database;

	private DbUtils(SQLiteDatabase database) {
		this.database = database;
	}

	/** The database named dbName in the application's database folder; one DbUtils per file. */
	public static synchronized DbUtils create(Context context, String dbName) {
		String path = context.getApplicationContext().getDatabasePath(dbName).getPath();
		DbUtils dbUtils = INSTANCES.get(path);
		if (dbUtils == null || !dbUtils.database.isOpen()) {
			dbUtils = new DbUtils(context.getApplicationContext().openOrCreateDatabase(dbName,
					Context.MODE_PRIVATE, null));
			INSTANCES.put(path, dbUtils);
		}
		return dbUtils;
	}

	/** Inserts entity as a new row; an id left at 0 is set to the row id SQLite gives. */
	public synchronized void save(Object entity) throws DbException {
		Table table = Table.of(entity.getClass());
		createTableIfNotExist(table);
		ContentValues values = new ContentValues();
		for (Field field : table.columns) {
			if (field == table.id && isUnsetId(entity, field)) {
				continue;
			}
			putValue(values, field, entity);
		}
		long rowId;
		try {
			rowId = database.insertOrThrow(table.name, null, values);
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
		if (table.id != null && isUnsetId(entity, table.id)) {
			setId(entity, table.id, rowId);
		}
	}

	/**
	 * Writes the named columns of entity (all of them when none are named) to the row with the
	 * same id.
	 */
	public synchronized void update(Object entity, String... updateColumnNames) throws DbException {
		Table table = Table.of(entity.getClass());
		if (table.id == null) {
			throw new DbException("no id field in " + entity.getClass().getName());
		}
		createTableIfNotExist(table);
		List<String> names = updateColumnNames == null || updateColumnNames.length == 0 ? null
				: Arrays.asList(updateColumnNames);
		ContentValues values = new ContentValues();
		for (Field field : table.columns) {
			if (field != table.id && (names == null || names.contains(field.getName()))) {
				putValue(values, field, entity);
			}
		}
		try {
			database.update(table.name, values, table.id.getName() + " = ?",
					new String[] { Selector.toSqlArg(table.id.get(entity)) });
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	public synchronized <T> List<T> findAll(Class<T> entityType) throws DbException {
		return query(Table.of(entityType), null, null, null);
	}

	@SuppressWarnings("unchecked")
	public synchronized <T> List<T> findAll(Selector selector) throws DbException {
		return (List<T>) query(Table.of(selector.getEntityType()), selector.getWhereClause(),
				selector.getWhereArgs(), null);
	}

	/** The first row the selector matches, or null. */
	@SuppressWarnings("unchecked")
	public synchronized <T> T findFirst(Selector selector) throws DbException {
		List<Object> list = query(Table.of(selector.getEntityType()), selector.getWhereClause(),
				selector.getWhereArgs(), "1");
		return list.isEmpty() ? null : (T) list.get(0);
	}

	/** Drops the table of entityType with all its rows. */
	public synchronized void dropTable(Class<?> entityType) throws DbException {
		try {
			database.execSQL("DROP TABLE IF EXISTS " + Table.of(entityType).name);
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	@SuppressWarnings("unchecked")
	private <T> List<T> query(Table table, String where, String[] whereArgs, String limit)
			throws DbException {
		createTableIfNotExist(table);
		List<T> result = new ArrayList<T>();
		Cursor cursor = null;
		try {
			cursor = database.query(table.name, null, where, whereArgs, null, null, null, limit);
			while (cursor.moveToNext()) {
				Object entity = table.newInstance();
				for (Field field : table.columns) {
					int index = cursor.getColumnIndex(field.getName());
					if (index >= 0 && !cursor.isNull(index)) {
						readValue(cursor, index, field, entity);
					}
				}
				result.add((T) entity);
			}
		} catch (DbException e) {
			throw e;
		} catch (Exception e) {
			throw new DbException(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}

	private void createTableIfNotExist(Table table) throws DbException {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table.name).append(" (");
		for (int i = 0; i < table.columns.size(); i++) {
			Field field = table.columns.get(i);
			if (i > 0) {
				sql.append(", ");
			}
			sql.append(field.getName()).append(' ').append(sqlType(field.getType()));
			if (field == table.id) {
				sql.append(" PRIMARY KEY");
			}
		}
		sql.append(')');
		try {
			database.execSQL(sql.toString());
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	private static boolean isUnsetId(Object entity, Field id) throws DbException {
		try {
			Object value = id.get(entity);
			return value == null || (value instanceof Number && ((Number) value).longValue() == 0);
		} catch (IllegalAccessException e) {
			throw new DbException(e);
		}
	}

	private static void setId(Object entity, Field id, long rowId) throws DbException {
		try {
			Class<?> type = id.getType();
			if (type == int.class || type == Integer.class) {
				id.set(entity, (int) rowId);
			} else if (type == long.class || type == Long.class) {
				id.set(entity, rowId);
			}
		} catch (IllegalAccessException e) {
			throw new DbException(e);
		}
	}

	private static String sqlType(Class<?> type) {
		if (type == String.class) {
			return "TEXT";
		}
		if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
			return "REAL";
		}
		return "INTEGER";
	}

	private static void putValue(ContentValues values, Field field, Object entity) throws DbException {
		String name = field.getName();
		Object value;
		try {
			value = field.get(entity);
		} catch (IllegalAccessException e) {
			throw new DbException(e);
		}
		if (value == null) {
			values.putNull(name);
		} else if (value instanceof String) {
			values.put(name, (String) value);
		} else if (value instanceof Boolean) {
			values.put(name, ((Boolean) value) ? 1 : 0);
		} else if (value instanceof Date) {
			values.put(name, ((Date) value).getTime());
		} else if (value instanceof Float || value instanceof Double) {
			values.put(name, ((Number) value).doubleValue());
		} else {
			values.put(name, ((Number) value).longValue());
		}
	}

	private static void readValue(Cursor cursor, int index, Field field, Object entity)
			throws IllegalAccessException {
		Class<?> type = field.getType();
		Object value;
		if (type == String.class) {
			value = cursor.getString(index);
		} else if (type == boolean.class || type == Boolean.class) {
			value = cursor.getInt(index) != 0;
		} else if (type == int.class || type == Integer.class) {
			value = cursor.getInt(index);
		} else if (type == long.class || type == Long.class) {
			value = cursor.getLong(index);
		} else if (type == short.class || type == Short.class) {
			value = cursor.getShort(index);
		} else if (type == byte.class || type == Byte.class) {
			value = (byte) cursor.getInt(index);
		} else if (type == float.class || type == Float.class) {
			value = cursor.getFloat(index);
		} else if (type == double.class || type == Double.class) {
			value = cursor.getDouble(index);
		} else {
			value = new Date(cursor.getLong(index));
		}
		field.set(entity, value);
	}

	/** The table of an entity class: its name, its column fields and its id field (or null). */
	private static class Table {

		private static final List<Class<?>> COLUMN_TYPES = Arrays.<Class<?>> asList(String.class,
				boolean.class, Boolean.class, int.class, Integer.class, long.class, Long.class,
				short.class, Short.class, byte.class, Byte.class, float.class, Float.class,
				double.class, Double.class, Date.class);

		final Class<?> type;
		final String name;
		final List<Field> columns = new ArrayList<Field>();
		Field id;

		private Table(Class<?> type) {
			this.type = type;
			this.name = type.getName().replace('.', '_').replace('$', '_');
			for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					int modifiers = field.getModifiers();
					if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
							|| !COLUMN_TYPES.contains(field.getType())) {
						continue;
					}
					field.setAccessible(true);
					columns.add(field);
					if (id == null && ("id".equals(field.getName()) || "_id".equals(field.getName()))) {
						id = field;
					}
				}
			}
		}

		static Table of(Class<?> type) {
			return new Table(type);
		}

		Object newInstance() throws Exception {
			Constructor<?> constructor = type.getDeclaredConstructor();
			constructor.setAccessible(true);
			return constructor.newInstance();
		}
	}
}
