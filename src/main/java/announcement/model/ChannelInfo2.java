package announcement.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Protobuf message holding a channel id and a timestamp.
 */
public final class ChannelInfo2 extends GeneratedMessageLite<
        ChannelInfo2, ChannelInfo2.ChannelInfoBuilder> implements MessageLiteOrBuilder{
  private ChannelInfo2() {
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
           ChannelInfo2 instance, String value) {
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
          ChannelInfo2 instance, long value) {
    instance.assignTimestamp(value);
  }
  private void assignTimestamp(long value) {

    this.timestamp_ = value;
  }
  public static ChannelInfo2.ChannelInfoBuilder newBuilder() {
    return (ChannelInfo2.ChannelInfoBuilder) DEFAULT_INSTANCE.createBuilder(
        );
  }
  public static final class ChannelInfoBuilder extends
      GeneratedMessageLite.Builder<
        ChannelInfo2, ChannelInfo2.ChannelInfoBuilder> implements
      MessageLiteOrBuilder {
    private ChannelInfoBuilder() {
      super(ChannelInfo2.defaultInstance());
    }


    /**
     * Sets the channel id.
     */

    public ChannelInfo2.ChannelInfoBuilder setChannelId(String value) {
      copyOnWrite();
      ChannelInfo2.setChannelId(instance, value);
      return this;
    }

    /**
     * Sets the timestamp.
     */

    public ChannelInfo2.ChannelInfoBuilder setTimestamp(long value) {
      copyOnWrite();
      ChannelInfo2.setTimestamp(instance, value);
      return this;
    }

  }
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ChannelInfo2();
      }
      case NEW_BUILDER: {
        return new ChannelInfo2.ChannelInfoBuilder();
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
        Parser<ChannelInfo2> parser = PARSER;
        if (parser == null) {
          synchronized (ChannelInfo2.class) {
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

  private static final ChannelInfo2 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ChannelInfo2();
    registerDefaultInstance(
        ChannelInfo2.class, DEFAULT_INSTANCE);
  }

  static ChannelInfo2 defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ChannelInfo2> PARSER;

}
