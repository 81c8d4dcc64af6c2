package com.garranor.dbconnection.mysql.dbpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.Test;

public class DBPoolTest {
    @Test
    public void connectionQueriesTheConfiguredDatabaseInUtf8() throws Exception {
        try (Connection conn = DBPool.getConnection();
                PreparedStatement st = conn.prepareStatement("SELECT DATABASE(), ?")) {
            st.setString(1, "Grüße, Ελλάδα");
            ResultSet rs = st.executeQuery();
            assertTrue(rs.next());
            assertEquals(new DBConfig().getDbname(), rs.getString(1));
            assertEquals("Grüße, Ελλάδα", rs.getString(2));
        }
    }
}
