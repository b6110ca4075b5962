package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class RecentSearchList extends
        com.google.protobuf.GeneratedMessageLite<
                RecentSearchList, RecentSearchList.Builder> implements
        MessageLiteOrBuilder {
    private RecentSearchList() {
        recentSearch_ = emptyProtobufList();
    }

    public static final int RECENTSEARCH_FIELD_NUMBER = 1;
    private static final RecentSearchList DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new RecentSearchList();
        GeneratedMessageLite.registerDefaultInstance(
                RecentSearchList.class, DEFAULT_INSTANCE);
    }

    private Internal.ProtobufList<ChannelFeature> recentSearch_;
    private static volatile Parser<RecentSearchList> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RecentSearchList, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>repeated ChannelFeature recentSearch = 1;</code>
         */
        public Builder setRecentSearch(
                int index, ChannelFeature value) {
            copyOnWrite();
            setRecentSearchFromBuilder(instance, index, value);
            return this;
        }

        /**
         * <code>repeated ChannelFeature recentSearch = 1;</code>
         */
        public Builder addRecentSearch(ChannelFeature value) {
            copyOnWrite();
            appendRecentSearchFromBuilder(instance, value);
            return this;
        }

        /**
         * <code>repeated ChannelFeature recentSearch = 1;</code>
         */
        public Builder removeRecentSearch(int index) {
            copyOnWrite();
            removeRecentSearchFromBuilder(instance, index);
            return this;
        }
    }

    static void setRecentSearchFromBuilder(
            RecentSearchList instance, int index, ChannelFeature value) {
        instance.setRecentSearch(index, value);
    }

    private void setRecentSearch(
            int index, ChannelFeature value) {
        value.getClass();
        ensureRecentSearchIsMutable();
        recentSearch_.set(index, value);
    }

    /**
     * <code>repeated ChannelFeature recentSearch = 1;</code>
     */
    public java.util.List<ChannelFeature> getRecentSearchList() {
        return recentSearch_;
    }

    static void appendRecentSearchFromBuilder(
            RecentSearchList instance, ChannelFeature value) {
        instance.addRecentSearch(value);
    }

    private void addRecentSearch(ChannelFeature value) {
        value.getClass();
        ensureRecentSearchIsMutable();
        recentSearch_.add(value);
    }

    static void removeRecentSearchFromBuilder(
            RecentSearchList instance, int index) {
        instance.removeRecentSearch(index);
    }

    private void removeRecentSearch(int index) {
        ensureRecentSearchIsMutable();
        recentSearch_.remove(index);
    }

    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RecentSearchList();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "recentSearch_",
                        ChannelFeature.class,
                };
                // The field's layout (proto3): one message list, field 1.
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<RecentSearchList> parser = PARSER;
                if (parser == null) {
                    synchronized (RecentSearchList.class) {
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
                return Byte.valueOf((byte) 1);
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static RecentSearchList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RecentSearchList parseFrom(
            InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, inputStream);
    }

    // Replaces a shared, unmodifiable list with a private mutable copy.
    private void ensureRecentSearchIsMutable() {
        Internal.ProtobufList<ChannelFeature> tmp =
                recentSearch_;
        if (!tmp.isModifiable()) {
            recentSearch_ =
                    GeneratedMessageLite.mutableCopy(
                            tmp);
        }
    }
}
