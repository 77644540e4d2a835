/*
 * Holds one DAO per entity for a single greenDAO session, each built on its own copy of the
 * master's DaoConfig. The constructor clones every config and gives it an identity scope of the
 * requested type. It then builds the DAO on that config and registers the DAO under its entity
 * class, so the base session's generic methods can find it. Because the configs are copies, each
 * session keeps its own entity cache, which clearAllIdentityScopes empties.
 */
package app.db.repo;

import com.we4.whisper.db.entity.business.BusinessState;
import com.we4.whisper.db.entity.business.LoginState;
import com.we4.whisper.db.entity.group.BigGroup;
import com.we4.whisper.db.entity.group.BigGroupMember;
import com.we4.whisper.db.entity.group.TwoPersonChat;
import com.we4.whisper.db.entity.wjuser.WJUser;
import com.we4.whisper.db.wjdaos.BigGroupDao;
import com.we4.whisper.db.wjdaos.BigGroupMemberDao;
import com.we4.whisper.db.wjdaos.BusinessStateDao;
import com.we4.whisper.db.wjdaos.LoginStateDao;
import com.we4.whisper.db.wjdaos.TwoPersonChatDao;
import com.we4.whisper.db.wjdaos.WJUserDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies. Their identity scopes hold the entities this session has loaded.
     */
    public final DaoConfig businessStateConfig;
    public final DaoConfig loginStateConfig;
    public final DaoConfig bigGroupConfig;
    public final DaoConfig bigGroupMemberConfig;
    public final DaoConfig twoPersonChatConfig;
    public final DaoConfig wjUserConfig;

    public final BusinessStateDao businessStateDao;
    public final LoginStateDao loginStateDao;
    public final BigGroupDao bigGroupDao;
    public final BigGroupMemberDao bigGroupMemberDao;
    public final TwoPersonChatDao twoPersonChatDao;
    public final WJUserDao wjUserDao;

    /**
     * daoConfigMap must contain all six DAO classes, as DaoMaster's constructor registers them. A
     * missing one makes get return null and clone throw NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope from touching the master's shared config, which later
        // sessions also clone.
        businessStateConfig = daoConfigMap.get(BusinessStateDao.class).clone();
        businessStateConfig.initIdentityScope(type);

        loginStateConfig = daoConfigMap.get(LoginStateDao.class).clone();
        loginStateConfig.initIdentityScope(type);

        bigGroupConfig = daoConfigMap.get(BigGroupDao.class).clone();
        bigGroupConfig.initIdentityScope(type);

        bigGroupMemberConfig = daoConfigMap.get(BigGroupMemberDao.class).clone();
        bigGroupMemberConfig.initIdentityScope(type);

        twoPersonChatConfig = daoConfigMap.get(TwoPersonChatDao.class).clone();
        twoPersonChatConfig.initIdentityScope(type);

        wjUserConfig = daoConfigMap.get(WJUserDao.class).clone();
        wjUserConfig.initIdentityScope(type);

        // DAOs are built only after their configs have scopes, because each DAO takes its identity
        // scope from its config when constructed.
        businessStateDao = new BusinessStateDao(businessStateConfig, this);
        loginStateDao = new LoginStateDao(loginStateConfig, this);
        bigGroupDao = new BigGroupDao(bigGroupConfig, this);
        bigGroupMemberDao = new BigGroupMemberDao(bigGroupMemberConfig, this);
        twoPersonChatDao = new TwoPersonChatDao(twoPersonChatConfig, this);
        wjUserDao = new WJUserDao(wjUserConfig, this);

        // Maps each entity class to its DAO. The entity-based insert, load and delete methods of
        // AbstractDaoSession use this map to pick the DAO.
        registerDao(BusinessState.class, businessStateDao);
        registerDao(LoginState.class, loginStateDao);
        registerDao(BigGroup.class, bigGroupDao);
        registerDao(BigGroupMember.class, bigGroupMemberDao);
        registerDao(TwoPersonChat.class, twoPersonChatDao);
        registerDao(WJUser.class, wjUserDao);
    }
    
    /**
     * Empties every cache, so later loads read rows from the database again instead of returning
     * previously loaded objects. This is needed when rows were changed outside this session.
     */
    public void clearAllIdentityScopes() {
        businessStateConfig.clearIdentityScope();
        loginStateConfig.clearIdentityScope();
        bigGroupConfig.clearIdentityScope();
        bigGroupMemberConfig.clearIdentityScope();
        twoPersonChatConfig.clearIdentityScope();
        wjUserConfig.clearIdentityScope();
    }

    public BusinessStateDao getBusinessStateDao() {
        return businessStateDao;
    }

    public LoginStateDao getLoginStateDao() {
        return loginStateDao;
    }

    public BigGroupDao getBigGroupDao() {
        return bigGroupDao;
    }

    public BigGroupMemberDao getBigGroupMemberDao() {
        return bigGroupMemberDao;
    }

    public TwoPersonChatDao getTwoPersonChatDao() {
        return twoPersonChatDao;
    }

    public WJUserDao getWJUserDao() {
        return wjUserDao;
    }

}
