/*
 * Base class for keyed DAOs. Subclasses supply findById and save, and this class adds bulk saving
 * and a lookup cache keyed by the concrete DAO class and the id.
 */
package se.velrivik.livescore.sql;

import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;

public abstract class CrudDao<Item, Key> extends Dao<Item> {

    public CrudDao(ForzaApplication app) {
        super(app);
    }

    public abstract Item findById(Key key);

    public abstract Item save(Item item);

    public Collection<Item> saveAll(Collection<Item> items) {
        for (Item score : items) {
            save(score);
        }
        return items;
    }

    public Item findCached(Key id) {
        Class entityClass = getClass();
        {
            Item cache = (Item) Dao.getCached(entityClass, id);
            if (cache != null) {
                return cache;
            }
        }
        Item found = findById(id);
        // A cache miss stores whatever findById returned, so later calls for this id get that
        // object from the cache.
        Dao.putCached(entityClass, id, found);
        return found;
    }

}
