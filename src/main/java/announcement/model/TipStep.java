package announcement.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TipStep extends GeneratedMessageLite<TipStep, TipStep.Builder> implements MessageLiteOrBuilder {
    private static final TipStep DEFAULT_INSTANCE = new TipStep();
    public static final int DESCRIPTION_FIELD_NUMBER = 2;
    public static final int IMAGE_URL_FIELD_NUMBER = 3;
    private static volatile Parser<TipStep> PARSER = null;
    public static final int TITLE_FIELD_NUMBER = 1;
    private String description_;
    private String imageUrl_;
    private String title_;

    public static final class Builder extends GeneratedMessageLite.Builder<TipStep, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(TipStep.defaultInstance());
        }

        public Builder setDescription(String s) {
            this.copyOnWrite();
            TipStep.builderSetDescription(this.instance, s);
            return this;
        }

        public Builder setImageUrl(String s) {
            this.copyOnWrite();
            TipStep.builderSetImageUrl(this.instance, s);
            return this;
        }

        public String getTitle() {
            return instance.getTitle();
        }

        public String getDescription() {
            return instance.getDescription();
        }

        public String getImageUrl() {
            return instance.getImageUrl();
        }

        public Builder setTitle(String s) {
            this.copyOnWrite();
            TipStep.builderSetTitle(this.instance, s);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(TipStep.class, TipStep.DEFAULT_INSTANCE);
    }

    private TipStep() {
        this.title_ = "";
        this.description_ = "";
        this.imageUrl_ = "";
    }

    static void builderSetDescription(TipStep step, String s) {
        step.setDescription(s);
    }

    static void builderSetImageUrl(TipStep step, String s) {
        step.setImageUrl(s);
    }

    static void builderSetTitle(TipStep step, String s) {
        step.setTitle(s);
    }

    static TipStep defaultInstance() {
        return TipStep.DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder)TipStep.DEFAULT_INSTANCE.createBuilder();
    }

    private void setDescription(String s) {
        s.getClass();
        this.description_ = s;
    }

    private void setImageUrl(String s) {
        s.getClass();
        this.imageUrl_ = s;
    }

    private void setTitle(String s) {
        s.getClass();
        this.title_ = s;
    }

    public String getDescription() {
        return this.description_;
    }

    public String getImageUrl() {
        return this.imageUrl_;
    }

    public String getTitle() {
        return this.title_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TipStep();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                return GeneratedMessageLite.newMessageInfo(TipStep.DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208", new Object[]{"title_", "description_", "imageUrl_"});
            }
            case GET_DEFAULT_INSTANCE: {
                return TipStep.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = TipStep.PARSER;
                if(parser == null) {
                    synchronized(TipStep.class) {
                        parser = TipStep.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(TipStep.DEFAULT_INSTANCE);
                            TipStep.PARSER = parser;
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
