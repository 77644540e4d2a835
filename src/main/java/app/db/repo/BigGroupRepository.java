/*
 * Repository over BigGroupDao that hands every operation directly to the DAO and looks groups up
 * by groupId.
 */
package app.db.repo;

import com.we4.whisper.db.entity.group.BigGroup;
import com.we4.whisper.db.wjdaos.BigGroupDao;

import java.util.List;

public class BigGroupRepository implements Repository<BigGroup> {

    public BigGroupDao bigGroupDao;
    public BigGroupRepository(BigGroupDao dao){
        bigGroupDao = dao;
    }

    @Override
    public BigGroup findByKey(String key) {
        // Matches groupId and sorts by id ascending, so with duplicate group ids the lowest id
        // wins. No match gives null rather than an exception.
        List<BigGroup> list = bigGroupDao.queryBuilder()
                .where(BigGroupDao.Properties.groupId.eq(key)).orderAsc(BigGroupDao.Properties.id).list();
        if (list == null || list.size() == 0)
            return  null;

        return list.get(0);
    }

    @Override
    public List<BigGroup> loadAll() {
        return bigGroupDao.loadAll();
    }

    @Override
    public void save(BigGroup entity) {
        bigGroupDao.insertOrReplace(entity);
    }

    @Override
    public void update(BigGroup entity) {
        bigGroupDao.update(entity);
    }

    @Override
    public void saveAll(BigGroup... entities) {
        // insertOrReplaceInTx writes the whole array inside one transaction, so a failure partway
        // leaves none of the rows written.
        bigGroupDao.insertOrReplaceInTx(entities);
    }

    @Override
    public void updateAll(BigGroup... entities) {
        bigGroupDao.updateInTx(entities);
    }

    @Override
    public void delete(BigGroup entity) {
        bigGroupDao.delete(entity);
    }

    @Override
    public void deleteAll() {
        bigGroupDao.deleteAll();
    }
}
