package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.Objects;

public final class DeveloperOptions extends GeneratedMessageLite<DeveloperOptions, DeveloperOptions.Builder> implements MessageLiteOrBuilder {
    private static final DeveloperOptions DEFAULT_INSTANCE;
    private static volatile Parser<DeveloperOptions> PARSER;
    public static final int HASBEENEDITED_FIELD_NUMBER = 1;
    private boolean hasBeenEdited_;
    public static final int WEBVIEWHOSTOVERRIDEENABLED_FIELD_NUMBER = 2;
    private boolean webViewHostOverrideEnabled_;
    public static final int WEBVIEWHOSTOVERRIDEVALUE_FIELD_NUMBER = 3;
    private String webViewHostOverrideValue_ = "";
    public static final int WEBVIEWCUSTOMBPJWTVALUE_FIELD_NUMBER = 4;
    private String webViewCustomBpJwtValue_ = "";
    public static final int LAYOUTSERVICEJWTOVERRIDEENABLED_FIELD_NUMBER = 5;
    private boolean layoutServiceJwtOverrideEnabled_;
    public static final int LAYOUTSERVICEJWTOVERRIDEJWT_FIELD_NUMBER = 6;
    private String layoutServiceJwtOverrideJwt_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<DeveloperOptions, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DeveloperOptions.defaultInstanceForBuilder());
        }

        public Builder setHasBeenEdited(boolean value) {
            this.copyOnWrite();
            DeveloperOptions.applyHasBeenEdited(this.instance, value);
            return this;
        }

        public Builder setEnabled(boolean value) {
            return setHasBeenEdited(value);
        }

        public Builder setWebViewHostOverrideEnabled(boolean value) {
            this.copyOnWrite();
            DeveloperOptions.applyWebViewHostOverrideEnabled(this.instance, value);
            return this;
        }

        public Builder setWebViewHostOverrideValue(String value) {
            this.copyOnWrite();
            DeveloperOptions.applyWebViewHostOverrideValue(this.instance, value);
            return this;
        }

        public Builder setWebViewCustomBpJwtValue(String value) {
            this.copyOnWrite();
            DeveloperOptions.applyWebViewCustomBpJwtValue(this.instance, value);
            return this;
        }

        public Builder setLayoutServiceJwtOverrideEnabled(boolean value) {
            this.copyOnWrite();
            DeveloperOptions.applyLayoutServiceJwtOverrideEnabled(this.instance, value);
            return this;
        }

        public Builder setLayoutServiceJwtOverrideJwt(String value) {
            this.copyOnWrite();
            DeveloperOptions.applyLayoutServiceJwtOverrideJwt(this.instance, value);
            return this;
        }

        public Builder setLayoutServiceJwtOverrideValue(String value) {
            return setLayoutServiceJwtOverrideJwt(value);
        }
    }

    static {
        DEFAULT_INSTANCE = new DeveloperOptions();
        GeneratedMessageLite.registerDefaultInstance(DeveloperOptions.class, DEFAULT_INSTANCE);
    }

    private DeveloperOptions() {
    }

    static void applyHasBeenEdited(DeveloperOptions webSettings2, boolean value) {
        webSettings2.setHasBeenEdited(value);
    }

    static void applyLayoutServiceJwtOverrideEnabled(DeveloperOptions webSettings2, boolean value) {
        webSettings2.setLayoutServiceJwtOverrideEnabled(value);
    }

    static void applyLayoutServiceJwtOverrideJwt(DeveloperOptions webSettings2, String value) {
        webSettings2.setLayoutServiceJwtOverrideJwt(value);
    }

    static void applyWebViewCustomBpJwtValue(DeveloperOptions webSettings2, String value) {
        webSettings2.setWebViewCustomBpJwtValue(value);
    }

    static void applyWebViewHostOverrideEnabled(DeveloperOptions webSettings2, boolean value) {
        webSettings2.setWebViewHostOverrideEnabled(value);
    }

    static void applyWebViewHostOverrideValue(DeveloperOptions webSettings2, String value) {
        webSettings2.setWebViewHostOverrideValue(value);
    }

    static DeveloperOptions defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static DeveloperOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setHasBeenEdited(boolean value) {
        this.hasBeenEdited_ = value;
    }

    private void setLayoutServiceJwtOverrideEnabled(boolean value) {
        this.layoutServiceJwtOverrideEnabled_ = value;
    }

    private void setLayoutServiceJwtOverrideJwt(String value) {
        Objects.requireNonNull(value);
        this.layoutServiceJwtOverrideJwt_ = value;
    }

    private void setWebViewCustomBpJwtValue(String value) {
        Objects.requireNonNull(value);
        this.webViewCustomBpJwtValue_ = value;
    }

    private void setWebViewHostOverrideEnabled(boolean value) {
        this.webViewHostOverrideEnabled_ = value;
    }

    private void setWebViewHostOverrideValue(String value) {
        Objects.requireNonNull(value);
        this.webViewHostOverrideValue_ = value;
    }

    public boolean getHasBeenEdited() {
        return this.hasBeenEdited_;
    }

    public boolean getLayoutServiceJwtOverrideEnabled() {
        return this.layoutServiceJwtOverrideEnabled_;
    }

    public String getLayoutServiceJwtOverrideJwt() {
        return this.layoutServiceJwtOverrideJwt_;
    }

    public String getLayoutServiceJwtOverrideValue() {
        return this.layoutServiceJwtOverrideJwt_;
    }

    public String getWebViewCustomBpJwtValue() {
        return this.webViewCustomBpJwtValue_;
    }

    public boolean getWebViewHostOverrideEnabled() {
        return this.webViewHostOverrideEnabled_;
    }

    public String getWebViewHostOverrideValue() {
        return this.webViewHostOverrideValue_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeveloperOptions();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"hasBeenEdited_", "webViewHostOverrideEnabled_", "webViewHostOverrideValue_",
                        "webViewCustomBpJwtValue_", "layoutServiceJwtOverrideEnabled_",
                        "layoutServiceJwtOverrideJwt_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u0208\u0004\u0208\u0005\u0007\u0006\u0208",
                        objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<DeveloperOptions> parser = PARSER;
                if (parser == null) {
                    synchronized (DeveloperOptions.class) {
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
