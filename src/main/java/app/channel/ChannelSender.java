package app.channel;

import kotlin.coroutines.Continuation;

public interface ChannelSender {
    /**
     * send takes a Continuation receiver, while offer takes only the element.
     */
    Object send(Object e, Continuation receiver);

    Object offer(Object e);
}
