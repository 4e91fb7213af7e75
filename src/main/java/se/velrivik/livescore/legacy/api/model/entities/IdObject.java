package se.velrivik.livescore.legacy.api.model.entities;

import java.io.Serializable;

/**
 * Base of the legacy server objects that carry a numeric id and a status flag. Two objects are
 * equal when they are of the same class and have the same id, so a context rebuilt from its stored
 * type and id (IdObjectType.createContext) matches the original in sets and map keys.
 */
public abstract class IdObject implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;

	private boolean status;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public boolean getStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		return id == ((IdObject) o).id;
	}

	@Override
	public int hashCode() {
		return 31 * getClass().hashCode() + (int) (id ^ (id >>> 32));
	}
}
