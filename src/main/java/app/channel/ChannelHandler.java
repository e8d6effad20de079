package app.channel;

public abstract class ChannelHandler extends ab.a_2 implements Channel, ChannelSender {
    public abstract void handle(v8.d_2 value);

    protected ChannelHandler() {
        super(null, false);
    }
}
