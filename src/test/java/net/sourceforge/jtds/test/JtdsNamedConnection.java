package net.sourceforge.jtds.test;

import java.sql.Connection;

import org.apache.commons.dbcp2.DelegatingConnection;

/**
 * A connection whose class sits under net.sourceforge.jtds, as a jTDS connection's does, handing
 * every call on to another connection. No Sybase server is to be had, so the Sybase recognizer's
 * rule is tried with this.
 */
public class JtdsNamedConnection extends DelegatingConnection<Connection> {
    public JtdsNamedConnection(Connection connection) {
        super(connection);
    }
}
