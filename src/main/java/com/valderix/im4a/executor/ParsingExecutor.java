package com.valderix.im4a.executor;

import android.os.Handler;
import android.os.Looper;

import com.valderix.im4a.manager.ParsingManager;

/**
 * Parses a JSON string into a model on a background thread and hands the result (null when the
 * text could not be parsed) to the callback on the main thread.
 */
public class ParsingExecutor<T> {

    public interface ParsingCallback<T> {
        void onParsingCompleted(T result);
    }

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public void execute(final Class<T> clazz, final String jsonData, final ParsingCallback<T> callback) {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
            final T result = ParsingManager.doParsing(clazz, jsonData);
            MAIN_HANDLER.post(() -> callback.onParsingCompleted(result));
        });
    }
}
