package g3

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.adapter.HomeSectionAdapter
import com.prilavel.castlevideos.NetPrime.Model.ItemHomeContent
import com.prilavel.castlevideos.R
import util.fit.AdLoadCallback
import ads.ConfigStringCallback
import listener.HomeItemClickListener
import i1.c0_2
import i1.f0_2
import j2.m_2
import j2.q_2
import r1.b1_2
import r1.c1_2
import r1.d1_2
import r1.j0_2
import r1.q0_2
import r1.u0_2
import r1.x0_2
import r1.z0_2
import sa.p_2
import t9.e0_2
import t9.o0_2
import t9.v2_2
import t9.x1_2
import v9.o3_2
import java.net.InetSocketAddress
import java.net.SocketAddress
import java.util.ArrayList

class h_2() : p.b_2, ConfigStringCallback, AdLoadCallback {
    @JvmField
    var a: Any? = null
    @JvmField
    var b: Any? = null
    @JvmField
    var c: Any? = null
    @JvmField
    var d: Any? = null


    constructor(typeface: Typeface?, metadataList: j1.b_2) : this() {
        d = typeface
        a = metadataList
        c = c0_2(1024)
        // Length of the vector stored in field 6 of the metadata list
        val list = a as j1.b_2
        val vectorOffset = list.a(6)
        val length: Int
        // A zero offset means field 6 is absent, so the length is 0 and the char array is empty.
        if (vectorOffset != 0) {
            val position: Int = vectorOffset + list.a_3
            val vectorStart: Int = list.b.getInt(position) + position
            length = list.b.getInt(vectorStart)
        } else {
            length = 0
        }
        // This length must match the loop count read below, because the loop writes into these
        // slots.
        b = CharArray(length * 2)
        val sameList = a as j1.b_2
        val countOffset = sameList.a(6)
        val count: Int
        if (countOffset != 0) {
            val position: Int = countOffset + sameList.a_3
            val vectorStart: Int = sameList.b.getInt(position) + position
            count = sameList.b.getInt(vectorStart)
        } else {
            count = 0
        }

        for (codepointsIndex in 0 until count) {
            val item = f0_2(this, codepointsIndex)
            val entry = item.c()
            // Field 4 of each entry holds its code point id
            val idOffset = entry.a(4)
            // Each code point gets two char slots at index * 2. A supplementary code point fills
            // both, and a BMP one leaves the second slot unused. For example, 3 entries give a
            // 6-char array.
            Character.toChars(
                if (idOffset != 0) entry.b.getInt(idOffset + entry.a_3) else 0,
                b as CharArray,
                codepointsIndex * 2
            )
            // Each entry is added over the range 0 to b() - 1, so a zero length would give an end
            // index of -1.
            c4.b_2.d(
                item.b() > 0,
                "invalid metadata codepoint length"
            )
            (c as c0_2).a(item, 0, item.b() - 1)
        }
    }


    constructor(d: Any?, a: Any?, b: Any?, c: Any?) : this() {
        this.d = d
        this.a = a
        this.b = b
        this.c = c
    }


    companion object {
        @JvmField
        var f: h_2? = null

        @JvmStatic
        @Synchronized
        fun k(context: Context, taskExecutor: l3.a_2): h_2 {
            // The method is synchronized, so at most one instance is built. Only the application
            // context is kept, so no shorter-lived context is held by the static field.
            if (f == null) {
                val trackers = h_2()
                val appContext: Context = context.applicationContext
                trackers.a = a_2(appContext, taskExecutor)
                trackers.b = b_2(appContext, taskExecutor)
                trackers.c = f_2(appContext, taskExecutor)
                trackers.d = g_2(appContext, taskExecutor)
                f = trackers
            }
            return f!!
        }
    }

    override fun a(mode: p.c_2, item: MenuItem): Boolean {
        return (a as ActionMode.Callback).onActionItemClicked(
            j(mode),
            q.v_2(b as Context?, item as o0.b_2)
        )
    }

    override fun b(mode: p.c_2) {
        (a as ActionMode.Callback).onDestroyActionMode(j(mode))
    }

    override fun c(mode: p.c_2, menu: q.o_2): Boolean {
        return (a as ActionMode.Callback).onPrepareActionMode(
            j(mode),
            l(menu)
        )
    }

    override fun d(mode: p.c_2, menu: q.o_2): Boolean {
        return (a as ActionMode.Callback).onCreateActionMode(
            j(mode),
            l(menu)
        )
    }

    override fun onVolumeChanged(volume: Int) {
        Log.e("change", "" + volume)


        (a as TextView).text = "$volume";
        // The round background is only set for a nonzero volume and is not cleared when volume
        // drops to zero.
        if (volume == 0) {
            (b as ImageView).setImageResource(
                R.drawable.ic_baseline_volume_off_24
            );
        } else {
            (b as ImageView).setImageResource(
                R.drawable.ic_baseline_volume_up_24
            );
            (c as View).setBackgroundResource(R.drawable.roundbg);
        }
    }



