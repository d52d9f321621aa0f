/*
 * Checks that DatabaseHelper round-trips a LoginAccount. After deleteAll and save, findAll must
 * return exactly one row with its fields intact. An update filtered by loginName must then change
 * the password while isMsgLog keeps its saved value.
 */
package com.ralsarex.framework.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.bean.login.requestbean.LoginAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The stored account that Splash2Activity's auto-login reads back: written the way the login
 * callbacks write it, then found by findAll.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void savedLoginAccountIsFoundByFindAll() {
        DatabaseHelper db = VehicleApp.getInstance().getDatabase();
        LoginAccount account = new LoginAccount();
        account.setLoginName("13812345678");
        account.setPassword("9FC53B15D9574745");
        account.setIsMsgLog("false");
        // Clearing the table first keeps the single-row count exact whatever earlier runs left
        // behind.
        db.deleteAll(LoginAccount.class);
        assertTrue(db.save(account));

        List<LoginAccount> stored = db.findAll(LoginAccount.class);
        assertEquals(1, stored.size());
        LoginAccount last = stored.get(stored.size() - 1);
        assertEquals("13812345678", last.getLoginName());
        assertEquals("9FC53B15D9574745", last.getPassword());
        assertEquals("false", last.getIsMsgLog());
        // The ticket was never set, so it reads back as null.
        assertNull(last.getTicket());

        // A new password for the same login name keeps the other columns.
        LoginAccount changed = new LoginAccount();
        changed.setLoginName("13812345678");
        changed.setPassword("2C26B46B68FFC68F");
        // changed sets only the name and password. isMsgLog still reading "false" afterwards shows
        // that the update leaves unset columns alone.
        db.update(changed, " loginName = '13812345678'");
        last = db.query(LoginAccount.class, " loginName = '13812345678'").get(0);
        assertEquals("2C26B46B68FFC68F", last.getPassword());
        assertEquals("false", last.getIsMsgLog());
    }
}
