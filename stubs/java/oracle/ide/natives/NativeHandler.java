// Stand-in for the host IDE's NativeHandler. There is no Windows registry here: getRegistry
// answers with a registry whose local machine key opens only the ODBC data sources key,
// SOFTWARE\ODBC\ODBC.INI\ODBC Data Sources, whose values are the data source names of the ODBC
// data sources file (sun.jdbc.odbc.OdbcIni, setting "odbc.ini"); none where the file is missing.
package oracle.ide.natives;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import oracle.ide.natives.registry.RegistryException;
import oracle.ide.natives.registry.RegistryNotAvailableException;
import sun.jdbc.odbc.OdbcIni;

public class NativeHandler {
    private static final String DATA_SOURCES = "SOFTWARE\\ODBC\\ODBC.INI\\ODBC Data Sources";

    public void initialize() {
    }

    public static Registry getRegistry() throws RegistryNotAvailableException {
        return () -> new Key() {
            public Key openKey(String subKey, long access) throws RegistryException {
                if (!DATA_SOURCES.equalsIgnoreCase(subKey)) {
                    throw new RegistryException("No such key: " + subKey);
                }
                try {
                    return new ValuesKey(OdbcIni.section("ODBC Data Sources").keySet());
                } catch (IOException e) {
                    throw new RegistryException("Cannot read the ODBC data sources: " + e);
                }
            }

            public Iterator<?> iterateValues() {
                return Collections.emptyIterator();
            }
        };
    }

    /** A registry and its keys. */
    public interface Registry {
        Key getLocalMachineKey();
    }

    public interface Key {
        Key openKey(String subKey, long access) throws RegistryException;

        Iterator<?> iterateValues();
    }

    /** A key without subkeys: the names of its values. */
    private static final class ValuesKey implements Key {
        private final Set<String> names;

        ValuesKey(Set<String> names) {
            this.names = names;
        }

        public Key openKey(String subKey, long access) throws RegistryException {
            throw new RegistryException("No such key: " + subKey);
        }

        public Iterator<?> iterateValues() {
            return names.iterator();
        }
    }
}
