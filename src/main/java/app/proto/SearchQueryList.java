package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class SearchQueryList extends
        com.google.protobuf.GeneratedMessageLite<
                SearchQueryList, SearchQueryList.Builder> implements
        MessageLiteOrBuilder {
    private SearchQueryList() {
        recentSearch_ = emptyProtobufList();
    }

    public static final int RECENTSEARCH_FIELD_NUMBER = 1;
    private static final SearchQueryList DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SearchQueryList();
        GeneratedMessageLite.registerDefaultInstance(
                SearchQueryList.class, DEFAULT_INSTANCE);
    }

    private Internal.ProtobufList<SearchQuery> recentSearch_;
    private static volatile Parser<SearchQueryList> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SearchQueryList, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>repeated SearchQuery recentSearch = 1;</code>
         */
        public Builder setSearchQuery(
                int index, SearchQuery value) {
            copyOnWrite();
            setSearchQueryFromBuilder(instance, index, value);
            return this;
        }

        /**
         * <code>repeated SearchQuery recentSearch = 1;</code>
         */
        public Builder addSearchQuery(SearchQuery value) {
            copyOnWrite();
            appendSearchQueryFromBuilder(instance, value);
            return this;
        }

        /**
         * <code>repeated SearchQuery recentSearch = 1;</code>
         */
        public Builder removeSearchQuery(int index) {
            copyOnWrite();
            removeSearchQueryFromBuilder(instance, index);
            return this;
        }
    }

    static void setSearchQueryFromBuilder(
            SearchQueryList instance, int index, SearchQuery value) {
        instance.setSearchQuery(index, value);
    }

    private void setSearchQuery(
            int index, SearchQuery value) {
        value.getClass();
        ensureSearchQueryIsMutable();
        recentSearch_.set(index, value);
    }

    /**
     * <code>repeated SearchQuery recentSearch = 1;</code>
     */
    public java.util.List<SearchQuery> getSearchQueryList() {
        return recentSearch_;
    }

    static void appendSearchQueryFromBuilder(
            SearchQueryList instance, SearchQuery value) {
        instance.addSearchQuery(value);
    }

    private void addSearchQuery(SearchQuery value) {
        value.getClass();
        ensureSearchQueryIsMutable();
        recentSearch_.add(value);
    }

    static void removeSearchQueryFromBuilder(
            SearchQueryList instance, int index) {
        instance.removeSearchQuery(index);
    }

    private void removeSearchQuery(int index) {
        ensureSearchQueryIsMutable();
        recentSearch_.remove(index);
    }

    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SearchQueryList();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "recentSearch_",
                        SearchQuery.class,
                };
                // proto3: repeated SearchQuery recentSearch = 1.
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SearchQueryList> parser = PARSER;
                if (parser == null) {
                    synchronized (SearchQueryList.class) {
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

    public static SearchQueryList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SearchQueryList parseFrom(
            InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, inputStream);
    }

    // Replaces a shared, unmodifiable list with a private mutable copy.
    private void ensureSearchQueryIsMutable() {
        Internal.ProtobufList<SearchQuery> tmp =
                recentSearch_;
        if (!tmp.isModifiable()) {
            recentSearch_ =
                    GeneratedMessageLite.mutableCopy(
                            tmp);
        }
    }
}
