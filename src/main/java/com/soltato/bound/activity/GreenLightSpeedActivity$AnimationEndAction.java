package com.soltato.bound.activity;

import b.a.y;

import e.k.d_2;
import e.k.j.a.e_2;
import e.k.j.a.h;
import e.m.a.a;
import e.m.a.c_2;

@e_2(c = "com.soltato.bound.activity.GreenLightSpeedActivity$startAnimation$1$onAnimationEnd$1", f = "GreenLightSpeedActivity.kt", l = {}, m = "invokeSuspend")
public final class GreenLightSpeedActivity$AnimationEndAction extends h implements c_2<y, d_2<? super e.h>, Object> {
    public final a<e.h> onEnd;

    public GreenLightSpeedActivity$AnimationEndAction(a<e.h> onEnd, d_2<? super GreenLightSpeedActivity$AnimationEndAction> continuation){
        super(2, (d_2) continuation);
        this.onEnd = onEnd;
    }

    @Override
    public final d_2<e.h> e(Object obj, d_2<?> cont) {
        // Creates a fresh instance carrying the same onEnd, since onEnd is its only state.
        return (d_2<e.h>) (d_2) new GreenLightSpeedActivity$AnimationEndAction(this.onEnd, (d_2) cont);
    }

    @Override // e.m.a.c_2
    public Object a(y p1, d_2<? super e.h> p2) {
        // Inlined create(p1, p2) followed by invokeSuspend(Unit)
        a<e.h> onEnd = this.onEnd;
        if (p2 != null) {
            p2.g();
        }
        e.h unit = e.h.a;
        d.d.a.a.a.q0(unit);
        onEnd.c();
        return unit;
    }

    // Has the same effect as a(): onEnd runs once per call.
    @Override
    public final Object h(Object $result) {
        d.d.a.a.a.q0($result);
        this.onEnd.c();
        return e.h.a;
    }

}
