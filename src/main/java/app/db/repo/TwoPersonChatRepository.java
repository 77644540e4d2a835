/*
 * Repository over TwoPersonChatDao that looks up a chat by its fromAndToIdsKey column and passes
 * every write, update and delete straight to the DAO.
 */
package app.db.repo;

import com.we4.whisper.db.entity.group.TwoPersonChat;
import com.we4.whisper.db.wjdaos.TwoPersonChatDao;

import java.util.List;

public class TwoPersonChatRepository implements Repository<TwoPersonChat> {

    public TwoPersonChatDao twoPersonChatDao;
    public TwoPersonChatRepository(TwoPersonChatDao dao){
        twoPersonChatDao = dao;
    }

    /**
     * Exposes the underlying DAO for queries this class does not offer.
     */
    public TwoPersonChatDao getDao() { return  twoPersonChatDao; }

    @Override
    public TwoPersonChat findByKey(String key) {
        // Unlike the other repositories, no sort order is applied. When several rows share the
        // key, the one returned is whichever the database lists first. No match gives null.
        List<TwoPersonChat> list = twoPersonChatDao.queryBuilder()
                .where(TwoPersonChatDao.Properties.fromAndToIdsKey.eq(key)).list();
        if (list == null || list.size() == 0)
            return  null;

        return list.get(0);
    }

    @Override
    public List<TwoPersonChat> loadAll() {
        return twoPersonChatDao.loadAll();
    }

    @Override
    public void save(TwoPersonChat entity) {
        // Insert-or-replace overwrites a row with the same primary key instead of failing.
        twoPersonChatDao.insertOrReplace(entity);
    }

    @Override
    public void update(TwoPersonChat entity) {
        twoPersonChatDao.update(entity);
    }

    @Override
    public void saveAll(TwoPersonChat... entities) {
        twoPersonChatDao.insertOrReplaceInTx(entities);
    }

    @Override
    public void updateAll(TwoPersonChat... entities) {
        twoPersonChatDao.updateInTx(entities);
    }

    @Override
    public void delete(TwoPersonChat entity) {
        twoPersonChatDao.delete(entity);
    }

    @Override
    public void deleteAll() {
        twoPersonChatDao.deleteAll();
    }
}
