// Stand-in for the maker's base library (stark.common, not served by any registry): RxJava 3 background work.
package stark.common.basic.utils;

import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class RxUtil {
    /**
     * Runs doBackground on an I/O thread and hands each emitted value to accept on the main thread.
     */
    public static void create(Callback callback) {
        Observable.create(callback::doBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::accept, e -> Log.e("RxUtil", "background work failed", e));
    }

    public interface Callback {
        void doBackground(ObservableEmitter emitter);

        void accept(Object obj);
    }
}
