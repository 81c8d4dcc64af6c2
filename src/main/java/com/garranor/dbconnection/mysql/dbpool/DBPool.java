/*
 * Opens a MySQL connection from the settings DBConfig loads, turning XML and I/O failures into
 * SQLException so callers handle a single exception type.
 */
package com.garranor.dbconnection.mysql.dbpool;

import com.mysql.jdbc.jdbc2.optional.MysqlConnectionPoolDataSource;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import org.jdom.JDOMException;

/**
 * <p>
 * Package: com.garranor.dbconnection.mysql.dbpool
 * </p>
 * <p>
 * Type: DBPool
 * </p>
 *
 */
public class DBPool {
    static Connection conn = null;

    /**
     * Each call rereads the XML and builds a fresh data source, so nothing is pooled across calls;
     * synchronized because every call writes the shared static field.
     */
    public static synchronized Connection getConnection() throws SQLException {
        try {
            DBConfig config = new DBConfig();
            MysqlConnectionPoolDataSource po = new MysqlConnectionPoolDataSource();
            po.setAutoReconnectForConnectionPools(true);
            po.setServerName(config.getHost());
            po.setPortNumber(config.getPort());
            po.setDatabaseName(config.getDbname());
            po.setUser(config.getUser());
            po.setPassword(config.getPassword());
            po.setCharacterEncoding("UTF-8");

            // Replaces the stored connection; any earlier one stays with whichever caller received
            // it.
            conn = po.getConnection();
        } catch (JDOMException e) {
            throw new SQLException(e);
        } catch (IOException e) {
            throw new SQLException(e);
        }
        return conn;
    }
}
