package app.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SearchQuery extends
        com.google.protobuf.GeneratedMessageLite<
                SearchQuery, SearchQuery.Builder> implements
        MessageLiteOrBuilder {
    private SearchQuery() {
                channelId_ = "";
                query_ = emptyProtobufList();
    }
    public static final int CHANNEL_ID_FIELD_NUMBER = 1;
    public static final int FEATURE_FIELD_NUMBER = 2;
    public static final int QUERY_FIELD_NUMBER = 3;
    private static final SearchQuery DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new SearchQuery();
        GeneratedMessageLite.registerDefaultInstance(
                SearchQuery.class, DEFAULT_INSTANCE);
    }

    private int feature_;
    private Internal.ProtobufList<java.lang.String> query_;
    private java.lang.String channelId_;
    private static volatile Parser<SearchQuery> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SearchQuery, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string channel_id = 1;</code>
         */
        public Builder setChannelId(java.lang.String value) {
            copyOnWrite();
            setChannelIdFromBuilder(instance, value);
            return this;
        }


        /**
         * <code>FeatureType feature = 2;</code>
         */
        public Builder setFeature(FeatureType value) {
            copyOnWrite();
            setFeatureFromBuilder(instance, value);
            return this;
        }


        /**
         * <code>repeated string query = 3;</code>
         */
        public Builder addQuery(
                java.lang.String value) {
            copyOnWrite();
            addQueryFromBuilder(instance, value);
            return this;
        }

        /**
         * <code>repeated string query = 3;</code>
         */
        public Builder addAllQuery(
                Iterable<java.lang.String> values) {
            copyOnWrite();
            addAllQueryFromBuilder(instance, values);
            return this;
        }
    }

    /**
     * <code>string channel_id = 1;</code>
     */
    public java.lang.String getChannelId() {
        return channelId_;
    }

    static void setChannelIdFromBuilder(
            SearchQuery instance, java.lang.String value) {
        instance.setChannelId(value);
    }

    private void setChannelId(
            java.lang.String value) {
        value.getClass();

        channelId_ = value;
    }

    /**
     * <code>FeatureType feature = 2;</code>
     */
    public FeatureType getFeature() {
        FeatureType result = FeatureType.forNumber(feature_);
        return result == null ? FeatureType.UNRECOGNIZED : result;
    }

    static void setFeatureFromBuilder(
            SearchQuery instance, FeatureType value) {
        instance.setFeature(value);
    }

    private void setFeature(FeatureType value) {
        feature_ = value.getNumber();
    }

    /**
     * <code>repeated string query = 3;</code>
     */
    public java.util.List<java.lang.String> getQueryList() {
        return query_;
    }

    static void addQueryFromBuilder(
            SearchQuery instance, java.lang.String value) {
        instance.addQuery(value);
    }

    private void addQuery(
            java.lang.String value) {
        value.getClass();
        ensureQueryIsMutable();
        query_.add(value);
    }

    static void addAllQueryFromBuilder(
            SearchQuery instance, Iterable<java.lang.String> values) {
        instance.addAllQuery(values);
    }

    private void addAllQuery(
            Iterable<java.lang.String> values) {
        ensureQueryIsMutable();
        AbstractMessageLite.addAll(
                values, query_);
    }

    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SearchQuery();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "channelId_",
                        "feature_",
                        "query_",
                };
                // proto3: channel_id = 1 (string), feature = 2 (enum), repeated query = 3 (string).
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0208\u0002\f\u0003\u021a";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SearchQuery> parser = PARSER;
                if (parser == null) {
                    synchronized (SearchQuery.class) {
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


    // Replaces a shared, unmodifiable list with a private mutable copy.
    private void ensureQueryIsMutable() {
        Internal.ProtobufList<java.lang.String> tmp =
                query_;
        if (!tmp.isModifiable()) {
            query_ =
                    GeneratedMessageLite.mutableCopy(
                            tmp);
        }
    }

    public static SearchQuery.Builder newBuilder() {
        return (SearchQuery.Builder) DEFAULT_INSTANCE.createBuilder();
    }

}
