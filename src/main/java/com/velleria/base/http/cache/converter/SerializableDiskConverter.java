/*
 * Converts cached values to and from bytes with Java serialization, and reports failure through
 * its return value instead of an exception.
 */
package com.velleria.base.http.cache.converter;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

/** Reads and writes cached values with Java serialization. */
public class SerializableDiskConverter {

    public <T> T load(InputStream source, Type type) {
        try (ObjectInputStream in = new ObjectInputStream(source)) {
            // The cast is unchecked, so a value of the wrong type shows up as a ClassCastException
            // at the caller. Any read failure here returns null instead.
            return (T) in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public boolean writer(OutputStream sink, Object data) {
        try (ObjectOutputStream out = new ObjectOutputStream(sink)) {
            // Fails and returns false if data, or anything it holds, is not Serializable.
            out.writeObject(data);
            out.flush();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
