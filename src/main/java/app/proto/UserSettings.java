package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class UserSettings extends
        com.google.protobuf.GeneratedMessageLite<
                UserSettings, UserSettings.Builder> implements
        MessageLiteOrBuilder {
    private UserSettings() {
    }

    public static final int HASBEENEDITED_FIELD_NUMBER = 1;
    public static final int ALLOWTHIRDPARTYTRACKING_FIELD_NUMBER = 2;
    public static final int EXPERIMENTALQUICKREPLYONNOTIFICATIONENABLED_FIELD_NUMBER = 3;
    public static final int DEVELOPEROPTIONS_FIELD_NUMBER = 4;
    public static final int SHOWARTICLEHELPFUL_FIELD_NUMBER = 5;
    private static final UserSettings DEFAULT_INSTANCE;
    private static volatile Parser<UserSettings> PARSER;

    static {
        DEFAULT_INSTANCE = new UserSettings();
        GeneratedMessageLite.registerDefaultInstance(
                UserSettings.class, DEFAULT_INSTANCE);
    }

    private boolean hasBeenEdited_;
    private boolean allowThirdPartyTracking_;
    private boolean experimentalQuickReplyOnNotificationEnabled_;
    private DeveloperOptions developerOptions_;
    private boolean showArticleHelpful_;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UserSettings, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>bool hasBeenEdited = 1;</code>
         */
        public Builder setHasBeenEdited(boolean value) {
            copyOnWrite();
            setHasBeenEditedFromBuilder(instance, value);
            return this;
        }


        /**
         * <code>bool allowThirdPartyTracking = 2;</code>
         */
        public Builder setAllowThirdPartyTracking(boolean value) {
            copyOnWrite();
            setAllowThirdPartyTrackingFromBuilder(instance, value);
            return this;
        }


        /**
         * <code>bool experimentalQuickReplyOnNotificationEnabled = 3;</code>
         */
        public Builder setExperimentalQuickReplyOnNotificationEnabled(boolean value) {
            copyOnWrite();
            setExperimentalQuickReplyOnNotificationEnabledFromBuilder(instance, value);
            return this;
        }


        /**
         * <code>DeveloperOptions developerOptions = 4;</code>
         */
        public Builder setDeveloperOptions(DeveloperOptions.Builder value) {
            copyOnWrite();
            setDeveloperOptionsFromBuilder(instance, value.build());
            return this;
        }

        /**
         * <code>bool showArticleHelpful = 5;</code>
         */
        public Builder setShowArticleHelpful(boolean value) {
            copyOnWrite();
            instance.showArticleHelpful_ = value;
            return this;
        }

    }

    /**
     * <code>bool hasBeenEdited = 1;</code>
     */
    public boolean getHasBeenEdited() {
        return hasBeenEdited_;
    }

    static void setHasBeenEditedFromBuilder(UserSettings instance, boolean value) {
        instance.setHasBeenEdited(value);
    }

    private void setHasBeenEdited(boolean value) {

        hasBeenEdited_ = value;
    }

    /**
     * <code>bool allowThirdPartyTracking = 2;</code>
     */
    public boolean getAllowThirdPartyTracking() {
        return allowThirdPartyTracking_;
    }

    static void setAllowThirdPartyTrackingFromBuilder(UserSettings instance, boolean value) {
        instance.setAllowThirdPartyTracking(value);
    }

    private void setAllowThirdPartyTracking(boolean value) {

        allowThirdPartyTracking_ = value;
    }

    /**
     * <code>bool experimentalQuickReplyOnNotificationEnabled = 3;</code>
     */
    public boolean getExperimentalQuickReplyOnNotificationEnabled() {
        return experimentalQuickReplyOnNotificationEnabled_;
    }

    static void setExperimentalQuickReplyOnNotificationEnabledFromBuilder(UserSettings instance, boolean value) {
        instance.setExperimentalQuickReplyOnNotificationEnabled(value);
    }

    private void setExperimentalQuickReplyOnNotificationEnabled(boolean value) {

        experimentalQuickReplyOnNotificationEnabled_ = value;
    }

    /**
     * <code>DeveloperOptions developerOptions = 4;</code>
     */
    public DeveloperOptions getDeveloperOptions() {
        return developerOptions_ == null ? DeveloperOptions.getDefaultInstance() : developerOptions_;
    }

    static void setDeveloperOptionsFromBuilder(UserSettings instance, DeveloperOptions value) {
        instance.setDeveloperOptions(value);
    }

    private void setDeveloperOptions(DeveloperOptions value) {
        value.getClass();

        developerOptions_ = value;
    }

    /**
     * <code>bool showArticleHelpful = 5;</code>
     */
    public boolean getShowArticleHelpful() {
        return showArticleHelpful_;
    }

    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UserSettings();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "hasBeenEdited_",
                        "allowThirdPartyTracking_",
                        "experimentalQuickReplyOnNotificationEnabled_",
                        "developerOptions_",
                        "showArticleHelpful_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u0007\u0004\t\u0005\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<UserSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (UserSettings.class) {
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

    public static UserSettings parseFrom(
            InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, inputStream);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
}
