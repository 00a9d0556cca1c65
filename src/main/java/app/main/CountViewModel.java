/*
 * Holds a count as LiveData and exposes a derived message string that follows every change of the
 * count.
 */
package app.main;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

public class CountViewModel extends ViewModel {

    public MutableLiveData<Integer> count;

    public LiveData<String> message;

    public CountViewModel() {
        MutableLiveData<Integer> source = new MutableLiveData<>();
        this.count = source;
        Function<Integer, String> mapper = new Function<Integer, String>() {
            @Override
            public String apply(Integer input) {
                return "Count is " + input;
            }
        };
        // mediator that re-emits each count value through mapper
        MediatorLiveData<String> result = new MediatorLiveData<>();
        // Each new count becomes the message text, e.g. setCount(3) yields "Count is 3"; the
        // mediator observes count only while message has an active observer.
        Observer<Integer> observer = value -> result.setValue(mapper.apply(value));
        result.addSource(source, observer);
        this.message = result;
    }

    /**
     * setValue must run on the main thread.
     */
    public void setCount(int count) {
        this.count.setValue(count);
    }
}
