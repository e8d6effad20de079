/*
 * Endless-scroll listener for a grid. It keeps an owner and a kind alongside the state it seeds in
 * EndlessScrollListener, whose code does the paging.
 */
package app.listeners2;

import androidx.recyclerview.widget.GridLayoutManager;

import network.EndlessScrollListener;

public final class PagedGridScrollListener extends EndlessScrollListener {

    /**
     * The mode
     */
    public final int kind;

    /**
     * The owning object
     */
    public final Object owner;

    /**
     * Constructor for PagedGridScrollListener
     */
    public PagedGridScrollListener(Object owner, GridLayoutManager layoutManager,int kind) {
        // Sets the inherited EndlessScrollListener state: no items counted yet, loading true, and
        // the layout manager to watch.
        this.kind = kind;
        this.owner = owner;
        this.previousTotal = 0;
        this.loading = true;
        this.layoutManager = layoutManager ;
    }



}
