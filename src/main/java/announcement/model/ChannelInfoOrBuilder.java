package announcement.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ChannelInfoOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The channelId.
   */
  String getChannelId();

  /**
   * @return The channelName.
   */
  String getChannelName();
}
