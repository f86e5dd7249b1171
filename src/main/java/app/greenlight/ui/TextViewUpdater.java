/*
 * Coroutine body that writes an integer, as decimal text, into a TextView. The coroutine machinery
 * calls invoke, which uses create to make a fresh copy with the same view and value and then runs
 * invokeSuspend once. The body never suspends, so it finishes in a single step and returns Unit.
 */
package app.greenlight.ui;

import android.widget.TextView;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.soltato.bound.fragment.GreenLightHomeFragment$updateTextView$2", f = "GreenLightHomeFragment.kt", l = {}, m = "invokeSuspend")
public final class TextViewUpdater extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final int value;
    public final TextView textView;

    public TextViewUpdater(TextView textView, int value, Continuation<? super TextViewUpdater> continuation) {
        // An arity of 2 matches the Function2 shape of a scope plus a continuation.
        super(2, (Continuation) continuation);
        this.textView = textView;
        this.value = value;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new TextViewUpdater(this.textView, this.value, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((TextViewUpdater) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before the view is touched.
        ResultKt.throwOnFailure(obj);
        // Views may only be changed on the main thread, so this must run on a main dispatcher; for
        // example, a value of 42 shows "42".
        this.textView.setText(String.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
