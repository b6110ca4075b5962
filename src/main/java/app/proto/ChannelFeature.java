package app.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;
import java.util.Objects;

public final class ChannelFeature extends GeneratedMessageLite<ChannelFeature, ChannelFeature.ChannelFeatureBuilder> implements MessageLiteOrBuilder {
    private static final ChannelFeature DEFAULT_INSTANCE;
    private static volatile Parser<ChannelFeature> PARSER;
    public static final int CHANNEL_ID_FIELD_NUMBER = 1;
    private String channelId_ = "";
    public static final int FEATURE_FIELD_NUMBER = 2;
    private int feature_;
    public static final int ENTRY_FIELD_NUMBER = 3;
    private Internal.ProtobufList<GeoAddress> entry_ = GeneratedMessageLite.emptyProtobufList();

    public static final class ChannelFeatureBuilder extends GeneratedMessageLite.Builder<ChannelFeature, ChannelFeatureBuilder> implements MessageLiteOrBuilder {
        private ChannelFeatureBuilder() {
            super(ChannelFeature.defaultInstanceForBuilder());
        }

        public ChannelFeatureBuilder addAllEntry(Iterable<? extends GeoAddress> iterable) {
            copyOnWrite();
            ChannelFeature.applyEntries((ChannelFeature) instance, iterable);
            return this;
        }

        public ChannelFeatureBuilder addEntry(GeoAddress geoAddress) {
            copyOnWrite();
            ChannelFeature.applyEntry((ChannelFeature) instance, geoAddress);
            return this;
        }

        public ChannelFeatureBuilder setChannelId(String value) {
            copyOnWrite();
            ChannelFeature.applyChannelId((ChannelFeature) instance, value);
            return this;
        }

        public ChannelFeatureBuilder setFeature(FeatureType featureType) {
            copyOnWrite();
            ChannelFeature.applyFeature((ChannelFeature) instance, featureType);
            return this;
        }
    }

    static {
        ChannelFeature channelFeature = new ChannelFeature();
        DEFAULT_INSTANCE = channelFeature;
        GeneratedMessageLite.registerDefaultInstance(ChannelFeature.class, channelFeature);
    }

    private ChannelFeature() {
    }

    static void applyEntries(ChannelFeature channelFeature, Iterable<? extends GeoAddress> iterable) {
        channelFeature.addAllEntry(iterable);
    }

    static void applyEntry(ChannelFeature channelFeature, GeoAddress geoAddress) {
        channelFeature.addEntry(geoAddress);
    }

    static void applyChannelId(ChannelFeature channelFeature, String value) {
        channelFeature.setChannelId(value);
    }

    static void applyFeature(ChannelFeature channelFeature, FeatureType featureType) {
        channelFeature.setFeature(featureType);
    }

    static ChannelFeature defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    private void addAllEntry(Iterable<? extends GeoAddress> iterable) {
        ensureEntryMutable();
        AbstractMessageLite.addAll(iterable, this.entry_);
    }

    private void addEntry(GeoAddress geoAddress) {
        Objects.requireNonNull(geoAddress);
        ensureEntryMutable();
        this.entry_.add(geoAddress);
    }

    private void ensureEntryMutable() {
        Internal.ProtobufList<GeoAddress> entries = this.entry_;
        if (!entries.isModifiable()) {
            this.entry_ = GeneratedMessageLite.mutableCopy(entries);
        }
    }

    public static ChannelFeatureBuilder newBuilder() {
        return (ChannelFeatureBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setChannelId(String value) {
        Objects.requireNonNull(value);
        this.channelId_ = value;
    }

    private void setFeature(FeatureType featureType) {
        this.feature_ = featureType.getNumber();
    }

    public List<GeoAddress> getEntryList() {
        return this.entry_;
    }

    public FeatureType getFeature() {
        FeatureType forNumber = FeatureType.forNumber(this.feature_);
        return forNumber == null ? FeatureType.UNRECOGNIZED : forNumber;
    }

    public String getChannelId() {
        return this.channelId_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ChannelFeature();
            case NEW_BUILDER:
                return new ChannelFeatureBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"channelId_", "feature_", "entry_", GeoAddress.class};
                // The fields' layout (proto3): a string, an enum and a message list (fields 1-3).
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0208\u0002\f\u0003\u001b", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ChannelFeature> parser = PARSER;
                if (parser == null) {
                    synchronized (ChannelFeature.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
