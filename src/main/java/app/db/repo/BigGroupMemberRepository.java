/*
 * Wraps a greenDAO BigGroupMemberDao behind the generic Repository interface and passes each call
 * straight to the DAO. Lookups match the groupIdWithUerId column and take the row with the
 * smallest id. Saves use insert-or-replace, so a row with an existing primary key is overwritten
 * instead of rejected.
 */
package app.db.repo;

import com.we4.whisper.db.entity.group.BigGroupMember;
import com.we4.whisper.db.wjdaos.BigGroupMemberDao;

import java.util.List;

public class BigGroupMemberRepository implements Repository<BigGroupMember> {

    public BigGroupMemberDao bigGroupMemberDao;
    public BigGroupMemberRepository(BigGroupMemberDao dao) { bigGroupMemberDao = dao; }

    @Override
    public BigGroupMember findByKey(String key) {
        // Several rows may share the key. Sorting by id ascending returns the one with the
        // smallest id, so repeated calls give the same row.
        List<BigGroupMember> list = bigGroupMemberDao.queryBuilder()
                .where(BigGroupMemberDao.Properties.groupIdWithUerId.eq(key))
                .orderAsc(BigGroupMemberDao.Properties.id).list();
        if (list == null || list.size() == 0)
            return  null;

        return list.get(0);
    }

    @Override
    public List<BigGroupMember> loadAll() {
        return bigGroupMemberDao.loadAll();
    }

    @Override
    public void save(BigGroupMember entity) { bigGroupMemberDao.insertOrReplace(entity); }

    @Override
    public void update(BigGroupMember entity) {
        bigGroupMemberDao.update(entity);
    }

    @Override
    public void saveAll(BigGroupMember... entities) { bigGroupMemberDao.insertOrReplaceInTx(entities); }

    @Override
    public void updateAll(BigGroupMember... entities) {
        bigGroupMemberDao.updateInTx(entities);
    }

    @Override
    public void delete(BigGroupMember entity) { bigGroupMemberDao.delete(entity); }

    @Override
    public void deleteAll() { bigGroupMemberDao.deleteAll(); }
}
