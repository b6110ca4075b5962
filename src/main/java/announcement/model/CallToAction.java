package announcement.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CallToAction extends GeneratedMessageLite<CallToAction, CallToAction.Builder> implements MessageLiteOrBuilder {
    private static final CallToAction DEFAULT_INSTANCE = new CallToAction();
    public static final int LABEL_EN_FIELD_NUMBER = 2;
    public static final int LABEL_TH_FIELD_NUMBER = 1;
    private static volatile Parser<CallToAction> PARSER;
    private String labelEn_;
    private String labelTh_;

    public static final class Builder extends GeneratedMessageLite.Builder<CallToAction, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(CallToAction.defaultInstanceInternal());
        }

        public Builder setLabelEn(String s) {
            this.copyOnWrite();
            CallToAction.builderSetLabelEn(this.instance, s);
            return this;
        }

        public Builder setLabelTh(String s) {
            this.copyOnWrite();
            CallToAction.builderSetLabelTh(this.instance, s);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(CallToAction.class, CallToAction.DEFAULT_INSTANCE);
    }

    private CallToAction() {
        this.labelTh_ = "";
        this.labelEn_ = "";
    }

    static void builderSetLabelEn(CallToAction cta, String s) {
        cta.setLabelEn(s);
    }

    static void builderSetLabelTh(CallToAction cta, String s) {
        cta.setLabelTh(s);
    }

    static CallToAction defaultInstanceInternal() {
        return CallToAction.DEFAULT_INSTANCE;
    }

    public static CallToAction defaultInstance() {
        return CallToAction.DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder)CallToAction.DEFAULT_INSTANCE.createBuilder();
    }

    private void setLabelEn(String s) {
        s.getClass();
        this.labelEn_ = s;
    }

    private void setLabelTh(String s) {
        s.getClass();
        this.labelTh_ = s;
    }

    public String getLabelEn() {
        return this.labelEn_;
    }

    public String getLabelTh() {
        return this.labelTh_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CallToAction();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                return GeneratedMessageLite.newMessageInfo(CallToAction.DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[]{"labelTh_", "labelEn_"});
            }
            case GET_DEFAULT_INSTANCE: {
                return CallToAction.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = CallToAction.PARSER;
                if(parser == null) {
                    synchronized(CallToAction.class) {
                        parser = CallToAction.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(CallToAction.DEFAULT_INSTANCE);
                            CallToAction.PARSER = parser;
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
