package announcement.model;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;

/**
 * Protobuf message holding announcements and their dismiss timestamps.
 */
public final class AnnouncementState extends
        GeneratedMessageLite<
                AnnouncementState, AnnouncementState.Builder> implements
        MessageLiteOrBuilder {
    /**
     * <code>repeated ChannelInfo announcement = 1;</code>
     */
    public static final int ANNOUNCEMENT_FIELD_NUMBER = 1;
    /**
     * <code>repeated DismissTimestamp dismiss_timestamp = 2;</code>
     */
    public static final int DISMISS_TIMESTAMP_FIELD_NUMBER = 2;
    private static final AnnouncementState DEFAULT_INSTANCE;
    private static volatile Parser<AnnouncementState> PARSER;
    private Internal.ProtobufList<ChannelInfo> announcement_;
    private Internal.ProtobufList<DismissTimestamp> dismissTimestamp_;
    private AnnouncementState() {
        announcement_ = emptyProtobufList();
        dismissTimestamp_ = emptyProtobufList();
    }    static void applyAddAllAnnouncement(AnnouncementState that, Iterable values) {
        that.addAllAnnouncement(values);
    }

    static void applyAddDismissTimestamp(AnnouncementState that, DismissTimestamp value) {
        that.addDismissTimestamp(value);
    }

    static void applyClearAnnouncement(AnnouncementState that) {
        that.clearAnnouncement();
    }

    static void applyRemoveAnnouncement(AnnouncementState that, int index) {
        that.removeAnnouncement(index);
    }

    static void applySetDismissTimestamp(AnnouncementState that, int index, DismissTimestamp value) {
        that.setDismissTimestamp(index, value);
    }

    static {
        DEFAULT_INSTANCE = new AnnouncementState();
        GeneratedMessageLite.registerDefaultInstance(
                AnnouncementState.class,
                DEFAULT_INSTANCE);
    }

    static AnnouncementState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void addAllAnnouncement(
            Iterable<? extends ChannelInfo> values) {
        ensureAnnouncementIsMutable();
        AbstractMessageLite
                .addAll(values, announcement_);
    }

    private void addDismissTimestamp(
            DismissTimestamp value) {
        Objects.requireNonNull(value);
        ensureDismissTimestampIsMutable();
        dismissTimestamp_.add(value);
    }

    private void clearAnnouncement() {
        announcement_ = emptyProtobufList();
    }

    private void ensureAnnouncementIsMutable() {
        Internal.ProtobufList<ChannelInfo> tmp =
                announcement_;
        if (!tmp.isModifiable()) {
            announcement_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void ensureDismissTimestampIsMutable() {
        Internal.ProtobufList<DismissTimestamp> tmp =
                dismissTimestamp_;
        if (!tmp.isModifiable()) {
            dismissTimestamp_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static AnnouncementState getInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AnnouncementState parseFrom(
            InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    private void removeAnnouncement(int index) {
        ensureAnnouncementIsMutable();
        announcement_.remove(index);
    }

    private void setDismissTimestamp(
            int index, DismissTimestamp value) {
        Objects.requireNonNull(value);
        ensureDismissTimestampIsMutable();
        dismissTimestamp_.set(index, value);
    }

    /**
     * <code>repeated ChannelInfo announcement = 1;</code>
     */
    public List<ChannelInfo>
    getAnnouncementList() {
        return this.announcement_;
    }

    /**
     * <code>repeated DismissTimestamp dismiss_timestamp = 2;</code>
     */
    public List<DismissTimestamp>
    getDismissTimestampList() {
        return this.dismissTimestamp_;
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AnnouncementState();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects =
                        new Object[]{
                                "announcement_",
                                ChannelInfo.class,
                                "dismissTimestamp_",
                                DismissTimestamp.class,
                        };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b\u0002\u001b";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        info,
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<AnnouncementState> parser = PARSER;
                if (parser == null) {
                    synchronized (AnnouncementState.class) {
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
     * Builder for {@link AnnouncementState}.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    AnnouncementState, Builder> implements
            MessageLiteOrBuilder {

        /**
         * <code>repeated ChannelInfo announcement = 1;</code>
         *
         * @param values The announcement to add.
         * @return This builder for chaining.
         */
        public Builder addAllAnnouncement(
                Iterable<? extends ChannelInfo> values) {
            copyOnWrite();
            AnnouncementState.applyAddAllAnnouncement(instance, values);
            return this;
        }

        /**
         * <code>repeated DismissTimestamp dismiss_timestamp = 2;</code>
         *
         * @param value The dismissTimestamp to add.
         * @return This builder for chaining.
         */
        public Builder addDismissTimestamp(
                DismissTimestamp value) {
            copyOnWrite();
            AnnouncementState.applyAddDismissTimestamp(instance, value);
            return this;
        }

        /**
         * <code>repeated ChannelInfo announcement = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAnnouncement() {
            copyOnWrite();
            AnnouncementState.applyClearAnnouncement(instance);
            return this;
        }

        /**
         * <code>repeated ChannelInfo announcement = 1;</code>
         *
         * @param index The index of the element to remove.
         * @return This builder for chaining.
         */
        public Builder removeAnnouncement(int index) {
            copyOnWrite();
            AnnouncementState.applyRemoveAnnouncement(instance, index);
            return this;
        }

        /**
         * <code>repeated DismissTimestamp dismiss_timestamp = 2;</code>
         *
         * @param index The index to set the value at.
         * @param value The dismissTimestamp to set.
         * @return This builder for chaining.
         */
        public Builder setDismissTimestamp(
                int index, DismissTimestamp value) {
            copyOnWrite();
            AnnouncementState.applySetDismissTimestamp(instance, index, value);
            return this;
        }

        private Builder() {
            super(AnnouncementState.getDefaultInstance());
        }
    }
}
