// Stand-in for the host IDE's Addin: the contract of an extension's entry class.
package oracle.ide;

public interface Addin {
    void initialize();
}
