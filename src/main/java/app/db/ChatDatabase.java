/*
 * getInstance creates the empty holder lazily with double-checked locking. init must run before
 * any getter, which otherwise return null. init opens the session over the application context so
 * no activity is retained, then wraps each DAO in its repository; calling it again replaces the
 * session and all repositories.
 */
package app.db;

import android.content.Context;

import app.db.repo.BusinessStateRepository;
import app.db.repo.DaoMaster;
import app.db.repo.DaoSession;
import app.db.repo.LoginStateRepository;
import app.db.repo.TwoPersonChatRepository;
import app.db.repo.WJUserRepository;

/**
 * The app's local database: one greenDAO session over "whisper.db", opened by App.onCreate, with
 * one repository per stored entity.
 */
public class ChatDatabase {

    public static final String DB_NAME = "whisper.db";

    /**
     * volatile, so a thread that sees a non-null instance also sees it fully constructed.
     */
    private static volatile ChatDatabase instance;

    private DaoSession daoSession;
    private LoginStateRepository loginStateRepository;
    private WJUserRepository userRepository;
    private BusinessStateRepository businessStateRepository;
    private TwoPersonChatRepository twoPersonChatRepository;

    public static ChatDatabase getInstance() {
        if (instance == null) {
            synchronized (ChatDatabase.class) {
                if (instance == null) {
                    instance = new ChatDatabase();
                }
            }
        }
        return instance;
    }

    public synchronized void init(Context context) {
        daoSession = DaoMaster.newDevSession(context.getApplicationContext(), DB_NAME);
        loginStateRepository = new LoginStateRepository(daoSession.getLoginStateDao());
        userRepository = new WJUserRepository(daoSession.getWJUserDao());
        businessStateRepository = new BusinessStateRepository(daoSession.getBusinessStateDao());
        twoPersonChatRepository = new TwoPersonChatRepository(daoSession.getTwoPersonChatDao());
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public LoginStateRepository getLoginStateRepository() {
        return loginStateRepository;
    }

    public WJUserRepository getUserRepository() {
        return userRepository;
    }

    public BusinessStateRepository getBusinessStateRepository() {
        return businessStateRepository;
    }

    /**
     * Returns the TwoPersonChatRepository built in init, or null before init.
     */
    public TwoPersonChatRepository twoPersonChatDao() {
        return twoPersonChatRepository;
    }
}
