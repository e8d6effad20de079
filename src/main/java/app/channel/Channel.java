package app.channel;

import ab.w_2;

/**
 * Combines w_2 with the send and offer operations of ChannelSender.
 */
public interface Channel extends w_2, ChannelSender {
}
