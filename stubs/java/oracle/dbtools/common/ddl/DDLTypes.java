// Stand-in for the host IDE's other DDLTypes, the same as oracle.dbtools.raptor.ddl.DDLTypes.
package oracle.dbtools.common.ddl;

public class DDLTypes extends oracle.dbtools.raptor.ddl.DDLTypes {
}
