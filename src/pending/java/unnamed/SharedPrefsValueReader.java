/*
 * Reads one of three fixed SharedPreferences keys, chosen by id, and returns its value or null.
 * Each branch compares a requested type with String, boolean, int and long refs to pick a getter:
 * String uses getString with a null default, boolean reads only when the key exists, int and long
 * throw, and any other type goes to Errors.unsupported.
 */
package unnamed;

import android.content.SharedPreferences;

public final class SharedPrefsValueReader {
    public final byte id;
    public final SharedPreferences sharedPreferences;

    public SharedPrefsValueReader(SharedPreferences sharedPreferences, byte b) {
        this.id = b;
        this.sharedPreferences = sharedPreferences;
    }

    /*
     * Reads the preference selected by id; only String and Boolean values are read.
     */
    public final Object readSetting(Object owner, PropertyRef property) {
        byte id = this.id;
        Class<Long> longType = long.class;
        Class<Integer> intType = int.class;
        Class<Boolean> booleanType = boolean.class;
        SharedPreferences sharedPreferences = this.sharedPreferences;
        // Stays null when the key is absent, which is what the method then returns.
        Object value = null;
        // Calling getClass throws NullPointerException when property is null, so a null property
        // fails here before any lookup.
        property.getClass();
        switch (id) {
            case 0: {
                // The requested type is fixed per branch; id 0 asks for String, id 1 for Boolean,
                // and any other id for String.
                ClassRef type = ClassRefs.of(String.class);
                if (type.equals(ClassRefs.of(String.class))) {
                    // Passing null as the default makes an absent key return null.
                    value = sharedPreferences.getString("settings.userId", null);
                } else if (type.equals(ClassRefs.of(booleanType))) {
                    // contains is checked first so a missing key leaves value null instead of the
                    // false default.
                    if (sharedPreferences.contains("settings.userId")) {
                        value = sharedPreferences.getBoolean("settings.userId", false);
                    }
                    value = (String) value;
                } else {
                    if (type.equals(ClassRefs.of(intType))) {
                        // throw null raises a NullPointerException, so int and long requests end
                        // here.
                        throw null;
                    }
                    if (type.equals(ClassRefs.of(longType))) {
                        throw null;
                    }
                    Errors.unsupported("Not supported type");
                }
                return value;
            }
            case 1: {
                // Here the requested type is the boxed Boolean, compared first with the String ref
                // and then with the primitive boolean ref.
                ClassRef type = ClassRefs.of(Boolean.class);
                if (type.equals(ClassRefs.of(String.class))) {
                    value = (Boolean) (Object) sharedPreferences.getString("settings.setupGuideCompleted", null);
                } else if (type.equals(ClassRefs.of(booleanType))) {
                    if (sharedPreferences.contains("settings.setupGuideCompleted")) {
                        value = sharedPreferences.getBoolean("settings.setupGuideCompleted", false);
                    }
                } else {
                    if (type.equals(ClassRefs.of(intType))) {
                        throw null;
                    }
                    if (type.equals(ClassRefs.of(longType))) {
                        throw null;
                    }
                    Errors.unsupported("Not supported type");
                }
                return value;
            }
            default: {
                // Same lookup as id 0, but for the token key.
                ClassRef type = ClassRefs.of(String.class);
                if (type.equals(ClassRefs.of(String.class))) {
                    value = sharedPreferences.getString("instanceid_gcm_token", null);
                } else if (type.equals(ClassRefs.of(booleanType))) {
                    if (sharedPreferences.contains("instanceid_gcm_token")) {
                        value = sharedPreferences.getBoolean("instanceid_gcm_token", false);
                    }
                    value = (String) value;
                } else {
                    if (type.equals(ClassRefs.of(intType))) {
                        throw null;
                    }
                    if (type.equals(ClassRefs.of(longType))) {
                        throw null;
                    }
                    Errors.unsupported("Not supported type");
                }
                return value;
            }
        }
    }
}
