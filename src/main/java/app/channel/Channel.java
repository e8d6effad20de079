package app.channel;

import kotlinx.coroutines.channels.ReceiveChannel;

/**
 * Combines ReceiveChannel with the send and offer operations of ChannelSender.
 */
public interface Channel extends ReceiveChannel, ChannelSender {
}
