/*
 * Holds a connection's short and long names as given at construction; toString returns the short
 * name, so lists and labels show it.
 */
package oracle.dbtools.thirdparty.copy;

public class ConnectionNames {
     
    
    
	public ConnectionNames(String sName, String lName)
    {
    _shortName = sName;
    _longName = lName;
    }
    
     public String getShortName() {
        return _shortName;
    }
    
     public String getLongName() {
        return _longName;
    }
    
    public String toString(){
    return _shortName;
}
    
    String _shortName = null;
    String _longName = null;

}
