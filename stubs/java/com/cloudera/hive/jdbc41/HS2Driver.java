// Stand-in for the vendor's Hive JDBC 4.1 driver (not served): the same as the 4.0 stand-in.
package com.cloudera.hive.jdbc41;

public class HS2Driver extends com.cloudera.hive.jdbc4.HS2Driver {
}
