/*
 * Holds one value and one boolean flag whose meaning depends on which constructor built the
 * instance: a battery level with a charging flag, a string builder joined by index visits, a
 * sparse flag set frozen by build, a list paired with a flag, or a Context for provide. Each
 * method casts value to the type its constructor stored, so it must only be called on an instance
 * built for that use.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.SparseBooleanArray;

import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory;

import java.util.ArrayList;
import java.util.Collections;

public final class BatteryStateBuilder implements IndexVisitor, InstanceProvider {
    public final Object value;
    public boolean flag;

    // The kind selects which backing value this instance holds.
    public BatteryStateBuilder(byte kind) {
        switch(kind){
            
            
            // Kind 2 holds a one-element list containing null and starts flagged. Kind 4 holds an
            // empty unflagged ArrayList. Any other kind holds a SparseBooleanArray, with flag left
            // false.
            case 2:
                flag = true;
                this.value =
                    Collections.singletonList(null);
                break;
            case 4:
                this.value = new ArrayList<>();
                flag = false;
                break;
            default:
                this.value = new SparseBooleanArray();
        }
    }

    public static BatteryStateBuilder readBatteryState(Context context) {
        boolean charging = false;
        Float level = null;
        try {
            // Passing a null receiver registers nothing and just returns the last sticky battery
            // broadcast, or null if there is none.
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            if (batteryIntent != null) {
                int status = batteryIntent.getIntExtra("status", -1);
                if (status != -1 && (status == 2 || status == 5)) {
                    charging = true;
                }
                int levelExtra = batteryIntent.getIntExtra("level", -1);
                int scale = batteryIntent.getIntExtra("scale", -1);
                if (!(levelExtra == -1 || scale == -1)) {
                    // Level is the fraction levelExtra/scale, so 45 of 100 gives 0.45. If either
                    // extra is missing, level stays null.
                    level = Float.valueOf(((float) levelExtra) / ((float) scale));
                }
            }
        } catch (IllegalStateException e) {
            io.sentry.android.core.w1.c("FirebaseCrashlytics", "An error occurred getting battery state.", e);
        }
        return new BatteryStateBuilder(level, charging);
    }

    @Override // unnamed.IndexVisitor
    public void visit(QueueInputStream source, int index) {
        StringBuilder builder = (StringBuilder) this.value;
        // flag starts true from the StringBuilder constructor, so the first index gets no
        // separator: visiting 3 then 7 yields "3, 7".
        if (this.flag) {
            this.flag = false;
        } else {
            builder.append(", ");
        }
        builder.append(index);
    }

    public void add(int flagValue) {
        MiscUtils2.checkStateFlag(!this.flag);
        ((SparseBooleanArray) this.value).append(flagValue, true);
    }

    public FlagSet build() {
        // flag is set after the check, so any later add or build passes false to checkStateFlag.
        MiscUtils2.checkStateFlag(!this.flag);
        this.flag = true;
        return new FlagSet((SparseBooleanArray) this.value);
    }

    public FlaggedList buildList() {
        return new FlaggedList((ArrayList) this.value, this.flag);
    }

    public Float getFloat(){
        return (Float)value;
    }
    
    public int getBatteryState() {
       // Returns 1 when not charging or when the level is unknown, 2 when charging below 0.99 and
       // 3 at 0.99 or above; for example, charging at 0.5 gives 2.
       if(!flag) return 1;
        Float batteryLevel = (Float)value;
        if (batteryLevel != null) {
            return batteryLevel < 0.99 ? 2 : 3;
        } else {
            return 1;
        }
    }

    public void markReady() {
        this.flag = true;
    }

    public BatteryStateBuilder(Object obj, boolean flag) {
        this.flag = flag;
        this.value = obj;
    }

    public BatteryStateBuilder(StringBuilder builder) {
        this.value = builder;
        this.flag = true;
    }

    @Override // unnamed.InstanceProvider
    public Object provide() {
        return HsdpDeepLinkServiceFactory._lambda$createInternal$0((Context) this.value, this.flag);
    }

    public BatteryStateBuilder(ArrayList list) {
        this.flag = false;
        this.value = list;
    }
}