    /**
     * The received value is not used. The intent only carries the video id.
     */
    override fun onComplete(value: String?) {
        (a as Intent).setClass(
            ((d as HomeItemClickListener).adapter as HomeSectionAdapter).context,
            b as Class<*>
        );
        (a as Intent).putExtra(
            "Id",
            (c as ItemHomeContent).videoId
        );
        ((d as HomeItemClickListener).adapter as HomeSectionAdapter).context.startActivity(
            (a as Intent)
        );
    }

    fun g(): o0_2 {
        return o0_2(
            (a as java.net.SocketAddress?),
            (b as InetSocketAddress?),
            (c as String?),
            (d as String?)
        )
    }

    fun h(roomId: String?) {
        (a as m_2).b();
        val f = (c as q_2).a()
        // Parameter 1 takes a separate binding call when the id is null.
        if (roomId == null) {
            f.r(1)
        } else {
            f.w(1, roomId)
        }
        (a as m_2).c();
        try {
            // h() is reached only when I() returns. Ending the transaction and releasing the
            // statement happen in finally either way.
            f.I()
            (a as m_2).h();
        } finally {
            (a as m_2).f()
            (c as q_2).c(f)
        }
    }

    fun i() {
        (a as m_2).b();
        val statement = (d as q_2).a()
        (a as m_2).c();
        try {
            statement.I()
            (a as m_2).h();
        } finally {
            (a as m_2).f()
            (d as q_2).c(statement)
        }
    }

    fun j(mode: p.c_2): p.g_2 {
        val count = (c as ArrayList<*>).size
        for (i in 0 until count) {
            val wrapper = (c as ArrayList<*>)[i] as p.g_2?
            if (wrapper != null && wrapper.b === mode) {
                return wrapper
            }
        }
        val wrapper = p.g_2(b as Context?, mode)
        (c as ArrayList<Any?>).add(wrapper)
        return wrapper
    }

    fun l(menu: q.o_2): Menu {
        var wrapped: Menu? =
            (d as y.l_2<Any?, Any?>).getOrDefault(menu, null) as Menu?
        if (wrapped == null) {
            wrapped = q.d0_2(b as Context?, menu)
            (d as y.l_2<Any?, Any?>).put(menu, wrapped)
        }
        return wrapped
    }

    // Returns the stored view model when it matches the requested class, otherwise creates and stores a new one
    fun m(key: String, modelClass: sa.d_2): x0_2 {
        synchronized(d as j0_2) {
            var viewModel: x0_2? = (a as d1_2).a[key] as x0_2?
            val jClass: Class<*> = modelClass.a
            val functionArities = sa.d_2.b as Map<*, *>
            val arity = functionArities[jClass] as Int?
            val matches = if (arity != null) {
                // Classes listed in the arity map are matched through x1_2.l. Others use
                // isInstance, with primitives mapped first. A missing stored model (null) never
                // matches, so a new one is created.
                x1_2.l(arity, viewModel)
            } else {
                (if (jClass.isPrimitive) e0_2.i(p_2.a(jClass)) else jClass).isInstance(viewModel)
            }
            if (matches) {
                val factory = b as z0_2?
                if (factory is b1_2) {
                    // This is non-null here because a null model never passes the match test.
                    val requeried = viewModel!!
                    val savedStateFactory = factory as u0_2
                    val lifecycle = savedStateFactory.d
                    if (lifecycle != null) {
                        q0_2.b(requeried, savedStateFactory.e!!, lifecycle)
                    }
                }
                return viewModel as x0_2
            }
            val extras = s1.c_2(c as s1.b_2?)
            extras.b(c1_2.b, key)
            val factory = b as z0_2
            // Factories that lack the newer creation method throw AbstractMethodError. The call
            // then falls back to the next older form, ending with the class-only call.
            val created: x0_2 = try {
                factory.b(modelClass, extras)
            } catch (e: AbstractMethodError) {
                try {
                    factory.c(e0_2.h(modelClass), extras)
                } catch (e1: AbstractMethodError) {
                    factory.a(e0_2.h(modelClass))
                }
            }
            // A model stored under the same key is replaced, and a() is run on the displaced one.
            val oldValue: x0_2? =
                (a as d1_2).a.put(key, created) as x0_2?
            oldValue?.a()
            return created
        }
    }

    fun n(entity: i3.g_2) {
        (a as m_2).b();
        (a as m_2).c();
        try {
            (b as j2.b_2).e(entity)
            (a as m_2).h();
        } finally {
            (a as m_2).f()
        }
    }

    fun o(status: v2_2) {
        // Only the first status is kept, and later calls return without notifying. The emptiness
        // check happens under the lock, but the notification runs outside it.
        val empty = synchronized(a!!) {
            if ((c as v2_2?) != null) {
                return
            }
            c = status
            (b as Collection<*>).isEmpty()
        }
        if (empty) {
            (d as o3_2).E.d(status)
        }
    }


}
