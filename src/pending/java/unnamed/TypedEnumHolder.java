package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import androidx.webkit.OutcomeReceiverCompat;

import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

public final class TypedEnumHolder
implements EnumValueLookup,
OutcomeReceiverCompat,
ResultTaskMapper,
RemoteClientCall,
BinderConverter,
ByteRangeCopier,
TaskContinuation,
AttestationMessageListener,
RewardInfo,
FormLoadFailureListener,
BillingLifecycle {
  public static final TypedEnumHolder TYPE_19 = new TypedEnumHolder((byte)19);
  public static final TypedEnumHolder TYPE_20 = new TypedEnumHolder((byte)20);
  public static final TypedEnumHolder TYPE_21 = new TypedEnumHolder((byte)21);
  public static final TypedEnumHolder TYPE_29 = new TypedEnumHolder((byte)29);
  public final byte type;

  // Only the type tag is kept; the wrapped value is not stored.
  public TypedEnumHolder(Object wrapped, byte type) {
    this.type = type;
  }

  public TypedEnumHolder(byte type) {
    this(null, type);
  }

  public static ads_mobile_sdk.lm0 createAttestationMechanism(Context context, String mechanism) {
    try {
      if (mechanism != null && context != null && "".equals(mechanism)) {
        return new ads_mobile_sdk.lm0(context);
      }
    }
    catch (Exception exception) {
      Log.e((String)"OMIDLIB", (String)("Error creating attestation mechanism: " + mechanism), (Throwable)exception);
    }
    return null;
  }

  public static TypedEnumHolder createNested() {
    TypedEnumHolder inner = new TypedEnumHolder((byte)23);
    return new TypedEnumHolder(new TypedEnumHolder(inner, (byte)24), (byte)25);
  }

  @Override
  public final Object findValueByNumber(int number) {
    switch (this.type) {
      default: {
        ads_mobile_sdk.wp value = number != 0 ? (number != 1 ? null : ads_mobile_sdk.wp.COLLECTED_BIDDING_SIGNAL) : ads_mobile_sdk.wp.UNKNOWN;
        value = value == null ? ads_mobile_sdk.wp.UNKNOWN : value;
        return value;
      }
      case 1: {
        ads_mobile_sdk.wg2 value = ads_mobile_sdk.wg2.a(number);
        ads_mobile_sdk.wg2 result = value;
        if (value == null) {
          result = ads_mobile_sdk.wg2.USER_POPULATION_UNSPECIFIED;
        }
        return result;
      }
      case 3: 
    }
    ads_mobile_sdk.n30 value = number != 0 ? (number != 1 ? (number != 2 ? (number != 3 ? (number != 4 ? (number != 5 ? null : ads_mobile_sdk.n30.TAILORED_WARNING_SUSPICIOUS) : ads_mobile_sdk.n30.TAILORED_WARNING_SUSPICIOUS_BASE) : ads_mobile_sdk.n30.TAILORED_WARNING_CT_ACCOUNT_INFO) : ads_mobile_sdk.n30.TAILORED_WARNING_CT) : ads_mobile_sdk.n30.TAILORED_WARNING_CT_BASE) : ads_mobile_sdk.n30.UNSPECIFIED;
    ads_mobile_sdk.n30 result = value;
    if (value == null) {
      result = ads_mobile_sdk.n30.UNSPECIFIED;
    }
    return result;
  }

  @Override
  public final void accept(Object clientValue, Object requestValue) {
    BlockstoreRequest request = (BlockstoreRequest)requestValue;
    ServiceClient client = (ServiceClient)clientValue;
  }

  @Override
  public final void onStop() {
  }

  @Override
  public final Object asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iInterface = binder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHpoaService");
    if (iInterface instanceof HpoaService) {
      return (HpoaService)iInterface;
    }
    return new TypedBinderProxy(binder, "com.google.android.play.core.hsdp.protocol.IHpoaService", (byte)2);
  }

  @Override
  public final byte[] copyRange(byte[] bytes, int offset, int length) {
    return Arrays.copyOfRange(bytes, offset, length + offset);
  }

  @Override
  public final void onFormLoadFailure(OptionValue adFormat) {
    io.sentry.android.core.w1.d("UserMessagingPlatform", "Failed to load and cache a form, error=" + String.valueOf(adFormat.text));
  }

  @Override
  public final void onMessage(String command, JSONObject message) {
    if ("attest".equals(command)) {
      try {
        String mechanism = message.getString("mechanism");
        String version = message.getString("version");
        HashMap arguments = ads_mobile_sdk.c72.a(message.getJSONObject("attestationArgs"));
        arguments.put("version", version);
        OmidAttestation.requestAttestation(ads_mobile_sdk.ib1.b.a.getApplicationContext(), mechanism, new io.sentry.o2(arguments));
      }
      catch (Exception exception) {
        Log.e((String)"OMIDLIB", (String)"Error processing attestation request", (Throwable)exception);
      }
    }
  }

  @Override
  public final String getListenerName() {
    return "omidJsAttestationListener";
  }

  @Override
  public final Task mapResult(Object result) {
    Bundle bundle = (Bundle)result;
    if (bundle != null && bundle.containsKey("google.messenger")) {
      return TaskUtil.completedTask(null);
    }
    return TaskUtil.completedTask(bundle);
  }

  @Override
  public final int getAmount() {
    return 1;
  }

  @Override
  public final String getType() {
    return "";
  }

  @Override
  public final Object continueWith(Task task) throws IOException {
    switch (this.type) {
      default: {
        if (task.isSuccessful()) {
          return (Bundle)task.getResult();
        }
        if (Log.isLoggable((String)"Rpc", (int)3)) {
          Log.d((String)"Rpc", (String)("Error making request: " + String.valueOf(task.getException())));
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
      }
      case 19: 
    }
    Intent intent = (Intent)((Bundle)task.getResult()).getParcelable("notification_data");
    if (intent != null) {
      return new IntentMessage(intent);
    }
    return null;
  }

  @Override
  public final String toString() {
    switch (this.type) {
      default: {
        return super.toString();
      }
      case 23: 
    }
    int code = 44;
    char[] chars = new char[]{'\\', 'u', '\u0000', '\u0000', '\u0000', '\u0000'};
    for (int i = 0; i < 4; ++i) {
      chars[5 - i] = "0123456789ABCDEF".charAt(code & 0xF);
      code >>= 4;
    }
    return "CharMatcher.is('" + String.copyValueOf(chars) + "')";
  }
}
