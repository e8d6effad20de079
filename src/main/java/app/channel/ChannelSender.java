package app.channel;

public interface ChannelSender {
    /**
     * send takes an ia.e_2 receiver, while offer takes only the element.
     */
    Object send(Object e, ia.e_2 receiver);

    Object offer(Object e);
}
