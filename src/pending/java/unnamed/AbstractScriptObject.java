/*
 * A base script object identified by a string, holding named rpd properties in a map that the
 * lookup, test, set and name-iteration methods all share. Equality and hashing use only the
 * identifier, and subclasses supply e, which receives a state and an argument list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractScriptObject implements rpd, epd {
    public final String identifier;
    public final HashMap properties = new HashMap();

    public AbstractScriptObject(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public final Boolean a() {
        return Boolean.TRUE;
    }

    @Override
    public final Iterator b() {
        return new yod(this.properties.keySet().iterator());
    }

    @Override
    public final rpd c(String name) {
        HashMap hashMap = this.properties;
        // Checking containsKey first means a missing name yields rpd.hp rather than null.
        if (hashMap.containsKey(name)) {
            return (rpd) hashMap.get(name);
        }
        return rpd.hp;
    }

    @Override
    public final String d() {
        return this.identifier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbstractScriptObject)) {
            return false;
        }
        AbstractScriptObject other = (AbstractScriptObject) obj;
        String id = this.identifier;
        // A null identifier makes equals false for every other instance, even one that also holds
        // null, while hashCode then gives 0.
        if (id != null) {
            return id.equals(other.identifier);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String id = this.identifier;
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public rpd n() {
        return this;
    }

    @Override
    public final void i(String name, rpd value) {
        HashMap hashMap = this.properties;
        // Passing null deletes the name, so i never stores a null value.
        if (value == null) {
            hashMap.remove(name);
        } else {
            hashMap.put(name, value);
        }
    }

    @Override
    public final Double j() {
        return Double.valueOf(Double.NaN);
    }

    @Override
    public final boolean m(String name) {
        return this.properties.containsKey(name);
    }

    @Override
    public final rpd l(String name, al state, ArrayList arguments) {
        // Only toString is answered here, with the identifier; every other name goes to epd.f as a
        // gqd, together with the state and arguments.
        if ("toString".equals(name)) {
            return new gqd(this.identifier);
        }
        return epd.f(this, new gqd(name), state, arguments);
    }

    public abstract rpd e(al state, List arguments);
}
