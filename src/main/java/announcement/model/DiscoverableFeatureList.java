package announcement.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.util.List;

/**
 * Protobuf message holding a repeated list of discoverable features.
 */
public final class DiscoverableFeatureList extends GeneratedMessageLite<DiscoverableFeatureList, DiscoverableFeatureList.DiscoverableFeatureListBuilder> implements MessageLiteOrBuilder {

  public static final int DISCOVERABLE_FEATURE_FIELD_NUMBER = 1;
  private static final DiscoverableFeatureList DEFAULT_INSTANCE;
  private static volatile Parser<DiscoverableFeatureList> PARSER;
  private Internal.ProtobufList<FeatureTip> discoverableFeature_;

  private DiscoverableFeatureList() {
    discoverableFeature_ = emptyProtobufList();
  }

  static void addAllDiscoverableFeatures(DiscoverableFeatureList instance, Iterable<? extends FeatureTip> value) {
    instance.assignAllDiscoverableFeatures(value);
    return;
  }

  static void addDiscoverableFeature(DiscoverableFeatureList instance, FeatureTip value) {
    instance.assignDiscoverableFeature(value);
    return;
  }

  static void clearDiscoverableFeatures(DiscoverableFeatureList instance) {
    instance.resetDiscoverableFeatures();
    return;
  }

  static void setDiscoverableFeature(DiscoverableFeatureList instance, int index, FeatureTip value) {
    instance.assignDiscoverableFeatureAt(index, value);
    return;
  }

  static DiscoverableFeatureList defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new DiscoverableFeatureList();
      case NEW_BUILDER:
        return new DiscoverableFeatureList.DiscoverableFeatureListBuilder();
      case BUILD_MESSAGE_INFO:
        Object[] objects = new Object[] {"discoverableFeature_", FeatureTip.class};
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<DiscoverableFeatureList> parser = PARSER;
        if (parser == null) {
          synchronized (DiscoverableFeatureList.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<DiscoverableFeatureList>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
    }
    throw new UnsupportedOperationException();
  }

  private void assignAllDiscoverableFeatures(Iterable<? extends FeatureTip> values) {
    ensureDiscoverableFeatureIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(values, discoverableFeature_);
    return;
  }

  private void assignDiscoverableFeature(FeatureTip value) {
    value.getClass();
    ensureDiscoverableFeatureIsMutable();
    discoverableFeature_.add(value);
    return;
  }

  private void assignDiscoverableFeatureAt(int index, FeatureTip value) {
    value.getClass();
    ensureDiscoverableFeatureIsMutable();
    discoverableFeature_.set(index, value);
    return;
  }

  private void ensureDiscoverableFeatureIsMutable() {
    Internal.ProtobufList<FeatureTip> tmp = discoverableFeature_;
    if (!tmp.isModifiable())
      discoverableFeature_ = GeneratedMessageLite.mutableCopy(tmp);
    return;
  }

  public FeatureTip getDiscoverableFeature(int index) {
    return discoverableFeature_.get(index);
  }

  public List<FeatureTip> getDiscoverableFeatureList() {
    return discoverableFeature_;
  }

  private void resetDiscoverableFeatures() {
    discoverableFeature_ = emptyProtobufList();
    return;
  }

  public static DiscoverableFeatureList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static DiscoverableFeatureList parseFrom(InputStream in) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, in);
  }

  static {
    DEFAULT_INSTANCE = new DiscoverableFeatureList();
    GeneratedMessageLite.registerDefaultInstance(DiscoverableFeatureList.class, DEFAULT_INSTANCE);
  }

  public static final class DiscoverableFeatureListBuilder extends GeneratedMessageLite.Builder<DiscoverableFeatureList, DiscoverableFeatureList.DiscoverableFeatureListBuilder> implements MessageLiteOrBuilder {

    private DiscoverableFeatureListBuilder() {
      super(DiscoverableFeatureList.defaultInstance());
    }

    public DiscoverableFeatureList.DiscoverableFeatureListBuilder addAllDiscoverableFeatures(Iterable<? extends FeatureTip> values) {
      copyOnWrite();
      DiscoverableFeatureList.addAllDiscoverableFeatures(instance, values);
      return this;
    }

    public DiscoverableFeatureList.DiscoverableFeatureListBuilder addDiscoverableFeature(FeatureTip.Builder builderForValue) {
      copyOnWrite();
      DiscoverableFeatureList.addDiscoverableFeature(instance, builderForValue.build());
      return this;
    }

    public DiscoverableFeatureList.DiscoverableFeatureListBuilder clearDiscoverableFeatures() {
      copyOnWrite();
      DiscoverableFeatureList.clearDiscoverableFeatures(instance);
      return this;
    }

    public DiscoverableFeatureList.DiscoverableFeatureListBuilder setDiscoverableFeature(int index, FeatureTip.Builder builderForValue) {
      copyOnWrite();
      DiscoverableFeatureList.setDiscoverableFeature(instance, index, builderForValue.build());
      return this;
    }

  }

}
