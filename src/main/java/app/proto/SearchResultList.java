package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class SearchResultList extends
        com.google.protobuf.GeneratedMessageLite<
                SearchResultList, SearchResultList.Builder> implements
        MessageLiteOrBuilder {
    private SearchResultList() {
    }

    public static final int RESULT_FIELD_NUMBER = 1;
    private static final SearchResultList DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SearchResultList();
        GeneratedMessageLite.registerDefaultInstance(
                SearchResultList.class, DEFAULT_INSTANCE);
    }

    private Internal.ProtobufList<GeoAddress> result_ = emptyProtobufList();
    private static volatile Parser<SearchResultList> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SearchResultList, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>repeated GeoAddress result = 1;</code>
         */
        public Builder setResult(
                int index, GeoAddress value) {
            copyOnWrite();
            setResultFromBuilder(instance, index, value);
            return this;
        }

        /**
         * <code>repeated GeoAddress result = 1;</code>
         */
        public Builder addResult(GeoAddress value) {
            copyOnWrite();
            addResultFromBuilder(instance, value);
            return this;
        }
    }

    static void addResultFromBuilder(SearchResultList instance, GeoAddress value) {
        instance.addResult(value);
    }

    /**
     * <code>repeated GeoAddress result = 1;</code>
     */
    public java.util.List<GeoAddress> getResultList() {
        return result_;
    }

    private void setResult(
            int index, GeoAddress value) {
        value.getClass();
        ensureResultIsMutable();
        result_.set(index, value);
    }

    static void setResultFromBuilder(SearchResultList instance, int index, GeoAddress value) {
        instance.setResult(index, value);
    }

    private void addResult(GeoAddress value) {
        value.getClass();
        ensureResultIsMutable();
        result_.add(value);
    }

    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SearchResultList();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "result_",
                        GeoAddress.class,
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
                Parser<SearchResultList> parser = PARSER;
                if (parser == null) {
                    synchronized (SearchResultList.class) {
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

    public static SearchResultList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SearchResultList parseFrom(
            InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, inputStream);
    }

    // Replaces a shared, unmodifiable list with a private mutable copy.
    private void ensureResultIsMutable() {
        Internal.ProtobufList<GeoAddress> tmp =
                result_;
        if (!tmp.isModifiable()) {
            result_ =
                    GeneratedMessageLite.mutableCopy(
                            tmp);
        }
    }
}
