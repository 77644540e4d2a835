/*
 * Repository over WJUserDao that finds a user by UserId and forwards the remaining operations to
 * the DAO unchanged.
 */
package app.db.repo;

import com.we4.whisper.db.entity.wjuser.WJUser;
import com.we4.whisper.db.wjdaos.WJUserDao;

import java.util.List;

public class WJUserRepository implements Repository<WJUser> {

    public WJUserDao wjUserDao;
    public WJUserRepository(WJUserDao dao){
        wjUserDao = dao;
    }

    public WJUserDao getDao() { return  wjUserDao; }

    @Override
    public WJUser findByKey(String key) {
        // Sorting by UserIndex ascending returns the row with the lowest index when a UserId
        // appears more than once. No row gives null.
        List<WJUser> list = wjUserDao.queryBuilder()
                .where(WJUserDao.Properties.UserId.eq(key)).orderAsc(WJUserDao.Properties.UserIndex).list();
        if (list == null || list.size() == 0)
            return  null;

        return list.get(0);
    }

    @Override
    public List<WJUser> loadAll() {
        return wjUserDao.loadAll();
    }

    @Override
    public void save(WJUser entity) {
        wjUserDao.insertOrReplace(entity);
    }

    @Override
    public void update(WJUser entity) {
        wjUserDao.update(entity);
    }

    @Override
    public void saveAll(WJUser... entities) {
        wjUserDao.insertOrReplaceInTx(entities);
    }

    @Override
    public void updateAll(WJUser... entities) {
        // updateInTx updates all the given users in one transaction. An SQL update only changes
        // rows that already exist, so absent users are not inserted.
        wjUserDao.updateInTx(entities);
    }

    @Override
    public void delete(WJUser entity) {
        wjUserDao.delete(entity);
    }

    @Override
    public void deleteAll() {
        wjUserDao.deleteAll();
    }
}
