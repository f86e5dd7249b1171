/*
 * Checks that HandlerFactory.INSTANCE.create binds the Handler to the Looper it is given, and
 * marks the messages it sends asynchronous only when the flag is true. It uses a real
 * HandlerThread under Robolectric.
 */
package app.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandlerFactoryTest {
    /**
     * An async Handler sets the message's asynchronous flag while sending, so the flag is read
     * after the send. The 60-second delay keeps the message queued, so it is not dispatched and
     * recycled before it is read.
     */
    private static boolean sendsAsync(Handler handler) {
        Message message = handler.obtainMessage();
        handler.sendMessageDelayed(message, 60_000);
        return message.isAsynchronous();
    }

    @Test
    public void handlerRunsOnTheGivenLooperAndIsAsyncOnlyWhereAsked() {
        HandlerThread thread = new HandlerThread("factory");
        thread.start();
        Handler async = HandlerFactory.INSTANCE.create(thread.getLooper(), true);
        Handler plain = HandlerFactory.INSTANCE.create(thread.getLooper(), false);
        assertSame(thread.getLooper(), async.getLooper());
        assertSame(thread.getLooper(), plain.getLooper());
        assertTrue(sendsAsync(async));
        assertFalse(sendsAsync(plain));
        // Quitting the looper ends the thread and drops the two delayed messages still queued.
        thread.quit();
    }
}
