// Stand-in for the host IDE's LockManager: one user of a JDBC connection at a time.
package oracle.dbtools.db;

import java.sql.Connection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

public class LockManager {
    private static final Map<Connection, ReentrantLock> LOCKS = new ConcurrentHashMap<>();

    public static boolean lock(Connection connection) {
        LOCKS.computeIfAbsent(connection, c -> new ReentrantLock()).lock();
        return true;
    }

    public static void unlock(Connection connection) {
        ReentrantLock lock = LOCKS.get(connection);
        if (lock != null && lock.isHeldByCurrentThread()) {
            lock.unlock();
        }
    }
}
