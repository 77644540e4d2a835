/*
 * Repository over LoginStateDao with extra queries on login flags. findRememberedLogin and
 * findAutoLogin each return the first row whose flag is set. resetLoginFlags clears both flags on
 * every row in one batch update.
 */
package app.db.repo;

import com.we4.whisper.db.entity.business.LoginState;
import com.we4.whisper.db.wjdaos.LoginStateDao;

import java.util.List;

public class LoginStateRepository implements Repository<LoginState> {

    public LoginStateDao loginStateDao;
    public LoginStateRepository(LoginStateDao dao){
        loginStateDao = dao;
    }

    public LoginStateDao getDao() { return  loginStateDao; }

    @Override
    public LoginState findByKey(String key) {
        // Rows are matched on userId. The smallest primaryKey wins when one user has several.
        List<LoginState> list = loginStateDao.queryBuilder()
                                .where(LoginStateDao.Properties.userId.eq(key)).orderAsc(LoginStateDao.Properties.primaryKey).list();
        if (list == null || list.size() == 0)
            return  null;

        return list.get(0);
    }

    @Override
    public List<LoginState> loadAll() {
        return loginStateDao.loadAll();
    }

    @Override
    public void save(LoginState entity) {
        loginStateDao.insertOrReplace(entity);
    }

    @Override
    public void update(LoginState entity) {
        loginStateDao.update(entity);
    }

    @Override
    public void saveAll(LoginState... entities) {
        loginStateDao.insertOrReplaceInTx(entities);
    }

    @Override
    public void updateAll(LoginState... entities) {
        loginStateDao.updateInTx(entities);
    }

    @Override
    public void delete(LoginState entity) {
        loginStateDao.delete(entity);
    }

    @Override
    public void deleteAll() {
        loginStateDao.deleteAll();
    }

    public LoginState findRememberedLogin(){
        // No sort order is set, so if more than one row has isLastLogin true, the row returned is
        // whichever the database lists first.
        List<LoginState> list = loginStateDao.queryBuilder()
                .where(LoginStateDao.Properties.isLastLogin.eq(true)).list();
        if (list == null || list.size() == 0)
            return  null;

        return list.get(0);
    }

    public LoginState findAutoLogin(){
        // Reads the isLogin flag rather than isLastLogin. Returns null when no row has it set.
        List<LoginState> list = loginStateDao.queryBuilder()
                .where(LoginStateDao.Properties.isLogin.eq(true)).list();
        if (list == null || list.size() == 0)
            return  null;

        return list.get(0);
    }

    public void resetLoginFlags(){
        // Loads through this repository so the same DAO is used. An empty or null list skips the
        // write entirely.
        List<LoginState> list = loadAll();
        if (list != null && list.size() > 0) {
            for(LoginState state : list){
                if (state != null){
                    state.setLastLoginFlag(false);
                    state.setLoginFlag(false);
                }
            }
            // updateAll takes a varargs array, so the list is copied into an array of matching
            // size before the single transactional update.
            LoginState[] temp = new LoginState[list.size()];
            list.toArray(temp);
            updateAll(temp);
        }
    }
}
