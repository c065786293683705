// Stand-in for xUtils' com.lidroid.xutils.db.sqlite.Selector (xUtils 2 is not served by any
// registry): which rows of an entity's table DbUtils.findAll/findFirst read. The column and the
// operator go into the SQL; the value is passed as a parameter.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Selector {

	private final Class<?> entityType;
	private final StringBuilder whereClause = new StringBuilder();
	private final List<String> whereArgs = new ArrayList<String>();

	private Selector(Class<?> entityType) {
		this.entityType = entityType;
	}

	public static Selector from(Class<?> entityType) {
		return new Selector(entityType);
	}

	/** Adds "columnName op ?" (joined by AND to any condition already there) with value as its parameter. */
	public Selector where(String columnName, String op, Object value) {
		if (whereClause.length() > 0) {
			whereClause.append(" AND ");
		}
		whereClause.append(columnName).append(' ').append(op).append(" ?");
		whereArgs.add(toSqlArg(value));
		return this;
	}

	public Class<?> getEntityType() {
		return entityType;
	}

	/** The WHERE clause without the keyword, or null when there is no condition. */
	public String getWhereClause() {
		return whereClause.length() == 0 ? null : whereClause.toString();
	}

	public String[] getWhereArgs() {
		return whereArgs.isEmpty() ? null : whereArgs.toArray(new String[whereArgs.size()]);
	}

	/** A value as DbUtils stores it: booleans as 1/0, dates as milliseconds, the rest as text. */
	public static String toSqlArg(Object value) {
		if (value instanceof Boolean) {
			return ((Boolean) value) ? "1" : "0";
		}
		if (value instanceof Date) {
			return String.valueOf(((Date) value).getTime());
		}
		return String.valueOf(value);
	}
}
