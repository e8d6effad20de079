/*
 * Base for zero-argument Kotlin lambdas, passing arity 0 to the Lambda constructor.
 */
package app.channel;

public abstract class ChannelBase extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    protected ChannelBase() {
        super(0);
    }
}
