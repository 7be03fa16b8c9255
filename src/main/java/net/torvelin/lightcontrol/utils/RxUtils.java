package net.torvelin.lightcontrol.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtils {

    /**
     * Subscribes on the io scheduler and delivers the results on the main thread.
     */
    public static <T> ObservableTransformer<T, T> observableToMain() {
        // Use with compose(). subscribeOn moves the upstream to io wherever it is placed, while
        // observeOn affects only what follows it.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
