package app.channel;

public abstract class ChannelBase extends sa.i_2 implements fa.a_2 {
    protected ChannelBase() {
        super(0);
    }
}
