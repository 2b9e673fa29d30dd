// Stand-in for the host IDE's CDComponentView: the fields of a connection type's form.
package oracle.dbtools.raptor.connections;

import java.util.Properties;

public interface CDComponentView {
    void clear();

    void generateProperties(Properties props);

    void setDefaultPrompts();

    void updatePrompts(Properties props);
}
