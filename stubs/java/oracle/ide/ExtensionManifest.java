// Part of the host IDE stand-in: reads the extension's manifest, META-INF/extension.xml, and
// initializes the addins it names.
package oracle.ide;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ExtensionManifest {
    /** A connection type of the New Connection dialog. */
    public static class ConnectionType {
        public final String subtype;
        public final String label;
        public final String panelClass;

        ConnectionType(String subtype, String label, String panelClass) {
            this.subtype = subtype;
            this.label = label;
            this.panelClass = panelClass;
        }

        public String toString() {
            return label;
        }
    }

    private final Document document;

    public ExtensionManifest() {
        try (InputStream in = ExtensionManifest.class.getResourceAsStream("/META-INF/extension.xml")) {
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read META-INF/extension.xml", e);
        }
    }

    private List<Element> elements(String tag) {
        List<Element> list = new ArrayList<>();
        NodeList nodes = document.getElementsByTagName(tag);
        for (int i = 0; i < nodes.getLength(); i++) {
            list.add((Element) nodes.item(i));
        }
        return list;
    }

    /** Creates every addin of the manifest and calls initialize on it. */
    public void initializeAddins() throws ReflectiveOperationException {
        for (Element addin : elements("addin")) {
            ((Addin) Class.forName(addin.getAttribute("class")).getDeclaredConstructor().newInstance()).initialize();
        }
    }

    public List<ConnectionType> getConnectionTypes() {
        List<ConnectionType> types = new ArrayList<>();
        for (Element type : elements("connection-type")) {
            types.add(new ConnectionType(type.getAttribute("subtype"), type.getAttribute("label"), type.getAttribute("panel")));
        }
        return types;
    }

    /** The copy action class for a source connection type, for its table nodes or its connection node; null when none. */
    public String getCopyAction(String connectionType, boolean connectionNode) {
        for (Element action : elements("copy-action")) {
            if (action.getAttribute("connection-type").equals(connectionType)
                    && action.getAttribute("node").equals(connectionNode ? "connection" : "")) {
                return action.getAttribute("class");
            }
        }
        return null;
    }
}
