/*
 * Permission handler that allows create, alter and drop for every DBObject without inspecting it.
 * register() records the class, not an instance, with PermissionRegistry under "Hive" for TABLE
 * objects.
 */
package oracle.dbtools.thirdparty.hive;

import oracle.dbtools.raptor.utils.DBObject;
import oracle.dbtools.util.objectpriv.IObjectCheck;
import oracle.dbtools.util.objectpriv.PermissionRegistry;

public class HiveObjectCheck implements IObjectCheck {

	public HiveObjectCheck() {
	}

	@Override
	public boolean canCreate(DBObject dbObject) {
		return true;
	}

	@Override
	public boolean canAlter(DBObject dbObject) {
		return true;
	}

	@Override
	public boolean canDrop(DBObject dbObject) {
		return true;
	}
	public static void register() {
		PermissionRegistry.registerHandler("Hive", "TABLE", HiveObjectCheck.class);
	}
}
