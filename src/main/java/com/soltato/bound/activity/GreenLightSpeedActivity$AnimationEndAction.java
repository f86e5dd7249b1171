package com.soltato.bound.activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.soltato.bound.activity.GreenLightSpeedActivity$startAnimation$1$onAnimationEnd$1", f = "GreenLightSpeedActivity.kt", l = {}, m = "invokeSuspend")
public final class GreenLightSpeedActivity$AnimationEndAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function0<Unit> onEnd;

    public GreenLightSpeedActivity$AnimationEndAction(Function0<Unit> onEnd, Continuation<? super GreenLightSpeedActivity$AnimationEndAction> continuation){
        super(2, (Continuation) continuation);
        this.onEnd = onEnd;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> cont) {
        // Creates a fresh instance carrying the same onEnd, since onEnd is its only state.
        return (Continuation<Unit>) (Continuation) new GreenLightSpeedActivity$AnimationEndAction(this.onEnd, (Continuation) cont);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        // Inlined create(p1, p2) followed by invokeSuspend(Unit)
        Function0<Unit> onEnd = this.onEnd;
        if (p2 != null) {
            p2.getContext();
        }
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        onEnd.invoke();
        return unit;
    }

    // Has the same effect as invoke(): onEnd runs once per call.
    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        this.onEnd.invoke();
        return Unit.INSTANCE;
    }

}
