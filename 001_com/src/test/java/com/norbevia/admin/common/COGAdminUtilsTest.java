/*
 * Checks that COGAdminUtils.formatDate writes the epoch instant in the named zone, using Z for GMT
 * and an explicit offset otherwise.
 */
package com.norbevia.admin.common;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

public class COGAdminUtilsTest {

    @Test
    public void formatDateWritesTheInstantInTheGivenZone() {
        assertEquals("1970-01-01T00:00:00.000Z", COGAdminUtils.formatDate(new Date(0), "GMT"));
        assertEquals("1969-12-31T19:00:00.000-05:00", COGAdminUtils.formatDate(new Date(0), "GMT-05:00"));
    }
}
