/*
 * ParameterizedType built from an owner type, a raw type and argument types. The constructor
 * checks that the owner's presence matches whether the raw class is nested, and it rejects null or
 * primitive arguments. The argument array is cloned on the way in and on the way out, so callers
 * never share it. Equality and string rendering go through CouponsRenderer helpers.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType{

        public final Type ownerType;
        public final Type rawType;
        public final Type[] typeArguments;

        public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
            // Require an owner type if the raw type needs it.
            if (rawType instanceof Class<?>) {
                Class<?> rawTypeAsClass = (Class<?>) rawType;
                boolean isTopLevelClass = rawTypeAsClass.getEnclosingClass() == null;
                // A nested class with no owner fails, and so does a top-level class with an owner.
                // Raw types that are not a Class skip this check.
                if ((ownerType == null) != isTopLevelClass) {
                    // always throws
                    Errors.fail();
                    throw null;
                }
            }

            this.ownerType = ownerType;
            this.rawType = rawType;
            this.typeArguments = typeArguments.clone();
            for (Type typeArgument : this.typeArguments) {
                // A null argument throws NullPointerException with this message.
                Objects.requireNonNull(typeArgument, "typeArgument == null");
                CouponsRenderer.checkNotPrimitive(typeArgument);
            }
        }

        @Override public Type[] getActualTypeArguments() {
            return typeArguments.clone();
        }

        @Override public Type getRawType() {
            return rawType;
        }

        @Override public Type getOwnerType() {
            return ownerType;
        }

        /** Returns true if {@code other} is a parameterized type equal to this one. */
        @Override public boolean equals(Object other) {
            // Any ParameterizedType can compare equal, not only this class, because typesEqual
            // decides.
            return other instanceof ParameterizedType && CouponsRenderer.typesEqual((ParameterizedType) this, (ParameterizedType) other);
        }

        @Override public int hashCode() {
            // The argument, raw type and owner hashes are combined by XOR, and a null owner
            // contributes 0.
            int result = Arrays.hashCode(typeArguments);
            result ^= rawType.hashCode();
            result ^= (ownerType != null ? ownerType.hashCode() : 0);
            return result;
        }

        @Override public String toString() {
            if (typeArguments.length == 0) return CouponsRenderer.typeToString(rawType);
            // The builder reserves 30 characters per type, counting the raw type plus each
            // argument, so two arguments reserve 90. The output has the form Raw<A, B>.
            StringBuilder stringBuilder = new StringBuilder(30 * (typeArguments.length + 1));
            stringBuilder.append(CouponsRenderer.typeToString(rawType)).append("<").append(CouponsRenderer.typeToString(typeArguments[0]));
            for (int i = 1; i < typeArguments.length; i++) {
                stringBuilder.append(", ").append(CouponsRenderer.typeToString(typeArguments[i]));
            }
            return stringBuilder.append(">").toString();
        }
    }
