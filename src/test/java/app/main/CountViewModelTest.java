/*
 * Checks that CountViewModel turns each setCount into a "Count is N" message, zero included, in
 * call order.
 */
package app.main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CountViewModelTest {

    @Test
    public void messageFollowsEachCount() {
        CountViewModel model = new CountViewModel();
        List<String> messages = new ArrayList<>();
        // observeForever needs no lifecycle owner, so each value set reaches the list.
        model.message.observeForever(messages::add);
        model.setCount(3);
        model.setCount(0);
        assertEquals(Arrays.asList("Count is 3", "Count is 0"), messages);
    }
}
