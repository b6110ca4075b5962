package announcement.model;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;
import java.util.Objects;

/**
 * <pre>
 * Each SearchHistory instance contains fields as follows: channel_id, recent_search, count.
 * </pre>
 */
public final class SearchHistory extends
        GeneratedMessageLite<
                SearchHistory, SearchHistory.Builder> implements
        MessageLiteOrBuilder {
    /**
     * <code>string channel_id = 1;</code>
     */
    public static final int CHANNEL_ID_FIELD_NUMBER = 1;
    /**
     * <code>int32 count = 3;</code>
     */
    public static final int COUNT_FIELD_NUMBER = 3;
    private static final SearchHistory DEFAULT_INSTANCE;
    /**
     * <code>repeated string recent_search = 2;</code>
     */
    public static final int RECENT_SEARCH_FIELD_NUMBER = 2;
    private static volatile Parser<SearchHistory> PARSER;
    private int count_;
    private String channelId_;
    private Internal.ProtobufList<String> recentSearch_;
    private SearchHistory() {
        channelId_ = "";
        recentSearch_ = GeneratedMessageLite.emptyProtobufList();
    }    static void applyAddAllRecentSearch(SearchHistory that, Iterable values) {
        that.addAllRecentSearch(values);
    }

    static void applyClearRecentSearch(SearchHistory that) {
        that.clearRecentSearch();
    }

    static void applySetChannelId(SearchHistory that, String value) {
        that.setChannelId(value);
    }

    static void applySetCount(SearchHistory that, int value) {
        that.setCount(value);
    }

    static {
        DEFAULT_INSTANCE = new SearchHistory();
        GeneratedMessageLite.registerDefaultInstance(
                SearchHistory.class,
                DEFAULT_INSTANCE);
    }

    static SearchHistory getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void addAllRecentSearch(
            Iterable<String> values) {
        ensureRecentSearchIsMutable();
        AbstractMessageLite
                .addAll(values, recentSearch_);
    }

    private void clearRecentSearch() {
        recentSearch_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureRecentSearchIsMutable() {
        Internal.ProtobufList<String> tmp =
                recentSearch_;
        if (!tmp.isModifiable()) {
            recentSearch_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static SearchHistory.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setChannelId(
            String value) {
        Objects.requireNonNull(value);
        channelId_ = value;
    }

    private void setCount(int value) {
        count_ = value;
    }

    /**
     * <code>int32 count = 3;</code>
     */
    public int getCount() {
        return this.count_;
    }

    /**
     * <code>repeated string recent_search = 2;</code>
     */
    public List<String>
    getRecentSearchList() {
        return this.recentSearch_;
    }

    /**
     * <code>string channel_id = 1;</code>
     */
    public String getChannelId() {
        return this.channelId_;
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SearchHistory();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects =
                        new Object[]{
                                "channelId_",
                                "recentSearch_",
                                "count_",
                        };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0208\u0002\u021a\u0003\u0004";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        info,
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SearchHistory> parser = PARSER;
                if (parser == null) {
                    synchronized (SearchHistory.class) {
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
     * <pre>
     * Each SearchHistory instance contains fields as follows: channel_id, recent_search, count.
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SearchHistory, Builder> implements
            MessageLiteOrBuilder {

        /**
         * <code>repeated string recent_search = 2;</code>
         *
         * @param values The recentSearch to add.
         * @return This builder for chaining.
         */
        public Builder addAllRecentSearch(
                Iterable<String> values) {
            copyOnWrite();
            SearchHistory.applyAddAllRecentSearch(instance, values);
            return this;
        }

        /**
         * <code>repeated string recent_search = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRecentSearch() {
            copyOnWrite();
            SearchHistory.applyClearRecentSearch(instance);
            return this;
        }

        /**
         * <code>string channel_id = 1;</code>
         *
         * @param value The channelId to set.
         * @return This builder for chaining.
         */
        public Builder setChannelId(
                String value) {
            copyOnWrite();
            SearchHistory.applySetChannelId(instance, value);
            return this;
        }

        /**
         * <code>int32 count = 3;</code>
         *
         * @param value The count to set.
         * @return This builder for chaining.
         */
        public Builder setCount(int value) {
            copyOnWrite();
            SearchHistory.applySetCount(instance, value);
            return this;
        }

        private Builder() {
            super(getDefaultInstance());
        }
    }
}
