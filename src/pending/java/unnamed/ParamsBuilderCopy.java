/*
 * Builder that starts from an existing b93, or from defaults, and builds a new b93 from its own
 * state. The copy constructor first copies the base kyb state through c, then the seven flags,
 * then independent copies of the keyed map array and the flag array. The no-arg constructor sets
 * all seven flags to true with empty collections. Each override returns this, so chained calls
 * keep this subtype.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ParamsBuilderCopy extends kyb {
   public final SparseArray keyedMaps;
   public final SparseBooleanArray flags;
   public final boolean firstFlag;
   public final boolean secondFlag;
   public final boolean thirdFlag;
   public final boolean fourthFlag;
   public final boolean fifthFlag;
   public final boolean sixthFlag;
   public final boolean seventhFlag;

   public ParamsBuilderCopy(b93 params) {
      super(0);
      // Base state is copied before the fields of this subclass are read from params.
      this.c(params);
      this.firstFlag = params.x;
      this.secondFlag = params.y;
      this.thirdFlag = params.z;
      this.fourthFlag = params.A;
      this.fifthFlag = params.B;
      this.sixthFlag = params.C;
      this.seventhFlag = params.D;
      SparseArray source = params.E;
      SparseArray copy = new SparseArray();

      // deep-copies each keyed map so the builder does not share them with the source
      for (int index = 0; index < source.size(); ++index) {
         // Each new HashMap gets a copy of the source's entries, so later puts on either side
         // don't affect the other; the keys and values themselves are shared, and an empty source
         // array gives an empty copy.
         copy.put(source.keyAt(index), new HashMap((Map) source.valueAt(index)));
      }

      this.keyedMaps = copy;
      // Cloned so that changes to the builder's flags never reach params.F.
      this.flags = params.F.clone();
   }

   @Override
   public final lyb a() {
      // Hands this builder to the b93 constructor, which reads its fields.
      return new b93(this);
   }

   @Override
   public final kyb b(int value) {
      super.b(value);
      return this;
   }

   @Override
   public final kyb d() {
      // Writes u directly instead of calling super.d.
      this.u = -3;
      return this;
   }

   @Override
   public final kyb e(iyb selection) {
      super.e(selection);
      return this;
   }

   @Override
   public final kyb f() {
      super.f();
      return this;
   }

   @Override
   public final kyb g(String[] values) {
      super.g(values);
      return this;
   }

   @Override
   public final kyb h() {
      // Writes s directly instead of calling super.h.
      this.s = false;
      return this;
   }

   @Override
   public final kyb i(int index, boolean enabled) {
      super.i(index, enabled);
      return this;
   }

   public final void setIgnoredKeys(Set keys) {
      // Clears first, so the set afterward holds only the given keys; an empty argument leaves w
      // empty.
      this.w.clear();
      this.w.addAll(keys);
   }

   public ParamsBuilderCopy() {
      this.keyedMaps = new SparseArray();
      this.flags = new SparseBooleanArray();
      this.firstFlag = true;
      this.secondFlag = true;
      this.thirdFlag = true;
      this.fourthFlag = true;
      this.fifthFlag = true;
      this.sixthFlag = true;
      this.seventhFlag = true;
   }
}
