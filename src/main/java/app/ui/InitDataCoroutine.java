/*
 * Makes one blocking HTTP call as a coroutine body and logs either the 2xx response text or the
 * exception message; the caller gets only Unit back. create copies the client and request into a
 * fresh instance, and invoke builds one and runs its body. invokeSuspend has no suspension points,
 * so it runs from start to finish on the thread the coroutine is dispatched to.
 */
package app.ui;

import android.util.Log;

import java.nio.charset.StandardCharsets;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.internal.connection.RealCall;
import okio.BufferedSource;

@DebugMetadata(c = "com.soltato.bound.activity.MainActivity$initData$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class InitDataCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final OkHttpClient client;
    public final Request request;

    public InitDataCoroutine(OkHttpClient client, Request request, Continuation<? super InitDataCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.client = client;
        this.request = request;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new InitDataCoroutine(this.client, this.request, (Continuation) continuation);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((InitDataCoroutine) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine was resumed with a failure; invoke passes Unit, so the first
        // run goes past this line.
        ResultKt.throwOnFailure($result);
        try {
            // execute blocks the coroutine's thread until the response headers arrive. A network
            // failure throws IOException, which the outer catch logs.
            Response response = new RealCall(this.client, this.request, false).execute();
            int code = response.code();
            // Only codes 200 through 299 are read; for example, 204 is read as an empty string and
            // 304 is closed unread.
            if (200 <= code && code < 300) {
                ResponseBody body = response.body();
                // A null body throws NullPointerException here, and the outer catch logs it.
                Intrinsics.checkNotNull(body);
                BufferedSource source = body.source();
                String string;
                // the source is closed whether or not reading succeeds
                try {
                    // readBomAsCharset consumes a leading byte order mark and decodes with its
                    // charset; otherwise it uses the Content-Type charset, or UTF-8 when none is
                    // given. For example, a reply with no Content-Type and no BOM is read as
                    // UTF-8.
                    string = source.readString(Util.readBomAsCharset(source, body.contentType() == null ? StandardCharsets.UTF_8 : body.contentType().charset(StandardCharsets.UTF_8)));
                } catch (Throwable th) {
                    // An error raised while closing is attached to th as suppressed, so the read
                    // failure is the one rethrown.
                    CloseableKt.closeFinally(source, th);
                    throw th;
                }
                // Closes the source after a successful read; an error while closing reaches the
                // outer catch.
                CloseableKt.closeFinally(source, null);
                Log.d("xiongmao", "initData: " + string);
            } else {
                // Other replies are closed unread, which releases their connection.
                response.close();
            }
        } catch (Exception e) {
            // Every Exception from the call, a null body, reading or closing ends here with only
            // its message logged; an Error is not caught and propagates.
            Log.d("xiongmao", "initData: " + e.getMessage());
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
