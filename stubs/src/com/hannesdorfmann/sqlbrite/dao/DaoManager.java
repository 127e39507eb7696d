// Stand-in for sqlbrite-dao's DaoManager: opens the database, lets each Dao create or upgrade its table, and wraps it in a sqlbrite BriteDatabase.
package com.hannesdorfmann.sqlbrite.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

public class DaoManager {

    public interface TablesCreatedListener {
        void onTablesCreated(SQLiteDatabase db);
    }

    public interface TablesUpgradedListener {
        void onTablesUpgraded(SQLiteDatabase db, int oldVersion, int newVersion);
    }

    /**
     * Opens the database at once; the listeners run after it is open, so the DAOs can already
     * read and write in them.
     */
    private DaoManager(Builder b) {
        List<TablesCreatedListener> pending = new ArrayList<>();
        SQLiteOpenHelper helper = new SQLiteOpenHelper(b.context, b.name, null, b.version) {
            @Override
            public void onCreate(SQLiteDatabase database) {
                for (Dao dao : b.daos) dao.createTable(database);
                if (b.created != null) pending.add(b.created);
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
                for (Dao dao : b.daos) dao.onUpgrade(database, oldVersion, newVersion);
                if (b.upgraded != null) pending.add(db -> b.upgraded.onTablesUpgraded(db, oldVersion, newVersion));
            }
        };
        BriteDatabase db = SqlBrite.create().wrapDatabaseHelper(helper, Schedulers.io());
        db.setLoggingEnabled(b.logging);
        for (Dao dao : b.daos) dao.db = db;
        SQLiteDatabase database = helper.getWritableDatabase();
        for (TablesCreatedListener listener : pending) listener.onTablesCreated(database);
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private final List<Dao> daos = new ArrayList<>();
        private String name;
        private int version = 1;
        private boolean logging;
        private TablesCreatedListener created;
        private TablesUpgradedListener upgraded;

        private Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder databaseName(String name) {
            this.name = name;
            return this;
        }

        public Builder version(int version) {
            this.version = version;
            return this;
        }

        public Builder add(Dao dao) {
            daos.add(dao);
            return this;
        }

        public Builder logging(boolean logging) {
            this.logging = logging;
            return this;
        }

        public Builder onTablesCreated(TablesCreatedListener listener) {
            created = listener;
            return this;
        }

        public Builder onTablesUpgraded(TablesUpgradedListener listener) {
            upgraded = listener;
            return this;
        }

        public DaoManager build() {
            return new DaoManager(this);
        }
    }
}
