/*
 * Gives static access to the localized strings, images, icons and integers of the
 * MongoExplorerResource bundle. It works through one instance created at class load, whose private
 * constructor binds the bundle name and this class's loader. Each static method forwards to the
 * matching MessagesBase implementation on that instance.
 */
package oracle.dbtools.thirdparty.mongodb;

import java.awt.Image;
import java.util.ResourceBundle;

import javax.swing.Icon;

import oracle.dbtools.raptor.utils.MessagesBase;

public class MongoExplorerResource extends MessagesBase
{
    /**
     * Each key constant holds its own name as text, so passing it to getString looks up the bundle
     * entry of that name.
     */
    public final static String LABEL_CHOOSEDATABASE = "LABEL_CHOOSEDATABASE";
    public final static String LABEL_OPTIONNULL="LABEL_OPTIONNULL";
    public final static String LABEL_ZERODATEBEHAVIOUR = "LABEL_ZERODATEBEHAVIOUR";
    public final static String LABEL_OPTIONROUND="LABEL_OPTIONROUND";
   
    private static final String BUNDLE_NAME = "oracle.dbtools.thirdparty.mongodb.MongoExplorerResource";
    private static final MongoExplorerResource INSTANCE = new MongoExplorerResource();

    private MongoExplorerResource()
    {
        // The bundle is located through the loader that loaded this class.
        super(BUNDLE_NAME, MongoExplorerResource.class.getClassLoader());
    }
    
    public static ResourceBundle getBundle()
    {
        return INSTANCE.getResourceBundle();
    }
    
    public static String getString(String key)
    {
        return INSTANCE.getStringImpl(key);
    }
    
    /**
     * get is an alias for getString and returns the same result.
     */
    public static String get(String key)
    {
        return getString(key);
    }
    
    public static Image getImage(String key)
    {
        return INSTANCE.getImageImpl(key);
    }
    
    public static String format(String key, Object... objects)
    {
        return INSTANCE.formatImpl(key, objects);
        
    }
    
    public static Icon getIcon(String key)
    {
        return INSTANCE.getIconImpl(key);
    }
    
    public static Integer getInteger(String key)
    {
        return INSTANCE.getIntegerImpl(key);
    }
    
    }
