/*
 * SparseArray made Java-serializable through private writeObject and readObject hooks. writeObject
 * stores every entry as one Object array of {key, value} pairs, and readObject re-adds them. Every
 * value must itself be serializable.
 */
package se.velrivik.livescore.misc;

import android.util.SparseArray;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

@SuppressWarnings("javadoc")
public class SerializableSparseArray<E> extends SparseArray<E> implements Serializable{
	private static final long serialVersionUID = 824056059663678000L;

	public SerializableSparseArray(int size) {
		super(size);
	}

	public SerializableSparseArray() {
	}

	private void writeObject(ObjectOutputStream stream) throws IOException {
        final Object[] chunk = new Object[size()];
        for (int i = chunk.length -1; i>= 0 ; i--)
        {
        	chunk[i] = new Object[] { keyAt(i), valueAt(i) };
        }
        stream.writeObject(chunk);
    }
	
    @SuppressWarnings("unchecked")
	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        final Object[] chunk = (Object[])stream.readObject();
        
        for (int i = chunk.length-1; i>=0; i--) {
        	final Object[] obj = (Object[]) chunk[i];
        	// Reading from the last slot down feeds append descending keys, so each call after the
        	// first falls back to a sorted put, and the result stays ordered by key.
        	append((Integer)obj[0], (E)obj[1]);
        }
    }
	
	
}
