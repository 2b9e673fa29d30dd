// Stand-in for the host IDE's IObjectCheck: whether objects of a type may be created, altered
// or dropped.
package oracle.dbtools.util.objectpriv;

import oracle.dbtools.raptor.utils.DBObject;

public interface IObjectCheck {
    boolean canCreate(DBObject dbObject);

    boolean canAlter(DBObject dbObject);

    boolean canDrop(DBObject dbObject);
}
