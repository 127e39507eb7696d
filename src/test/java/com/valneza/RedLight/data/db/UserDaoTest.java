/*
 * Checks UserDao on its own database under a plain Application. DaoManager builds the table,
 * populateTable seeds it when the tables are created, and a live query pushes each emitted user's
 * email into a queue. awaitEmail drains that queue, so each step waits for the emission its own
 * write causes.
 */
package com.valneza.RedLight.data.db;

import android.app.Application;

import com.valneza.RedLight.data.model.User;
import com.hannesdorfmann.sqlbrite.dao.DaoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserDaoTest {

    /**
     * Filled from the query's callback and drained by the test thread. A null user is queued as an
     * empty string.
     */
    private final BlockingQueue<String> emails = new LinkedBlockingQueue<>();

    private void awaitEmail(String email) throws InterruptedException {
        // Skips older emissions until the wanted email appears. A 10 s gap with nothing new ends
        // the wait with a failure.
        for (String seen; (seen = emails.poll(10, TimeUnit.SECONDS)) != null; ) {
            if (seen.equals(email)) return;
        }
        throw new AssertionError("live query never emitted " + email);
    }

    @Test
    public void storedUserIsReadBackAndUpdatesEmitAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserDao userDao = new UserDao(app);
        DaoManager.with(app)
                .databaseName("redlight.db")
                .version(50)
                .add(userDao)
                .logging(false)
                .onTablesCreated(db -> userDao.populateTable())
                .build();

        Subscription live = userDao.getUser().subscribe(u -> emails.add(u == null ? "" : u.email()));
        awaitEmail("test_user@mail.example");

        User user = User.builder().name("Ann").email("ann@mail.example").province("ON").dob(new Date(0))
                .facebook("").subscribe(true).build();
        userDao.addUser(user).toBlocking().single();
        awaitEmail("ann@mail.example");

        // update returns the number of rows it changed, which must be 1. The new email must then
        // come through the live query.
        assertEquals(1, (int) userDao.update(user.withEmail("ann@new.example")).toBlocking().single());
        awaitEmail("ann@new.example");
        live.unsubscribe();
    }
}
