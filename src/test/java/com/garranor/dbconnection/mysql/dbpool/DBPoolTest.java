/*
 * Tests DBPool against a running database and against a broken config. One test sends non-ASCII
 * text through a prepared query and compares the current database with DBConfig's name. The other
 * loads DBPool in a fresh class loader whose path puts a truncated dbconfig.xml first, and expects
 * getConnection to fail with an SQLException.
 */
package com.garranor.dbconnection.mysql.dbpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.jdom.input.SAXBuilder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DBPoolTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void connectionQueriesTheConfiguredDatabaseInUtf8() throws Exception {
        try (Connection conn = DBPool.getConnection();
                PreparedStatement st = conn.prepareStatement("SELECT DATABASE(), ?")) {
            // German and Greek characters come back altered unless the connection carries UTF-8
            // both ways.
            st.setString(1, "Grüße, Ελλάδα");
            ResultSet rs = st.executeQuery();
            assertTrue(rs.next());
            assertEquals(new DBConfig().getDbname(), rs.getString(1));
            assertEquals("Grüße, Ελλάδα", rs.getString(2));
        }
    }

    @Test
    public void malformedConfigThrowsSQLException() throws Exception {
        File xml = new File(temp.getRoot(), "com/garranor/dbconnection/mysql/dbpool/dbconfig.xml");
        xml.getParentFile().mkdirs();
        // The unclosed elements make the XML unparseable.
        Files.write(xml.toPath(), "<config><db>".getBytes("UTF-8"));
        // The temp root is listed first so its file shadows the shipped config; DBPool's and
        // JDOM's locations follow so both classes resolve.
        URL[] path = { temp.getRoot().toURI().toURL(), location(DBPool.class), location(SAXBuilder.class) };
        // The platform loader as parent, so that DBPool and its config are loaded from path, the
        // malformed file first.
        try (URLClassLoader loader = new URLClassLoader(path, ClassLoader.getSystemClassLoader().getParent())) {
            // A failure thrown by the reflective static call arrives wrapped in
            // InvocationTargetException, hence the cause check.
            loader.loadClass(DBPool.class.getName()).getMethod("getConnection").invoke(null);
            fail("getConnection returned despite a malformed config");
        } catch (InvocationTargetException e) {
            assertTrue(e.getCause() instanceof SQLException);
        }
    }

    /**
     * Returns the jar or class directory that holds the given class.
     */
    private static URL location(Class<?> type) {
        return type.getProtectionDomain().getCodeSource().getLocation();
    }
}
