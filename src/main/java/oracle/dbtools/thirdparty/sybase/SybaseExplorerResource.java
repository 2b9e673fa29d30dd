/*
 * Exposes the Sybase explorer message bundle through static methods that each forward to one
 * private instance, built from the bundle named below, this class's own class loader and the
 * inherited lookup methods.
 */
package oracle.dbtools.thirdparty.sybase;

import java.awt.Image;
import java.util.ResourceBundle;

import javax.swing.Icon;

import oracle.dbtools.raptor.utils.MessagesBase;

public class SybaseExplorerResource extends MessagesBase {

  /**
   * Key strings whose values equal their constant names; callers pass them to the lookup methods.
   */
  public static final String WINDOWS_AUTHENTICATION = "WINDOWS_AUTHENTICATION";
  public static final String DOMAIN_NAME = "DOMAIN_NAME";
	private static final String BUNDLE_NAME = "oracle.dbtools.thirdparty.sybase.SybaseExplorerResource"; //$NON-NLS-1$
	
	private static final SybaseExplorerResource INSTANCE = new SybaseExplorerResource();
	private SybaseExplorerResource() { super(BUNDLE_NAME, SybaseExplorerResource.class.getClassLoader()); }

	public static ResourceBundle getBundle()		{ return INSTANCE.getResourceBundle(); }
	public static String getString(String key)	{ return INSTANCE.getStringImpl(key); }
	/**
	 * Same lookup as getString under a shorter name.
	 */
	public static String get(String key)	{ return getString(key); }
	public static Image  getImage(String key)	{ return INSTANCE.getImageImpl(key); }
	public static String format(String key, Object... args)    { return INSTANCE.formatImpl(key, args); }
	public static Icon getIcon(String key)     { return INSTANCE.getIconImpl(key); }
	public static Integer getInteger(String key){ return INSTANCE.getIntegerImpl(key); }

}
