package announcement.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.Objects;

/**
 * Protobuf message describing a channel announcement.
 */
public final class ChannelInfo extends
        GeneratedMessageLite<
                ChannelInfo, ChannelInfo.Builder> implements
        MessageLiteOrBuilder {
    /**
     * <code>string channel_id = 2;</code>
     */
    public static final int CHANNEL_ID_FIELD_NUMBER = 2;
    /**
     * <code>string id = 1;</code>
     */
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * <code>string image_url = 4;</code>
     */
    public static final int IMAGE_URL_FIELD_NUMBER = 4;
    /**
     * <code>string link_url = 5;</code>
     */
    public static final int LINK_URL_FIELD_NUMBER = 5;
    /**
     * <code>string name = 3;</code>
     */
    public static final int NAME_FIELD_NUMBER = 3;
    private static final ChannelInfo DEFAULT_INSTANCE;
    private static volatile Parser<ChannelInfo> PARSER;
    private String channelId_;
    private String id_;
    private String imageUrl_;
    private String linkUrl_;
    private String name_;
    private ChannelInfo() {
        channelId_ = "";
        id_ = "";
        name_ = "";
        imageUrl_ = "";
        linkUrl_ = "";
    }    static void applyChannelId(ChannelInfo that, String value) {
        that.setChannelId(value);
    }

    static void applyId(ChannelInfo that, String value) {
        that.setId(value);
    }

    static void applyImageUrl(ChannelInfo that, String value) {
        that.setImageUrl(value);
    }

    static void applyLinkUrl(ChannelInfo that, String value) {
        that.setLinkUrl(value);
    }

    static void applyName(ChannelInfo that, String value) {
        that.setName(value);
    }

    static {
        DEFAULT_INSTANCE = new ChannelInfo();
        GeneratedMessageLite.registerDefaultInstance(
                ChannelInfo.class,
                DEFAULT_INSTANCE);
    }

    static ChannelInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setChannelId(
            String value) {
        Objects.requireNonNull(value);
        channelId_ = value;
    }

    private void setId(
            String value) {
        Objects.requireNonNull(value);
        id_ = value;
    }

    private void setImageUrl(
            String value) {
        Objects.requireNonNull(value);
        imageUrl_ = value;
    }

    private void setLinkUrl(
            String value) {
        Objects.requireNonNull(value);
        linkUrl_ = value;
    }

    private void setName(
            String value) {
        Objects.requireNonNull(value);
        name_ = value;
    }

    /**
     * <code>string id = 1;</code>
     */
    public String getId() {
        return this.id_;
    }

    /**
     * <code>string name = 3;</code>
     */
    public String getName() {
        return this.name_;
    }

    /**
     * <code>string image_url = 4;</code>
     */
    public String getImageUrl() {
        return this.imageUrl_;
    }

    /**
     * <code>string link_url = 5;</code>
     */
    public String getLinkUrl() {
        return this.linkUrl_;
    }

    /**
     * <code>string channel_id = 2;</code>
     */
    public String getChannelId() {
        return this.channelId_;
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ChannelInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects =
                        new Object[]{
                                "id_",
                                "channelId_",
                                "name_",
                                "imageUrl_",
                                "linkUrl_",
                        };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        info,
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ChannelInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ChannelInfo.class) {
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

    /**
     * Builder for {@link ChannelInfo}.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ChannelInfo, Builder> implements
            MessageLiteOrBuilder {

        /**
         * <code>string channel_id = 2;</code>
         *
         * @param value The channelId to set.
         * @return This builder for chaining.
         */
        public Builder setChannelId(
                String value) {
            copyOnWrite();
            ChannelInfo.applyChannelId(instance, value);
            return this;
        }

        /**
         * <code>string id = 1;</code>
         *
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public Builder setId(
                String value) {
            copyOnWrite();
            ChannelInfo.applyId(instance, value);
            return this;
        }

        /**
         * <code>string image_url = 4;</code>
         *
         * @param value The imageUrl to set.
         * @return This builder for chaining.
         */
        public Builder setImageUrl(
                String value) {
            copyOnWrite();
            ChannelInfo.applyImageUrl(instance, value);
            return this;
        }

        /**
         * <code>string link_url = 5;</code>
         *
         * @param value The linkUrl to set.
         * @return This builder for chaining.
         */
        public Builder setLinkUrl(
                String value) {
            copyOnWrite();
            ChannelInfo.applyLinkUrl(instance, value);
            return this;
        }

        /**
         * <code>string name = 3;</code>
         *
         * @param value The name to set.
         * @return This builder for chaining.
         */
        public Builder setName(
                String value) {
            copyOnWrite();
            ChannelInfo.applyName(instance, value);
            return this;
        }

        private Builder() {
            super(getDefaultInstance());
        }
    }
}
