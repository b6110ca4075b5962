package announcement.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class StickerChannel extends GeneratedMessageLite<StickerChannel, StickerChannel.Builder> implements ChannelInfoOrBuilder {
    private static final StickerChannel DEFAULT_INSTANCE = new StickerChannel();
    public static final int CHANNEL_ID_FIELD_NUMBER = 2;
    public static final int PACKAGE_ID_FIELD_NUMBER = 1;
    private static volatile Parser<StickerChannel> PARSER;
    private String channelId_;
    private String packageId_;

    public static final class Builder extends GeneratedMessageLite.Builder<StickerChannel, Builder> implements ChannelInfoOrBuilder {
        private Builder() {
            super(StickerChannel.defaultInstance());
        }

        public Builder setChannelId(String s) {
            this.copyOnWrite();
            StickerChannel.builderSetChannelId(this.instance, s);
            return this;
        }

        public Builder setPackageId(String s) {
            this.copyOnWrite();
            StickerChannel.builderSetPackageId(this.instance, s);
            return this;
        }

        @Override
        public String getChannelId() {
            return this.instance.getChannelId();
        }

        @Override
        public String getChannelName() {
            return this.instance.getChannelName();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(StickerChannel.class, StickerChannel.DEFAULT_INSTANCE);
    }

    private StickerChannel() {
        this.packageId_ = "";
        this.channelId_ = "";
    }

    static void builderSetChannelId(StickerChannel channel, String s) {
        channel.setChannelId(s);
    }

    static void builderSetPackageId(StickerChannel channel, String s) {
        channel.setPackageId(s);
    }

    static StickerChannel defaultInstance() {
        return StickerChannel.DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder)StickerChannel.DEFAULT_INSTANCE.createBuilder();
    }

    private void setChannelId(String s) {
        s.getClass();
        this.channelId_ = s;
    }

    private void setPackageId(String s) {
        s.getClass();
        this.packageId_ = s;
    }

    @Override
    public String getChannelId() {
        return this.channelId_;
    }

    // Returns the package id.
    @Override
    public String getChannelName() {
        return this.packageId_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                return new StickerChannel();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                return GeneratedMessageLite.newMessageInfo(StickerChannel.DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[]{"packageId_", "channelId_"});
            }
            case GET_DEFAULT_INSTANCE: {
                return StickerChannel.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = StickerChannel.PARSER;
                if(parser == null) {
                    synchronized(StickerChannel.class) {
                        parser = StickerChannel.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(StickerChannel.DEFAULT_INSTANCE);
                            StickerChannel.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
}
