/*
 * Dispatches clicks by a kind code fixed at construction. Only kind 18 acts; clicks with any other
 * kind are ignored.
 */
package clicks;

import android.view.View;

/**
 * Click listener; kind 18 is the player's speed button, which opens and closes the speed panel
 * given as view.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final View view;

    public ClickHandler(int kind, Object owner, View view) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        switch (kind) {
            case 18:
                // Switches between VISIBLE and GONE. A panel that is INVISIBLE becomes VISIBLE on
                // the next click.
                view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }
}
