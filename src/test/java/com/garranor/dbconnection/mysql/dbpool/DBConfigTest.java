/*
 * Checks that a DBConfig built with no arguments reports the shipped connection settings: host,
 * port, database name, user and password.
 */
package com.garranor.dbconnection.mysql.dbpool;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DBConfigTest {
    @Test
    public void readsTheShippedSettings() throws Exception {
        DBConfig config = new DBConfig();
        assertEquals("localhost", config.getHost());
        assertEquals(3306, config.getPort());
        assertEquals("dbpool", config.getDbname());
        assertEquals("dbpool", config.getUser());
        assertEquals("dbpool", config.getPassword());
    }
}
