/*
 * Keeps the application user in a SQLite "User" table keyed by name, through the sqlbrite Dao base
 * class. getUser reads the row back as an Observable. addUser clears the table before inserting,
 * so the new user replaces earlier rows, and update rewrites the row whose name matches.
 * populateTable inserts one fixed user record and logs the row id or the error. onUpgrade does
 * nothing, so a version change leaves this table as it is.
 */
package com.valneza.RedLight.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.valneza.RedLight.data.model.User;
import com.hannesdorfmann.sqlbrite.dao.Dao;

import java.util.Date;

import rx.Observable;
import rx.functions.Action1;

import timber.log.Timber;

public class UserDao extends Dao {

    public UserDao(Context context) {
    }

    @Override public void createTable(SQLiteDatabase db) {
        CREATE_TABLE("User",
                "name TEXT PRIMARY KEY NOT NULL",
                "email TEXT",
                "province TEXT",
                "dob INTEGER",
                "news TEXT",
                "wifissid TEXT",
                "wifiPwd TEXT",
                "subscribe INTEGER",
                "location INTEGER",
                "facebook TEXT")
                .execute(db);
    }

    @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public Observable<User> getUser() {
        // mapToOneOrDefault emits null when the table has no row.
        return query(SELECT("name", "email", "province", "dob", "news", "wifissid", "wifiPwd", "subscribe",
                "location", "facebook")
                .FROM("User")).run().mapToOneOrDefault(User.mapper(), null);
    }

    public void populateTable() {
        User user = User.builder()
                .name("test_user")
                .email("test_user@mail.example")
                .province("somewhere")
                .dob(new Date())
                .news(false)
                .wifissid("SAMPLE_SSID")
                .wifiPwd("WIFI_PASSWORD")
                .subscribe(false)
                .facebook("1234567890")
                .build();
        // Subscribing here is what runs the insert. With CONFLICT_REPLACE, calling populateTable
        // twice overwrites the same name row instead of failing.
        insert("User", user.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE)
                .subscribe(
                        new Action1<Long>() {
                            @Override public void call(Long x) {
                                Timber.d("### Inserted a user: %s", x);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override public void call(Throwable throwable) {
                                Timber.e(throwable, "### Error inserting user");
                            }
                        });
    }

    public Observable<Long> addUser(User user) {
        // delete with no where clause removes every row. flatMap chains the insert so it runs
        // after the delete emits its count.
        return delete("User")
                .flatMap(x -> {
                    return insert("User", user.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
                }
                );
    }

    public Observable<Integer> update(User user) {
        // Rows are matched by name, the primary key. If the user's name differs from the stored
        // one, no row matches and the emitted count is 0.
        return update("User", user.toContentValues(), "name =?", new String[] {user.name()});
    }

}
