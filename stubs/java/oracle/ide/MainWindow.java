// Part of the host IDE stand-in: its main window, the start of the extension. It loads the
// manifest's addins, keeps an Oracle connection to the Oracle replacement (H2 in Oracle mode),
// runs the MongoDB replacement server, and lets a user make, edit and browse connections, copy
// tables to Oracle from their menu and drag tables onto an Oracle connection.
// Settings (system properties): oracle.url, oracle.name, oracle2.name, mongo.port.
package oracle.ide;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.DropMode;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import oracle.dbtools.connections.db.CustomConnectionCreator;
import oracle.dbtools.connections.db.DatabaseProvider;
import oracle.dbtools.raptor.connections.IConnectionPanel;
import oracle.dbtools.raptor.dialogs.actions.AbstractMenuAction;
import oracle.dbtools.raptor.navigator.ConnectionInfo;
import oracle.dbtools.raptor.navigator.ObjectFactoryRegistry;
import oracle.dbtools.raptor.navigator.db.DatabaseConnection;
import oracle.dbtools.raptor.navigator.impl.ObjectFolder;
import oracle.dbtools.raptor.navigator.impl.ObjectNode;
import oracle.dbtools.raptor.navigator.impl.SchemaFolder;
import oracle.dbtools.raptor.utils.Connections;
import oracle.ide.model.Element;
import oracle.ide.util.dnd.DragDropManager;

/**
 * Shows kept connections as a tree whose schema, table-folder and table nodes are reread from JDBC
 * metadata whenever a node opens. Popup menus and drags pass the selected nodes to manifest-named
 * copy actions or to the drop helper registered for the target's class; the dialog builds one
 * panel per manifest connection type.
 */
