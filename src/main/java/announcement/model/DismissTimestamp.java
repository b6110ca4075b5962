package announcement.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Protobuf message holding a channel id and a timestamp.
 */
public final class DismissTimestamp extends GeneratedMessageLite<
        DismissTimestamp, DismissTimestamp.Builder> implements MessageLiteOrBuilder{
  private DismissTimestamp() {
    this.channelId_ = "";
  }
  public static final int CHANNEL_ID_FIELD_NUMBER = 1;
  private String channelId_;
  /**
   * @return The channelId.
   */
  public String getChannelId() {
    return channelId_;
  }
  static void setChannelId(
           DismissTimestamp instance, String value) {
    instance.assignChannelId(value);
  }
  private void assignChannelId(
      String value) {

    value.getClass();
  this.channelId_ = value;
    }
  public static final int TIMESTAMP_FIELD_NUMBER = 2;
  private long timestamp_;
  /**
   * @return The timestamp.
   */

  public long getTimestamp() {
    return timestamp_;
  }
  static void setTimestamp(
          DismissTimestamp instance, long value) {
    instance.assignTimestamp(value);
  }
  private void assignTimestamp(long value) {

    this.timestamp_ = value;
  }
  public static DismissTimestamp.Builder newBuilder() {
    return (DismissTimestamp.Builder) DEFAULT_INSTANCE.createBuilder(
        );
  }
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        DismissTimestamp, DismissTimestamp.Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DismissTimestamp.defaultInstance());
    }


    /**
     * Sets the channel id.
     */

    public DismissTimestamp.Builder setChannelId(String value) {
      copyOnWrite();
      DismissTimestamp.setChannelId(instance, value);
      return this;
    }

    /**
     * Sets the timestamp.
     */

    public DismissTimestamp.Builder setTimestamp(long value) {
      copyOnWrite();
      DismissTimestamp.setTimestamp(instance, value);
      return this;
    }

  }
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DismissTimestamp();
      }
      case NEW_BUILDER: {
        return new DismissTimestamp.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "channelId_",
            "timestamp_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0002";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<DismissTimestamp> parser = PARSER;
        if (parser == null) {
          synchronized (DismissTimestamp.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static final DismissTimestamp DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new DismissTimestamp();
    registerDefaultInstance(
        DismissTimestamp.class, DEFAULT_INSTANCE);
  }

  static DismissTimestamp defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<DismissTimestamp> PARSER;

}
