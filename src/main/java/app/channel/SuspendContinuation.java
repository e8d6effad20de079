package app.channel;

import t9.n0_2;

/**
 * Continuation of the suspending call {@code n0_2.b}.
 */
public final class SuspendContinuation extends ka.c_2 {
    public ra.a_2 state;
    public Object result;
    public int label;

    public SuspendContinuation(ia.e_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is stored before n0_2.b is entered again with this continuation.
        this.result = result;
        // The high bit marks the call as a resumption.
        label |= 0x80000000;
        return n0_2.b(null, null, this);
    }
}
