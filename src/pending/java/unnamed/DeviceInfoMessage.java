/*
 * Holds four device fields in a lite protocol-buffer message, with static setters that store a
 * value and set its presence bit in bitField0. f answers the runtime's numbered requests with the
 * shared default instance, a builder, a new instance or message info.
 */
package unnamed;

import android.os.Build;

public final class DeviceInfoMessage
extends GeneratedMessageLite {
  private static final DeviceInfoMessage DEFAULT_INSTANCE;
  /**
   * Presence bits: 1 platformType, 2 osVersion, 4 deviceModel, 8 dpi; setting all four gives 15.
   */
  private int bitField0;
  private int platformType;
  private String osVersion = "";
  private String deviceModel = "";
  private int dpi;

  static {
    DeviceInfoMessage deviceInfoMessage;
    DEFAULT_INSTANCE = deviceInfoMessage = new DeviceInfoMessage();
    GeneratedMessageLite.registerDefaultInstance(DeviceInfoMessage.class, deviceInfoMessage);
  }

  public static SimpleWrapper newBuilder() {
    return (SimpleWrapper)DEFAULT_INSTANCE.createBuilder();
  }

  public static void setDpi(DeviceInfoMessage deviceInfoMessage, int dpi) {
    deviceInfoMessage.bitField0 |= 8;
    deviceInfoMessage.dpi = dpi;
  }

  public static void setDeviceModel(DeviceInfoMessage deviceInfoMessage) {
    String model = Build.MODEL;
    // getClass throws NullPointerException if Build.MODEL is null, before the field or its bit
    // changes.
    model.getClass();
    deviceInfoMessage.bitField0 |= 4;
    deviceInfoMessage.deviceModel = model;
  }

  public static void setOsVersion(DeviceInfoMessage deviceInfoMessage) {
    String release = Build.VERSION.RELEASE;
    release.getClass();
    deviceInfoMessage.bitField0 |= 2;
    deviceInfoMessage.osVersion = release;
  }

  public static void setPlatformType(DeviceInfoMessage deviceInfoMessage) {
    deviceInfoMessage.platformType = 1;
    deviceInfoMessage.bitField0 |= 1;
  }

  @Override
  public final Object f(int method) {
    // Requests map as method minus one: 1 gives the byte 1, 3 message info, 4 a new instance, 5 a
    // builder and 6 the default instance; any other number runs throw null, which throws
    // NullPointerException.
    switch (method - 1) {
      default: {
        throw null;
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 4: {
        return new SimpleWrapper(DEFAULT_INSTANCE);
      }
      case 3: {
        return new DeviceInfoMessage();
      }
      case 2: {
        Object[] objectArray = new Object[]{"", "", "", "", ""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objectArray);
      }
      case 0: {
        return (byte)1;
      }
    }
  }
}
