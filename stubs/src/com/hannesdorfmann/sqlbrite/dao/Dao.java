// Stand-in for sqlbrite-dao's Dao: a table's SQL helpers and live queries over the served sqlbrite BriteDatabase.
package com.hannesdorfmann.sqlbrite.dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.QueryObservable;

import rx.Observable;

public abstract class Dao {

    /** Set by DaoManager when it is built. */
    BriteDatabase db;

    public abstract void createTable(SQLiteDatabase database);

    public abstract void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion);

    /** A statement run on the database given to execute. */
    public static final class Statement {
        private final String sql;

        Statement(String sql) {
            this.sql = sql;
        }

        public void execute(SQLiteDatabase database) {
            database.execSQL(sql);
        }
    }

    /** Builds SELECT ... FROM ... [WHERE ...] [ORDER BY ...]; FROM names the table the query watches. */
    public static final class SqlBuilder {
        private final StringBuilder sql;
        private String table;

        SqlBuilder(String sql) {
            this.sql = new StringBuilder(sql);
        }

        public SqlBuilder FROM(String table) {
            this.table = table;
            sql.append(" FROM ").append(table);
            return this;
        }

        public SqlBuilder WHERE(String clause) {
            sql.append(" WHERE ").append(clause);
            return this;
        }

        public SqlBuilder ORDER_BY(String columns) {
            sql.append(" ORDER BY ").append(columns);
            return this;
        }
    }

    /** A query waiting for its arguments; run() makes it a live QueryObservable. */
    public final class QueryBuilder {
        private final SqlBuilder builder;
        private String[] args = new String[0];

        QueryBuilder(SqlBuilder builder) {
            this.builder = builder;
        }

        public QueryBuilder args(String... args) {
            this.args = args;
            return this;
        }

        public QueryObservable run() {
            return db.createQuery(builder.table, builder.sql.toString(), args);
        }
    }

    protected Statement CREATE_TABLE(String table, String... columns) {
        return new Statement("CREATE TABLE " + table + " (" + String.join(", ", columns) + ")");
    }

    protected Statement DROP_TABLE_IF_EXISTS(String table) {
        return new Statement("DROP TABLE IF EXISTS " + table);
    }

    protected SqlBuilder SELECT(String... columns) {
        return new SqlBuilder("SELECT " + String.join(", ", columns));
    }

    protected QueryBuilder query(SqlBuilder builder) {
        return new QueryBuilder(builder);
    }

    /** Each write runs when subscribed to and emits its result. */
    protected Observable<Long> insert(String table, ContentValues values, int conflictAlgorithm) {
        return Observable.fromCallable(() -> db.insert(table, values, conflictAlgorithm));
    }

    protected Observable<Integer> update(String table, ContentValues values, String whereClause, String... whereArgs) {
        return Observable.fromCallable(() -> db.update(table, values, whereClause, whereArgs));
    }

    protected Observable<Integer> delete(String table) {
        return Observable.fromCallable(() -> db.delete(table, null));
    }
}
