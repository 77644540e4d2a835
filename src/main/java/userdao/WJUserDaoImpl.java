/*
 * Builds a greenDAO user DAO on top of a Room database. It wraps the database in
 * RoomGreenDaoDatabase, creates the table if it is missing, and sets no identity scope.
 */
package userdao;

import androidx.room.RoomDatabase;

import com.we4.whisper.db.RoomGreenDaoDatabase;
import com.we4.whisper.db.wjdaos.WJUserDao;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/** WJDatabase's user DAO: the greenDAO WJUserDao over the Room-opened file (its table made on first use). */
public class WJUserDaoImpl extends WJUserDao {
    public WJUserDaoImpl(RoomDatabase room) {
        super(config(room));
    }

    /**
     * This is static because super must be called first. IdentityScopeType.None means each load
     * yields a fresh entity rather than a cached one.
     */
    private static DaoConfig config(RoomDatabase room) {
        RoomGreenDaoDatabase db = new RoomGreenDaoDatabase(room);
        WJUserDao.createTable(db, true);
        DaoConfig config = new DaoConfig(db, WJUserDao.class);
        config.initIdentityScope(IdentityScopeType.None);
        return config;
    }
}