public class MainWindow extends JFrame {
    private static final long serialVersionUID = 1L;
    // A JVM-local flavor: the nodes are handed over as they are (they are not serializable)
    private static final DataFlavor ELEMENTS = new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType + ";class=\""
            + Element[].class.getName() + "\"", "navigator nodes");

    private final ExtensionManifest manifest;
    /**
     * Connection name to the manifest type label picked in the dialog; only connections made in
     * the dialog are put here.
     */
    private final Map<String, String> connectionTypes = new ConcurrentHashMap<>();
    private final DefaultMutableTreeNode root = new DefaultMutableTreeNode("Connections");
    private final DefaultTreeModel model = new DefaultTreeModel(root);
    private final JTree tree = new JTree(model);
    /**
     * Connection name to the type shown after it in the tree: the recognized connection type, else
     * the subtype.
     */
    private final Map<String, String> connectionTypeNames = new ConcurrentHashMap<>();

    public MainWindow(ExtensionManifest manifest) {
        super("Database IDE");
        this.manifest = manifest;
        Ide.setMainWindow(this);
        JMenuBar menuBar = new JMenuBar();
        JMenu file = new JMenu("File");
        JMenuItem newConnection = new JMenuItem("New Connection...");
        newConnection.addActionListener(e -> new ConnectionDialog(null).setVisible(true));
        JMenuItem exit = new JMenuItem("Exit");
        exit.addActionListener(e -> dispose());
        file.add(newConnection);
        file.add(exit);
        menuBar.add(file);
        setJMenuBar(menuBar);
        tree.setRootVisible(false);
        tree.setShowsRootHandles(true);
        // A node that held nothing when it was opened can be opened again; only tables are leaves
        model.setAsksAllowsChildren(true);
        tree.addTreeWillExpandListener(new TreeWillExpandListener() {
            public void treeWillExpand(TreeExpansionEvent event) {
                loadChildren((DefaultMutableTreeNode) event.getPath().getLastPathComponent());
            }

            public void treeWillCollapse(TreeExpansionEvent event) {
            }
        });
        tree.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                showMenu(e);
            }

            public void mouseReleased(MouseEvent e) {
                showMenu(e);
            }
        });
        tree.setCellRenderer(new DefaultTreeCellRenderer() {
            private static final long serialVersionUID = 1L;

            public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
                                                          boolean leaf, int row, boolean focus) {
                super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, focus);
                Object node = ((DefaultMutableTreeNode) value).getUserObject();
                if (node instanceof DatabaseConnection) {
                    setText(node + " (" + connectionTypeNames.get(((Element) node).getConnectionName()) + ")");
                }
                return this;
            }
        });
        tree.setDragEnabled(true);
        tree.setDropMode(DropMode.ON);
        tree.setTransferHandler(new NodeTransferHandler());
        getContentPane().add(new JScrollPane(tree), BorderLayout.CENTER);
        setSize(500, 600);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    public static void main(String[] args) throws Exception {
        ExtensionManifest manifest = new ExtensionManifest();
        manifest.initializeAddins();
        int mongoPort = Integer.getInteger("mongo.port", 27017);
        // A bind failure is only reported, so the window still opens without the MongoDB
        // replacement.
        try {
            new MongoServer(new MemoryBackend()).bind("localhost", mongoPort);
        } catch (RuntimeException e) {
            System.err.println("The MongoDB replacement server cannot use port " + mongoPort + " (set mongo.port): " + e);
        }
        SwingUtilities.invokeAndWait(() -> {
            MainWindow window = new MainWindow(manifest);
            window.addOracleConnection(System.getProperty("oracle.name", "Oracle"),
                    System.getProperty("oracle.url", "jdbc:h2:mem:oracle;MODE=Oracle;DB_CLOSE_DELAY=-1"));
            String second = System.getProperty("oracle2.name");
            if (second != null) {
                // Each extra connection gets its own in-memory H2 database named after it.
                window.addOracleConnection(second, "jdbc:h2:mem:" + second + ";MODE=Oracle;DB_CLOSE_DELAY=-1");
            }
            window.setVisible(true);
        });
    }

    /** Keeps a connection to the Oracle replacement that the host has from the start. */
    void addOracleConnection(String name, String url) {
        Properties props = new Properties();
        props.setProperty("customUrl", url);
        props.setProperty("user", "sa");
        props.setProperty("password", "");
        props.setProperty("RaptorConnectionType", "Oracle");
        props.setProperty("subtype", "Oracle");
        try {
            Connection connection = DriverManager.getConnection(props.getProperty("customUrl"), "sa", "");
            addConnection(name, props, connection, "Oracle");
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), "Oracle connection", JOptionPane.ERROR_MESSAGE);
        }
    }

    void addConnection(String name, Properties props, Connection connection, String type) {
        Connections.getInstance().addConnection(name, props, connection);
        connectionTypeNames.put(name, type);
        // A connection kept again under an existing name replaces that tree node instead of adding
        // a second one.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (((DefaultMutableTreeNode) root.getChildAt(i)).getUserObject().toString().equals(name)) {
                model.removeNodeFromParent((DefaultMutableTreeNode) root.getChildAt(i));
                break;
            }
        }
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(new DatabaseConnection(name));
        // Placeholder child so the node shows as expandable; loadChildren removes it when the node
        // opens.
        node.add(new DefaultMutableTreeNode("..."));
        model.insertNodeInto(node, root, root.getChildCount());
        tree.expandPath(new TreePath(root.getPath()));
    }

    /** Reads a node's children from the connection's metadata each time it opens. */
    private void loadChildren(DefaultMutableTreeNode node) {
        // Tables, placeholders and error text carry no metadata to load.
        if (!(node.getUserObject() instanceof Element) || node.getUserObject() instanceof ObjectNode) {
            return;
        }
        Element element = (Element) node.getUserObject();
        node.removeAllChildren();
        Connection connection = Connections.getInstance().getConnection(element.getConnectionName());
        try {
            DatabaseMetaData metaData = connection.getMetaData();
            try (ResultSet tables = metaData.getTables(element.getCatalog(), element.getSchema(), "%", null)) {
                Set<List<String>> schemas = new LinkedHashSet<>();
                // For a connection node each row only adds its catalog and schema pair, so one
                // schema folder appears per distinct pair in first-seen order; an object folder
                // adds a leaf per table; a schema folder gets a single TABLE folder after the
                // loop.
                while (tables.next()) {
                    String type = tables.getString("TABLE_TYPE");
                    // Drivers name a plain table either TABLE or BASE TABLE; views and other kinds
                    // are skipped.
                    if (!"TABLE".equals(type) && !"BASE TABLE".equals(type)) {
                        continue;
                    }
                    String catalog = tables.getString("TABLE_CAT");
                    String schema = tables.getString("TABLE_SCHEM");
                    if ("INFORMATION_SCHEMA".equals(schema)) {
                        continue;
                    }
                    if (element instanceof DatabaseConnection) {
                        schemas.add(java.util.Arrays.asList(catalog, schema));
                    } else if (element instanceof ObjectFolder) {
                        node.add(new DefaultMutableTreeNode(new ObjectNode(element.getConnectionName(), catalog, schema,
                                "TABLE", tables.getString("TABLE_NAME")), false));
                    }
                }
                for (List<String> schema : schemas) {
                    DefaultMutableTreeNode folder = new DefaultMutableTreeNode(
                            new SchemaFolder(element.getConnectionName(), schema.get(0), schema.get(1)));
                    folder.add(new DefaultMutableTreeNode("..."));
                    node.add(folder);
                }
                if (element instanceof SchemaFolder) {
                    DefaultMutableTreeNode folder = new DefaultMutableTreeNode(new ObjectFolder(element.getConnectionName(),
                            element.getCatalog(), element.getSchema(), "TABLE"));
                    folder.add(new DefaultMutableTreeNode("..."));
                    node.add(folder);
                }
            }
        } catch (SQLException e) {
            node.add(new DefaultMutableTreeNode(e.getMessage(), false));
        }
        model.nodeStructureChanged(node);
    }

    private List<Element> selectedElements() {
        List<Element> elements = new ArrayList<>();
        TreePath[] paths = tree.getSelectionPaths();
        for (TreePath path : paths == null ? new TreePath[0] : paths) {
            Object node = ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
            if (node instanceof Element) {
                elements.add((Element) node);
            }
        }
        return elements;
    }

    private void showMenu(MouseEvent e) {
        if (!e.isPopupTrigger()) {
            return;
        }
        TreePath path = tree.getPathForLocation(e.getX(), e.getY());
        if (path == null) {
            return;
        }
        // A popup click inside the selection keeps it, so the menu acts on every selected node.
        if (!tree.isPathSelected(path)) {
            tree.setSelectionPath(path);
        }
        Object node = ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
        JPopupMenu menu = new JPopupMenu();
        if (node instanceof DatabaseConnection) {
            JMenuItem edit = new JMenuItem("Properties...");
            edit.addActionListener(a -> new ConnectionDialog(((Element) node).getConnectionName()).setVisible(true));
            menu.add(edit);
        }
        if (node instanceof ObjectNode || node instanceof DatabaseConnection) {
            List<Element> selection = selectedElements();
            String action = getCopyAction(selection);
            if (action != null) {
                JMenuItem copy = new JMenuItem("Copy to Oracle");
                copy.addActionListener(a -> copyToOracle(action, selection));
                menu.add(copy);
            }
        }
        if (menu.getComponentCount() > 0) {
            menu.show(tree, e.getX(), e.getY());
        }
    }

    /** The manifest's copy action for the selected nodes' connection type, or null. */
    String getCopyAction(List<Element> selection) {
        if (selection.isEmpty()) {
            return null;
        }
        Properties props = Connections.getInstance().getConnectionInfo(selection.get(0).getConnectionName());
        return manifest.getCopyAction(props.getProperty("RaptorConnectionType"), selection.get(0) instanceof DatabaseConnection);
    }

    void copyToOracle(String actionClass, List<Element> selection) {
        try {
            AbstractMenuAction action = (AbstractMenuAction) Class.forName(actionClass).getDeclaredConstructor().newInstance();
            Element[] elements = selection.toArray(new Element[0]);
            action.setContext(new Context(elements[0], elements));
            action.launch();
        } catch (ReflectiveOperationException e) {
            JOptionPane.showMessageDialog(this, e.toString(), "Copy to Oracle", JOptionPane.ERROR_MESSAGE);
        }
    }

    /** Drags navigator nodes and hands a drop to the drop helper registered for the target node's class. */
    private class NodeTransferHandler extends TransferHandler {
        private static final long serialVersionUID = 1L;

        public int getSourceActions(JComponent c) {
            return COPY;
        }

        protected Transferable createTransferable(JComponent c) {
            // The array is taken when the drag begins, so later selection changes don't alter what
            // is dropped.
            Element[] elements = selectedElements().toArray(new Element[0]);
            return new Transferable() {
                public DataFlavor[] getTransferDataFlavors() {
                    return new DataFlavor[] {ELEMENTS};
                }

                public boolean isDataFlavorSupported(DataFlavor flavor) {
                    return ELEMENTS.equals(flavor);
                }

                public Object getTransferData(DataFlavor flavor) {
                    return elements;
                }
            };
        }

        private Element target(TransferSupport support) {
            TreePath path = ((JTree.DropLocation) support.getDropLocation()).getPath();
            Object node = path == null ? null : ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
            return node instanceof Element ? (Element) node : null;
        }

        private Element[] dropped(TransferSupport support) {
            try {
                return (Element[]) support.getTransferable().getTransferData(ELEMENTS);
            } catch (Exception e) {
                return null;
            }
        }

        public boolean canImport(TransferSupport support) {
            Element target = support.isDrop() && support.isDataFlavorSupported(ELEMENTS) ? target(support) : null;
            DragDropManager.DropHelper helper = target == null ? null : DragDropManager.getInstance().getDropHelper(target.getClass());
            return helper != null && helper.canDrop(target, dropped(support));
        }

        public boolean importData(TransferSupport support) {
            if (!canImport(support)) {
                return false;
            }
            Element target = target(support);
            Element[] dropped = dropped(support);
            // The drop helper runs later on the event thread, after importData has returned.
            SwingUtilities.invokeLater(() -> DragDropManager.getInstance().getDropHelper(target.getClass()).drop(target, dropped));
            return true;
        }
    }

    /** The New Connection dialog, or the dialog of a kept connection. */
    class ConnectionDialog extends JDialog {
        private static final long serialVersionUID = 1L;
        private final Map<String, IConnectionPanel> panels = new ConcurrentHashMap<>();
        private final CardLayout cards = new CardLayout();
        private final JPanel cardPanel = new JPanel(cards);
        private final JList<ExtensionManifest.ConnectionType> types;

        ConnectionDialog(String keptConnection) {
            super(MainWindow.this, keptConnection == null ? "New Connection" : "Connection " + keptConnection, true);
            List<ExtensionManifest.ConnectionType> typeList = manifest.getConnectionTypes();
            types = new JList<>(typeList.toArray(new ExtensionManifest.ConnectionType[0]));
            types.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            types.addListSelectionListener(e -> showType(types.getSelectedValue()));
            JButton test = new JButton("Test");
            JButton connect = new JButton("Connect");
            JButton cancel = new JButton("Cancel");
            test.addActionListener(e -> panel().runTest());
            connect.addActionListener(e -> connect());
            cancel.addActionListener(e -> dispose());
            JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            buttons.add(test);
            buttons.add(connect);
            buttons.add(cancel);
            getContentPane().add(new JScrollPane(types), BorderLayout.WEST);
            getContentPane().add(cardPanel, BorderLayout.CENTER);
            getContentPane().add(buttons, BorderLayout.SOUTH);
            if (keptConnection != null) {
                Properties props = (Properties) Connections.getInstance().getConnectionInfo(keptConnection).clone();
                for (ExtensionManifest.ConnectionType type : typeList) {
                    if (type.label.equals(connectionTypes.get(keptConnection))) {
                        types.setSelectedValue(type, true);
                    }
                }
                types.setEnabled(false);
                panel().showConnection(keptConnection, props);
            } else {
                types.setSelectedIndex(0);
            }
            setSize(800, 600);
            setLocationRelativeTo(MainWindow.this);
        }

        private void showType(ExtensionManifest.ConnectionType type) {
            if (type == null) {
                return;
            }
            // Each type's panel is created once by reflection and kept as a card under its label;
            // if creation fails the error is shown and no card is added.
            if (!panels.containsKey(type.label)) {
                try {
                    IConnectionPanel panel = (IConnectionPanel) Class.forName(type.panelClass).getDeclaredConstructor().newInstance();
                    JPanel name = new JPanel(new GridLayout(0, 1));
                    JPanel nameRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
                    nameRow.add(new JLabel("Connection Name"));
                    nameRow.add(panel.getConnectionNameField());
                    name.add(nameRow);
                    JPanel card = new JPanel(new BorderLayout());
                    JPanel top = new JPanel(new BorderLayout());
                    top.add(name, BorderLayout.NORTH);
                    top.add(panel.getAuthenticationPanel().getComponent(), BorderLayout.CENTER);
                    card.add(top, BorderLayout.NORTH);
                    card.add(new JScrollPane(panel), BorderLayout.CENTER);
                    card.add(panel.getStatusLabel(), BorderLayout.SOUTH);
                    panels.put(type.label, panel);
                    cardPanel.add(card, type.label);
                } catch (ReflectiveOperationException e) {
                    JOptionPane.showMessageDialog(this, e.toString(), type.label, JOptionPane.ERROR_MESSAGE);
                    return;
                }
            }
            cards.show(cardPanel, type.label);
        }

        IConnectionPanel panel() {
            return panels.get(types.getSelectedValue().label);
        }

        /** Builds the properties, connects through the creator registered for the subtype and keeps the connection. */
        void connect() {
            IConnectionPanel panel = panel();
            Properties props = panel.getConnectionProperties();
            String name = panel.getConnectionName();
            CustomConnectionCreator creator = DatabaseProvider.getConnectionCreator(props.getProperty("subtype"));
            // An empty name or a subtype with no registered creator ends with a failure status and
            // nothing kept.
            if (name.isEmpty() || creator == null) {
                panel.setErrorStatus("Status : Failure - " + (name.isEmpty() ? "no connection name" : "no creator for " + props.getProperty("subtype")));
                return;
            }
            try {
                Connection connection = creator.getConnection(props);
                ConnectionInfo info = ObjectFactoryRegistry.getDatabaseNavigatorRegistry().recognize(name, connection);
                connectionTypes.put(name, types.getSelectedValue().label);
                addConnection(name, props, connection, info != null ? info.getConnectionType() : props.getProperty("subtype"));
                dispose();
            } catch (SQLException | RuntimeException e) {
                panel.setErrorStatus("Status : Failure - " + e.getMessage());
            }
        }
    }

}
