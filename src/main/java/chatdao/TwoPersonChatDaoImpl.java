/*
 * Runs the greenDAO TwoPersonChatDao on a Room database. config wraps the Room database in
 * RoomGreenDaoDatabase, makes sure the table exists, and builds the DaoConfig that is handed to
 * the superclass.
 */
package chatdao;

import androidx.room.RoomDatabase;

import com.we4.whisper.db.RoomGreenDaoDatabase;
import com.we4.whisper.db.wjdaos.TwoPersonChatDao;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/** WJDatabase's two-person-chat DAO: the greenDAO TwoPersonChatDao over the Room-opened file (its table made on first use). */
public class TwoPersonChatDaoImpl extends TwoPersonChatDao {
    public TwoPersonChatDaoImpl(RoomDatabase room) {
        super(config(room));
    }

    private static DaoConfig config(RoomDatabase room) {
        RoomGreenDaoDatabase db = new RoomGreenDaoDatabase(room);
        // The true flag adds IF NOT EXISTS, so building the DAO again on an existing file keeps
        // the table.
        TwoPersonChatDao.createTable(db, true);
        DaoConfig config = new DaoConfig(db, TwoPersonChatDao.class);
        // With no identity scope, each load builds new entity objects instead of reusing cached
        // ones.
        config.initIdentityScope(IdentityScopeType.None);
        return config;
    }
}
