/*
 * Repository over BusinessStateDao that finds a row by userId and forwards writes and deletes
 * unchanged to the DAO. getDao exposes that DAO for queries the interface does not cover.
 */
package app.db.repo;

import com.we4.whisper.db.entity.business.BusinessState;
import com.we4.whisper.db.wjdaos.BusinessStateDao;

import java.util.List;

public class BusinessStateRepository implements Repository<BusinessState> {

    public BusinessStateDao businessStateDao;
    public BusinessStateRepository(BusinessStateDao dao){
        businessStateDao = dao;
    }

    /**
     * Returns the same DAO instance this repository writes through, not a separate one.
     */
    public BusinessStateDao getDao() { return  businessStateDao; }

    @Override
    public BusinessState findByKey(String key) {
        // With several states for one userId, the one with the smallest primaryKey is returned. An
        // empty result returns null.
        List<BusinessState> list = businessStateDao.queryBuilder()
                .where(BusinessStateDao.Properties.userId.eq(key)).orderAsc(BusinessStateDao.Properties.primaryKey).list();
        if (list == null || list.size() == 0)
            return  null;

        return list.get(0);
    }

    @Override
    public List<BusinessState> loadAll() {
        return businessStateDao.loadAll();
    }

    @Override
    public void save(BusinessState entity) {
        businessStateDao.insertOrReplace(entity);
    }

    @Override
    public void update(BusinessState entity) {
        // update only changes a row that already exists with the entity's key and never inserts
        // one, unlike save.
        businessStateDao.update(entity);
    }

    @Override
    public void saveAll(BusinessState... entities) {
        businessStateDao.insertOrReplaceInTx(entities);
    }

    @Override
    public void updateAll(BusinessState... entities) {
        businessStateDao.updateInTx(entities);
    }

    @Override
    public void delete(BusinessState entity) {
        businessStateDao.delete(entity);
    }

    @Override
    public void deleteAll() {
        businessStateDao.deleteAll();
    }
}
