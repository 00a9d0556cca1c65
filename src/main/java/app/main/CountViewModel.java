package app.main;

import androidx.lifecycle.LiveData;

import d.c.a.c.a;
import d.n.o;
import d.n.q;
import d.n.y;
import d.n.z;

/**
 * holds a count and a message that follows it as "Count is " plus the value
 */
public class CountViewModel extends z {

    public q<Integer> count;

    public LiveData<String> message;

    public CountViewModel() {
        q<Integer> source = new q<>();
        this.count = source;
        a<Integer, String> mapper = new a<Integer, String>() {
            @Override
            public String apply(Integer input) {
                // a count of 3 gives "Count is 3"
                return "Count is " + input;
            }
        };
        // mediator that re-emits each count value through mapper
        o result = new o<>();
        y observer = new y(result, mapper);
        o.a added = new o.a<>(source, observer);
        o.a existing = (o.a) result.j.d(source, added);
        if (existing != null && existing.b != observer) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }
        if (existing == null && result.c > 0) {
            added.b();
        }
        this.message = result;
    }

    public void setCount(int count) {
        this.count.h(count);
    }
}
