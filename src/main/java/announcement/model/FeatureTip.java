package announcement.model;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class FeatureTip extends GeneratedMessageLite<FeatureTip, FeatureTip.Builder> implements MessageLiteOrBuilder {
    private static final FeatureTip DEFAULT_INSTANCE = new FeatureTip();
    public static final int CTA_FIELD_NUMBER = 10;
    public static final int FEATURE_NAME_FIELD_NUMBER = 1;
    public static final int NICE_VALUE_FIELD_NUMBER = 9;
    private static volatile Parser<FeatureTip> PARSER = null;
    public static final int STEP_EN_FIELD_NUMBER = 6;
    public static final int STEP_TH_FIELD_NUMBER = 5;
    public static final int TARGET_TYPE_FIELD_NUMBER = 3;
    public static final int TARGET_URL_FIELD_NUMBER = 4;
    public static final int TIME_DISMISSED_AT_FEATURE_UI_FIELD_NUMBER = 8;
    public static final int TIME_DISMISSED_FIELD_NUMBER = 7;
    public static final int TIME_FETCHED_FIELD_NUMBER = 2;
    private int bitField0_;
    private CallToAction cta_;
    private int niceValue_;
    private long timeDismissedAtFeatureUi_;
    private long timeDismissed_;
    private long timeFetched_;
    private String featureName_ = "";
    private String targetType_ = "";
    private String targetUrl_ = "";
    private Internal.ProtobufList<TipStep> stepTh_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<TipStep> stepEn_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(FeatureTip.class, FeatureTip.DEFAULT_INSTANCE);
    }

    private FeatureTip() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<FeatureTip, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(FeatureTip.defaultInstance());
        }

        public Builder addAllStepEn(Iterable<? extends TipStep> values) {
            this.copyOnWrite();
            FeatureTip.builderAddAllStepEn(this.instance, values);
            return this;
        }

        public Builder addAllStepTh(Iterable<? extends TipStep> values) {
            this.copyOnWrite();
            FeatureTip.builderAddAllStepTh(this.instance, values);
            return this;
        }

        public Builder clearCta() {
            this.copyOnWrite();
            FeatureTip.builderClearCta(this.instance);
            return this;
        }

        public long getTimeDismissed() {
            return this.instance.getTimeDismissed();
        }

        public String getFeatureName() {
            return instance.getFeatureName();
        }

        public int getNiceValue() {
            return instance.getNiceValue();
        }

        public String getTargetType() {
            return instance.getTargetType();
        }

        public String getTargetUrl() {
            return instance.getTargetUrl();
        }

        public long getTimeDismissedAtFeatureUi() {
            return instance.getTimeDismissedAtFeatureUi();
        }

        public long getTimeFetched() {
            return instance.getTimeFetched();
        }

        public Builder setCta(CallToAction.Builder builder) {
            this.copyOnWrite();
            FeatureTip.builderSetCta(this.instance, builder.build());
            return this;
        }

        public Builder setFeatureName(String s) {
            this.copyOnWrite();
            FeatureTip.builderSetFeatureName(this.instance, s);
            return this;
        }

        public Builder setNiceValue(int value) {
            this.copyOnWrite();
            FeatureTip.builderSetNiceValue(this.instance, value);
            return this;
        }

        public Builder setTargetType(String s) {
            this.copyOnWrite();
            FeatureTip.builderSetTargetType(this.instance, s);
            return this;
        }

        public Builder setTargetUrl(String s) {
            this.copyOnWrite();
            FeatureTip.builderSetTargetUrl(this.instance, s);
            return this;
        }

        public Builder setTimeDismissed(long value) {
            this.copyOnWrite();
            FeatureTip.builderSetTimeDismissed(this.instance, value);
            return this;
        }

        public Builder setTimeDismissedAtFeatureUi(long value) {
            this.copyOnWrite();
            FeatureTip.builderSetTimeDismissedAtFeatureUi(this.instance, value);
            return this;
        }

        public Builder setTimeFetched(long value) {
            this.copyOnWrite();
            FeatureTip.builderSetTimeFetched(this.instance, value);
            return this;
        }
    }

    static void builderAddAllStepEn(FeatureTip tip, Iterable values) {
        tip.addAllStepEn(values);
    }

    static void builderAddAllStepTh(FeatureTip tip, Iterable values) {
        tip.addAllStepTh(values);
    }

    static void builderClearCta(FeatureTip tip) {
        tip.clearCta();
    }

    static void builderSetCta(FeatureTip tip, CallToAction cta) {
        tip.setCta(cta);
    }

    static void builderSetFeatureName(FeatureTip tip, String s) {
        tip.setFeatureName(s);
    }

    static void builderSetNiceValue(FeatureTip tip, int value) {
        tip.setNiceValue(value);
    }

    static void builderSetTargetType(FeatureTip tip, String s) {
        tip.setTargetType(s);
    }

    static void builderSetTargetUrl(FeatureTip tip, String s) {
        tip.setTargetUrl(s);
    }

    static void builderSetTimeDismissed(FeatureTip tip, long value) {
        tip.setTimeDismissed(value);
    }

    static void builderSetTimeDismissedAtFeatureUi(FeatureTip tip, long value) {
        tip.setTimeDismissedAtFeatureUi(value);
    }

    static void builderSetTimeFetched(FeatureTip tip, long value) {
        tip.setTimeFetched(value);
    }

    static FeatureTip defaultInstance() {
        return FeatureTip.DEFAULT_INSTANCE;
    }

    private void addAllStepEn(Iterable<? extends TipStep> values) {
        this.ensureStepEnMutable();
        AbstractMessageLite.addAll(values, this.stepEn_);
    }

    private void addAllStepTh(Iterable<? extends TipStep> values) {
        this.ensureStepThMutable();
        AbstractMessageLite.addAll(values, this.stepTh_);
    }

    private void clearCta() {
        this.cta_ = null;
        this.bitField0_ &= -2;
    }

    private void ensureStepEnMutable() {
        Internal.ProtobufList<TipStep> list = this.stepEn_;
        if(!list.isModifiable()) {
            this.stepEn_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    private void ensureStepThMutable() {
        Internal.ProtobufList<TipStep> list = this.stepTh_;
        if(!list.isModifiable()) {
            this.stepTh_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    public static Builder newBuilder() {
        return (Builder)FeatureTip.DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder createBuilderFrom(FeatureTip tip) {
        return (Builder)FeatureTip.DEFAULT_INSTANCE.createBuilder(tip);
    }

    private void setCta(CallToAction cta) {
        cta.getClass();
        this.cta_ = cta;
        this.bitField0_ |= 1;
    }

    private void setFeatureName(String s) {
        s.getClass();
        this.featureName_ = s;
    }

    private void setNiceValue(int value) {
        this.niceValue_ = value;
    }

    private void setTargetType(String s) {
        s.getClass();
        this.targetType_ = s;
    }

    private void setTargetUrl(String s) {
        s.getClass();
        this.targetUrl_ = s;
    }

    private void setTimeDismissed(long value) {
        this.timeDismissed_ = value;
    }

    private void setTimeDismissedAtFeatureUi(long value) {
        this.timeDismissedAtFeatureUi_ = value;
    }

    private void setTimeFetched(long value) {
        this.timeFetched_ = value;
    }

    public CallToAction getCta() {
        return this.cta_ == null ? CallToAction.defaultInstance() : this.cta_;
    }

    public String getFeatureName() {
        return this.featureName_;
    }

    public int getNiceValue() {
        return this.niceValue_;
    }

    public List<TipStep> getStepEnList() {
        return this.stepEn_;
    }

    public List<TipStep> getStepThList() {
        return this.stepTh_;
    }

    public String getTargetType() {
        return this.targetType_;
    }

    public String getTargetUrl() {
        return this.targetUrl_;
    }

    public long getTimeDismissed() {
        return this.timeDismissed_;
    }

    public long getTimeDismissedAtFeatureUi() {
        return this.timeDismissedAtFeatureUi_;
    }

    public long getTimeFetched() {
        return this.timeFetched_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                return new FeatureTip();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"bitField0_", "featureName_", "timeFetched_", "targetType_", "targetUrl_", "stepTh_", TipStep.class, "stepEn_", TipStep.class, "timeDismissed_", "timeDismissedAtFeatureUi_", "niceValue_", "cta_"};
                return GeneratedMessageLite.newMessageInfo(FeatureTip.DEFAULT_INSTANCE, "\u0000\n\u0000\u0001\u0001\n\n\u0000\u0002\u0000\u0001\u0208\u0002\u0002\u0003\u0208\u0004\u0208\u0005\u001b\u0006\u001b\u0007\u0002\b\u0002\t\u0004\n\u1009\u0000", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return FeatureTip.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = PARSER;
                if(parser == null) {
                    synchronized(FeatureTip.class) {
                        parser = FeatureTip.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(FeatureTip.DEFAULT_INSTANCE);
                            FeatureTip.PARSER = parser;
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
