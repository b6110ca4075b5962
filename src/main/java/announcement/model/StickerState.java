package announcement.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.util.List;

public final class StickerState extends GeneratedMessageLite<StickerState, StickerState.Builder> implements MessageLiteOrBuilder {
    private static final StickerState DEFAULT_INSTANCE = new StickerState();
    public static final int LAST_FETCH_TIMESTAMP_FIELD_NUMBER = 2;
    private static volatile Parser<StickerState> PARSER = null;
    public static final int STICKER_SELECTION_FIELD_NUMBER = 1;
    private Internal.ProtobufList<ChannelRecord> lastFetchTimestamp_;
    private Internal.ProtobufList<StickerChannel> stickerSelection_;

    public static final class Builder extends GeneratedMessageLite.Builder<StickerState, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(StickerState.defaultInstance());
        }

        public Builder addLastFetchTimestamp(ChannelRecord.ChannelRecordBuilder builder) {
            this.copyOnWrite();
            StickerState.builderAddLastFetchTimestamp(this.instance, builder.build());
            return this;
        }

        public Builder addStickerSelection(StickerChannel.Builder builder) {
            this.copyOnWrite();
            StickerState.builderAddStickerSelection(this.instance, builder.build());
            return this;
        }

        public Builder setLastFetchTimestamp(int index, ChannelRecord.ChannelRecordBuilder builder) {
            this.copyOnWrite();
            StickerState.builderSetLastFetchTimestamp(this.instance, index, builder.build());
            return this;
        }

        public Builder setStickerSelection(int index, StickerChannel.Builder builder) {
            this.copyOnWrite();
            StickerState.builderSetStickerSelection(this.instance, index, builder.build());
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(StickerState.class, StickerState.DEFAULT_INSTANCE);
    }

    private StickerState() {
        this.stickerSelection_ = GeneratedMessageLite.emptyProtobufList();
        this.lastFetchTimestamp_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void builderAddLastFetchTimestamp(StickerState state, ChannelRecord record) {
        state.addLastFetchTimestamp(record);
    }

    static void builderAddStickerSelection(StickerState state, StickerChannel channel) {
        state.addStickerSelection(channel);
    }

    static void builderSetLastFetchTimestamp(StickerState state, int index, ChannelRecord record) {
        state.setLastFetchTimestamp(index, record);
    }

    static void builderSetStickerSelection(StickerState state, int index, StickerChannel channel) {
        state.setStickerSelection(index, channel);
    }

    static StickerState defaultInstance() {
        return StickerState.DEFAULT_INSTANCE;
    }

    private void addLastFetchTimestamp(ChannelRecord record) {
        record.getClass();
        this.ensureLastFetchTimestampMutable();
        this.lastFetchTimestamp_.add(record);
    }

    private void addStickerSelection(StickerChannel channel) {
        channel.getClass();
        this.ensureStickerSelectionMutable();
        this.stickerSelection_.add(channel);
    }

    private void ensureLastFetchTimestampMutable() {
        Internal.ProtobufList<ChannelRecord> list = this.lastFetchTimestamp_;
        if(!list.isModifiable()) {
            this.lastFetchTimestamp_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    private void ensureStickerSelectionMutable() {
        Internal.ProtobufList<StickerChannel> list = this.stickerSelection_;
        if(!list.isModifiable()) {
            this.stickerSelection_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    public static StickerState getDefaultInstance() {
        return StickerState.DEFAULT_INSTANCE;
    }

    public static StickerState parseFrom(InputStream stream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(StickerState.DEFAULT_INSTANCE, stream);
    }

    private void setLastFetchTimestamp(int index, ChannelRecord record) {
        record.getClass();
        this.ensureLastFetchTimestampMutable();
        this.lastFetchTimestamp_.set(index, record);
    }

    private void setStickerSelection(int index, StickerChannel channel) {
        channel.getClass();
        this.ensureStickerSelectionMutable();
        this.stickerSelection_.set(index, channel);
    }

    public List<ChannelRecord> getLastFetchTimestampList() {
        return this.lastFetchTimestamp_;
    }

    public List<StickerChannel> getStickerSelectionList() {
        return this.stickerSelection_;
    }

    public List<? extends ChannelInfoOrBuilder> getStickerSelectionViews() {
        return this.stickerSelection_;
    }

    /** The selections as their read-only views (as generated messages name them). */
    public List<? extends ChannelInfoOrBuilder> getStickerSelectionOrBuilderList() {
        return getStickerSelectionViews();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                return new StickerState();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                return GeneratedMessageLite.newMessageInfo(StickerState.DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b\u0002\u001b", new Object[]{"stickerSelection_", StickerChannel.class, "lastFetchTimestamp_", ChannelRecord.class});
            }
            case GET_DEFAULT_INSTANCE: {
                return StickerState.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = StickerState.PARSER;
                if(parser == null) {
                    synchronized(StickerState.class) {
                        parser = StickerState.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(StickerState.DEFAULT_INSTANCE);
                            StickerState.PARSER = parser;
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
