/*
 * Reads MySQL connection settings (host, port, database name, user, password) from an XML resource
 * on the classpath while the object is constructed, then serves them through plain getters. The
 * constructor parses the document with JDOM and copies the text of each root-level db element into
 * the fields, so values are fixed once construction returns.
 */
package com.garranor.dbconnection.mysql.dbpool;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * <p>
 * Package: com.garranor.dbconnection.mysql.dbpool
 * </p>
 * <p>
 * Type: DBConfig
 * </p>
 *
 */
public class DBConfig {
    private static final String CONFIG_FILE = "/com/garranor/dbconnection/mysql/dbpool/dbconfig.xml";

    String host = "";
    int port = 0;
    String dbname = "";
    String user = "";
    String password = "";

    public DBConfig() throws JDOMException, IOException {
        SAXBuilder sax = new SAXBuilder();
        InputStream ins = getClass().getResourceAsStream(CONFIG_FILE);
        Document doc = sax.build(ins);
        Element root = doc.getRootElement();
        List<Element> listRoot = root.getChildren("db");
        Iterator<Element> iteDb = listRoot.iterator();
        // Each db element overwrites every field, so with several the last one wins; with none,
        // the fields keep their defaults of empty strings and port 0.
        while (iteDb.hasNext()) {
            Element db = iteDb.next();
            host = db.getChildText("host");
            // getChildText yields null for a missing port element, and parseInt then throws
            // NumberFormatException, as it does for non-numeric text.
            port = Integer.parseInt(db.getChildText("port"));
            dbname = db.getChildText("dbname");
            user = db.getChildText("user");
            password = db.getChildText("password");
        }
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getDbname() {
        return dbname;
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }
}
