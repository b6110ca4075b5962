package announcement.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Protobuf message holding a channel id and a timestamp.
 */
public final class ChannelRecord extends GeneratedMessageLite <
        ChannelRecord, ChannelRecord.ChannelRecordBuilder> implements MessageLiteOrBuilder{
    private ChannelRecord() {
        this.channelId_ = "";
    }

    public static final int CHANNEL_ID_FIELD_NUMBER = 1;
    private String channelId_;

    /**
     * @return The channel id.
     */
    public String getChannelId() {
        return channelId_;
    }

    static void setChannelId(
            ChannelRecord instance, String value) {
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
            ChannelRecord instance, long value) {
        instance.assignTimestamp(value);
    }

    private void assignTimestamp(long value) {

        this.timestamp_ = value;
    }

    public static ChannelRecordBuilder newBuilder() {
        return (ChannelRecordBuilder) DEFAULT_INSTANCE.createBuilder(
        );
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ChannelRecord();
            }
            case NEW_BUILDER: {
                return new ChannelRecordBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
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
                Parser<ChannelRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (ChannelRecord.class) {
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

    public static final class ChannelRecordBuilder extends GeneratedMessageLite.Builder<ChannelRecord, ChannelRecordBuilder> implements MessageLiteOrBuilder {
        private ChannelRecordBuilder() {
            super(ChannelRecord.defaultInstance());
        }

        public ChannelRecordBuilder setChannelId(String value) {
            copyOnWrite();
            ChannelRecord.setChannelId(instance, value);
            return this;
        }

        public ChannelRecordBuilder setTimestamp(long timestamp) {
            copyOnWrite();
            ChannelRecord.setTimestamp(instance, timestamp);
            return this;

        }
    }

    private static final ChannelRecord DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ChannelRecord();
        registerDefaultInstance(
                ChannelRecord.class, DEFAULT_INSTANCE);
    }

    static ChannelRecord defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ChannelRecord> PARSER;
}
