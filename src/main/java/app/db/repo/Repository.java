/*
 * Generic persistence contract for one entity type: key lookup, bulk load, saves, updates and
 * deletes.
 */
package app.db.repo;

import java.util.List;

public interface Repository<T> {
    T findByKey(String key);
    List<T> loadAll();
    void save(T entity);
    void saveAll(T... entities);
    void update(T entity);
    void updateAll(T... entities);
    void delete(T entity);
    void deleteAll();
}
